/*
 * Turns a string array into check-box rows backed by a parallel boolean array that the caller
 * owns. getView reuses recycled boxes, rebinds their text and state, and writes each change back
 * into that array. getCheckedItem returns the same array object.
 */
package com.custom.Multi.Choice.Dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import net.renvonia.common.R;

/**
 * Rows of the multi-choice dialog: one check box per item, its state kept in the checked array.
 * The box takes no clicks itself; the list's item click toggles it.
 */
public class CheckAdapter extends BaseAdapter {

    private final Context mContext;
    private final String[] mItems;
    private final boolean[] mCheckedItems;

    /**
     * checkedItems holds the state of each item and is updated as boxes change.
     */
    public CheckAdapter(Context context, String[] items, boolean[] checkedItems) {
        mContext = context;
        mItems = items;
        // Kept without copying, so a change here shows in the caller's array. checkedItems must be
        // at least as long as items, or getView throws for the rows past its end.
        mCheckedItems = checkedItems;
    }

    public boolean[] getCheckedItem() {
        return mCheckedItems;
    }

    @Override
    public int getCount() {
        return mItems.length;
    }

    @Override
    public Object getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast relies on every convertView coming from this adapter, which only ever returns
        // check boxes.
        CheckBox checkBox = (CheckBox) convertView;
        if (checkBox == null) {
            checkBox = new CheckBox(mContext);
            checkBox.setId(R.id.chk_selectone);
            checkBox.setClickable(false);
            // Not focusable, so the list row keeps receiving item clicks.
            checkBox.setFocusable(false);
        }
        // Cleared first so that a recycled box does not write its old position.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(mItems[position]);
        checkBox.setChecked(mCheckedItems[position]);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCheckedItems[position] = isChecked;
                // Select-all changes boxes that are not on screen; redraw the shown rows.
                notifyDataSetChanged();
            }
        });
        return checkBox;
    }
}
