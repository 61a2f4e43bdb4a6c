/*
 * Lists elevator devices for one of several launch modes and sends a tapped device on to the
 * matching follow-up screen. The launch intent's "operation", "dateType" and "mainType" extras
 * choose the adapter layout code in initViews and the endpoint each request uses. loadData fetches
 * the first page, startSearchData replaces the list with search hits, and the pull-down and
 * pull-up listeners reload or append pages. The shared list mData, the page counter mCurrentPage
 * and the flags isClickSearch, isClickDistribution and isPreviewScan carry state between these
 * calls and the server callbacks. Without a network the list falls back to a cache file written by
 * successful first-page loads and appended pages, and signing flows end in onActivityResult, which
 * checks a scanned code against the last tapped device.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MaintenanceAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BatchPlanDevice;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Bean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * 维保活动
 */
public class MaintenanceActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, XEditText.DrawableLeftListener {

    /**
     * Request code used when asking for the camera permission before a QR scan, both from the scan
     * button and from the signing flow in onItemClick.
     */
    public static final int CAMERA_CODE = 201;

    private PullToRefreshListView mListView;
    private MaintenanceAdapter mAdapter;
    private ImageView mBackImg;
    private ImageView mSearchBtn;
    private TextView mTitleTxt;
    private Intent intent;
    private LinearLayout mLlSearch;
    private Gson mGson;
    /**
     * Launch mode from the "operation" extra, for example "MP", "ER", "EF", "AE15", "CA", "SLR",
     * "LT", "LS", "back" or "back1"; it decides which buttons show, which endpoint is called and
     * where a tapped row leads. A missing extra leaves it null, which every equals check here
     * treats as no match.
     */
    private String mOperation = "";
    private DialogUtils mDialog;
    private View mBottomView;
    private View mBlankView;
    private TextView mTvBottom;
    /**
     * Next page number to request. loadData resets it to 1 and moves it to 2 after a successful
     * first page, pull-down sets it to 2, and each non-search pull-up sends the current value and
     * then increments it. After the first load, a pull-up therefore asks for pageNo=2 and leaves
     * the counter at 3.
     */
    private int mCurrentPage = 1;
    private String title;
    private String maintenanceType;
    private String dateType;
    /**
     * Layout code handed to MaintenanceAdapter and forwarded to SignActivity. It starts from the
     * "maintenanceType" int extra, or -1 when that extra is absent, and initViews overrides it per
     * operation and dateType.
     */
    private int maintenanceType_RV;
    private MyApplication app;
    private XEditText mSearchEdit;
    /**
     * Set only after the location permission is granted from btn_1. While it is true, loadData
     * asks for every device with isall=1 and passes the result to EquipmentDistributionActivity
     * instead of showing it in the list; mHandler clears it once that screen opens.
     */
    private boolean isClickDistribution = false;
    private boolean searchIsEmpty = true;
    /**
     * 是否搜索成功
     */
    private boolean isClickSearch = false;
    /**
     * Search text taken from the "searchID" extra in "EF" mode. When it is non-empty, initViews
     * runs a search on it instead of the plain first-page load.
     */
    private String searchContent = "";
    private Button mBtn1;
    private Button mBtn2;//多选按钮

    /**
     * Device last tapped in onItemClick. onActivityResult compares the scanned code against its
     * sbzcdm, so a scan result depends on an earlier tap having set it.
     */
    private TZSB_Info item;
    private String isPlay;
    private int flag;
    private FloatingActionButton mAddbtn;
    private String mainTye1;
    /**
     * Rows behind the adapter for network loads. Searches and first pages replace its content,
     * pull-up appends to it, and btn_plan reads the isMultipleChoice value of each entry.
     */
    private final List<TZSB_Info> mData = new ArrayList<>();
    /**
     * Set once when initViews starts the preview search from searchContent and never cleared here.
     * Every later search outside "MP" and dateType "04" therefore goes to the getDeviceInfo
     * endpoint on the basic host.
     */
    private boolean isPreviewScan = false;

