/*
 * Builds a themed dialog from a fixed multi-choice layout. The nested Builder collects the title,
 * a message or custom content, button texts with listeners, and optional checkable items, then
 * create inflates the layout, wires every view and returns the dialog. A button with no text is
 * hidden; each shown button calls its listener, if any, with the matching DialogInterface constant
 * and then dismisses the dialog. In multi-choice mode the list gets a CheckAdapter over the items
 * and checked flags, and getCheckedItems reads the selection back from that adapter after create.
 */
package com.custom.Multi.Choice.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import net.renvonia.common.R;

/**
 * Only forwards to Dialog's constructors; Builder.create always uses the theme form with
 * R.style.Dialog.
 */
public class CustomMultiChoiceDialog extends Dialog {

    public CustomMultiChoiceDialog(Context context) {
        super(context);
    }

    public CustomMultiChoiceDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Stores settings until create; every setter returns the builder for chaining, and values from
     * a later call overwrite earlier ones.
     */
    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mPositiveButtonText;
        private String mNegativeButtonText;
        private AdapterView.OnItemClickListener mOnItemClickListener;
        private android.content.DialogInterface.OnClickListener mPositiveButtonClickListener;
        private android.content.DialogInterface.OnClickListener mNegativeButtonClickListener;
        /**
         * Shown only when mMessage stays null.
         */
        private View mContentView;
        /**
         * Assigned only in create, then read by getListView, getCheckedItems and the select-all
         * listener.
         */
        private ListView mListView;
        private boolean mShowSelectAll;
        /**
         * Holds the caller's array until getCheckedItems, after create, swaps in the array
         * reported by the list's CheckAdapter.
         */
        private boolean[] mCheckedItems;
        private String[] mItems;
        /**
         * Set only by setMultiChoiceItems; while false, create installs no adapter and hides the
         * select-all box.
         */
        private boolean mIsMultiChoice = false;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * 获取
         *
         * @return listview
         */
        public ListView getListView() {
            // Returns null until create has run.
            return mListView;
        }

        /**
         * 获取
         *
         * @return mCheckedItems
         */
        public boolean[] getCheckedItems() {
            // Before create, or without a list view, this returns the array given to
            // setMultiChoiceItems unchanged.
            if (mListView != null) {
                mCheckedItems = ((CheckAdapter) mListView.getAdapter())
                        .getCheckedItem();
            }
            return mCheckedItems;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // Shares mMessage with the String overload, so whichever call comes last supplies the
            // message.
            this.mMessage = (String) mContext.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.mTitle = (String) mContext.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         */

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog. If a message is set, the
         * contentView is not added to the Dialog...
         */
        public Builder setContentView(View v) {
            // The view is only shown when no message is set. Calling either setMessage shows the
            // message in its place.
            this.mContentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            // Both the text and the listener are replaced; a null listener still shows the button,
            // which then only dismisses.
            this.mPositiveButtonText = (String) mContext
                    .getText(positiveButtonText);
            this.mPositiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.mPositiveButtonText = positiveButtonText;
            this.mPositiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.mNegativeButtonText = (String) mContext
                    .getText(negativeButtonText);
            this.mNegativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.mNegativeButtonText = negativeButtonText;
            this.mNegativeButtonClickListener = listener;
            return this;
        }

        /**
         * Arrays are kept as given and handed to CheckAdapter in create; a non-null listener
         * replaces the default row toggle, and showSelectAll controls whether the select-all box
         * is wired or hidden.
         */
        public Builder setMultiChoiceItems(String[] Items, boolean[] checkedItems,
                                           boolean showSelectAll, AdapterView.OnItemClickListener listener) {
            mIsMultiChoice = true;
            this.mItems = Items;
            this.mCheckedItems = checkedItems;
            this.mOnItemClickListener = listener;
            this.mShowSelectAll = showSelectAll;
            return this;
        }

        // 监听复选框事件
        class OnMultiItemClick implements AdapterView.OnItemClickListener {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long arg3) {
                // Flips the row's chk_selectone box, so a checked row becomes unchecked and vice
                // versa; the MethodInfo calls bracket the handling.
                MethodInfo.onItemClickEnter(arg0, position, CustomMultiChoiceDialog.class);
                CheckBox mCheckBox = (CheckBox) view
                        .findViewById(R.id.chk_selectone);
                if (mCheckBox.isChecked()) {
                    mCheckBox.setChecked(false);
                } else {
                    mCheckBox.setChecked(true);
                }
                MethodInfo.onItemClickEnd();
            }
        }

        /**
         * Each call inflates a fresh layout and builds a new dialog, but reassigns the shared
         * mListView field.
         */
        public CustomMultiChoiceDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomMultiChoiceDialog dialog = new CustomMultiChoiceDialog(mContext, R.style.Dialog);
            int multichoice_layout = R.layout.dialog_multichoice_layout;
            View layout;
            // Because inflater is typed as LayoutInflater, the instanceof test holds for any
            // non-null value, so inflation goes through XMLParseInstrumentation.inflate with no
            // parent.
            if (!(inflater instanceof LayoutInflater)) {
                layout = inflater.inflate(multichoice_layout, null);
            } else {
                layout = XMLParseInstrumentation.inflate(
                        inflater, multichoice_layout, null);
            }

