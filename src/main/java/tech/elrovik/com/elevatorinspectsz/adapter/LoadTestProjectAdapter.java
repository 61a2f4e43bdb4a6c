/*
 * Binds a list of LoadTestProjectBean rows into RecyclerView items, each showing an item name and
 * description plus a result section and a conclusion section built from text fields or yes/no(/无)
 * radio buttons. onBindViewHolder reads elevatorVariety, which must be set through
 * setElevatorVariety before binding, and picks one of two layouts: an escalator layout driven by
 * outtype and resulttype, or a normal layout driven by outtype alone. Codes stored in the bean
 * ("1" yes, "0" no, "2" 无, or free text) are pushed into the views. Click listeners and
 * TextWatchers write user edits straight back into the same bean objects in mData. Taps and long
 * presses on a row's root view are forwarded to an optional OnRecyclerViewItemClickListener.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestProjectBean;

/**
 * 功能描述：负载测试
 */

public class LoadTestProjectAdapter extends RecyclerView.Adapter<LoadTestProjectAdapter.MyViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Used only to inflate rows and to load the radio button drawables.
     */
    private Context mContext;

    /**
     * The caller's list itself, not a copy; the listeners set up in onBindViewHolder change its
     * beans in place, so the caller sees edits without any callback.
     */
    private List<LoadTestProjectBean> mData;

    /**
     * Stays null until setOnItemClickListener is called; while null, onClick and onLongClick do
     * nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Rebuilt on every bind, so after binding these six fields hold the drawables of the last
     * bound row; each radio button gets its own instance because a selector draws from the state
     * of the view it is attached to.
     */
    private Drawable drawableConform1;
    private Drawable drawableConform2;
    private Drawable drawableConform3;
    private Drawable drawableConform4;
    private Drawable drawableConform5;
    private Drawable drawableConform6;

    /**
     * Matched with contains, so any value holding "escalator" or "normal_type" selects a layout;
     * it must be non-null before the first bind because onBindViewHolder calls contains on it.
     */
    private String elevatorVariety;


    /**
     * Keeps both references as given; elevatorVariety is not set here and must be supplied through
     * setElevatorVariety before rows are bound.
     */
    public LoadTestProjectAdapter(Context mContext, List<LoadTestProjectBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped row's root view, not a position or bean, so a caller has to map the
         * view back to its row itself, for example with RecyclerView.getChildAdapterPosition.
         */
        void onItemClick(View view);
        void onItemLongClick(View view);
    }

    //setter
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Rows call back through the adapter rather than holding the listener, so a replacement
        // also applies to rows that already exist.
        this.mOnItemClickListener = listener;
    }

    //getter
    public String getElevatorVariety() {
        return elevatorVariety;
    }

    //setter
    public void setElevatorVariety(String elevatorVariety) {
        // Affects only rows bound afterwards; rows on screen keep their layout until they are
        // rebound.
        this.elevatorVariety = elevatorVariety;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 将布局实例化成对应的View
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still lets the layout params be resolved against it.
        View view = inflater.inflate(R.layout.item_test_item, parent, false);
        // 样例化view中的组件
        MyViewHolder holder = new MyViewHolder(view);
        // 设置事件
        view.setOnClickListener(this);
        // The adapter is the click and long click handler of every row root, so these
        // registrations happen once per created holder, not once per bind.
        view.setOnLongClickListener(this);
        return holder;

    }

    // 数据适配
    @Override
    public void onBindViewHolder(final LoadTestProjectAdapter.MyViewHolder holder, int position) {

        // 获取当前位置的数据
        final LoadTestProjectBean data = mData.get(position);

        // 设置TextView
        holder.tv_item_number.setText(getContent(data.getItemName()));
        // Prefixes two full-width spaces as a first-line indent; a null description shows only the
        // indent.
        holder.tv_description.setText("　　" + getContent(data.getItemDesc()));

        // 清除RadioGroup的监听器
        holder.breakdown_group_result.setOnCheckedChangeListener(null);
        // With no listener on either group, the clearCheck and setChecked calls below report their
        // changes to nobody.
        holder.breakdown_group_conclude.setOnCheckedChangeListener(null);
        // Each watcher still holds the bean of the row this holder showed before; removing it
        // before the setText calls below stops the new row's text from being written into that
        // earlier bean.
        holder.et_text_result_1.removeTextChangedListener(holder.watcherResult1);
        holder.et_text_result_2.removeTextChangedListener(holder.watcherResult2);
        holder.et_text_conclude_1.removeTextChangedListener(holder.watcherConclude1);
        // These three sections start hidden on every bind and only the branches that need them
        // reopen them, so a recycled row never carries over the 无 option or the conclusion text
        // field from its previous item.
        holder.ll_wu_result.setVisibility(View.GONE);
        holder.ll_wu_conclude.setVisibility(View.GONE);
        holder.ll_text_conclude.setVisibility(View.GONE);

        // 动态加载左侧图片
        drawableConform1 = mContext.getResources().getDrawable(R.drawable.rb_conform_selector_2);
        // setCompoundDrawables uses the drawable's bounds exactly as set, so each icon needs this
        // 60 by 60 pixel box to be drawn at a visible size.
        drawableConform1.setBounds(0, 0, 60, 60);
        drawableConform2 = mContext.getResources().getDrawable(R.drawable.rb_not_conform_selector_2);
        drawableConform2.setBounds(0, 0, 60, 60);
        drawableConform3 = mContext.getResources().getDrawable(R.drawable.rb_wu_conform_selector_2);
        drawableConform3.setBounds(0, 0, 60, 60);
        drawableConform4 = mContext.getResources().getDrawable(R.drawable.rb_conform_selector_2);
        drawableConform4.setBounds(0, 0, 60, 60);
        drawableConform5 = mContext.getResources().getDrawable(R.drawable.rb_not_conform_selector_2);
        drawableConform5.setBounds(0, 0, 60, 60);
        drawableConform6 = mContext.getResources().getDrawable(R.drawable.rb_wu_conform_selector_2);
        drawableConform6.setBounds(0, 0, 60, 60);
        // Only the left drawable is set; top, right and bottom stay empty.
        holder.rb_yes_result.setCompoundDrawables(drawableConform1, null, null, null);
        holder.rb_no_result.setCompoundDrawables(drawableConform2, null, null, null);
        holder.rb_wu_result.setCompoundDrawables(drawableConform3, null, null, null);
        holder.rb_yes_conclude.setCompoundDrawables(drawableConform4, null, null, null);
        holder.rb_no_conclude.setCompoundDrawables(drawableConform5, null, null, null);
        holder.rb_wu_conclude.setCompoundDrawables(drawableConform6, null, null, null);

        // 判断电梯种别： 扶梯or普通
        if (elevatorVariety.contains("escalator")) {

            // 设置重复table选项
            holder.ll_test_result.setVisibility(View.VISIBLE);
            // In the escalator layout both the per-item result section and the conclusion section
            // are shown.
            holder.ll_test_conclude.setVisibility(View.VISIBLE);

            // outtype must be non-null and chooses the result form: "1" two text fields, "2"
            // yes/no buttons, "3" yes/no/无 buttons.
            if (data.getOuttype().equals("1")) { // 文本框
                holder.breakdown_group_result.setVisibility(View.GONE);
                holder.ll_text_result.setVisibility(View.VISIBLE);
                // getContent turns a null checkOut1 or checkOut2 into an empty field.
                holder.et_text_result_1.setText(getContent(data.getCheckOut1()));
                holder.et_text_result_2.setText(getContent(data.getCheckOut2()));
            } else if (data.getOuttype().equals("2")) { // 单选框(是/否)
                holder.breakdown_group_result.setVisibility(View.VISIBLE);
                holder.ll_text_result.setVisibility(View.GONE);

                // 设置radiogroup选中项
                if (data.getCheckOut() != null) {
                    // checkOut "0" checks no and "1" checks yes; any other non-null value, such as
                    // "2", leaves the buttons as they were.
                    if (data.getCheckOut().equals("0")) {
                        // Clearing the group first and then setting both buttons explicitly makes
                        // the shown state independent of what the recycled row displayed.
                        holder.breakdown_group_result.clearCheck();
                        holder.rb_no_result.setChecked(true);
                        holder.rb_yes_result.setChecked(false);
                    } else if (data.getCheckOut().equals("1")) {
                        holder.breakdown_group_result.clearCheck();
                        holder.rb_yes_result.setChecked(true);
                        holder.rb_no_result.setChecked(false);
                    }
                } else {
                    // A null checkOut is shown as yes only on screen; the bean stays null until
                    // the user taps a button.
                    holder.breakdown_group_result.clearCheck();
                    holder.rb_yes_result.setChecked(true);
                    holder.rb_no_result.setChecked(false);
                }

            } else if (data.getOuttype().equals("3")) { // 单选框(是/否/无)
                holder.breakdown_group_result.setVisibility(View.VISIBLE);
                holder.ll_text_result.setVisibility(View.GONE);
                // Only this type opens the 无 option of the result section.
                holder.ll_wu_result.setVisibility(View.VISIBLE);

                // 设置radiogroup选中项
                if (data.getCheckOut() != null) {
                    // Three-way mapping: "0" checks no, "1" checks yes, "2" checks 无, each time
                    // with the other two unchecked.
                    if (data.getCheckOut().equals("0")) {
                        holder.breakdown_group_result.clearCheck();
                        holder.rb_no_result.setChecked(true);
                        holder.rb_yes_result.setChecked(false);
                        holder.rb_wu_result.setChecked(false);
                    } else if (data.getCheckOut().equals("1")) {
                        holder.breakdown_group_result.clearCheck();
                        holder.rb_yes_result.setChecked(true);
                        holder.rb_no_result.setChecked(false);
                        holder.rb_wu_result.setChecked(false);
                    }else if (data.getCheckOut().equals("2")) {
                        holder.breakdown_group_result.clearCheck();
                        holder.rb_wu_result.setChecked(true);
                        holder.rb_yes_result.setChecked(false);
                        holder.rb_no_result.setChecked(false);
                    }
                } else {
                    // As with type "2", a null checkOut shows yes while the bean keeps null.
                    holder.breakdown_group_result.clearCheck();
                    holder.rb_yes_result.setChecked(true);
                    holder.rb_no_result.setChecked(false);
                    holder.rb_wu_result.setChecked(false);
                }
            }

            // The conclusion buttons are made visible for every escalator row, including
            // resulttype "1", whose branch sets nothing.
            holder.breakdown_group_conclude.setVisibility(View.VISIBLE);
            // resulttype must be non-null; "2" and "3" map checkResult onto the conclusion buttons
            // the same way outtype maps checkOut onto the result buttons.
            if (data.getResulttype().equals("1")) { // 文本框
            } else if (data.getResulttype().equals("2")) {
                // 设置radiogroup选中项
                if (data.getCheckResult() != null) {
                    if (data.getCheckResult().equals("0")) {
                        holder.breakdown_group_conclude.clearCheck();
                        holder.rb_no_conclude.setChecked(true);
                        holder.rb_yes_conclude.setChecked(false);
                    } else if (data.getCheckResult().equals("1")) {
                        holder.breakdown_group_conclude.clearCheck();
                        holder.rb_yes_conclude.setChecked(true);
                        holder.rb_no_conclude.setChecked(false);
                    }
                } else {
                    holder.breakdown_group_conclude.clearCheck();
                    holder.rb_yes_conclude.setChecked(true);
                    holder.rb_no_conclude.setChecked(false);
                }
            } else if (data.getResulttype().equals("3")) {

                // Only type "3" reopens the 无 conclusion option that the reset at the top hid.
                holder.ll_wu_conclude.setVisibility(View.VISIBLE);

                // 设置radiogroup选中项
                if (data.getCheckResult() != null) {
                    // checkResult "0" selects no, "1" yes, "2" 无; a null value falls to the yes
                    // default below.
                    if (data.getCheckResult().equals("0")) {
                        holder.breakdown_group_conclude.clearCheck();
                        holder.rb_no_conclude.setChecked(true);
                        holder.rb_yes_conclude.setChecked(false);
                        holder.rb_wu_conclude.setChecked(false);
                    } else if (data.getCheckResult().equals("1")) {
                        holder.breakdown_group_conclude.clearCheck();
                        holder.rb_yes_conclude.setChecked(true);
                        holder.rb_no_conclude.setChecked(false);
                        holder.rb_wu_conclude.setChecked(false);
                    }else if (data.getCheckResult().equals("2")) {
                        holder.breakdown_group_conclude.clearCheck();
                        holder.rb_wu_conclude.setChecked(true);
                        holder.rb_yes_conclude.setChecked(false);
                        holder.rb_no_conclude.setChecked(false);
                    }
                } else {
                    // The yes default appears on screen only; checkResult stays null until a
                    // conclusion button is tapped.
                    holder.breakdown_group_conclude.clearCheck();
                    holder.rb_yes_conclude.setChecked(true);
                    holder.rb_no_conclude.setChecked(false);
                    holder.rb_wu_conclude.setChecked(false);
                }
            }
        } else if (elevatorVariety.contains("normal_type")) { // 普通电梯
            // 设置合计结论项
            holder.ll_test_conclude.setVisibility(View.VISIBLE);

            // For normal elevators outtype, not resulttype, drives the conclusion section, and
            // type "1" sets nothing here.
            if (data.getOuttype().equals("1")) { // 文本框
            } else if (data.getOuttype().equals("2")) { // 单选框(是/否)
                // 设置合计结论的初始化处理
                if ("2".equals(data.getItemNo())) {
                    // Item number "2" also shows a text field filled from checkOut; it is filled
                    // while the watchers are detached, and its watcher added below writes edits
                    // back to checkOut.
                    holder.ll_text_conclude.setVisibility(View.VISIBLE);
                    holder.et_text_conclude_1.setText(data.getCheckOut());
                }
                // Labels are set in code for this layout, replacing whatever text the layout gives
                // these buttons.
                holder.rb_yes_conclude.setText("是");
                holder.rb_no_conclude.setText("否");
                holder.breakdown_group_conclude.setVisibility(View.VISIBLE);

                // 设置radiogroup选中项
                if (data.getCheckResult() != null) {
                    // checkResult "0" checks no and "1" checks yes; other non-null values leave
                    // the buttons unchanged.
                    if (data.getCheckResult().equals("0")) {
                        holder.breakdown_group_conclude.clearCheck();
                        holder.rb_no_conclude.setChecked(true);
                        holder.rb_yes_conclude.setChecked(false);
                    } else if (data.getCheckResult().equals("1")) {
                        holder.breakdown_group_conclude.clearCheck();
                        holder.rb_yes_conclude.setChecked(true);
                        holder.rb_no_conclude.setChecked(false);
                    }
                } else {
                    // A null checkResult shows yes without writing anything to the bean.
                    holder.breakdown_group_conclude.clearCheck();
                    holder.rb_yes_conclude.setChecked(true);
                    holder.rb_no_conclude.setChecked(false);
                }
            } else if (data.getOuttype().equals("3")) { // 单选框(是/否/无)
                holder.rb_yes_conclude.setText("是");
                holder.rb_no_conclude.setText("否");
                holder.rb_wu_conclude.setText("无");
                holder.breakdown_group_conclude.setVisibility(View.VISIBLE);
                // Both the 无 button and its container are made visible here, whereas the escalator
                // branch opens only the container.
                holder.rb_wu_conclude.setVisibility(View.VISIBLE);
                holder.ll_wu_conclude.setVisibility(View.VISIBLE);

                // 设置radiogroup选中项
                if (data.getCheckResult() != null) {
                    // Same three-way mapping as the escalator conclusion: "0" no, "1" yes, "2" 无.
                    if (data.getCheckResult().equals("0")) {
                        holder.breakdown_group_conclude.clearCheck();
                        holder.rb_no_conclude.setChecked(true);
                        holder.rb_yes_conclude.setChecked(false);
                        holder.rb_wu_conclude.setChecked(false);
                    } else if (data.getCheckResult().equals("1")) {
                        holder.breakdown_group_conclude.clearCheck();
                        holder.rb_yes_conclude.setChecked(true);
                        holder.rb_no_conclude.setChecked(false);
                        holder.rb_wu_conclude.setChecked(false);
                    }else if (data.getCheckResult().equals("2")) {
                        holder.breakdown_group_conclude.clearCheck();
                        holder.rb_wu_conclude.setChecked(true);
                        holder.rb_yes_conclude.setChecked(false);
                        holder.rb_no_conclude.setChecked(false);
                    }
                } else {
                    // Yes is the on-screen default; the bean is untouched.
                    holder.breakdown_group_conclude.clearCheck();
                    holder.rb_yes_conclude.setChecked(true);
                    holder.rb_no_conclude.setChecked(false);
                    holder.rb_wu_conclude.setChecked(false);
                }
            }
        }

        // 检查选项
        holder.rb_yes_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is created on every bind and captures this bind's holder and bean,
                // so a recycled holder always writes into the row it currently shows.
                setRadioButtonChecked(holder.radioButtonResults, holder.rb_yes_result, true);
                holder.rb_yes_result.setChecked(true);
                // Tapping writes the code into the bean at once: "1" for yes here, "0" for no and
                // "2" for 无 below.
                data.setCheckOut("1");
            }
        });
        holder.rb_no_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks all three result buttons before checking no, so only one result button
                // stays checked.
                setRadioButtonChecked(holder.radioButtonResults, holder.rb_no_result, true);
                holder.rb_no_result.setChecked(true);
                data.setCheckOut("0");
            }
        });
        holder.rb_wu_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRadioButtonChecked(holder.radioButtonResults, holder.rb_wu_result, true);
                holder.rb_wu_result.setChecked(true);
                data.setCheckOut("2");
            }
        });

        // 合计结论选项
        holder.rb_yes_conclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the conclusion list, so result and conclusion selections never clear each
                // other.
                setRadioButtonChecked(holder.radioButtonConcludes, holder.rb_yes_conclude, true);
                holder.rb_yes_conclude.setChecked(true);
                // Conclusion codes go to checkResult: "1" yes, "0" no, "2" 无.
                data.setCheckResult("1");
            }
        });
        holder.rb_no_conclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRadioButtonChecked(holder.radioButtonConcludes, holder.rb_no_conclude, true);
                holder.rb_no_conclude.setChecked(true);
                data.setCheckResult("0");
            }
        });
        holder.rb_wu_conclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for 无, writing "2" into checkResult.
                setRadioButtonChecked(holder.radioButtonConcludes, holder.rb_wu_conclude, true);
                holder.rb_wu_conclude.setChecked(true);
                data.setCheckResult("2");
            }
        });

        // 文本事件
        holder.et_text_result_1.addTextChangedListener(holder.watcherResult1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only afterTextChanged acts; it stores the field's whole current text in checkOut1
            // after every edit.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    data.setCheckOut1(getContent(s.toString()));
                }
            }
        });
        // The assignment inside the call keeps the watcher on the holder so the next bind can
        // remove it.
        holder.et_text_result_2.addTextChangedListener(holder.watcherResult2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Stores the second text field's full content in checkOut2.
                    data.setCheckOut2(getContent(s.toString()));
                }
            }
        });
        // This watcher writes into checkOut, the same field the result buttons set, so in a row
        // where both are active the latest edit wins.
        holder.et_text_conclude_1.addTextChangedListener(holder.watcherConclude1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    data.setCheckOut(getContent(s.toString()));
                }
            }
        });

    }

    // 获取条目的数量
    @Override
    public int getItemCount() {

        // Reads the live list size; callers that change mData must notify the adapter themselves.
        return mData.size();
    }

    @Override
    public void onClick(View v) {

        // Without a registered listener a tap is simply ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v);
        }
    }

    @Override
    public boolean onLongClick(View v) {

        if (mOnItemClickListener != null) {
            // Forwards the same root view as onClick, leaving it to the listener to tell the row
            // apart.
            mOnItemClickListener.onItemLongClick(v);
        }

        //返回true 表示消耗了事件 事件不会继续传递
        return false;
    }


    // 自定义ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fixed order yes, no, 无; setRadioButtonChecked walks this list to uncheck the result
         * buttons before checking one.
         */
        List<RadioButton> radioButtonResults = new ArrayList<>();
        /**
         * Same order for the conclusion buttons, kept separate so the two sections are toggled
         * independently.
         */
        List<RadioButton> radioButtonConcludes = new ArrayList<>();

        TextView tv_item_number;
        TextView tv_description;

        RadioGroup breakdown_group_result;
        RadioButton rb_yes_result;
        RadioButton rb_no_result;
        RadioButton rb_wu_result;
        LinearLayout ll_wu_result;
        LinearLayout ll_text_result;
        LinearLayout ll_text_result_1;
        LinearLayout ll_text_result_2;
        TextView tv_text_result_back_1;
        TextView tv_text_result_1;

        EditText et_text_result_1;
        EditText et_text_result_2;
        /**
         * Assigned in onBindViewHolder and read on this holder's next bind to detach the previous
         * watcher; null before the first bind.
         */
        TextWatcher watcherResult1;
        TextWatcher watcherResult2;

        RadioGroup breakdown_group_conclude;
        RadioButton rb_yes_conclude;
        RadioButton rb_no_conclude;
        RadioButton rb_wu_conclude;
        LinearLayout ll_wu_conclude;

        // 项目合计
        TextView tv_test_result;
        TextView tv_test_conclude;
        LinearLayout ll_text_conclude;
        EditText et_text_conclude_1;
        EditText et_text_conclude_2;
        /**
         * Tracked like the result watchers so the conclusion text field can be detached from its
         * old bean on rebind.
         */
        TextWatcher watcherConclude1;
        LinearLayout ll_test_conclude;
        LinearLayout ll_test_result;


        /**
         * Looks up every child once per holder; each id must exist in item_test_item, since
         * findViewById returns null for a missing id and binding dereferences these fields.
         */
        public MyViewHolder(View view) {

            // 持有的组件的实体
            super(view);

            tv_item_number = (TextView) view.findViewById(R.id.tv_item_number);
            tv_description = (TextView) view.findViewById(R.id.tv_description);

            breakdown_group_result = (RadioGroup) view.findViewById(R.id.breakdown_group_result);
            rb_yes_result = (RadioButton) view.findViewById(R.id.rb_yes_result);
            rb_no_result = (RadioButton) view.findViewById(R.id.rb_no_result);
            rb_wu_result = (RadioButton) view.findViewById(R.id.rb_wu_result);
            ll_wu_result = (LinearLayout) view.findViewById(R.id.ll_wu_result);
            ll_text_result = (LinearLayout) view.findViewById(R.id.ll_text_result);
            ll_text_result_1 = (LinearLayout) view.findViewById(R.id.ll_text_result_1);
            ll_text_result_2 = (LinearLayout) view.findViewById(R.id.ll_text_result_2);
            tv_text_result_back_1 = (TextView) view.findViewById(R.id.tv_text_result_back_1);
            tv_text_result_1 = (TextView) view.findViewById(R.id.tv_text_result_1);
            et_text_result_1 = (EditText) view.findViewById(R.id.et_text_result_1);
            et_text_result_2 = (EditText) view.findViewById(R.id.et_text_result_2);

            breakdown_group_conclude = (RadioGroup) view.findViewById(R.id.breakdown_group_conclude);
            rb_yes_conclude = (RadioButton) view.findViewById(R.id.rb_yes_conclude);
            rb_no_conclude = (RadioButton) view.findViewById(R.id.rb_no_conclude);
            rb_wu_conclude = (RadioButton) view.findViewById(R.id.rb_wu_conclude);
            ll_wu_conclude = (LinearLayout) view.findViewById(R.id.ll_wu_conclude);

            tv_test_result = (TextView) view.findViewById(R.id.tv_test_result);
            tv_test_conclude = (TextView) view.findViewById(R.id.tv_test_conclude);
            ll_text_conclude = (LinearLayout) view.findViewById(R.id.ll_text_conclude);
            et_text_conclude_1 = (EditText) view.findViewById(R.id.et_text_conclude_1);
            et_text_conclude_2 = (EditText) view.findViewById(R.id.et_text_conclude_2);
            ll_test_conclude = (LinearLayout) view.findViewById(R.id.ll_test_conclude);
            ll_test_result = (LinearLayout) view.findViewById(R.id.ll_test_result);

            // Filled after the lookups so the lists hold the found buttons.
            radioButtonResults.add(rb_yes_result);
            radioButtonResults.add(rb_no_result);
            radioButtonResults.add(rb_wu_result);

            radioButtonConcludes.add(rb_yes_conclude);
            radioButtonConcludes.add(rb_no_conclude);
            radioButtonConcludes.add(rb_wu_conclude);

        }
    }

    // 设置RadioButton选中一项
    private void setRadioButtonChecked(List<RadioButton> radioButtonList, RadioButton radioButtonChecked, boolean isCheched) {
        // Unchecks every button in the list, including the one about to be checked, so exactly one
        // ends checked when isCheched is true and none when it is false.
        for (final RadioButton radioButton : radioButtonList) {
            radioButton.setChecked(false);
        }
        radioButtonChecked.setChecked(isCheched);
    }

    /**
     * 处理空值情况
     * @param s  原字符串，可为null
     * @return 原字符串，为null时返回空串
     */
    public String getContent(String s) {
        // Used for display text and for watcher output, so these paths never pass null to a
        // TextView or to the bean's text fields.
        return s == null ? "" : s;
    }

}
