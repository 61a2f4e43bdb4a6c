/*
 * Builds a String from a byte range, and replaces empty text with a localised placeholder.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.text.TextUtils;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;

public class StringUtil {
	public static String JavaString(byte[] data, int start, int end) {
		// This String constructor reads end as a byte count starting at start, decoded with the
		// platform charset.
		return new String(data, start, end);
	}
	public static String getContent(String str) {
        // Null or empty input returns the data_none string resource from the application context.
        return TextUtils.isEmpty(str) ? MyApplication.curApp.getString(R.string.data_none) : str;
    }
}