    /**
     * Device-list endpoint. Maintenance roles prefix it with the local host, and safety managers
     * switch to the basic host's sydwapi path; other roles keep this path exactly as written.
     */
    private String urlType1 = "/elmt/deviceParameters/findDeviceParameter";
    private Button mbtnPlan;//批量计划按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The creation trace calls bracket all of onCreate, so initViews and the first request it
        // starts are timed inside them.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The dialog helper has to exist before initViews, because loadData or startSearchData
        // open a loading dialog right away.
        mDialog = new DialogUtils(MaintenanceActivity.this);
        mDialog.setOnBackKeyListener();
        setContentView(R.layout.activity_maintenance);
        initViews();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initViews() {

        mGson = new Gson();
        // app supplies the user's signMode in onItemClick; the host addresses below come from the
        // inherited myApplication instead.
        app = MyApplication.curApp;

        intent = getIntent();
        mOperation = intent.getStringExtra("operation");
        title = intent.getStringExtra("title");
        mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
        maintenanceType = intent.getStringExtra("mainType");
        // -1 marks an absent extra. If the operation matches none of the branches below and
        // dateType is blank, this value is what reaches the adapter.
        maintenanceType_RV = intent.getIntExtra("maintenanceType", -1);
        dateType = intent.getStringExtra("dateType");
        mBtn1 = findViewById(R.id.btn_1);
        mBtn2 = findViewById(R.id.btn_2);
        mbtnPlan = findViewById(R.id.btn_plan);
        mBtn1.setText(R.string.equipment_distribution);
        mBtn2.setVisibility(View.GONE);
        mBtn1.setVisibility(View.GONE);
        mBtn1.setOnClickListener(this);
        mBtn2.setOnClickListener(this);
        mbtnPlan.setOnClickListener(this);
        // The role check runs before any request, so loadData, startSearchData and both pull
        // listeners all read the host chosen here.
        if (PersonUtil.INSTANCE.isMaintenanceRole(this)) {
            urlType1 = myApplication.getLOCALHOST_IP() + "/elmt/deviceParameters/findDeviceParameter";
        } else if (PersonUtil.INSTANCE.isSafetyManager(this)) {
            urlType1 = myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter";
        }


        // mAdapter is always null on this first pass, so this block chooses the layout code
        // exactly once. Example: operation "EF" sets 7 and shows btn_1; if dateType is also "04",
        // the later check replaces 7 with 17 and keeps the search bar visible.
        if (mAdapter == null) {
            if ("MP".equals(mOperation)) {
                mBtn1.setVisibility(View.VISIBLE);
                mBtn1.setText(R.string.table_of_contents);
                mBtn2.setVisibility(View.VISIBLE);
                mBtn2.setText(R.string.multiple_choice);

                maintenanceType_RV = 5;
            } else if ("ER".equals(mOperation)) {
                maintenanceType_RV = 6;
            } else if ("EF".equals(mOperation)) {
                // searchID may be missing. TextUtils.isEmpty treats null like an empty string, so
                // an "EF" launch without it loads the plain list.
                searchContent = intent.getStringExtra("searchID");
                mBtn1.setVisibility(View.VISIBLE);
                maintenanceType_RV = 7;
            } else if ("AE15".equals(mOperation)) {
                maintenanceType_RV = 13;
            } else if ("CA".equals(mOperation)) {
                maintenanceType_RV = 14;
            } else if ("SLR".equals(mOperation)) {
                maintenanceType_RV = 15;
            } else if ("LT".equals(mOperation)) {
                maintenanceType_RV = 16;
            } else if ("LS".equals(mOperation)) {
                maintenanceType_RV = 16;
            }
            // Any non-blank dateType means a statistics list: layout code 8 with the search bar
            // hidden. The exception is "04", which uses code 17 and keeps searching available.
            if (!TextUtils.isEmpty(dateType)) {
                maintenanceType_RV = 8;
                mLlSearch.setVisibility(View.GONE);
                if ("04".equals(dateType)) {
                    maintenanceType_RV = 17;
                    mLlSearch.setVisibility(View.VISIBLE);
                }
            }
            mAdapter = new MaintenanceAdapter(MaintenanceActivity.this, maintenanceType_RV, title);
        }

        mTitleTxt = (TextView) findViewById(R.id.actionbar_title_txt);
        mBackImg = (ImageView) findViewById(R.id.actionbar_back_img);
        mAddbtn = findViewById(R.id.maintenance_add_btn);
        mAddbtn.setOnClickListener(this);

        mSearchEdit = (XEditText) findViewById(R.id.edittext);
        // Only afterTextChanged does any work: after each edit it records whether the box is now
        // empty.
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchIsEmpty = s.toString().isEmpty();
            }
        });

        mSearchBtn = (ImageView) findViewById(R.id.btn_search);


        mListView = (PullToRefreshListView) findViewById(R.id.maintenance_list);
        // Flips the mode read from the layout. BOTH becomes PULL_FROM_START, and any other mode
        // becomes BOTH, which turns on pull-up paging.
        mListView.setMode(mListView.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(refreshListener2);
        //底部加载更多
        mBottomView = XMLParseInstrumentation.inflate(LayoutInflater.from(this), R.layout.bottom_layout, null);
        mTvBottom = (TextView) mBottomView.findViewById(R.id.tv_bottom);
        mListView.getRefreshableView().addFooterView(mBottomView);

        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // The list view shows this layout whenever the adapter has no rows.
        mBlankView = XMLParseInstrumentation.inflate(LayoutInflater.from(this), R.layout.no_data_layout, null);
        mListView.getRefreshableView().setEmptyView(mBlankView);
        if (TextUtils.isEmpty(title)) {
            mTitleTxt.setText(getString(R.string.device_List));
        } else {
            mTitleTxt.setText(title);
        }

        mListView.setOnItemClickListener(this);

        mSearchEdit.setDrawableLeftListener(this);

        registerListener();

        //没有搜索内容就获取所有数据
        //有搜索内容就根据搜索结果加载数据
        if (TextUtils.isEmpty(searchContent)) {
            loadData();
        } else {
            isPreviewScan = true;
            mSearchEdit.setText(searchContent);
            startSearchData(searchContent);
        }
    }

    /**
     * Requests the first page for the current mode, or fills the list from the cache file when
     * offline. Every network path sets mCurrentPage to 1 before building the request, so wherever
     * a page is sent the URL carries pageNo=1.
     */
    private void loadData() {
        if (NetUtils.isNetworkConnected(MaintenanceActivity.this)) {
            // isResume stays false until the first onResume. The launch load therefore shows the
            // loading dialog, while later reloads started from the search controls do not.
            if (!isResume) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            }
            mCurrentPage = 1;
            RequestParams params;
            //默认是所有设备
            if ("back".equals(mOperation) || "back1".equals(mOperation) ||
                    "ER".equals(mOperation) || "MP".equals(mOperation)
                    || "EF".equals(mOperation) || "LT".equals(mOperation) ||
                    "CA".equals(mOperation) || "LS".equals(mOperation)) {
                // These eight operations all use the paged device list from urlType1; "MP" also
                // sends queryType 2.
                params = RequestParamsCustom.createRequestParams(urlType1 + "?pageNo=" + mCurrentPage);
                if ("MP".equals(mOperation))
                    params.addBodyParameter("queryType", "2");
            } else if ("AE15".equals(mOperation)) {
                // "AE15" reads the "oneday" extra from the launch intent on every call and sends
                // it to the everyday statistics list.
                String oneday = getIntent().getStringExtra("oneday");
                params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/statistics/statEveryDayMainDeviceList?pageNo=" + mCurrentPage);
                params.addBodyParameter("oneday", oneday);
            } else {
                //搜索条件
                if ("04".equals(dateType)) {
                    // dateType "04" puts the same search text into useUnitName, deviceCode and
                    // internalCode, so one box matches any of the three; with an empty box all
                    // three values are empty.
                    String deviceCode;
                    if (mSearchEdit.getText().toString() == null) {
                        deviceCode = "";
                    } else {
                        deviceCode = mSearchEdit.getText().toString();
                    }
                    params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/unsignedsubmit/list?" +
                            "pageNo=" + mCurrentPage + "&useUnitName=" + deviceCode + "&deviceCode=" + deviceCode+ "&internalCode=" + deviceCode
                   );

                } else {
                    // The other statistics lists send mainType and statType in the body and no
                    // page number.
                    params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/statistics/listHome");
                    params.addBodyParameter("mainType", maintenanceType);
                    params.addBodyParameter("statType", dateType);
                }
            }

            // The distribution flag adds isall=1 on top of whichever request was built above.
            if (isClickDistribution) {
                params.addBodyParameter("isall", "1");
            }

            // A non-empty body is parsed as TZSB_Bean and its message is toasted. Rows are used
            // only when the code contains "SUCC" and the list is non-empty, so an empty success
            // leaves the current list untouched.
            x.http().get(params, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    //获取数据
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<TZSB_Bean>() {
                        }.getType();
                        TZSB_Bean summary = GsonInstrumentation.fromJson(mGson, result, type);
                        ArrayList<TZSB_Info> list = summary.getList();
                        Toast.makeText(MaintenanceActivity.this, summary.getMessage(), Toast.LENGTH_SHORT).show();
                        if (summary.getCode().contains("SUCC")) {
                            if (list != null && list.size() > 0) {
                                Log.e("bm", "size = " + list.size());
                                // Distribution path: the whole list is serialized to JSON and
                                // written off the main thread to the "overlay_info" preferences
                                // under "deviceInfoList". commit completes the write before
                                // message 6 is sent to mHandler, which opens
                                // EquipmentDistributionActivity.
                                if (isClickDistribution) {
                                    mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                                    Thread thread = new Thread(() -> {
                                        Gson gson = new Gson();
                                        String string = GsonInstrumentation.toJson(gson, list);

                                        SharedPreferences preferences = XMLParseInstrumentation.getSharedPreferences(MaintenanceActivity.this, "overlay_info",
                                                MODE_PRIVATE);
                                        preferences.edit().putString("deviceInfoList", string)
                                                .commit();

                                        Message msg = new Message();
                                        msg.arg1 = 6;
                                        AsynchronousInstrumentation.sendMessage(mHandler, msg);
                                    });
                                    AsynchronousInstrumentation.threadStart(thread);
                                    // 对话框由 mHandler 在跳转前关闭
                                    return;
                                } else {
                                    // Only a normal first page is written to the cache file, and
                                    // the cache thread receives the raw response string rather
                                    // than the parsed list.
                                    saveCache(result);

                                    mData.clear();
                                    mData.addAll(list);
                                    mAdapter.setData(mData);
                                    mAdapter.notifyDataSetChanged();
                                    // After page 1 the counter moves to 2, so the next pull-up
                                    // requests the second page.
                                    mCurrentPage++;
                                    mTvBottom.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // Execution reaches this point for empty bodies, failure codes, empty lists
                    // and normal success. The dialog therefore closes in every case except the
                    // distribution path, which returned above.
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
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
                public void onFinished() {

                }
            });
        } else {
            // 从缓存加载
            setCacheToAdapter();
        }
    }

    /**
     * 设置缓存数据到adapter
     */
    private void setCacheToAdapter() {
        // Reads the file that saveCache wrote for the same maintenanceType and dateType. A
        // non-empty list goes to the adapter directly and mData is not touched; empty file content
        // shows a no-data toast, and a file that parses to an empty list leaves the adapter as it
        // was.
        String content = FileUtils.getContent(getCacheDirectory("DEVICE_SEARCH" + maintenanceType + dateType));
        if (!TextUtils.isEmpty(content)) {
            Type type = new TypeToken<TZSB_Bean>() {
            }.getType();
            ArrayList<TZSB_Info> list = ((TZSB_Bean) GsonInstrumentation.fromJson(mGson, content, type)).getList();
            if (list.size() > 0) {
                Log.e("bm", "size = " + list.size());
                mAdapter.setData(list);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort(this, getString(R.string.no_data));
        }
    }

    /**
     * 保存数据到缓存
     */
    private void saveCache(final String cache) {
        // The write runs on a new thread so file I/O stays off the main thread, and it happens
        // only when FileUtils reports the SD card as available.
        Thread thread = new Thread(() -> {
            if (FileUtils.checkSDcard()) {
                FileUtils.saveContent(cache, getCacheDirectory("DEVICE_SEARCH" + maintenanceType + dateType));
            }
        });
        AsynchronousInstrumentation.threadStart(thread);
    }

    /**
     * 获取文件的目录
     *
     * @param name 文件名字
     */
    private File getCacheDirectory(String name) {

        // Cache file path: ".cache" is appended to the name inside elevatorinspect on external
        // storage. Example: with no mainType and no dateType extras the file is
        // DEVICE_SEARCHnullnull.cache, since Java concatenates a null String as "null".
        return new File(Environment.getExternalStorageDirectory() +
                "/elevatorinspect/", name + ".cache");
    }

    private void registerListener() {

        mBackImg.setOnClickListener(this);
        mSearchBtn.setOnClickListener(this);
    }

    /**
     * Becomes true in onResume and is never reset here, so only loads that run before the first
     * resume show the loading dialog from inside loadData.
     */
    boolean isResume = false;

    @Override
    public void onClick(View v) {
        // Each click is bracketed by the tracing enter and end calls. Any branch that returns
        // early has to call onClickEventEnd itself, as the btn_plan branch does.
        MethodInfo.onClickEventEnter(v, MaintenanceActivity.this);
        switch (v.getId()) {
            case R.id.actionbar_back_img:
                finish();
                break;
            case R.id.btn_search:
                // Search button: non-empty text runs a search, while an empty box clears the
                // search state and reloads page 1; offline, it only shows a toast.
                // onDrawableLeftClick repeats the same logic for the box's left icon.
                String ID = mSearchEdit.getText().toString();
                if (NetUtils.isNetworkConnected(MaintenanceActivity.this)) {
                    if (!TextUtils.isEmpty(ID)) {
                        startSearchData(ID);
                    } else {
                        isClickSearch = false;
                        mCurrentPage = 1;
                        loadData();
                    }
                } else {
                    Toast.makeText(MaintenanceActivity.this, getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_1:
                // In "MP" mode btn_1 carries the contents label and opens AllElevator15Activity
                // without any permission check; the break skips the distribution flow.
                if ("MP".equals(mOperation)) {
                    startActivity(new Intent(MaintenanceActivity.this, AllElevator15Activity.class));
                    break;
                }
                // In other modes, distribution needs fine location first. Only on grant is the
                // flag set and loadData run with isall=1; a denial does nothing.
                settingPermissions(getString(R.string.permission_tips_5), new DoAfterGrand() {
                    @Override
                    public void doAfterGrandListener() {
                        isClickDistribution = true;
                        loadData();
                    }

                    @Override
                    public void doAfterDeniedListener() {
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION);
                break;

            case R.id.btn_2:
                // btn_2 toggles multi-select by comparing its current label. "Multiple choice"
                // shows the checkboxes and the plan button and relabels the button as cancel;
                // "cancel" reverses all three.
                String btnName = mBtn2.getText().toString();
                if (getString(R.string.cancel).equals(btnName)) {
                    mbtnPlan.setVisibility(View.GONE);
                    mBtn2.setText(R.string.multiple_choice);
                    mAdapter.setVisibleCheckboxe(false);
                } else if (getString(R.string.multiple_choice).equals(btnName)) {
                    mbtnPlan.setVisibility(View.VISIBLE);
                    mBtn2.setText(R.string.cancel);
                    mAdapter.setVisibleCheckboxe(true);
                }
                break;
            case R.id.btn_plan:
                // Collects every row in mData whose isMultipleChoice is 1 into a BatchPlanDevice
                // bean and also into a newline-joined string of codes.
                List<BatchPlanDevice> BatchPlanDevice = new ArrayList<>();
                String batchSbzcdm = "";
                for (int i = 0; i < mData.size(); i++) {
                    TZSB_Info bean = mData.get(i);
                    if (bean.getIsMultipleChoice() == 1) {
                        batchSbzcdm += bean.getSbzcdm() + "\n";
                        BatchPlanDevice batch = new BatchPlanDevice();
                        batch.setSbzcdm(bean.getSbzcdm());
                        batch.setTzsbbh(bean.getTzsbbh());
                        BatchPlanDevice.add(batch);
                    }
                }
                // Stops with a toast when nothing is selected. This also keeps the substring below
                // from running on an empty string, where length minus one would be -1.
                if (BatchPlanDevice.size() == 0) {
                    ToastUtils.show(this, getString(R.string.toast_tips_77));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // Drops the trailing newline: codes A and B build "A\nB\n", which becomes "A\nB".
                batchSbzcdm = batchSbzcdm.substring(0, batchSbzcdm.length() - 1);
                // The plan screen receives the selection twice: as a JSON array of code pairs and
                // as the joined code string.
                String gsonplanDeviceBeans = GsonInstrumentation.toJson(new Gson(), BatchPlanDevice);
                Intent planTentent = new Intent(this, MaintenancePlanActivityOld.class);
                planTentent.putExtra("devices", gsonplanDeviceBeans);
                planTentent.putExtra("batchSbzcdm", batchSbzcdm);
                startActivity(planTentent);
                break;

            case R.id.iv_qrcode_scan:
                // Asks for the camera permission first when it is missing; otherwise the scanner
                // opens at once.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 没有相机权限,申请权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_CODE);
                } else {
                    // 有相机权限,打开相机
                    qrcode_scan();
                }
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 二维码扫描
     */
    public void qrcode_scan() {
        // Opens the zxing capture screen with request code 0, and its result comes back through
        // onActivityResult.
        Intent intent = new Intent(MaintenanceActivity.this,
                CaptureActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * Replaces the list with rows that match ID. Unlike loadData it never changes mCurrentPage and
     * never writes the cache; the dialog it opens is closed in onFinished or onCancelled.
     */
    private void startSearchData(final String ID) {
        /*
         * 1.进度Dialog
         * 2.文字
         */
        mDialog.startDialog(R.layout.dialogview, getString(R.string.searching));
        RequestParams params;
        // "MP" sends the text as sbzcdm with queryType 2 to urlType1, with no page. "04" uses the
        // unsigned-submit list with remark=like. A preview scan asks getDeviceInfo on the basic
        // host, and every other mode puts the text in the path of getDeviceInfoByDeviceCodeLike.
        if ("MP".equals(mOperation)) {
            params = RequestParamsCustom.createRequestParams(urlType1);
            params.addBodyParameter("queryType", "2");
            params.addBodyParameter("sbzcdm", ID);

        } else {
            if ("04".equals(dateType)) {
                String deviceCode;
                if (mSearchEdit.getText().toString() == null) {
                    deviceCode = "";
                } else {
                    deviceCode = mSearchEdit.getText().toString();
                }
                params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/unsignedsubmit/list?" +
                        "pageNo=1&useUnitName=" + deviceCode + "&deviceCode=" + deviceCode+ "&internalCode=" + deviceCode
                        +"&remark=like");

            }else if (isPreviewScan) {
                params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC()+"/elmt/devicebox/getDeviceInfo");
                params.addBodyParameter("sbzcdm", ID);
            } else {
                params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/deviceParameters/getDeviceInfoByDeviceCodeLike/" + ID);
            }
        }

        // On success with rows, isClickSearch is set, so a later pull-up with an emptied box knows
        // to restart from page 1. An empty success toasts no data and keeps the old rows, and a
        // failure code toasts the server message.
        x.http().get(params, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                //获取数据
                if (!TextUtils.isEmpty(result)) {
                    Type type = new TypeToken<TZSB_Bean>() {
                    }.getType();
                    TZSB_Bean summary = GsonInstrumentation.fromJson(mGson, result, type);
                    ArrayList<TZSB_Info> list = summary.getList();
                    if (summary.getCode().contains("SUCC")) {
                        if (list != null && list.size() > 0) {
                            Log.e("bm", "size = " + list.size());
                            isClickSearch = true;
                            mData.clear();
                            mData.addAll(list);
                            mAdapter.setData(mData);
                            mAdapter.notifyDataSetChanged();
                            mTvBottom.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(MaintenanceActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(MaintenanceActivity.this, summary.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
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
     * Created while the activity is built, so it handles messages on the main thread. The
     * background thread in loadData posts message 6 here to close the dialog and start
     * EquipmentDistributionActivity; arg1 4 closes the dialog and ends the pull refresh.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            if (msg.arg1 > 0) {
                switch (msg.arg1) {
                    case 4://刷新成功
                        if (mDialog != null) {
                            if (mDialog.isDialogShow()) {
                                mDialog.closeDialog();
                            }
                        }
                        mListView.onRefreshComplete();
                        break;
                    case 6:
                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                        Intent intent = new Intent(MaintenanceActivity.this, EquipmentDistributionActivity.class);
                        startActivity(intent);
                        // Clearing the flag here sends later reloads back to the normal list
                        // instead of distribution.
                        isClickDistribution = false;
                        break;
                }
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    /**
     * Routes a tapped row by operation. "ER" and "back" finish this screen after opening their
     * target; "MP", "EF", "LT" and "CA" open their screens and stay. Every other mode goes through
     * the signing choice when isSigned reports false, and otherwise straight to
     * ElevatorBasicActivity. Statistics lists with dateType "04" ignore taps.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodInfo.onItemClickEnter(parent, position, MaintenanceActivity.this);
        if ("04".equals(dateType)) {
            // An early return has to close the click trace itself, because the end call at the
            // bottom is skipped.
            MethodInfo.onItemClickEnd();
            return;
        }
        try {
            // The row is taken from parent's adapter rather than from mData, and it is kept in
            // item for onActivityResult.
            item = (TZSB_Info) parent.getAdapter().getItem(position);
            if ("ER".equals(mOperation)) {
                Intent rescueIntent = new Intent(MaintenanceActivity.this, RescueReleaseActivity.class);
                rescueIntent.putExtra("item", item);
                startActivity(rescueIntent);
                finish();
            } else if ("MP".equals(mOperation)) {
                Intent planIntent = new Intent(MaintenanceActivity.this, MaintenancePlanActivityOld.class);
                planIntent.putExtra("item", item);
                startActivity(planIntent);
            } else if ("EF".equals(mOperation)) {
                Intent infoIntent = new Intent(MaintenanceActivity.this, ElevatorFileActivity.class);
                infoIntent.putExtra("item", item);
                startActivity(infoIntent);
            } else if ("LT".equals(mOperation)) {
                Intent infoIntent = new Intent(MaintenanceActivity.this, LoadTestBasicActivity.class);
                infoIntent.putExtra("item", item);
                infoIntent.putExtra("isAdd", "add");
                startActivity(infoIntent);
            } else if ("CA".equals(mOperation)) {
                Intent infoIntent = new Intent(MaintenanceActivity.this, CoordinateAcquisitionActivity.class);
                infoIntent.putExtra("item", item);
                startActivity(infoIntent);
            } else if ("back".equals(mOperation)) {
                // "back" mode hands a tapped device to the failure report form and always
                // finishes, even when item is null.
                Log.e("bm", String.valueOf(item));
                if (item != null) {
                    Intent backIntent = new Intent();
                    backIntent.setClass(MaintenanceActivity.this, FailureReportBasicActivity.class);
                    backIntent.putExtra("item", item);
                    startActivity(backIntent);
                }
                finish();
            } else {
                Intent intent = new Intent();
                // signMode "2" goes straight to SignActivity, and "1" goes to a QR scan that must
                // match the device. Any other value lets the user pick either path from a dialog.
                if (!isSigned()) {
                    String signMode = app.getPersonal().getSignMode();
                    if ("2".equals(signMode)) {//自定义签字
                        // flag records the signing path taken: 1 for a signature, 2 for a QR scan.
                        flag = 1;
                        intent.setClass(MaintenanceActivity.this, SignActivity.class);
                        intent.putExtra("name", item.getSbpzmc());
                        intent.putExtra("company", item.getSydwmc());
                        intent.putExtra("number", item.getSbzcdm());
                        intent.putExtra("wb_type", maintenanceType);
                        intent.putExtra("maintenanceType", maintenanceType_RV);
                        intent.putExtra("mainTye1", mainTye1);
                        intent.putExtra("item", item);
                        startActivity(intent);
                    } else if ("1".equals(signMode)) {//二维码
                        flag = 2;
                        // Without the camera permission only the request is made; the scan is not
                        // started from here.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            // 没有相机权限,申请权限
                            ActivityCompat.requestPermissions(MaintenanceActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_CODE);
                        } else {
                            qrcode_scan();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MaintenanceActivity.this);
                        builder.setTitle(R.string.sweet_alert_title_4);

                        // Both dialog entries carry the same blue color span over their full text.
                        // Index 0 picks the signature path, and any other index the QR scan.
                        SpannableString s1 = new SpannableString(getString(R.string.qr_code_3));
                        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.login_btn_color));
                        SpannableString s2 = new SpannableString(getString(R.string.qr_code_4));
                        s1.setSpan(blueSpan, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s2.setSpan(blueSpan, 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setItems(new SpannableString[]{s1, s2}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int index) {
                                if (index == 0) {
                                    flag = 1;
                                    intent.setClass(MaintenanceActivity.this, SignActivity.class);
                                    intent.putExtra("name", item.getSbpzmc());
                                    intent.putExtra("company", item.getSydwmc());
                                    intent.putExtra("number", item.getSbzcdm());
                                    intent.putExtra("wb_type", maintenanceType);
                                    intent.putExtra("maintenanceType", maintenanceType_RV);
                                    intent.putExtra("mainTye1", mainTye1);
                                    intent.putExtra("item", item);
                                    startActivity(intent);
                                } else {
                                    flag = 2;
                                    if (ContextCompat.checkSelfPermission(MaintenanceActivity.this, Manifest.permission.CAMERA)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        // 没有相机权限,申请权限
                                        ActivityCompat.requestPermissions(MaintenanceActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_CODE);
                                    } else {
                                        qrcode_scan();
                                    }
                                }
                            }
                        });
                        // A cancel button that closes the dialog without acting.
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                } else {
                    // Already-signed path: the device code and aqglry are passed along with the
                    // whole item to ElevatorBasicActivity.
                    intent.putExtra("device_code", item.getSbzcdm());
                    intent.putExtra("aqglry", item.getAqglry());
                    intent.putExtra("item", item);
                    intent.setClass(MaintenanceActivity.this, ElevatorBasicActivity.class);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any exception while reading the item or starting an activity is printed and
            // swallowed, so the end trace call below still runs.
            e.printStackTrace();
        }
        MethodInfo.onItemClickEnd();
    }

    @Override
    public void onBackPressed() {
        // In "back" mode the system back key is ignored, so the screen is left by picking a device
        // or with the action-bar back image.
        if ("back".equals(mOperation)) {

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDrawableLeftClick(View drawableLeft) {
        String ID = mSearchEdit.getText().toString();
        if (NetUtils.isNetworkConnected(MaintenanceActivity.this)) {
            if (!TextUtils.isEmpty(ID)) {
                startSearchData(ID);
            } else {
                isClickSearch = false;
                mCurrentPage = 1;
                loadData();
            }
        } else {
            Toast.makeText(MaintenanceActivity.this, getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles any RESULT_OK result regardless of request code, and reads the "result" extra as
        // the scanned text.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String value = bundle.getString("result");
//            取数字的正则
            String regEx = "[3,4]{1}[0-9]{19,20}";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(value);
            String number = "";
            if (m.find()) {
                number = m.group();
            }
            if (TextUtils.isEmpty(number)) {
                ToastUtils.show(this, getString(R.string.qr_code_no_standard));
                return;
            }
            // Signing goes ahead only when the scanned code equals the tapped device's sbzcdm
            // exactly. The intent field reused here holds this activity's launch intent, so its
            // extras travel to SignActivity together with the ones added below.
            if (item.getSbzcdm().equals(number)) {
                intent.setClass(MaintenanceActivity.this, SignActivity.class);
                intent.putExtra("name", item.getSbpzmc());
                intent.putExtra("company", item.getSydwmc());
                intent.putExtra("number", item.getSbzcdm());
                intent.putExtra("wb_type", maintenanceType);
                intent.putExtra("maintenanceType", maintenanceType_RV);
                intent.putExtra("mainTye1", mainTye1);
                intent.putExtra("item", item);
                startActivity(intent);
            } else {
                ToastUtils.showShort(this, getString(R.string.matching_is_not_successful));
            }
        }
    }

    private boolean isSigned() {
        return false;
    }

    /**
     * Pull-down reloads page 1 with the current search text, and pull-up fetches the next page or
     * repeats a device-code search. Offline, both fall back to the cache and end the refresh after
     * one second.
     */
    private final PullToRefreshBase.OnRefreshListener2 refreshListener2 = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            if (NetUtils.isNetworkConnected(MaintenanceActivity.this)) {
                String ID = mSearchEdit.getText().toString();
                // An emptied box ends search mode. Because the pull-down then reloads page 1
                // itself, the next pull-up has no paging to reset.
                if (TextUtils.isEmpty(ID)) {
                    isClickSearch = false;
                }
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                RequestParams params;
                // "LS" is in this list, as in loadData, so a pull-down in "LS" mode uses the
                // device list.
                if ("back".equals(mOperation) || "back1".equals(mOperation) ||
                        "ER".equals(mOperation) || "MP".equals(mOperation)
                        || "EF".equals(mOperation) || "LT".equals(mOperation) ||
                        "CA".equals(mOperation) || "LS".equals(mOperation)) {
                    // "MP" always uses the paged list with the text as sbzcdm. Other device-list
                    // modes request page 1 when the box is empty and use the code-like search when
                    // it has text.
                    if ("MP".equals(mOperation)) {
                        params = RequestParamsCustom.createRequestParams(urlType1 + "?pageNo=" + 1);
                        params.addBodyParameter("sbzcdm", ID);
                        params.addBodyParameter("queryType", "2");
                    } else if (TextUtils.isEmpty(ID)) {
                        params = RequestParamsCustom.createRequestParams(urlType1 + "?pageNo=" + 1);
                    } else {
                        params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/deviceParameters/getDeviceInfoByDeviceCodeLike/" + ID);
                    }
                } else if ("AE15".equals(mOperation)) {
                    // "AE15" also passes the text as sbzcdm alongside the oneday extra.
                    String oneday = getIntent().getStringExtra("oneday");
                    params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/statistics/statEveryDayMainDeviceList?pageNo=" + 1);
                    params.addBodyParameter("oneday", oneday);
                    params.addBodyParameter("sbzcdm", ID);

                } else {
                    //搜索条件
                    if ("04".equals(dateType)) {
                        String deviceCode;
                        if (mSearchEdit.getText().toString() == null) {
                            deviceCode = "";
                        } else {
                            deviceCode = mSearchEdit.getText().toString();
                        }
                        params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/unsignedsubmit/list?" +
                                "pageNo=1&useUnitName=" + deviceCode + "&deviceCode=" + deviceCode+ "&internalCode=" + deviceCode
                              );

                    } else {
                        // listHome receives the text as sbzcdm as well, besides mainType and
                        // statType.
                        params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/statistics/listHome");
                        params.addBodyParameter("mainType", maintenanceType);
                        params.addBodyParameter("statType", dateType);
                        params.addBodyParameter("sbzcdm", ID);
                    }
                }
                // When rows arrive the list is replaced and the counter set to 2, since page 1 is
                // now showing; this path does not write the cache. The refresh indicator and
                // dialog end in onFinished, or in onCancelled.
                x.http().get(params, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        //获取数据
                        if (!TextUtils.isEmpty(result)) {
                            Type type = new TypeToken<TZSB_Bean>() {
                            }.getType();
                            TZSB_Bean summary = GsonInstrumentation.fromJson(mGson, result, type);
                            ArrayList<TZSB_Info> list = summary.getList();
                            // The server message is toasted for every non-empty reply, whether or
                            // not the code signals success.
                            Toast.makeText(MaintenanceActivity.this, summary.getMessage(), Toast.LENGTH_SHORT).show();
                            if (summary.getCode().contains("SUCC")) {
                                if (list != null && list.size() > 0) {
                                    mTvBottom.setVisibility(View.GONE);
                                    mCurrentPage = 2;
                                    mData.clear();
                                    mData.addAll(list);
                                    mAdapter.setData(mData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        mListView.onRefreshComplete();
                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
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
                // Offline, the cache fills the adapter, and the pull indicator is ended after 1000
                // ms through a runnable posted to the list view.
                setCacheToAdapter();
                // 结束刷新.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if (NetUtils.isNetworkConnected(MaintenanceActivity.this)) {
                String ID = mSearchEdit.getText().toString();
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                // The dialog is re-created for each pull-up, so the back-key hookup is set again
                // on it.
                mDialog.setOnBackKeyListener();
                RequestParams params;
                boolean isDeviceCode = false;

                // If a search had replaced the list and the box is now empty, paging restarts:
                // counter 1, mData emptied and search mode cleared. The page 1 rows then land in
                // an empty list.
                if (TextUtils.isEmpty(ID) && isClickSearch) {
                    mCurrentPage = 1;
                    mData.clear();
                    isClickSearch = false;
                }

                if ("back".equals(mOperation) || "back1".equals(mOperation) ||
                        "ER".equals(mOperation) || "MP".equals(mOperation)
                        || "EF".equals(mOperation) || "LT".equals(mOperation) ||
                        "CA".equals(mOperation) || "LS".equals(mOperation)) {
                    if ("MP".equals(mOperation)) {
                        params = RequestParamsCustom.createRequestParams(urlType1 + "?pageNo=" + mCurrentPage);
                        params.addBodyParameter("queryType", "2");
                    } else if (TextUtils.isEmpty(ID)) {
                        params = RequestParamsCustom.createRequestParams(urlType1 + "?pageNo=" + mCurrentPage);
                    } else {
                        // isDeviceCode makes the response replace the rows instead of appending
                        // them, and leaves both the counter and the cache untouched.
                        isDeviceCode = true;
                        params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/deviceParameters/getDeviceInfoByDeviceCodeLike/" + ID);
                    }
                } else if ("AE15".equals(mOperation)) {
                    String oneday = getIntent().getStringExtra("oneday");
                    params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/statistics/statEveryDayMainDeviceList?pageNo=" + mCurrentPage);
                    params.addBodyParameter("oneday", oneday);
                } else {
                    //搜索条件
                    if ("04".equals(dateType)) {
                        String deviceCode;
                        if (mSearchEdit.getText().toString() == null) {
                            deviceCode = "";
                        } else {
                            deviceCode = mSearchEdit.getText().toString();
                        }
                        params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/unsignedsubmit/list?" +
                                "pageNo=" + mCurrentPage + "&useUnitName=" + deviceCode + "&deviceCode=" + deviceCode + "&internalCode=" + deviceCode);

                    } else {
                        params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/statistics/listHome");
                        params.addBodyParameter("mainType", maintenanceType);
                        params.addBodyParameter("statType", dateType);
                    }
                }
                // sbzcdm goes into every request built above, and it is empty when the box is
                // empty.
                params.addBodyParameter("sbzcdm", ID);
                // An effectively final copy, so the anonymous callback can read it.
                boolean finalIsDeviceCode = isDeviceCode;
                x.http().get(params, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {

                        //获取数据
                        if (!TextUtils.isEmpty(result)) {
                            Type type = new TypeToken<TZSB_Bean>() {
                            }.getType();
                            TZSB_Bean summary = GsonInstrumentation.fromJson(mGson, result, type);
                            ArrayList<TZSB_Info> list = summary.getList();
                            Toast.makeText(MaintenanceActivity.this, summary.getMessage(), Toast.LENGTH_SHORT).show();
                            if (summary.getCode().contains("SUCC")) {
                                if (list != null && list.size() > 0) {
                                    if (finalIsDeviceCode) {
                                        mData.clear();
                                        mData.addAll(list);
                                        mAdapter.setData(mData);
                                        mAdapter.notifyDataSetChanged();
                                        mTvBottom.setVisibility(View.GONE);
                                    } else {
                                        // For maintenanceType "halfmonth" each page replaces the
                                        // list instead of extending it. Example: with the counter
                                        // at 2, a three-row reply leaves mData holding three rows
                                        // in halfmonth mode, or the old rows plus three otherwise,
                                        // and the counter at 3 either way.
                                        if ("halfmonth".equals(maintenanceType)) {
                                            mData.clear();
                                        }
                                        mData.addAll(list);
                                        mAdapter.setData(mData);
                                        mAdapter.notifyDataSetChanged();
                                        mCurrentPage++;
                                        // The cache receives only this page's raw response, not
                                        // the accumulated list.
                                        saveCache(result);
                                        mTvBottom.setVisibility(View.GONE);
                                    }
                                } else {
                                    // An empty success page shows the footer text.
                                    mTvBottom.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // The indicator is ended here after parsing and again in onFinished.
                        mListView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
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
                // 结束刷新.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }

    };

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        // Marks the first resume; from now on loadData skips its own loading dialog.
        isResume = true;
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        // onPause only wraps the superclass call in the pause trace calls.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }
}
