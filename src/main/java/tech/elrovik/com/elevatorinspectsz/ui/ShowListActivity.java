/*
 * Shows a server list of reminder records, chosen by the title passed in the intent extra named
 * title. onCreate compares that title with localized strings to pick three things together: a
 * MaintenanceAdapter variant, a statistics endpoint and the Gson result type. Only then does it
 * build the views, hook up the back button and load the data. loadData issues one GET behind a
 * loading dialog and appends the parsed TZSB_Info rows to the adapter's data set; when nothing
 * arrives, the no-data view stays visible.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MaintenanceAdapter;
import tech.elrovik.com.elevatorinspectsz.adapter.SuperBaseAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

public class ShowListActivity extends BaseActivity {
    private PullToRefreshListView mListView;
    private ImageView mBackImg;
    // 文本输入框
    private XEditText mEditText;
    // 查询按钮
    private Button mSearchBtn;
    // 详情数据
    private SuperBaseAdapter mAdapter;
    // 请求参数
    private RequestParams mRequestParams;
    // 空视图
    private View mBlankView;
    // Dialog工具类
    private DialogUtils mDialog;
    // 标题
    private TextView mTitleTv;
    // 接收从上一个界面传到本界面得值
    private Intent mIntent;
    private String mTitle;
    // 解析
    private Gson mGson;
    private MyApplication myApplication;
    private FloatingActionButton mAddBtn;
    private int maintenanceType_RV;
    private final int mCurrentPage = 1;
    /**
     * Both are set in onCreate alongside the request params and read by loadData; the URL only
     * feeds the request params.
     */
    String ulr=null;
    Type type=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_list);
        mIntent = getIntent();
        // The extra must equal one of the localized titles in the current locale, because the
        // comparison uses getString; a title in another language matches no branch.
        mTitle = mIntent.getStringExtra("title");
        myApplication = (MyApplication) getApplication();
        // Each branch sets the adapter, a fresh data list, the endpoint and the parse type
        // together, and initViews and loadData rely on all of them.
        if (mAdapter == null) {
            if (mTitle.equals(getString(R.string.contract_expires))) {
                mAdapter = new MaintenanceAdapter(ShowListActivity.this, 18);
                mDataSet = new ArrayList();
                ulr = myApplication.getLOCALHOST_IP()+"/elmt/statistics/statContractRemind";
                mRequestParams = RequestParamsCustom.createRequestParams(ulr);
                type = new TypeToken<Result<TZSB_Info>>() {}.getType();
            } else if (mTitle.equals(getString(R.string.annual_inspection))) {
                mAdapter = new MaintenanceAdapter(ShowListActivity.this, 9);
                mDataSet = new ArrayList();
                ulr = myApplication.getLOCALHOST_IP()+"/elmt/statistics/statInspectrRemind";
                mRequestParams = RequestParamsCustom.createRequestParams(ulr);
                // Only the annual-inspection query adds the inspectType parameter.
                mRequestParams.addBodyParameter("inspectType","a1");
                type = new TypeToken<Result<TZSB_Info>>() {}.getType();
            } else if (mTitle.equals(getString(R.string.insurance))) {
            } else if (mTitle.equals(getString(R.string.load_test))) {
                mAdapter = new MaintenanceAdapter(ShowListActivity.this, 11);
                mDataSet = new ArrayList();
                ulr = myApplication.getLOCALHOST_IP()+"/elmt/statistics/statLoadTestRemind";
                mRequestParams = RequestParamsCustom.createRequestParams(ulr);
                type = new TypeToken<Result<TZSB_Info>>() {}.getType();
            } else if (mTitle.equals(getString(R.string.speed_limiter))) {
                mAdapter = new MaintenanceAdapter(ShowListActivity.this, 12);
                mDataSet = new ArrayList();
                ulr = myApplication.getLOCALHOST_IP()+"/elmt/statistics/statLimitSpeedRemind";
                mRequestParams = RequestParamsCustom.createRequestParams(ulr);
                type = new TypeToken<Result<TZSB_Info>>() {}.getType();
            }
        }

        // Gson and the dialog must exist before initData calls loadData, and initViews must run
        // before initData, which writes the title into mTitleTv.
        mGson = new Gson();
        mDialog = new DialogUtils(ShowListActivity.this);
        mDialog.setOnBackKeyListener();
        initViews();
        initEvent();
        initData();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Accumulates rows from each successful response and is passed to the adapter as its data; it
     * is created in the same branch as the adapter.
     */
    private ArrayList mDataSet;

    private void initViews() {
        mTitleTv = (TextView) findViewById(R.id.head_title_name);
        mBackImg = (ImageView) findViewById(R.id.head_back);
        mListView = (PullToRefreshListView) findViewById(R.id.repair_list);

        mEditText = (XEditText) findViewById(R.id.show_repair_xedittext);
        mSearchBtn = (Button) findViewById(R.id.reet_search_btn);
        mAddBtn = (FloatingActionButton) findViewById(R.id.repair_records_add_btn);


        // setAdapter uses the adapter chosen in onCreate, so initViews must follow that choice.
        mListView.setAdapter(mAdapter);
        LayoutInflater mInflater = LayoutInflater.from(ShowListActivity.this);
        mBlankView = mInflater.inflate(R.layout.no_data_layout, null);
        // The inflated no-data layout is attached to the inner ListView, which shows it whenever
        // the adapter has no rows.
        mListView.getRefreshableView().setEmptyView(mBlankView);
        mAdapter.notifyDataSetChanged();
    }

    private void initEvent() {
        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ShowListActivity.class);

                finish();

                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initData() {
        mTitleTv.setText(mTitle);
        loadData();
    }

    private void loadData() {
        if (NetUtils.isNetworkConnected(ShowListActivity.this)) {
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            // Copies the field so the callback parses the reply with the type that was set when
            // the request started.
            final Type finalType = type;
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    ToastUtils.show(ShowListActivity.this, getString(R.string.abnormal));
                }

                // Runs after either success or error, so the loading dialog closes in both cases.
                @Override
                public void onFinished() {
                    if (mDialog.isDialogShow())
                        mDialog.closeDialog();
                }

                @Override
                public void onDecrypSuccess(String strResult) {
                    if (!TextUtils.isEmpty(strResult)) {
                        Result workScheduleResult = mGson.fromJson
                                (strResult, finalType);
                        String code = workScheduleResult.getCode();
                        // Success is any code that contains SUCC; the server message is shown as a
                        // toast, and a reply without SUCC changes nothing.
                        if (code.contains("SUCC")) {
                            ToastUtils.show(ShowListActivity.this, workScheduleResult.getMessage());
                            List<TZSB_Info> list = workScheduleResult.getList();

                            // New rows are appended to the existing ones rather than replacing
                            // them; a null or empty list leaves the view as it was.
                            if (list != null && list.size() > 0) {
                                mDataSet.addAll(list);
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                    }
                }
            });
        } else {
            // With no network, no request is made and no loading dialog appears.
            Toast.makeText(this, getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
