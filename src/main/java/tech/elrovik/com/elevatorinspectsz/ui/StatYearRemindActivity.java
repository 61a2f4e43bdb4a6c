/*
 * Lists equipment that is due for its annual inspection, using a `RecyclerView` with one card per
 * `TZSB_Info`. Annotation injection sets up the layout and views, `initData` builds the list, and
 * `initEvent` wires the back arrow. The adapter binds six text fields per row and replaces empty
 * values with a "no data" string. `loadData` is called last in `initData`, after the adapter and
 * layout manager are attached.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.view.SpaceItemDecoration;

/**
 * `LayoutInject.inject` reads this annotation for the layout and the annotated fields for views.
 * Each id must exist in `activity_year_remind`.
 */
@ContentView(R.layout.activity_year_remind)
public class StatYearRemindActivity extends BaseActivity {

    //标题栏
    @ContentView(R.id.page_back_img)
    private ImageView mHeadBackImg;
    @ContentView(R.id.page_title_txt)
    private TextView mHeadTitleName;

    @ContentView(R.id.rv_list)
    private RecyclerView mRecyclerView;

    private Gson mGson;
    private DialogUtils mDialog;

    private RecyclerAdapter mAdapter;

    /**
     * The adapter is built on this list. Rows appear once the list is filled and the adapter is
     * notified.
     */
    private final List<TZSB_Info> mData = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    private RequestParams mRequestParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must follow `super.onCreate` and come before `initData`. Otherwise the
        // annotated view fields would still be null when the title and list are set up.
        LayoutInject.inject(this);

        initData();
        initEvent();
    }

    private void initData() {
        //标题栏
        mHeadTitleName.setText(R.string.annual_inspection_notice);

        mGson = new Gson();
        mDialog = new DialogUtils(this);
        mDialog.setOnBackKeyListener();

        // Each bound row reads six getters. The last one gets a fixed "next annual inspection
        // date" label in front of the value.
        mAdapter = new RecyclerAdapter<TZSB_Info>(this, mData, R.layout.maintenance_layout) {
            @Override
            public void convert(RecycleHolder holder, TZSB_Info data, int position) {
                holder.setText(R.id.maintenance_item_company_name_txt, getStringContent(data.getSydwmc()));
                holder.setText(R.id.maintenance_item_address_txt, getStringContent(data.getSbsydd()));
                holder.setText(R.id.maintenance_number_txt, getStringContent(data.getSbzcdm()));
                holder.setText(R.id.maintenance_item_name_txt, getStringContent(data.getSbpzmc()));
                holder.setText(R.id.maintenance_dwnbbh_txt, getStringContent(data.getDwnbbh()));
                holder.setText(R.id.maintenance_lastTime_txt, "下次年检日期：" + getStringContent(data.getYearRemindDate()));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(this);
        //设置滚动的方向为上下滚动
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);

        //设置默认的动画效果
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置分割线
        int space = this.getResources().getDimensionPixelSize(R.dimen.space);
        // `getDimensionPixelSize` turns the `space` dimen into whole pixels for the decoration.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));

        // Runs only after the adapter and layout manager are attached, so any data it adds can be
        // shown straight away.
        loadData();
    }

    private void initEvent() {
        //返回
        mHeadBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, StatYearRemindActivity.class);
                StatYearRemindActivity.this.finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void loadData() {

    }

    private String getStringContent(String content) {
        // Both null and "" give the `data_none` string. For example, a missing `getSbzcdm()` shows
        // that placeholder instead of a blank field.
        return TextUtils.isEmpty(content) ? this.getResources().getString(R.string.data_none) : content;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
