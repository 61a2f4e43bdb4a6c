/*
 * Carries a signature entry's id, type, image path, name and an integer, and implements Parcelable
 * so it can pass through Android Parcels.
 */
package tech.elrovik.com.elevatorinspectsz.bean

import android.os.Parcel
import android.os.Parcelable

class SignPadBean() : Parcelable {
    var signId: String? = null
    var signType: String? = null
    var signBitmapPath: String? = null
    var name: String? = null
    var nameNumber: Int = 0

    /**
     * Reads fields in the same order that writeToParcel writes them. Reordering either side
     * without the other shifts every value that follows.
     */
    constructor(parcel: Parcel) : this() {
        signId = parcel.readString()
        signType = parcel.readString()
        signBitmapPath = parcel.readString()
        name = parcel.readString(   )
        nameNumber = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signId)
        parcel.writeString(signType)
        parcel.writeString(signBitmapPath)
        parcel.writeString(name)
        parcel.writeInt(nameNumber)
    }

    /**
     * Returns 0, which reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR because the Parcelable contract looks up that name to rebuild
     * single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<SignPadBean> {
        override fun createFromParcel(parcel: Parcel): SignPadBean {
            return SignPadBean(parcel)
        }

        override fun newArray(size: Int): Array<SignPadBean?> {
            return arrayOfNulls(size)
        }
    }
}
