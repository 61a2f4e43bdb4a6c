/*
 * Validates staff and manager records and returns an empty string when they pass. Otherwise it
 * returns the localized message for the first check that failed.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.content.Context
import android.text.TextUtils
import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean
import tech.elrovik.com.elevatorinspectsz.bean.StaffBean

class CheckString {
    companion object {

        fun checkStaff(context: Context, bean: StaffBean): String {
            var result = ""
            val idCard = bean.staffIdcard
            val cerNumber = bean.certificateNo
            val cerTime = bean.expirationDate

            // A missing certificate number is reported first, so the expiry date is not examined.
            if (TextUtils.isEmpty(cerNumber)) {
                result = context.getString(R.string.id_check_3)
                return result
            }

            // The expiration date is compared with today's date, both in yyyy-MM-dd format; only a
            // result of 1 from DateUtils.compareDate yields the id_check_4 message.
            if (DateUtils.compareDate(cerTime, DateUtils.getCurDateStr("yyyy-MM-dd"), "yyyy-MM-dd") == 1) {
                result = context.getString(R.string.id_check_4)
                return result
            }

            return result
        }

        fun checkManager(context: Context, bean: FileManagerBean): String {
            var result = ""
            val idCard = bean.idCard

            // Always returns an empty string, so every manager passes.
            return result
        }

    }
}
