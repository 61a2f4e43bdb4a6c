/*
 * Shows a list of strings in a cyclic, curved WheelPicker inside a dialog pinned to the bottom of
 * the screen, and reports the pick when the user confirms. Each constructor stores the list, the
 * target TextView and, depending on the overload, a start index or a title plus request flag;
 * onCreate sets up the window and calls initView, which configures the picker and wires both
 * buttons. Confirm writes the chosen string into the target TextView, dismisses, then passes the
 * string to the RequestListener (only when needRequest is set) and the index to the
 * CheckedListener. The picker exists only once onCreate has run.
 */
package com.lee.wheel.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.welvilio.sdk.agent.engine.external.MethodInfo;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.common.R;

public class BottomWheelDialog extends Dialog{
    private TextView tvName,tvCancel,tvConfirm;
    private TextView textView = null;
    private List<String> datas = new ArrayList<>();
    /**
     * Every constructor casts its Context to Activity, so a non-Activity context throws
     * ClassCastException; it is used only to read colour resources.
     */
    private Activity context;
    private WheelPicker wheelPicker ;
    /**
     * Only the five-argument constructor can set this; it gates the RequestListener call on
     * confirm.
     */
    private Boolean needRequest = false;
    CheckedListener checkedListener;
    RequestListener requestListener;
    String TAG = "BottomWheelDialog";
    private String mStrName;
    /**
     * Start index applied in initView; only the first constructor sets it, so the other overloads
     * open on item 0.
     */
    private int position = 0;

    public BottomWheelDialog(Context context, List<String> list, int select, TextView textView) {
        super(context, R.style.MyDialog);
        this.context = (Activity) context;
        this.textView = textView;
        this.datas = list;
        this.position = select;
    }

    public BottomWheelDialog(Context context, List<String> list, TextView textView) {
        super(context, R.style.MyDialog);
        this.context = (Activity) context;
        this.textView = textView;
        this.datas = list;
    }

    public BottomWheelDialog(Context context, List<String> list, TextView textView,Boolean needRequest,String mStrName) {
        super(context, R.style.MyDialog);
        this.context = (Activity) context;
        this.textView = textView;
        this.datas = list;
        this.needRequest = needRequest;
        this.mStrName = mStrName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottomwheel);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Full width, content height and bottom gravity make the dialog sit as a strip along the
        // screen's bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        initView();
    }

    private void initView(){
        tvCancel = (TextView)findViewById(R.id.tv_dbCancel);
        tvConfirm = (TextView)findViewById(R.id.tv_dbConfirm);
        tvName = (TextView)findViewById(R.id.tv_dbName);

        wheelPicker = (WheelPicker)findViewById(R.id.wheelPicker);
        wheelPicker.setData(datas);
        wheelPicker.setItemTextSize(46);
        wheelPicker.setSelectedItemTextColor(context.getResources().getColor(R.color.c4c4c4));
        wheelPicker.setItemTextColor(context.getResources().getColor(R.color.c4c4c4));
        wheelPicker.setItemSpace(60);
        wheelPicker.setVisibleItemCount(3);

        // Set after setData so the index refers to the list just supplied.
        wheelPicker.setSelectedItemPosition(position);
        wheelPicker.setCyclic(true);
        wheelPicker.setCurved(true);
        wheelPicker.setIndicator(true);

        wheelPicker.setIndicatorColor(context.getResources().getColor(R.color.white));
        // mStrName is set only by the five-argument constructor; with the other overloads the
        // title is set from null.
        tvName.setText(mStrName);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                MethodInfo.onClickEventEnter(v, BottomWheelDialog.class);
                int pos = wheelPicker.getCurrentItemPosition();
                // Looks up the same list the picker was given, so an empty list would make this
                // get call throw.
                String s = datas.get(pos);
                if (textView != null) {
                    textView.setText(s);
                }
                // The dialog is dismissed before either listener runs, and the target TextView is
                // already updated by then.
                dismiss();
                if (needRequest) {
                    if (requestListener != null) {
                        requestListener.doRequest(s);
                    }
                }
                if (checkedListener != null){
                    checkedListener.Checked(pos);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, BottomWheelDialog.class);
                dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    public void setSelectedItem(int i){
        // Before onCreate the picker is null and the call is silently ignored; with five items, i
        // = 4 is applied and i = 5 is dropped.
        if(wheelPicker != null && i <= datas.size()-1 ){
            wheelPicker.setSelectedItemPosition(i);
        }
    }

    public interface RequestListener {
        void doRequest(String name);
    }

    public void setRequestListener(RequestListener listener) {
        this.requestListener = listener;
    }

    public interface CheckedListener{
        void Checked(int pos);
    }
    public void setCheckedListener(CheckedListener listener) {
        this.checkedListener = listener;
    }

    public void setOnItemSelectedListener(WheelPicker.OnItemSelectedListener listener) {
        // wheelPicker is assigned only in initView, so calling this before onCreate throws
        // NullPointerException.
        this.wheelPicker.setOnItemSelectedListener(listener);
    }
}
