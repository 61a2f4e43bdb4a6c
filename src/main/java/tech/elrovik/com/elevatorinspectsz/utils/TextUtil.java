/*
 * Form input checks: a filter that strips listed punctuation and spaces while typing, a watcher
 * that clamps a count and stores it on a MaintenanceTypeBean, and regular-expression tests for
 * passwords, accounts and mobile numbers. The patterns are compiled once for the class.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

import tech.elrovik.com.elevatorinspectsz.bean.MaintenanceTypeBean;

/**
 * 文本输入校验
 */
public class TextUtil {
    /**
     * Covers ASCII punctuation, full-width Chinese punctuation, any white space, backslash and
     * double quote; '-' and '_' are not in the set and stay allowed.
     */
    private static final Pattern SPECIAL_CHARS = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\s\\\\\"]");
    /**
     * The lookaheads need at least one digit and one letter: "abc123" passes, "abcdef" and
     * "123456" fail.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$");
    private static final Pattern ACCOUNT = Pattern.compile("^[A-Za-z0-9_\\-]{2,32}$");
    /**
     * Example: 13812345678 passes; 12812345678 fails on its second digit, and a 10-digit number
     * fails on length.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Keeps punctuation, symbols and white space out of the field: they are dropped from what is
     * typed or pasted.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            CharSequence typed = source.subSequence(start, end);
            // Returning null keeps the input unchanged; otherwise the matched characters are
            // removed, so pasting "a b!" inserts "ab".
            return SPECIAL_CHARS.matcher(typed).find()
                    ? SPECIAL_CHARS.matcher(typed).replaceAll("") : null;
        };
        // setFilters replaces every filter already on the field, including a length limit set in
        // the layout.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Keeps a typed count within [min, max]: a value outside it is replaced by the nearest bound
     * and msg is shown; an accepted value is stored on the bean. An empty field is left alone.
     */
    public static void setEditTextRange(final Context context, final EditText editText,
                                        final int min, final int max, final String msg,
                                        final MaintenanceTypeBean bean) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is allowed so the user can clear it and type again.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                int value;
                try {
                    value = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    // A value that cannot be parsed, such as one too large for an int, is treated
                    // as above max and clamped to max.
                    value = max + 1;
                }
                if (value < min || value > max) {
                    int bounded = value < min ? min : max;
                    ToastUtils.showShort(context, msg);
                    // Example with min 1 and max 10: typing "15" shows msg and sets "10". setText
                    // runs this watcher again with "10", which is in range and is stored on the
                    // bean.
                    editText.setText(String.valueOf(bounded));
                    // Puts the cursor after the replaced text.
                    editText.setSelection(editText.getText().length());
                    return;
                }
                // Only in-range values reach the bean; an empty field leaves its last value.
                bean.setMaintenanceNumber(value);
            }
        });
    }

    /**
     * 6 to 20 letters and digits, with at least one of each.
     */
    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * 2 to 32 letters, digits, '_' or '-'.
     */
    public static boolean isAccount(String account) {
        return account != null && ACCOUNT.matcher(account).matches();
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
