/*
 * Shows a checkable list of the strings passed in the intent extra "data" and returns the checked
 * ones as the "back" extra with RESULT_OK. The "type" extra picks the mode. "0" hides the
 * select-all button and allows only one checked item at a time, while any other value, or none, is
 * treated as "1" and allows many. Item taps update both the row's checkbox and the matching
 * ChooseBean in mData. The fields flag and choosed track whether the left button offers clear-all
 * and whether something has been checked, and the item listener and button handlers both read and
 * write them.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.util.ArrayList;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.bean.ChooseBean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.SpaceItemDecoration;

@ContentView(R.layout.activity_choose_list)
public class ChooseListActivity extends BaseActivity implements View.OnClickListener {


    @ContentView(R.id.rv_list)
    private RecyclerView mRecyclerView;

    @ContentView(R.id.btn_save)
    private Button mLeftButton;
    @ContentView(R.id.btn_submit)
    private Button mRightButton;

    @ContentView(R.id.head_back_img)
    private ImageView mBackImg;
    @ContentView(R.id.head_title_name)
    private TextView mHeadTitleName;

    private LinearLayoutManager    layoutManager;
    private RecyclerAdapter        mAdapter;
    /**
     * Holds one ChooseBean per incoming string, in the same order as the adapter positions; the
     * item listener and the buttons read and write check state here.
     */
    private final List<ChooseBean> mData     = new ArrayList<>();
    /**
     * 0 means the left button offers select-all and 1 means it offers clear-all. The item listener
     * also reads it, and leaves confirm enabled while it is 1.
     */
    private       int              flag      = 0;
    /**
     * Set once any item is checked; in single-choice mode it blocks checking a second item until
     * the checked one is tapped again.
     */
    private       boolean          choosed   = false;
    /**
     * The raw strings from the intent; the submit branch builds its own local list with the same
     * name.
     */
    private       ArrayList<String> texts;
    private String title;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        LayoutInject.inject(this);
        initView();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    private void initView() {
        // All three extras come from the launching intent; the caller must supply "data", since
        // the loop below iterates it directly.
        texts = getIntent().getStringArrayListExtra("data");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        // "0" means single choice; anything else falls back to multiple choice ("1")
        if(type != null && type.equals("0")){
            mLeftButton.setVisibility(View.GONE);
        }else{
            type = "1";
        }
        // Each string becomes its own bean, so duplicate strings stay as separate rows.
        for (String str :texts){
            ChooseBean bean = new ChooseBean();
            bean.setText(str);
            mData.add(bean);
        }
        mAdapter = new RecyclerAdapter<ChooseBean>(this, mData, R.layout.item_choose_list) {

            @Override
            public void convert(RecycleHolder holder, ChooseBean data, int postion) {
                holder.setText(R.id.country_view_title, data.getText());
                holder.setCheck(R.id.country_view_checkbox, data.isCheck());
            }
        };

        mAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // These are the tapped row's holder and checkbox. The checkbox is toggled directly
                // and the bean is updated to match, without notifying the adapter.
                RecycleHolder viewHolder = (RecycleHolder) mRecyclerView.getChildViewHolder(view);
                CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.country_view_checkbox);
                // In single choice with an item already checked, tapping that item unchecks it and
                // clears choosed, while tapping any other item shows a toast and changes nothing.
                if (type.equals("0") && choosed) {
                    if (!checkBox.isChecked()) {
                        ToastUtils.show(ChooseListActivity.this, getString(R.string.toast_tips_112));
                    } else {
                        checkBox.setChecked(false);
                        choosed = false;
                        TextView textView = (TextView) viewHolder.findView(R.id.country_view_title);
                        textView.setTextColor(getResources().getColor(R.color.text_black_3));
                        ChooseBean chooseBean = mData.get(position);
                        chooseBean.setCheck(checkBox.isChecked());
                        mData.set(position, chooseBean);
                    }
                    // Returns before the button update below, so unchecking in single-choice mode
                    // leaves the left and right buttons as they were.
                    return;
                }

                checkBox.setChecked(!checkBox.isChecked());
                if (checkBox.isChecked()) {
                    ((TextView) viewHolder.findView(R.id.country_view_title)).setTextColor(getResources().getColor(R.color.a1_blue_color_2));
                }else {
                    ((TextView) viewHolder.findView(R.id.country_view_title)).setTextColor(getResources().getColor(R.color.text_black_3));
                }
                ChooseBean chooseBean = mData.get(position);
                chooseBean.setCheck(checkBox.isChecked());
                mData.set(position, chooseBean);

                // The scan stops at the first checked bean. In multi mode choosed is only ever set
                // to true here, and the only reset is in the single-choice branch above.
                boolean isCheck = false;
                for (ChooseBean dto : mData) {
                    if (dto.isCheck()) {
                        isCheck = true;
                        choosed = true;
                        break;
                    }
                }
                // Any check sets flag to 1, so unchecking every row afterwards leaves the left
                // button on clear-all and confirm enabled. The else branch only runs when flag is
                // still 0 and nothing is checked.
                if (isCheck) {
                    mLeftButton.setText(R.string.cancel_all_choose);
                    flag = 1;
                    mRightButton.setClickable(true);
                    mRightButton.setEnabled(true);
                } else if (flag != 1) {
                    mLeftButton.setText(R.string.all_choose);
                    flag = 0;
                    mRightButton.setClickable(false);
                    mRightButton.setEnabled(false);
                }
            }
        });

        mBackImg.setOnClickListener(this);
        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        mHeadTitleName.setText(title);
        mLeftButton.setText(R.string.all_choose);
        mRightButton.setText(R.string.confirm);
        mRecyclerView.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Row spacing in pixels, taken from the space dimension resource and applied between rows
        // by SpaceItemDecoration.
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
    }


    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_save:
                // Select-all and clear-all change only the beans, then notifyDataSetChanged makes
                // convert redraw every checkbox; choosed is left as it was.
                if (flag == 0) {
                    for (ChooseBean dto : mData) {
                        dto.setCheck(true);
                    }

                    mLeftButton.setText(R.string.cancel_all_choose);
                    flag = 1;
                    mRightButton.setClickable(true);
                    mRightButton.setEnabled(true);
                } else {
                    for (ChooseBean dto : mData) {
                        dto.setCheck(false);
                    }
                    mLeftButton.setText(R.string.all_choose);
                    flag = 0;
                    mRightButton.setClickable(false);
                    mRightButton.setEnabled(false);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.head_back_img:
                // Finishing without setResult gives the caller the default cancelled result.
                finish();
                break;
            case R.id.btn_submit:
                // Collects the checked texts in list order; an empty list is still returned with
                // RESULT_OK.
                ArrayList<String> texts = new ArrayList<>();
                for (ChooseBean bean : mData) {
                    if (bean.isCheck()) {
                        texts.add(bean.getText());
                    }
                }

                Intent data = new Intent();
                //把返回数据存入Intent
                data.putStringArrayListExtra("back", texts);
                //设置返回数据
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
        MethodInfo.onClickEventEnd();
    }

}
