// Replacement for com.fourmob.datetimepicker.date.DatePickerDialog (datetimepicker), which no
// registry serves (or only on the support library): an AndroidX DialogFragment around
// android.widget.DatePicker that reports the picked date.
package com.fourmob.datetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Opens on the date given to {@link #newInstance}, limited to the years from
 * {@link #setYearRange}. OK tells the {@link OnDateSetListener} the date (month 0-based, as in
 * Calendar) and closes the dialog. Shown with {@code show(FragmentManager, tag)}.
 */
public class DatePickerDialog extends DialogFragment {

    /** Told the picked date; month counts from 0. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day);
    }

    // The dates live in the arguments, so a dialog the fragment manager recreates opens on them.
    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAY = "day";
    private static final String KEY_MIN_YEAR = "min_year";
    private static final String KEY_MAX_YEAR = "max_year";

    private OnDateSetListener listener;

    /** For the fragment manager; use {@link #newInstance}. */
    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        args.putInt(KEY_DAY, day);
        dialog.setArguments(args);
        return dialog;
    }

    /** Only dates from 1 January of minYear to 31 December of maxYear can be picked. */
    public void setYearRange(int minYear, int maxYear) {
        // The library's own setYearRange also refuses equal years and years outside its fixed
        // limits. Here only a minimum above the maximum is refused.
        if (minYear > maxYear) {
            throw new IllegalArgumentException("minYear > maxYear");
        }
        requireArguments().putInt(KEY_MIN_YEAR, minYear);
        requireArguments().putInt(KEY_MAX_YEAR, maxYear);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        final DatePicker picker = new DatePicker(requireContext());
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(args.getInt(KEY_YEAR), args.getInt(KEY_MONTH), args.getInt(KEY_DAY));
        if (args.containsKey(KEY_MIN_YEAR)) {
            Calendar min = Calendar.getInstance();
            min.clear();
            min.set(args.getInt(KEY_MIN_YEAR), Calendar.JANUARY, 1);
            Calendar max = Calendar.getInstance();
            max.clear();
            max.set(args.getInt(KEY_MAX_YEAR), Calendar.DECEMBER, 31);
            picker.setMinDate(min.getTimeInMillis());
            picker.setMaxDate(max.getTimeInMillis());
            // A start date outside the range opens on the nearest end of it.
            if (start.before(min)) {
                start = min;
            } else if (start.after(max)) {
                start = max;
            }
        }
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        // The library draws its own calendar view. This stub shows the platform DatePicker in a
        // plain AlertDialog instead.
        return new AlertDialog.Builder(requireContext())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picker.clearFocus();
                        if (listener != null) {
                            listener.onDateSet(DatePickerDialog.this,
                                    picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
