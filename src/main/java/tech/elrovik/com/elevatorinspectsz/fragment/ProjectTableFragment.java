/*
 * Shows and edits the list of maintenance work items for one record inside a host activity's view
 * pager, keeping them in the local LitePal database and on the server. After one-time setup reads
 * the record id, type and device variety from the host intent, a worker thread waits for the
 * host's repair record and then posts MSG_INFO to mHandler, which loads the items from the server
 * when online or from that record when offline. The save and next buttons post the edited items to
 * the server when online, or otherwise rewrite them into the database on a worker thread that
 * reports back through mHandler with what 1 or 2. Completed status from the host, from the
 * intent's record or from an EventBus event hides the footer and makes the adapter read-only.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ProjectTableAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReport;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.ProgectBean;
import tech.elrovik.com.elevatorinspectsz.bean.ProjectItemBean;
import tech.elrovik.com.elevatorinspectsz.bean.ProjectTableItem;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.db.MaintenanceBean;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

/**
 * 维保/维修进行界面--->作业项Fragment
 */
public class ProjectTableFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created once in lazyLoad and shared by the server-load, cache and upload paths for both
     * parsing and building JSON.
     */
    private Gson mGson;
    private ListView mListView;
    private ProjectTableAdapter mAdapter;
    /**
     * Reassigned by initViews, setData and updateToServer, so it holds whichever request was built
     * last; the upload thread reads it after updateToServer has set its JSON body.
     */
    private RequestParams mRequestParams;
    /**
     * initViews fills all three from the host intent; recordId and type become an empty string
     * when absent, while deviceVariety keeps whatever the intent holds.
     */
    private String maintenanceType, mRecordId, deviceVariety;
    /**
     * Message code that makes mHandler run setData; it has to stay different from 1 and 2, which
     * report the outcome of save.
     */
    private static final int MSG_INFO = 0x110;
    /**
     * Key for the file cache, built by joining record id, type and variety; for example "r1", "2"
     * and "x" give "r12x", so the file is named PROJECT_TABLEr12x.
     */
    private String cacheId;
    private DialogUtils mDialog;//显示提交数据 loading
    private MyApplication myApplication;

    private TextView mTitleTxt;
    private RadioButton mRecordBtn;
    private LinViewPager mViewPager;
    private Button mSaveBtn, mSubmitBtn;
    /**
     * Latest item list from the server in setData, or from the adapter in save; save's worker
     * thread reads it after the field is set.
     */
    private ArrayList<ProjectTableItem> items;
    private int upOrdowm;//1:点击保存 2:点击提交
    private MaintenanceBean mMaintenanceDb;
    /**
     * Filled by the findCache thread and read by setData and save, which both run only after
     * findCache posts MSG_INFO, so it is non-null by then.
     */
    private RepairRecordBean mRepairRecordDb;
    private LinearLayout footer_layout;
    /**
     * Starts as draft and becomes complete in lazyLoad when the host reports the work as
     * submitted.
     */
    private String status = ParamConstant.STATUS_DRAFT;
    private RadioButton mBasicBtn;
    WbRecordSz mWbRecordSz;
    /**
     * Value of the intent's operate extra, or an empty string; setData and findCache compare it
     * with "notMofify".
     */
    private String operate;
    /**
     * Set to true the first time lazyLoad does its one-time setup.
     */
    protected boolean isCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive IsSubmitBean events; onDestroy undoes it so the bus
        // stops holding this fragment.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void lazyLoad() {

        // The one-time setup order matters: myApplication must be set before initViews builds URLs
        // from it, and initViews must read operate before findCache's thread compares it.
        if (!isLoad) {
            mGson = new Gson();
            mDialog = new DialogUtils(getActivity());
            mDialog.setOnBackKeyListener();
            myApplication = (MyApplication) getActivity().getApplication();
            isCreated = true;
            initViews(getContentView());
            findCache();
            registerListeners();
        }

        // Runs on every lazy load, not just the first, so a host that has since become submitted
        // still hides the footer and locks the adapter.
        if (getActivity() instanceof ElevatorBasicActivity) {
            if (((ElevatorBasicActivity) getActivity()).isSubmit()) {//提交作业与 查看可复用 提交作业时 底部按钮隐藏
                footer_layout.setVisibility(View.GONE);
                status = ParamConstant.STATUS_COMPLETE;
                mAdapter.setClick(false);
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    private void registerListeners() {
        mSaveBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
    }

    /**
     * 等待获取维修记录后通知加载数据
     */
    private void findCache() {
        // A background thread is used because the loop below keeps polling until the host supplies
        // a record, which would block the UI if run on the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The host is ElevatorBasicActivity or SpeedLimiterActivity (its public record field).
                Activity host = getActivity();
                if ("notMofify".equals(operate)) {
                    // Polls hostRecord with the host captured above until it returns a non-null
                    // record; both branches of the operate check run the same loop.
                    while (mRepairRecordDb == null) {
                        mRepairRecordDb = hostRecord(host);
                    }
                } else {
                    while (mRepairRecordDb == null) {
                        mRepairRecordDb = hostRecord(host);
                    }
                }

                // Handing MSG_INFO to mHandler moves control back to the handler's thread, where
                // setData can touch views and the adapter.
                Message message = new Message();
                message.what = MSG_INFO;
                mHandler.sendMessage(message);
            }
        });
        thread.start();
    }

    /**
     * 初始化界面
     */
    private void initViews(View view) {
        if (view == null) {
            return;
        }

        // The record passed by the host decides below whether this page can still be edited.
        mWbRecordSz = (WbRecordSz) getActivity().getIntent().getSerializableExtra("WbRecord");
        Log.i("Tracer", " Tracer WB_TYPE " + getActivity().getIntent().getStringExtra("wb_type"));
        // recordId, wb_type and operate fall back to an empty string when missing; a missing
        // deviceVariety stays null and is concatenated as the text null into the URL and cache
        // key.
        mRecordId = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("recordId")) ? "" : getActivity().getIntent().getStringExtra("recordId");
        maintenanceType = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("wb_type")) ? "" : getActivity().getIntent().getStringExtra("wb_type");
        deviceVariety = getActivity().getIntent().getStringExtra("deviceVariety");
        operate = !TextUtils.isEmpty(getActivity().getIntent().getStringExtra("operate")) ? getActivity().getIntent().getStringExtra("operate") : "";


        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/findMaintenanceRecordItem?recordId=" + mRecordId + "&maintenanceType=" + maintenanceType + "&deviceVariety=" + deviceVariety);
        cacheId = mRecordId + maintenanceType + deviceVariety;
        Log.e("bm", "url = " + myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/findMaintenanceRecordItem?recordId=" + mRecordId + "&maintenanceType=" + maintenanceType + "&deviceVariety=" + deviceVariety);
        footer_layout = (LinearLayout) view.findViewById(R.id.footer_layout);
        mListView = (ListView) view.findViewById(R.id.project_listview);

        mSaveBtn = (Button) view.findViewById(R.id.btn_save);
        mSaveBtn.setText(R.string.save);
        mSubmitBtn = (Button) view.findViewById(R.id.btn_submit);
        mSubmitBtn.setText(R.string.next);

        registerListeners();

        // The adapter is only created when absent, so a second call keeps the existing adapter and
        // its edits.
        if (mAdapter == null) {
            mAdapter = new ProjectTableAdapter(getActivity());

        }

        mListView.setAdapter(mAdapter);
        if (mWbRecordSz != null) {
            // Any status other than draft means the record can no longer be edited: the buttons
            // and footer are hidden and the adapter stops accepting clicks.
            if (!ParamConstant.STATUS_DRAFT.equals(mWbRecordSz.getStatus())) {
                mSubmitBtn.setVisibility(View.GONE);
                mSaveBtn.setVisibility(View.GONE);
                footer_layout.setVisibility(View.GONE);
                mAdapter.setClick(false);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置数据显示在界面上
     */
    private void setData() {
        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            // Picks the endpoint by role, checking the maintenance role first and then safety
            // manager, and always asks for maintenanceType 1 rather than the value read from the
            // intent.
            mRequestParams = RequestParamsCustom.createRequestParams((PersonUtil.INSTANCE.isMaintenanceRole(getContext()) ? myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/findMaintenanceRecordItem?recordId=" : PersonUtil.INSTANCE.isSafetyManager(getContext()) ? myApplication.getLOCALHOST_IP() + "/elmt/f/sydwapi/findMaintenanceRecordItem?recordId=" : "") + mRecordId + "&maintenanceType=1&deviceVariety=" + deviceVariety);
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {

                @Override
                public void onDecrypSuccess(String result) {
                    // Nothing changes on an empty body, on a null parse or when the code does not
                    // contain SUCC; the dialog is still closed by onFinished.
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<ProgectBean>() {
                        }.getType();
                        ProgectBean bean = mGson.fromJson(result, type);
                        if (bean != null) {
                            if (bean.getCode().contains("SUCC")) {
                                items = bean.getList();
                                if (items.size() > 0) {
                                    String items_string = "";
                                    // Blanks mt_type on each item whose type equals the previous
                                    // shown type, so only the first item of a run keeps its group
                                    // header; types A, A, B, A become A, empty, B, A.
                                    for (ProjectTableItem item : items) {
                                        if (!items_string.equals(item.getMt_type())) {
                                            item.setMt_type(item.getMt_type());
                                            items_string = item.getMt_type();
                                        } else {
                                            item.setMt_type("");
                                        }
                                    }
                                    mAdapter.setData(items);
                                    mAdapter.notifyDataSetChanged();
                                    // Deletes the record's previously stored items before saving
                                    // the new list, so the database keeps one copy of the server's
                                    // items for this record.
                                    for (ProjectTableItem item : mRepairRecordDb.getProjectTableItems()) {
                                        if (item.isSaved()) {
                                            item.delete();
                                        }
                                    }
                                    LitePal.saveAll(items);
                                    mRepairRecordDb.setProjectTableItems(items);
                                    mRepairRecordDb.setDeviceVariety(deviceVariety);
                                    // Saving the record after attaching the items stores the new
                                    // link and the device variety together.
                                    mRepairRecordDb.save();
                                }
                            }
                        }
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // On an error the dialog is closed here at once, and onFinished will also try
                    // again after its delay.
                    ToastUtils.show(getContext(), getString(R.string.abnormal));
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
                public void onFinished() {
                    // Closes the dialog half a second after the request ends so the list has time
                    // to show before the loading view disappears.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog.isDialogShow()) {
                                mDialog.closeDialog();
                            }
                        }
                    }, 500);
                }
            });
        } else {
            // Offline, the items come from the repair record; the two branches run the same code,
            // and deviceVariety is taken back from the record so a later save stores the same
            // variety.
            if ("notMofify".equals(operate)) {
                List<ProjectTableItem> items = mRepairRecordDb.getProjectTableItems();
                if (items != null && items.size() != 0) {
                    deviceVariety = mRepairRecordDb.getDeviceVariety();
                    mAdapter.setData(items);
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                List<ProjectTableItem> items = mRepairRecordDb.getProjectTableItems();
                if (items != null && items.size() != 0) {
                    deviceVariety = mRepairRecordDb.getDeviceVariety();
                    mAdapter.setData(items);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * 保存数据到缓存
     */
    private void saveCache(final String cache) {
        // Writes on a background thread and only when FileUtils reports an SD card; without one
        // nothing is cached.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.checkSDcard()) {
                    FileUtils.saveContent(cache, FileUtils.getCacheDirectory("PROJECT_TABLE" + cacheId));
                }
            }
        });
        thread.start();
    }

    /**
     * 设置列表数据
     */
    private void setCache() {
        // Reads the file written by saveCache under the same cacheId-based name and shows its
        // items when the code contains SUCC and the list is non-empty.
        String result = FileUtils.getContent(FileUtils.getCacheDirectory("PROJECT_TABLE" + cacheId));
        if (!TextUtils.isEmpty(result)) {

            LogUtils.e("bm", "基本情况result = " + result);
            Type type = new TypeToken<ProgectBean>() {
            }.getType();
            ProgectBean bean = mGson.fromJson(result, type);
            if (bean != null) {
                if (bean.getCode().contains("SUCC")) {
                    ArrayList<ProjectTableItem> items = bean.getList();
                    if (items.size() > 0) {
                        mAdapter.setData(items);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A toast appears only when the file had content that parsed to null; an empty or
                // missing file shows nothing.
                ToastUtils.showShort(getActivity(), getString(R.string.no_data));
            }
        }
    }


    @Override
    public void onClick(View v) {

        // Both buttons take the same path; upOrdowm alone decides whether a successful save or
        // upload then moves the pager to the record page.
        switch (v.getId()) {
            case R.id.btn_save:
                upOrdowm = 1;
                if (NetUtils.isNetworkConnected(getActivity())) {
                    updateToServer(0);
                } else {
                    save(false, 0);
                }
                break;
            case R.id.btn_submit:
                upOrdowm = 2;
                if (NetUtils.isNetworkConnected(getActivity())) {
                    updateToServer(0);
                } else {
                    save(false, 0);
                }
                break;

        }


    }

    /**
     * 提交网络数据
     *
     * @param from //0 基本情况保存/提交 1 退出基本情况返回到维保项目
     */
    public void updateToServer(final int from) {
        // The dialog shown here is closed by the callback's onFinished; the body is built before
        // the request is sent so the item order matches the adapter positions.
        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
        myApplication.setProjectAuto(true);
        List<ProjectTableItem> items = mAdapter.getList();
        // Edited text is keyed by list position, so map.get(i) pairs each item with the text typed
        // in its row.
        Map<Integer, String> map = mAdapter.getEdiTextContent();
        String json = "";
        List<ProjectItemBean> bean = new ArrayList<>();
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ProjectTableItem item = items.get(i);
                ProjectItemBean projectItemBean = new ProjectItemBean();
                projectItemBean.setMtItemNo(item.getMt_item_no());
                projectItemBean.setMtItemId(item.getMt_item_id());
                projectItemBean.setRecordId(mRecordId);
                projectItemBean.setCheckResult(item.getCheck_result());
                projectItemBean.setMtItemName(item.getMt_item_name());
                String content = map.get(i);
                // A normal answer sends an empty situation, a processed answer leaves the
                // situation unset, and any other answer sends the typed text with null turned into
                // an empty string.
                if (getString(R.string.normal).equals(item.getAnswer())) {
                    projectItemBean.setMaintenanceSituation("");
                } else if (!getString(R.string.processed).equals(item.getAnswer())) {
                    projectItemBean.setMaintenanceSituation(getContent(content));
                }
                bean.add(projectItemBean);
            }
            Log.e("bm", mGson.toJson(bean));
        }

        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/saveMaintenanceRecordItem?recordId=" + deviceVariety);
        mRequestParams.setAsJsonContent(true);
        json = mGson.toJson(bean);
        if (!TextUtils.isEmpty(json)) {
            // The body is assembled by hand as an object holding recordId and the Gson-built items
            // array, for example {"recordId":"r1","items":[...]}.
            mRequestParams.setBodyContent("{\"recordId\":\"" + mRecordId + "\",\"items\":" + json + "}");
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The post is started from a new thread; the callback uses the dialog and host
                    // views, so it depends on CustomCommonCallback delivering results on the main
                    // thread.
                    x.http().post(mRequestParams, new CustomCommonCallback<String>() {

                        @Override
                        public void onDecrypSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                Log.e("bm", result);
                                Type type = new TypeToken<BreakDownReport>() {
                                }.getType();
                                BreakDownReport bean = mGson.fromJson(result, type);

                                myApplication.isProjectAuto();
                                ToastUtils.show(getContext(), bean.getMessage());
                                if (bean != null) {
                                    // Only a response code containing SUCC moves on: from 0 with
                                    // upOrdowm 2 switches the pager to page 2 and checks the
                                    // record tab, and from 1 closes the host activity.
                                    if (bean.getCode().contains("SUCC")) {
                                        if (from == 0) {
                                            if (upOrdowm == 2) {
                                                mViewPager = hostView(R.id.view_pager);
                                                mTitleTxt = hostView(R.id.tv_name);
                                                mRecordBtn = (RadioButton) getActivity().findViewById(R.id.rb_record_table);
                                                mTitleTxt.setText(getString(R.string.record_table));
                                                mViewPager.setCurrentItem(2, false);
                                                mRecordBtn.setChecked(true);
                                            }
                                        } else if (from == 1) {
                                            getActivity().finish();
                                        }
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            super.onError(ex, isOnCallback);
                            ToastUtils.show(getContext(), getString(R.string.abnormal));
                        }


                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // Closing in onFinished covers success, error and cancel alike, since
                            // the other callbacks do not close the dialog.
                            if (mDialog.isDialogShow()) {
                                mDialog.closeDialog();
                            }
                        }
                    });
                }
            });
            thread.start();
        }
    }


    /**
     * 保存数据到 修改后保存到本地
     *
     * @param isNet 为true时为 网络请求后保存到本地，false时为网络异常，保存到本地
     */
    public void save(final boolean isNet, final int from) {

        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
        // Takes the adapter's current list and edit map on the calling thread before the worker
        // thread starts, so the thread works on these references.
        items = (ArrayList<ProjectTableItem>) mAdapter.getList();
        Map<Integer, String> map = mAdapter.getEdiTextContent();
        // Two parallel lists are built per item: ProjectItemBean rows in the upload form and
        // ProjectTableItem copies flagged as not from the network, which the offline path in
        // setData shows again later.
        final List<ProjectItemBean> beanList = new ArrayList<>();
        final List<ProjectTableItem> itemsdbs = new ArrayList<>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Nothing is written or posted when the list is empty.
                if (items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        ProjectTableItem item = items.get(i);

                        ProjectItemBean projectItemBean = new ProjectItemBean();
                        projectItemBean.setMtItemNo(item.getMt_item_no());
                        projectItemBean.setMtItemId(item.getMt_item_id());
                        projectItemBean.setRecordId(mRecordId);
                        projectItemBean.setCheckResult(item.getCheck_result());
                        projectItemBean.setMtItemName(item.getMt_item_name());

                        ProjectTableItem projectTableItem = new ProjectTableItem();
                        projectTableItem.setRecordId(mRecordId);
                        projectTableItem.setNet(false);
                        projectTableItem.setConformReason(item.getConformReason());
                        projectTableItem.setNotConformReason(item.getNotConformReason());
                        projectTableItem.setAnswer(item.getAnswer());
                        projectTableItem.setMt_device_type(item.getMt_device_type());
                        projectTableItem.setMt_item_name(item.getMt_item_name());
                        projectTableItem.setMt_item_id(item.getMt_item_id());
                        projectTableItem.setMt_type(item.getMt_type());
                        projectTableItem.setMt_item_no(item.getMt_item_no());
                        projectTableItem.setCheck_result(item.getCheck_result());
                        String content = map.get(i);
                        // Same answer rules as updateToServer, except that the typed text is also
                        // stored on the table item copy.
                        if (getString(R.string.normal).equals(item.getAnswer())) {
                            projectItemBean.setMaintenanceSituation("");
                        } else if (!getString(R.string.processed).equals(item.getAnswer())) {
                            projectItemBean.setMaintenanceSituation(getContent(content));
                            projectTableItem.setMaintenance_situation(getContent(content));
                        }
                        item.setRecordId(mRecordId);
                        beanList.add(projectItemBean);
                        itemsdbs.add(projectTableItem);
                    }

                    // Clears every row for this record id in both tables and then each row still
                    // linked to the record, so saving below leaves exactly one set of items per
                    // record.
                    LitePal.deleteAll(ProjectItemBean.class, "recordId = ?", mRecordId);
                    LitePal.deleteAll(ProjectTableItem.class, "recordId = ?", mRecordId);
                    for (ProjectItemBean item : mRepairRecordDb.getProjectTableItemList()) {
                        if (item.isSaved()) {
                            item.delete();
                        }
                    }
                    for (ProjectTableItem item : mRepairRecordDb.getProjectTableItems()) {
                        if (item.isSaved()) {
                            item.delete();
                        }
                    }
                    LitePal.saveAll(beanList);
                    LitePal.saveAll(itemsdbs);
                    mRepairRecordDb.setDeviceVariety(deviceVariety);
                    mRepairRecordDb.setProjectTableItemList(beanList);
                    mRepairRecordDb.setProjectTableItems(itemsdbs);
                    // The result of saving the record picks the reply: what 1 carries from in arg1
                    // for navigation, and what 2 reports a failed local save.
                    if (mRepairRecordDb.save()) {
                        Message message = new Message();
                        message.arg1 = from;
                        message.what = 1;
                        mHandler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        mHandler.sendMessage(message);
                    }
                }
            }
        });
        thread.start();

    }


    /**
     * Scans the map for a key equal to name and returns its value, or returns name itself when
     * none matches; with {"a":"b"}, name "a" gives "b" and name "c" gives "c".
     */
    private String findVals(String name, Map<String, String> map) {
        Set<String> set = map.keySet();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String val = map.get(key);
            if (key.equals(name)) {
                return val;
            }
        }
        return name;
    }

    /**
     * 空值统一转换为空字符串
     */
    private String getContent(String content) {
        // Turns both null and empty text into an empty string so the JSON and the database never
        // get null for a situation.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    /**
     * Built with the looper of the thread that constructs the fragment, so worker threads hand
     * their results to it and the view and adapter work runs there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INFO:
                    setData();
                    break;
                case 1:
                    ToastUtils.showShort(getActivity(), getString(R.string.save_location_success));
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                    // arg1 is the from value passed to save: 0 may switch to the record page when
                    // next was pressed, and 1 closes the host activity.
                    if (msg.arg1 == 0) {
                        if (upOrdowm == 2) {
                            mViewPager = hostView(R.id.view_pager);
                            mTitleTxt = hostView(R.id.tv_name);
                            mRecordBtn = (RadioButton) getActivity().findViewById(R.id.rb_record_table);
                            mTitleTxt.setText(getString(R.string.record_table));
                            // Page 2 of the host pager is the record table page that the title and
                            // radio button are set to match.
                            mViewPager.setCurrentItem(2, false);
                            mRecordBtn.setChecked(true);
                        }
                    } else if (msg.arg1 == 1) {
                        getActivity().finish();
                    }
                    break;
                case 2:
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                    ToastUtils.showShort(getActivity(), getString(R.string.save_location_defeat));
                    break;
            }
        }
    };


    /**
     * initViews later reassigns this from the intent, so a value set before lazy setup is
     * replaced.
     */
    public void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    /**
     * Also replaced by initViews from the intent's recordId extra.
     */
    public void setmRecordId(String mRecordId) {
        this.mRecordId = mRecordId;
    }

    /**
     * Replaced by initViews, and in the offline path of setData by the value stored on the repair
     * record.
     */
    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    public LinearLayout getFooter_layout() {
        return footer_layout;
    }

    @Override
    protected int setContentView() {
        return R.layout.project_table_listview;
    }

    /*
     * controller 还需要再次设置
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, the adapter's clickability is made to match the
        // footer: a visible footer means editable, a hidden one means read-only.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (footer_layout != null && mAdapter != null) {
                if (footer_layout.getVisibility() == View.VISIBLE) {
                    mAdapter.setClick(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setClick(false);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe
    public void onEvent(IsSubmitBean isSubmitBean) {
        // footer_layout is null until initViews runs, so an event that arrives earlier is ignored;
        // only the complete status hides the footer.
        if (ParamConstant.STATUS_COMPLETE.equals(isSubmitBean.getStatus()) && footer_layout != null) {
            footer_layout.setVisibility(View.GONE);
        }
    }
}
