/*
 * Represents one selectable maintenance type: a name, a selection flag and a number. It implements
 * Android's Parcelable so it can be passed between components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, byte then int then string, because a
 * Parcel has no field names and is read back purely by position.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MaintenanceTypeBean implements Parcelable {

    private String maintenanceType;
    /**
     * Starts unselected. The accessors are isCheched and setCheched, spelled as they stand, so
     * callers must use those exact names.
     */
    private boolean isCheched = false;
    /**
     * Defaults to 0 when the no-argument constructor is used, since no value is written to it.
     */
    private int maintenanceNumber;


    public String getMaintenanceType() {
        return maintenanceType;
    }

    public void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public boolean isCheched() {
        return isCheched;
    }

    public void setCheched(boolean cheched) {
        isCheched = cheched;
    }

    public int getMaintenanceNumber() {
        return maintenanceNumber;
    }

    public void setMaintenanceNumber(int maintenanceNumber) {
        this.maintenanceNumber = maintenanceNumber;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the flag byte, then the int, then the
     * string. Any byte other than 0 becomes true, so a written 1 reads back as checked and 0 as
     * unchecked.
     */
    public MaintenanceTypeBean(Parcel in) {
        isCheched = in.readByte() != 0;
        maintenanceNumber = in.readInt();
        maintenanceType = in.readString();

    }

    public MaintenanceTypeBean() {
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding objects from a Parcel,
     * so its name and its static final modifiers must stay as they are. createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Creator<MaintenanceTypeBean> CREATOR = new Creator<MaintenanceTypeBean>() {
        @Override
        public MaintenanceTypeBean createFromParcel(Parcel in) {
            return new MaintenanceTypeBean(in);
        }

        @Override
        public MaintenanceTypeBean[] newArray(int size) {
            return new MaintenanceTypeBean[size];
        }
    };


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean is written as one byte, 1 for true and 0 for false. Reordering these three
     * writes without also reordering the reads in the Parcel constructor would shift every value
     * on the way back in.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isCheched ? 1 : 0));
        parcel.writeInt(maintenanceNumber);
        parcel.writeString(maintenanceType);
    }
}