            TextView tv_title = (TextView) layout
                    .findViewById(R.id.multichoic_title);
            tv_title.setText(mTitle);
            final CheckBox chkSelectAll = (CheckBox) layout
                    .findViewById(R.id.chk_selectall);
            final Button positiveButton = (Button) layout
                    .findViewById(R.id.positiveButton);
            Button negativeButton = (Button) layout
                    .findViewById(R.id.negativeButton);

            // Stored in the builder field rather than a local so later getCheckedItems calls can
            // reach the adapter.
            mListView = (ListView) layout.findViewById(R.id.multichoiceList);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the confirm button
            if (mPositiveButtonText != null) {
                positiveButton.setText(mPositiveButtonText);
                // The null check happens at create time, but the listener field is read at click
                // time, so setting a new listener afterwards changes what this click runs.
                if (mPositiveButtonClickListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, CustomMultiChoiceDialog.class);
                            mPositiveButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE);
                            // Dismissal follows the listener, so the listener can still read the
                            // dialog and its list before it closes.
                            dialog.dismiss();
                            MethodInfo.onClickEventEnd();
                        }
                    });
                } else {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, CustomMultiChoiceDialog.class);
                            dialog.dismiss();
                            MethodInfo.onClickEventEnd();
                        }
                    });
                }
            } else {
                // No text means no positive button at all, not an empty one.
                positiveButton.setVisibility(View.GONE);
            }
            // set the cancel button
            if (mNegativeButtonText != null) {
                negativeButton.setText(mNegativeButtonText);
                if (mNegativeButtonClickListener != null) {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, CustomMultiChoiceDialog.class);
                            mNegativeButtonClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_NEGATIVE);
                            dialog.dismiss();
                            MethodInfo.onClickEventEnd();
                        }
                    });
                } else {
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            MethodInfo.onClickEventEnter(v, CustomMultiChoiceDialog.class);
                            dialog.dismiss();
                            MethodInfo.onClickEventEnd();
                        }
                    });
                }
            } else {
                // Hidden under the same rule as the positive button.
                negativeButton.setVisibility(View.GONE);
            }

            if (mIsMultiChoice) {
                // The adapter receives the same array references, so the caller's checkedItems
                // array is the adapter's starting state.
                CheckAdapter adapter = new CheckAdapter(mContext, mItems, mCheckedItems);
                mListView.setAdapter(adapter);
                // Lets focusable views inside each row, such as the checkbox, receive focus.
                mListView.setItemsCanFocus(true);
                // A supplied listener fully replaces OnMultiItemClick, so rows no longer toggle
                // their checkbox by themselves.
                if (mOnItemClickListener != null) {
                    mListView.setOnItemClickListener(mOnItemClickListener);
                } else {
                    // 处理listview内自定义的onclick
                    mListView.setOnItemClickListener(new OnMultiItemClick());
                }

                if (mShowSelectAll) {
                    // 对dialog的全选监听
                    chkSelectAll
                            .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView,
                                                             boolean isChecked) {
                                    // mListView is read when the box changes, so after a second
                                    // create on the same builder this listener works on the newer
                                    // dialog's list.
                                    int item_count = mListView.getAdapter().getCount();
                                    if (isChecked) {
                                        if (item_count > 0) {
                                            for (int i = 0; i < item_count; i++) {
                                                // getView is called with no convertView and no
                                                // parent, so each pass builds a new row view for
                                                // position i and sets that view's checkbox; with
                                                // three items, checking select-all makes three such
                                                // calls.
                                                CheckBox checkbox = (CheckBox) mListView
                                                        .getAdapter()
                                                        .getView(i, null, null)
                                                        .findViewById(R.id.chk_selectone);
                                                checkbox.setChecked(true);
                                            }

                                        }
                                    } else {
                                        if (item_count > 0) {
                                            for (int i = 0; i < item_count; i++) {
                                                CheckBox checkbox = (CheckBox) mListView
                                                        .getAdapter()
                                                        .getView(i, null, null)
                                                        .findViewById(R.id.chk_selectone);
                                                checkbox.setChecked(false);
                                            }
                                        }
                                    }
                                }
                            });
                } else {
                    // Multi-choice without select-all still shows the list, only the box is
                    // hidden.
                    chkSelectAll.setVisibility(View.GONE);
                }

            } else {// 如果是没选择方式
                // Outside multi-choice mode the list gets no adapter, so only title, message or
                // content and buttons remain.
                chkSelectAll.setVisibility(View.GONE);
            }

            // set the content of dialog
            if (mMessage == null && mContentView != null) {
                // If no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(mContentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            } else if (mMessage != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(mMessage);
            }
            // Makes the inflated layout the window's content view after every child has been set
            // up, following the earlier addContentView of the same layout.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
