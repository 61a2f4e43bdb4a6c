/*
 * Backs a Spinner whose first row is a hint. The constructor copies the caller's items and puts
 * the hint text at index 0, and getCount, getItem, getView and getDropDownView all read that copy.
 * In the closed spinner, row 0 is drawn grey while isHintShown is true; in the drop-down, row 0 is
 * collapsed. setSelection keeps isHintShown in step with the chosen row, and getActualPosition
 * turns a spinner position back into an index of the caller's list.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class HintSpinnerAdapter extends ArrayAdapter<String> {

    private Context context;
    private List<String> items;
    private String hintText;
    /**
     * Read only by getView; showHint, hideHint and setSelection change it.
     */
    private boolean isHintShown = true;

    public HintSpinnerAdapter(Context context, int textViewResourceId, List<String> items, String hintText) {
        super(context, textViewResourceId, items);
        this.context = context;
        // Copied so that inserting the hint leaves the caller's list unchanged; items ["A","B"]
        // with hint "Pick" become ["Pick","A","B"], and getCount returns 3.
        this.items = new ArrayList<>(items);
        this.items.add(0, hintText);
        this.hintText = hintText;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            textView = (TextView) XMLParseInstrumentation.inflate(inflater, android.R.layout.simple_spinner_item, parent, false);
        } else {
            textView = (TextView) convertView;
        }

        // When the flag is off, row 0 still holds the hint text, so it is drawn in black instead
        // of grey.
        if (isHintShown && position == 0) {
            textView.setText(hintText);
            textView.setTextColor(Color.GRAY);
        } else {
            textView.setText(items.get(position));
            textView.setTextColor(Color.BLACK);
        }

        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            textView = (TextView) XMLParseInstrumentation.inflate(inflater, android.R.layout.simple_spinner_dropdown_item, parent, false);
        } else if (convertView.getVisibility() != View.VISIBLE) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            textView = (TextView) XMLParseInstrumentation.inflate(inflater, android.R.layout.simple_spinner_dropdown_item, parent, false);
        } else {
            textView = (TextView) convertView;
        }

        // The hint row is collapsed in the drop-down so it cannot be picked; a collapsed view is
        // not reused, and the other branch sets the view visible.
        if (position == 0) {
            textView.setHeight(0);
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(items.get(position));
            textView.setTextColor(Color.BLACK);
            textView.setVisibility(View.VISIBLE);
        }

        return textView;
    }

    public void showHint() {
        isHintShown = true;
    }

    public void hideHint() {
        isHintShown = false;
    }

    public void setSelection(Spinner spinner, int position) {
        // Choosing row 0 turns the grey hint back on; any other row turns it off.
        isHintShown = position == 0;
        spinner.setSelection(position);
    }

    /**
     * The hint always occupies row 0, so spinner position 3 maps to list index 2 whether or not
     * the hint is shown.
     */
    public int getActualPosition(int spinnerPosition) {
        // The hint row itself, position 0, gives -1, which is not an index of the caller's list.
        return spinnerPosition - 1;
    }
}
