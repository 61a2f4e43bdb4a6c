/*
 * Shows a pull-to-refresh list of device records fetched from the server address held by the
 * application, choosing the endpoint and body parameters from the "operation", "mainType",
 * "statType" and "oneday" extras. initViews starts the first page through loadData. Pull-down then
 * merges fresh records into the shared mData list, and pull-up appends the next page. Successful
 * list fetches also write the raw JSON to a cache file, which setCacheToAdapter reads back when
 * there is no network. A search typed in the box, or passed in as "searchID", replaces the shown
 * rows through startSearchData; the isClickSearch and searchIsEmpty flags then stop pulls from
 * overwriting those results until the box is cleared. Tapping a row opens a different screen for
 * each operation.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MaintenanceAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Bean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorFileActivity;
import tech.elrovik.com.elevatorinspectsz.ui.LoadTestBasicActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PermissionHelper;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * Acts as its own click listener for the back image, search image, floating button and btn_1, as
 * the row-click listener, and as the handler for taps on the search box's left drawable.
 */
public class MaintenanceWYActivity extends BaseActivity implements
    View.OnClickListener, AdapterView.OnItemClickListener, XEditText.DrawableLeftListener {
    private ImageView mBackImg;
    private TextView mTitleTxt;
    private MaintenanceAdapter mAdapter;
    private PullToRefreshListView mListView;//下拉刷新listView
    private ImageView mSearchBtn;
    private FloatingActionButton mAddbtn;
    private XEditText mSearchEdit;
    private Gson mGson;
    private Intent intent;
    private DialogUtils mDialog;
    private String title;
    /**
     * Operation code from the intent extras; it selects the endpoint, the row mode, what a row tap
     * opens and whether back is allowed.
     */
    private String mOperation = "";
    private Button mBtn1;
    /**
     * Request code that doNext matches before reading a camera permission result.
     */
    public static final int CAMERA_CODE = 201;
    private PermissionHelper mHelper;
    private TZSB_Info item;
    private String maintenanceType;
    private String statType;
    private int maintenanceType_RV;
    private View mBottomView;
    private TextView mTvBottom;
    @SuppressWarnings({"FieldCanBeLocal", "UnusedDeclaration"})
    private View mBlankView;
    /**
     * Next page to request: it is set to 1 on a reload and increased after each page that arrives
     * with rows, so pull-up asks for pageNo 2, 3 and so on.
     */
    private int mCurrentPage = 1;
    /**
     * Shared by every loader, and each request rebuilds it before sending, so it holds only the
     * latest request's parameters.
     */
    private RequestParams mRequestParams;
    private int flag;
    private String mainTye1;
    /**
     * Set after location permission is granted for btn_1; loadData then sends isall=1 and leaves
     * the list as it is.
     */
    private boolean isClickDistribution = false;
    /**
     * Tracks whether the search box is empty, kept current by a TextWatcher.
     */
    private boolean searchIsEmpty = true;
    /**
     * True while search results are shown; the pull listeners read it to avoid replacing them.
     */
    private boolean isClickSearch = false;
    private String searchContent = "";
    private LinearLayout mLlSearch;
    private MyApplication app;

    /**
     * Rows used for paging: loadData replaces them, pull-down merges into them and pull-up appends
     * to them. Search and cache results go straight to the adapter and leave this list alone.
     */
    private final List<TZSB_Info> mData = new ArrayList<>();
    /**
     * Records that the list was opened with a preset search term.
     */
    private boolean isPreviewScan = false;

    /**
     * Created with the activity, so it runs on the main thread. A message whose arg1 is 4 closes
     * the loading dialog if shown and ends the refresh animation; the pull listeners use it to
     * stop a pull without loading anything. Other arg1 values are ignored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.arg1 > 0) {
                switch (msg.arg1) {
                    case 4:
                        if (mDialog!=null&&mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                        mListView.onRefreshComplete();
                        break;

                    default:
                        break;
                }
            }

        }
    };

    /**
     * 分页加载数据*
     */
    private final PullToRefreshBase.OnRefreshListener2<ListView> refreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        // Reloads the first page and merges it into mData rather than replacing it. Without a
        // network it shows the cached list and ends the refresh after one second, so the spinner
        // does not stay up.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // In the AE15 operation a pull only ends the refresh through mHandler and loads
            // nothing.
            if("AE15".equals(mOperation)){
                Message msg = Message.obtain();
                msg.arg1 = 4;
                mHandler.sendMessage(msg);
                return;
            }
            if (NetUtils.isNetworkConnected(MaintenanceWYActivity.this)) {
                // While search results are on screen and the box still holds text, a pull must not
                // replace them, so it just ends the refresh.
                if (isClickSearch && !searchIsEmpty) {
                    Message msg = Message.obtain();
                    msg.arg1 = 4;
                    mHandler.sendMessage(msg);
                    return;
                }
                // A box emptied after a search means the user has left search mode, so the flag is
                // cleared and a normal reload follows.
                if (isClickSearch && searchIsEmpty) {
                    isClickSearch = false;
                }
                // Paging restarts here; a successful merge moves it to 2, so the next pull-up asks
                // for pageNo=2.
                mCurrentPage = 1;
                mDialog.startDialog(R.layout.dialogview,
                    getString(R.string.loading));
                // The device-parameter operations share one endpoint, with the page number fixed
                // at 1 in this URL, and MP adds queryType 2. Any other operation uses the listHome
                // endpoint filtered by the mainType and statType extras, which takes no page
                // number.
                if ("back".equals(mOperation) || "back1".equals(mOperation) || "ER".equals
                    (mOperation) || "MP".equals(mOperation)
                    || "EF".equals(mOperation) || "LT".equals(mOperation)) {
                    mRequestParams = RequestParamsCustom
                        .createRequestParams(
                            myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter?pageNo=1");
                    if ("MP".equals(mOperation)) {
                        mRequestParams.addBodyParameter("queryType", "2");
                    }
                }else if ("AE15".equals(mOperation)) {
                    String oneday = getIntent().getStringExtra("oneday");
                    mRequestParams = RequestParamsCustom
                        .createRequestParams(
                            myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter?pageNo=" + mCurrentPage);
                    mRequestParams.addBodyParameter("oneday",oneday);
                } else {
                    mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC
                        () + "/elmt/f/iotapp/main/listHome");
                    mRequestParams.addBodyParameter("mainType", maintenanceType);
                    mRequestParams.addBodyParameter("statType", statType);
                }
                // The request is sent from a new worker thread; its callbacks update the adapter,
                // the list and the dialog.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    Type type = new TypeToken<TZSB_Bean>() {
                                    }.getType();
                                    TZSB_Bean object = mGson.fromJson(result, type);
                                    ArrayList<TZSB_Info> items = object
                                        .getList();
                                    Toast.makeText(MaintenanceWYActivity.this, object.getMessage(), Toast
										.LENGTH_SHORT).show();
                                    // A response counts only when its code contains SUCC and it
                                    // carries at least one item; otherwise mData is left as it
                                    // was.
                                    if (object.getCode().contains("SUCC") && items != null &&
                                        items.size() > 0) {
                                        List<TZSB_Info> index = new ArrayList<>();
                                        // The raw response is cached before merging, so the cache
                                        // file holds this page only, not the merged list.
                                        saveCache(result);
                                        boolean mFlag;
                                        // Items are matched on tzsbbh. A match replaces the
                                        // existing entry in place; the rest are collected and then
                                        // prepended in server order. For example, mData [A,B] with
                                        // items [B',C] becomes [C,A,B'].
                                        for (int i = 0; i < items.size(); i++) {
                                            mFlag = false;
                                            for (int j = 0; j < mData.size(); j++) {
                                                if (mData.get(j).getTzsbbh()
                                                    .equals(items.get(i).getTzsbbh())) {
                                                    mData.set(j, items.get(i));
                                                    mFlag = true;
                                                    break;
                                                }
                                            }
                                            if (!mFlag) {
                                                index.add(items.get(i));
                                            }
                                        }
                                        if (index.size() > 0) {
                                            mData.addAll(0, index);
                                        }
										mAdapter.setData(mData);
                                        mAdapter.notifyDataSetChanged();
                                        mCurrentPage++;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);

                                mListView.onRefreshComplete();
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {
                                mListView.onRefreshComplete();
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onFinished() {
                                mListView.onRefreshComplete();
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                            }
                        });
                    }
                }).start();
            } else {
                setCacheToAdapter();
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }

        // Appends the page numbered by mCurrentPage to mData. Only the device-parameter operations
        // page; listHome lists end the refresh after one second without sending a request.
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            if("AE15".equals(mOperation)){
                Message msg = Message.obtain();
                msg.arg1 = 4;
                mHandler.sendMessage(msg);
                return;
            }
            if (NetUtils.isNetworkConnected(MaintenanceWYActivity.this)) {
                if (isClickSearch && !searchIsEmpty) {
                    Message msg = Message.obtain();
                    msg.arg1 = 4;
                    mHandler.sendMessage(msg);
                    return;
                }
                if (isClickSearch && searchIsEmpty) {
                    isClickSearch = false;
                }

                if ("back".equals(mOperation) || "back1".equals(mOperation) || "ER".equals
                    (mOperation) || "MP".equals(mOperation) || "EF".equals(mOperation) || "LT".equals
                    (mOperation)) {
                    mRequestParams = RequestParamsCustom
                        .createRequestParams(
                            myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter?pageNo=" + mCurrentPage);
                    if ("MP".equals(mOperation)) {
                        mRequestParams.addBodyParameter("queryType", "2");
                    }
                }else if ("AE15".equals(mOperation)) {
                    String oneday = getIntent().getStringExtra("oneday");
                    mRequestParams = RequestParamsCustom
                        .createRequestParams(
                            myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter?pageNo=" + mCurrentPage);
                    mRequestParams.addBodyParameter("oneday",oneday);
                } else {
                    // listHome results have no further pages, so the spinner is only dismissed
                    // after a second.
                    mListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListView.onRefreshComplete();
                        }
                    }, 1000);
                    return;
                }
                mDialog.startDialog(R.layout.dialogview,
                    getString(R.string.loading));

                mDialog.setOnBackKeyListener();

                x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {

                            Type type = new TypeToken<TZSB_Bean>() {
                            }.getType();
                            TZSB_Bean object = mGson.fromJson(result, type);
                            ArrayList<TZSB_Info> items = object
                                .getList();
                            Toast.makeText(MaintenanceWYActivity.this, object.getMessage(), Toast.LENGTH_SHORT).show();
                            // On success, an empty or missing page marks the end of the list and
                            // shows the footer text, while a non-empty page is appended, cached
                            // and hides the footer. A code without SUCC leaves the footer as it
                            // was.
                            if (object.getCode().contains("SUCC")) {
                                if (items != null && items.size() > 0) {
                                    mData.addAll(items);
									mAdapter.setData(mData);
                                    mAdapter.notifyDataSetChanged();
                                    mCurrentPage++;
                                    saveCache(result);
                                    mTvBottom.setVisibility(View.GONE);
                                } else {
                                    mTvBottom.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Ends the refresh as soon as the data is handled, in addition to the end
                        // in onFinished.
                        mListView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        mListView.onRefreshComplete();

                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        mListView.onRefreshComplete();

                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                    }

                    @Override
                    public void onFinished() {
                        mListView.onRefreshComplete();

                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                    }
                });
            } else {
                setCacheToAdapter();
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    };

    /**
     * mDialog must exist before initViews, because initViews starts the first load, which opens
     * the loading dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialog = new DialogUtils(this);
        setContentView(R.layout.activity_maintenance_wy);
        initViews();
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reads the extras, builds the adapter and list, wires the listeners and starts the first
     * load. It must run after setContentView because every view is looked up here.
     */
    private void initViews() {
        mGson = new Gson();
        app = MyApplication.curApp;
        mHelper = new PermissionHelper(this);
        intent = getIntent();
        mOperation = intent.getStringExtra("operation");
        title = intent.getStringExtra("title");
        maintenanceType = intent.getStringExtra("mainType");
        // Row mode for the adapter; it is -1 when the extra is missing, and the operation checks
        // below can override it.
        maintenanceType_RV = intent.getIntExtra("maintenanceType", -1);
        statType = intent.getStringExtra("statType");
        mBtn1 = (Button) findViewById(R.id.btn_1);
        mTitleTxt = (TextView) findViewById(R.id.txt_title);
        mBackImg = (ImageView) findViewById(R.id.img_back);
        mAddbtn = (FloatingActionButton) findViewById(R.id.maintenance_add_btn);
        mAddbtn.setOnClickListener(this);
        mSearchEdit = (XEditText) findViewById(R.id.edt_search);
        /*---搜索框----*/
        mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
        // The operation picks the row mode: MP 5, ER 6, EF 7, AE15 13. A non-empty statType
        // overrides all of these with 8 and hides the search bar; for example, operation ER with
        // statType "2" gives 8.
        if (mAdapter == null) {
            if ("MP".equals(mOperation)) {
                maintenanceType_RV = 5;
            } else if ("ER".equals(mOperation)) {
                maintenanceType_RV = 6;
            }else if("EF".equals(mOperation)){
                // For EF, a searchID extra makes the first load a search instead of a page fetch.
                searchContent = this.intent.getStringExtra("searchID");
                mBtn1.setVisibility(View.VISIBLE);
                /*--查询设备档案--*/
                maintenanceType_RV = 7;
            }else if("AE15".equals(mOperation)){
                maintenanceType_RV = 13;
            }
            if (!TextUtils.isEmpty(statType)) {
                maintenanceType_RV = 8;
                mLlSearch.setVisibility(View.GONE);
            }
            mAdapter = new MaintenanceAdapter(this, maintenanceType_RV);
        }
        // The label is set for every operation, with MP getting its own; the click handler for
        // this button does nothing in MP.
        mBtn1.setText("设备分布");
        if ("MP".equals(mOperation)) {
            mBtn1.setText("一览表");
        }
        mBtn1.setVisibility(View.GONE);
        mBtn1.setOnClickListener(this);
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated on every edit, so the pull listeners can tell whether the shown search
                // results should be kept.
                searchIsEmpty = s.toString().isEmpty();
            }
        });
        mSearchBtn = (ImageView) findViewById(R.id.img_search);
        mListView = (PullToRefreshListView) findViewById(R.id.maintenance_list);
        // Flips the pull mode: BOTH becomes PULL_FROM_START, and any other mode becomes BOTH.
        mListView.setMode(mListView.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(refreshListener2);

        LayoutInflater mFooterInflater = LayoutInflater.from(this);
        // The footer's text view is shown by pull-up when a page comes back empty and hidden when
        // rows arrive.
        mBottomView = mFooterInflater.inflate(R.layout.bottom_layout, null);
        mTvBottom = (TextView) mBottomView.findViewById(R.id.tv_bottom);
        // The footer is added before setAdapter, which older ListView versions require for footers
        // to appear.
        mListView.getRefreshableView().addFooterView(mBottomView);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        LayoutInflater blankInflater = LayoutInflater.from(this);
        mBlankView = blankInflater.inflate(R.layout.no_data_layout, null);
        // The list shows this view while the adapter has no rows.
        mListView.getRefreshableView().setEmptyView(mBlankView);

        if (!TextUtils.isEmpty(title)) {
            mTitleTxt.setText(title);
        } else {
            mTitleTxt.setText(getString(R.string.device_List));
        }
        mListView.setOnItemClickListener(this);
        mSearchEdit.setDrawableLeftListener(this);
        registerListener();

        // A preset search term replaces the normal first-page load.
        if (TextUtils.isEmpty(searchContent)) {
            loadData();
        } else {
            isPreviewScan = true;
            mSearchEdit.setText(searchContent);
            startSearchData(searchContent);
        }
    }

    /**
     * Set by onResume and never cleared, so only the load started from onCreate shows the loading
     * dialog in loadData; later calls load without it.
     */
    boolean isResume = false;

    /**
     * Fetches page 1 and replaces mData with it; with no network it falls back to the cache. When
     * isClickDistribution is set, the request carries isall=1, and a successful non-empty reply
     * clears the flag without showing or caching the rows.
     */
    private void loadData() {
        if (NetUtils.isNetworkConnected(this)) {

            if(!isResume){
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                mDialog.setOnBackKeyListener();
            }
            mCurrentPage = 1;

            if ("back".equals(mOperation) || "back1".equals(mOperation) || "ER".equals
                (mOperation) || "MP".equals(mOperation) || "EF".equals(mOperation) || "LT".equals
                (mOperation)) {
                mRequestParams = RequestParamsCustom
                    .createRequestParams(
                        myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter?pageNo=" + mCurrentPage);
                if ("MP".equals(mOperation)) {
                    mRequestParams.addBodyParameter("queryType", "2");
                }
            }else if ("AE15".equals(mOperation)) {
                String oneday = getIntent().getStringExtra("oneday");
                mRequestParams = RequestParamsCustom
                    .createRequestParams(
                        myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter?pageNo=" + mCurrentPage);
                mRequestParams.addBodyParameter("oneday",oneday);
            } else {
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC()
                    + "/elmt/f/iotapp/main/listHome");
                mRequestParams.addBodyParameter("mainType", maintenanceType);
                mRequestParams.addBodyParameter("statType", statType);
            }
            if (isClickDistribution) {
                mRequestParams.addBodyParameter("isall", "1");
            }

            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<TZSB_Bean>() {
                        }.getType();
                        TZSB_Bean entity = mGson.fromJson(result, type);
                        ArrayList<TZSB_Info> items = entity
                            .getList();
                        Toast.makeText(MaintenanceWYActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
                        // Any other outcome leaves the list untouched; the dialog is closed below
                        // either way.
                        if (entity.getCode().contains("SUCC") && items != null && items.size() > 0) {
                            Log.e("bm", "size = " + items.size());
                            if (!isClickDistribution) {
                                saveCache(result);
                                mData.clear();
                                mData.addAll(items);
                                mAdapter.setData(mData);
                                mAdapter.notifyDataSetChanged();
                                mCurrentPage++;
                                mTvBottom.setVisibility(View.GONE);
                            } else {
                                isClickDistribution = false;
                            }
                        }
                    }
                    // Closed both here and in onFinished; the isDialogShow check keeps the later
                    // call from closing an already closed dialog.
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);

                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }

                @Override
                public void onFinished() {
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }
            });
        } else {
            setCacheToAdapter();
        }
    }

    /**
     * Shows the last cached response for the current mainType and statType pair. It feeds the
     * adapter directly, so mData keeps what it held and a later pull-down merges into that. A
     * missing or empty cache file gives a no-data toast; a cached empty list leaves the rows
     * unchanged.
     */
    private void setCacheToAdapter() {
        String content = FileUtils.getContent(getCacheDirectory("DEVICE_SEARCH" +
			maintenanceType + statType));
        if (!TextUtils.isEmpty(content)) {
            Type type = new TypeToken<TZSB_Bean>() {
            }.getType();
            TZSB_Bean entity = mGson.fromJson(content, type);
            ArrayList<TZSB_Info> items = entity
                .getList();
            if (items.size() > 0) {
                Log.e("bm", "size = " + items.size());
                mAdapter.setData(items);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort(MaintenanceWYActivity.this, getString(R.string.no_data));
        }
    }

    /**
     * 缓存数据*
     */
    private void  saveCache(final String cache) {
        // Writes on a worker thread so file I/O stays off the caller's thread, and skips the write
        // when FileUtils.checkSDcard returns false. All writes for one key go to the same file, so
        // the latest response replaces the earlier one.
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.checkSDcard()) {
                    FileUtils.saveContent(cache, getCacheDirectory("DEVICE_SEARCH" + maintenanceType + statType));
                }
            }
        });
        th.start();
    }

    /**
     * Builds the path external storage + /elevatorinspect/<name>.cache. The name comes from string
     * concatenation, so missing extras become the text null: mainType "1" with no statType gives
     * DEVICE_SEARCH1null.cache.
     */
    private File getCacheDirectory(String fileName) {
        return new File(Environment.getExternalStorageDirectory() +
			"/elevatorinspect/", fileName + ".cache");
    }

    private void registerListener() {
        mBackImg.setOnClickListener(this);
        mSearchBtn.setOnClickListener(this);
    }

    /**
     * Every branch runs between MethodInfo.onClickEventEnter and onClickEventEnd, so a new case
     * must break rather than return, or the end call is skipped.
     */
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, MaintenanceWYActivity.this);
        switch (v.getId()) {
            case R.id.btn_1:
                // Outside MP, the button needs fine location permission; once it is granted,
                // loadData runs with isClickDistribution set.
                if (!"MP".equals(mOperation)) {
                    mHelper.requestPermissions("请授予电梯大师[位置]权限！", new PermissionHelper.PermissionListener() {
                        @Override
                        public void doAfterGrand(String... permission) {
                            isClickDistribution = true;
                            loadData();
                        }

                        @Override
                        public void doAfterDenied(String... permission) {
                            ToastUtils.show(MaintenanceWYActivity.this, "请授予电梯大师[位置]权限");
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                // A non-empty box searches and an empty one reloads page 1; both need a network,
                // otherwise only a toast is shown.
                final String search = mSearchEdit.getText().toString();
                if (NetUtils.isNetworkConnected(MaintenanceWYActivity.this)) {
                    if (!TextUtils.isEmpty(search)) {
                        startSearchData(search);
                    } else {
                        mCurrentPage = 1;
                        loadData();
                    }
                } else {
                    Toast.makeText(MaintenanceWYActivity.this, getString(R.string.network_Error),
                        Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Handles only CAMERA_CODE results; the first grant result decides whether qrcode_scan runs or
     * a toast explains the refusal.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == CAMERA_CODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                qrcode_scan();
            } else {
                Toast.makeText(this, "没有授予照相的权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void qrcode_scan() {
    }

    /**
     * Replaces the shown rows with matches for searchID. MP and EF send a like query on sbzcdm to
     * the device-parameter endpoint, with MP adding queryType 2. A preview scan sends sbzcdm to
     * the device-box endpoint, and any other case puts the code in the URL path. Results go to the
     * adapter only, not to mData.
     */
    private void startSearchData(String searchID) {
        mDialog.startDialog(R.layout.dialogview, getString(R.string.searching));
        if ("MP".equals(mOperation)) {
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication
                .getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter");
            mRequestParams.addBodyParameter("queryType", "2");
            mRequestParams.addBodyParameter("sbzcdm", searchID);
            mRequestParams.addBodyParameter("remark", "like");
        } else if ("EF".equals(mOperation)) {
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication
                .getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter");
            mRequestParams.addBodyParameter("sbzcdm", searchID);
            mRequestParams.addBodyParameter("remark", "like");
        } else if(isPreviewScan){
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication
                .getLOCALHOST_IP_BASIC() + "/elmt/devicebox/getDeviceInfo");
            mRequestParams.addBodyParameter("sbzcdm", searchID);
        }else {
            mRequestParams = RequestParamsCustom.createRequestParams
                (myApplication.getLOCALHOST_IP_BASIC() + "/elmt/deviceParameters/getDeviceInfoByDeviceCodeLike/" + searchID);
        }

        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Type type = new TypeToken<TZSB_Bean>() {
                    }.getType();
                    TZSB_Bean entity = mGson.fromJson(result, type);
                    ArrayList<TZSB_Info> items = entity
                        .getList();

                    if (entity.getCode().contains("SUCC")) {
                        // A missing list is treated like an empty one.
                        if (items != null && items.size() > 0) {
                            Log.e("bm", "size = " + items.size());
                            // Set only when rows were found, so a search with no result leaves
                            // pulls working as before.
                            isClickSearch = true;
                            mAdapter.setData(items);
                            mAdapter.notifyDataSetChanged();
                            mTvBottom.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(MaintenanceWYActivity.this, getString(R.string
                                .no_data), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A code without SUCC shows the server's message and keeps the current
                        // rows.
                        Toast.makeText(MaintenanceWYActivity.this, entity.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }

            @Override
            public void onFinished() {
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }
        });
    }

    /**
     * The row is read through parent.getAdapter(), which keeps positions aligned when the list has
     * header or footer views. It is stored in item because onActivityResult compares a scanned
     * code against it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodInfo.onItemClickEnter(parent, position, MaintenanceWYActivity.this);
        item = (TZSB_Info) parent.getAdapter().getItem(position);
        if ("ER".equals(mOperation)) {
            // ER items open nothing
        } else if ("MP".equals(mOperation)) {
            Intent in = new Intent(MaintenanceWYActivity.this, MaintenancePlanOldWYActivity.class);
            in.putExtra("item", item);
            startActivity(in);
        } else if ("EF".equals(mOperation)) {
            Intent in = new Intent(MaintenanceWYActivity.this, ElevatorFileActivity.class);
            in.putExtra("item", item);
            startActivity(in);
        } else if("LT".equals(mOperation)){
            Intent i = new Intent(this, LoadTestBasicActivity.class);
            i.putExtra("item", item);
            startActivity(i);
        } else {
            // Any other operation except back opens the basic screen only when isSigned is true,
            // passing the device code and aqglry along with the item.
            if (!"back".equals(mOperation)) {
                Intent intent = new Intent();
                boolean signed = isSigned();
                if (signed) {
                    intent.putExtra("device_code", item.getSbzcdm());
                    intent.putExtra("aqglry", item.getAqglry());
                    intent.putExtra("item", item);
                    intent.setClass(MaintenanceWYActivity.this, ElevatorBasicWYActivity.class);
                    startActivity(intent);
                }
            }
        }
        MethodInfo.onItemClickEnd();
    }

    /**
     * Returns false, so the basic-screen branch in onItemClick does not start an activity.
     */
    private boolean isSigned() {
        return false;
    }

    /**
     * In back mode the system back key does nothing; the back image still leaves through finish().
     */
    @Override
    public void onBackPressed() {
        if (!"back".equals(mOperation)) {
            super.onBackPressed();
        }
    }

    /**
     * Works like the search image in onClick: a non-empty box searches, an empty one reloads page
     * 1, and without a network only a toast is shown.
     */
    @Override
    public void onDrawableLeftClick(View view) {
        final String search = mSearchEdit.getText().toString();
        if (NetUtils.isNetworkConnected(MaintenanceWYActivity.this)) {
            if (!TextUtils.isEmpty(search)) {
                startSearchData(search);
            } else {
                mCurrentPage = 1;
                loadData();
            }
        } else {
            Toast.makeText(MaintenanceWYActivity.this, getString(R.string.network_Error),
                Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects a result extra with scanned text and checks it against the device code of the last
     * tapped row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String content = data.getExtras().getString("result");
            String code = null;
            // Takes the first 3 or 4 followed by 19 or 20 digits, taking 20 when available; for
            // example, "SN:31234567890123456789" yields the 3 plus 20 digits after the prefix.
            Matcher p = Pattern.compile("[3,4]{1}[0-9]{19,20}").matcher(content);
            if (p.find()) {
                code = p.group();
            }

            // No match means the text is not a device code in the expected form, so no comparison
            // is made.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show(this, getString(R.string.qr_code_no_standard));
                return;
            }

            // Only a mismatch is reported; a match gives no feedback.
            if (!item.getSbzcdm().equals(code)) {
                ToastUtils.showShort(this, getString(R.string
                    .matching_is_not_successful));
            }
        }
    }

    /**
     * Marks the activity as resumed, so loadData stops opening the loading dialog from here on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
