/*
 * Lists notice items in a vertical RecyclerView inside a swipe-to-refresh layout; its views are
 * bound by annotation injection. Each row shows an item's title and creation date. Tapping a row
 * opens WebActivity with a URL made from the application's base address plus the item's url.
 * initData and onRefresh have empty bodies, so the list shows whatever mData holds when the
 * adapter is built. Each scroll records the last visible position.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import java.util.List;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.NoticeItemBean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.view.SpaceItemDecoration;

/**
 * 功能：安全教育
 */
@ContentView(R.layout.activity_safety)
public class SafetyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * These annotated fields are filled by LayoutInject.inject in onCreate, so reading them before
     * that call finds null.
     */
    @ContentView(R.id.rv_safety)
    private RecyclerView mRecyclerView;

    @ContentView(R.id.swipe_refresh_widget)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ContentView(R.id.head_title_name)
    private TextView mHeadTitleName;

    @ContentView(R.id.head_back_btn)
    private ImageView mBackImg;

    /**
     * Last visible adapter position, refreshed from layoutManager on each scroll callback.
     */
    private int lastVisibleItem;
    private LinearLayoutManager layoutManager;


    private MyApplication myApplication;

    private List<NoticeItemBean> mData;

    private RecyclerAdapter mAdapter;

    private RequestParams mRequestParams;

    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Window features have to be requested before any content is set, so this call comes ahead
        // of the injection step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInject.inject(this);

        myApplication = new MyApplication();
        mGson = new Gson();
        // Runs before initView, so the data list is in place when the adapter is built from it.
        initData();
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
        mAdapter = new RecyclerAdapter<NoticeItemBean>(SafetyActivity.this, mData, R.layout.item_notice) {
            @Override
            public void convert(RecycleHolder holder, NoticeItemBean data, int position) {
                // Binds each row: the title goes into the content text view and the creation date
                // into the time view.
                holder.setText(R.id.tv_notice_item_content, data.getTitle());
                holder.setText(R.id.tv_time, data.getCreateDate());
            }
        };

        mAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Intent intent = new Intent(SafetyActivity.this, WebActivity.class);
                // Uses the static MyApplication.curApp rather than the myApplication field.
                // position indexes mData directly, so adapter positions must line up with list
                // indices.
                intent.putExtra("url", MyApplication.curApp.getLOCALHOST_IP_BASIC() + mData.get(position).getUrl());
                startActivity(intent);
            }
        });

        mBackImg.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The refresh indicator settles 24dp below the top, converted to pixels for the screen
        // density. On a 3x density screen that is 72 px.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24, getResources().getDisplayMetrics()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // layoutManager is assigned further down in initView, but scroll callbacks only
                // arrive after initView has returned.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });

        mHeadTitleName.setText(getString(R.string.home_title_1));

        mRecyclerView.setAdapter(mAdapter);
        // The list lays out items vertically, one after another.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置Item间距
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        // Gap between items, read in pixels from the space dimension resource.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the header back image has a branch (it finishes the activity); other ids are
        // ignored between the trace calls.
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.head_back_btn:
                finish();
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Pull-to-refresh callback, registered in initView; its body is empty.
     */
    @Override
    public void onRefresh() {
    }
}
