// Replacement for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView 3.x), which no
// registry serves (or only on the support library): a bottom dialog with two linked option wheels
// and a confirm button that reports the selected indices.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Two wheels side by side: the first shows options1Items, the second the list in options2Items
 * for the first wheel's current item. Confirm hands both indices to the
 * {@link OnOptionsSelectListener} and closes the dialog; cancel only closes it.
 */
public class OptionsPickerView<T> {

    /** Told the chosen indices when the user confirms; there is no third wheel, so options3 is 0. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final WheelPicker wheel1;
    private final WheelPicker wheel2;
    private final TextView label1;
    private final TextView label2;

    private List<T> options1Items = new ArrayList<>();
    private List<? extends List<T>> options2Items = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        int pad = dp(context, 12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = barText(context, context.getString(android.R.string.cancel), builder.cancelColor, pad);
        TextView title = barText(context, builder.titleText, builder.titleColor, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, context.getString(android.R.string.ok), builder.submitColor, pad);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        wheels.setPadding(pad, pad, pad, pad);
        wheel1 = newWheel(context);
        wheel2 = newWheel(context);
        label1 = newLabel(context, builder.label1);
        label2 = newLabel(context, builder.label2);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(label1);
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(label2);
        root.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Changing the first wheel shows its own list in the second wheel, from the top.
        wheel1.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                showSecondWheel(position, 0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (OptionsPickerView.this.builder.listener != null) {
                    OptionsPickerView.this.builder.listener.onOptionsSelect(
                            wheel1.getCurrentItemPosition(), wheel2.getCurrentItemPosition(), 0, null);
                }
            }
        });

        // The picker here always opens as a bottom Dialog. Android-PickerView 3.x by default adds
        // its view to the activity's decor view and only uses a dialog when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The first wheel's options and, at the same index, the second wheel's options for each. */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        this.options1Items = options1Items == null ? new ArrayList<T>() : options1Items;
        this.options2Items = options2Items == null ? new ArrayList<List<T>>() : options2Items;
        wheel1.setData(withLabel(this.options1Items, builder.label1));
        wheel1.setSelectedItemPosition(builder.option1);
        showSecondWheel(wheel1.getCurrentItemPosition(), builder.option2);
    }

    public void show() {
        dialog.show();
    }

    private void showSecondWheel(int option1, int option2) {
        List<T> items = option1 >= 0 && option1 < options2Items.size()
                ? options2Items.get(option1) : new ArrayList<T>();
        wheel2.setData(withLabel(items, builder.label2));
        wheel2.setSelectedItemPosition(option2);
    }

    /** Unless labels sit at the centre only, each item shows its column's label after it. */
    private List<?> withLabel(List<T> items, String label) {
        if (builder.centerLabel || label == null || label.isEmpty()) {
            return items;
        }
        List<String> labelled = new ArrayList<>();
        for (T item : items) {
            labelled.add(item + label);
        }
        return labelled;
    }

    private WheelPicker newWheel(Context context) {
        WheelPicker wheel = new WheelPicker(context);
        wheel.setItemTextSize(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                builder.contentTextSize, context.getResources().getDisplayMetrics())));
        wheel.setSelectedItemTextColor(builder.textColorCenter);
        wheel.setItemTextColor(Color.GRAY);
        wheel.setIndicator(true);
        wheel.setIndicatorColor(builder.dividerColor);
        wheel.setVisibleItemCount(5);
        return wheel;
    }

    /** With centre labels each column's label stands beside the selected row. */
    private TextView newLabel(Context context, String label) {
        TextView view = new TextView(context);
        view.setTextColor(builder.textColorCenter);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
        view.setText(label);
        view.setVisibility(builder.centerLabel && label != null && !label.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    private static TextView barText(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** Collects the looks and the listener, then {@link #build()} makes the picker. */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText = "";
        private int contentTextSize = 18;
        private int dividerColor = Color.LTGRAY;
        private int option1;
        private int option2;
        private int bgColor = Color.WHITE;
        private int titleBgColor = Color.rgb(0xF5, 0xF5, 0xF5);
        private int titleColor = Color.BLACK;
        private int cancelColor = Color.BLUE;
        private int submitColor = Color.BLUE;
        private int textColorCenter = Color.BLACK;
        private boolean centerLabel = true;
        private String label1;
        private String label2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /** Colour of the lines around the selected row. */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** The items selected when the picker opens. */
        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        /** Text colour of the selected rows. */
        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** True: each label stands once beside the selected row; false: every item carries it. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** Units shown after the options of each wheel; the third is for a wheel this picker lacks. */
        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
