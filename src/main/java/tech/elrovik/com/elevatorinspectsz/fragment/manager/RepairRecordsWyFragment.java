/*
 * Shows a pull-to-refresh list of records from one server endpoint. The mainType argument ("a1",
 * "a2" or "a3") picks the adapter, the Gson result type and the screen opened when an item is
 * tapped. loadData and the pull-down handler both fetch page 1 and replace the contents of the
 * shared mDataSet. The pull-up handler fetches page mCurrentPage and appends it, which relies on
 * every page-1 load setting mCurrentPage to 2. For "a1", EventBus events switch a multi-select
 * mode whose checked records are joined into a comma-separated id list and passed to
 * ManagerActivity for batch signing; a later submit event leaves that mode and reloads.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ElevatorAdapter2;
import tech.elrovik.com.elevatorinspectsz.adapter.LoadTestAdapter;
import tech.elrovik.com.elevatorinspectsz.adapter.MaintenanceFailureAdapter;
import tech.elrovik.com.elevatorinspectsz.adapter.SuperBaseAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.IsmultiSelect;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestTZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TypeBean;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.manager.FragmentInActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ManagerActivity;
import tech.elrovik.com.elevatorinspectsz.ui.manager.ElevatorBasicWYActivity;
import tech.elrovik.com.elevatorinspectsz.ui.manager.FailureReportBasicWYActivity;
import tech.elrovik.com.elevatorinspectsz.ui.manager.LoadWYWebActivity;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

public class RepairRecordsWyFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    private static final int RESUESTCORD = 16;
    private Gson mGson;
    private PullToRefreshListView mListView;
    private RequestParams mRequestParams;
    private String mainType;
    private String queryType;
    private String url;
    private DialogUtils mDialog;
    private SuperBaseAdapter mAdapter;
    /**
     * Gson type chosen in onCreate from queryType; every response is parsed with it, so list
     * elements are WbRecordSz, BreakDownReportItem or LoadTestTZSB_Info depending on the type.
     */
    private Type type;
    private Intent mIntent;
    /**
     * Raw list shared by the adapter, the click handlers and the three network callbacks. It stays
     * null, as does mAdapter, when mainType is none of the three handled values.
     */
    private List mDataSet;
    /**
     * Next page that a pull-up requests. Each page-1 load sets it to 2, and each non-empty
     * appended page adds 1. For example, after page 1 a pull-up asks for page 2 and moves it to 3
     * if rows come back; an empty page leaves it at 2.
     */
    private int mCurrentPage = 1;
    private MyApplication myApplication;
    private View mBottomView, mBlankView;
    private TextView mTvBottom;
    private String confirmId;
    private String signPath_s;
    private List<String> multiSelects = new ArrayList<>();
    /**
     * Set from the IsmultiSelect event. While it is 1, item taps on the "a1" list open nothing.
     */
    private int multiSelect;
    private boolean searchIsEmpty = true;
    private boolean isClickSearch = false;
    private String searchContent = "";
    private LinearLayout mLLBottom;
    /**
     * Stays 0 until loadData gets its first SUCC response. Only while it is 0 does loadData show
     * the loading dialog.
     */
    private int isFirst = 0;
    private String aType;
    private Button mBtnSingle;
    /**
     * Comma-joined ids built by startToSingle. When it is non-empty, a batch submission was
     * started, and onEvent(IsSubmitBean) then leaves multi-select mode.
     */
    private String recordIds = "";
    private Button mBtnAllChoose;
    /**
     * Toggled by the all-choose button; true after every record has been marked with multiSelect
     * 1.
     */
    private boolean isMultipleSelect = false;

    public RepairRecordsWyFragment() {

    }


    /**
     * Registers on EventBus here; onDestroy unregisters. The "a1" type loads as soon as it is
     * created. The other types load here only if already visible, and otherwise wait for
     * setUserVisibleHint.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mGson = new Gson();
        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        myApplication = (MyApplication) getActivity().getApplication();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mainType = bundle.getString("mainType");
        }
        queryType = mainType;  //设置查询类型，以便于报文类型确定
        // All three types use the same endpoint; only the queryType body parameter tells them
        // apart.
        url = "/elmt/f/sydwapi/findConfirmDevice";

        if ("a1".equals(queryType)) {
            mAdapter = new ElevatorAdapter2(getActivity());
            mDataSet = new ArrayList();
            type = new TypeToken<Result<WbRecordSz>>() {
            }.getType();
            //数据第一次原始加载
            loadData();
        } else if ("a2".equals(queryType)) {
            mAdapter = new MaintenanceFailureAdapter(getActivity());
            mDataSet = new ArrayList();
            type = new TypeToken<Result<BreakDownReportItem>>() {
            }.getType();
        } else if ("a3".equals(queryType)) {
            mAdapter = new LoadTestAdapter(getActivity());
            mDataSet = new ArrayList();
            type = new TypeToken<Result<LoadTestTZSB_Info>>() {
            }.getType();
        }
        // For "a2" and "a3", loading is deferred when the fragment is not yet visible, because
        // setUserVisibleHint(true) will call loadData later.
        if (!"a1".equals(queryType) && getUserVisibleHint()) {
            loadData();
        }
        ActivityInfo.endCreateFragment(getActivity(), this);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        View inflaterView = inflater.inflate(R.layout.repair_records_content, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return inflaterView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run after onCreateView has inflated the layout. initEvents has to follow initViews
        // because it uses the buttons that initViews looks up.
        initViews(getView());
        initEvents();
    }


    /**
     * Both handlers cast every element of mDataSet to WbRecordSz, so they only fit "a1" data.
     * Their bottom bar, mLLBottom, is made visible only through showBottomSheet, which is called
     * only on the "a1" branch of onEvent(IsmultiSelect).
     */
    private void initEvents() {
        mBtnSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标记，结果是否都为合格，合格为true
                boolean isResultPass = true;
                // Scans all loaded records, selected or not, and stops at the first maintenance
                // result of "0". For example, results "1", "0", "1" break at index 1, and the
                // warning dialog is shown.
                for (int i = 0; i < mDataSet.size(); i++) {
                    WbRecordSz recordSz= (WbRecordSz) mDataSet.get(i);
                    //维保结果为0表示不合格
                    if ("0".equals(recordSz.getMaintenanceResult())) {
                       isResultPass = false;
                       break;
                    }
                }
                // On the warning path, confirm goes on to the same startToSingle as the all-pass
                // path, while cancel only dismisses, so nothing is submitted.
                if (!isResultPass){
                    SweetAlertDialog lessSafeDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
                    lessSafeDialog.setTitleText(getString(R.string.sure_to_single));
                    lessSafeDialog.setContentText(getString(R.string.haved_less_safe_ord));
                    lessSafeDialog.setConfirmText(getString(R.string.confirm));
                    lessSafeDialog.setCancelText(getString(R.string.cancel));

                    lessSafeDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            startToSingle();
                        }
                    });
                    lessSafeDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    });
                    lessSafeDialog.show();
                }else {
                    startToSingle();
                }

            }
        });
        // Marks every non-null record with 1 or 0, flips the button text between cancel and
        // all-choose, and notifies the adapter so the checks are redrawn.
        mBtnAllChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //以前不是多选状态，点击了变为多选状态
                if (!isMultipleSelect){
                    for (int i = 0; i < mDataSet.size(); i++) {
                        WbRecordSz recordSz= (WbRecordSz) mDataSet.get(i);
                        if (recordSz!=null){
                            recordSz.setMultiSelect(1);
                        }
                    }
                    isMultipleSelect = true;
                    mBtnAllChoose.setText(R.string.cancel);
                    mAdapter.notifyDataSetChanged();

                }
                else {
                    for (int i = 0; i < mDataSet.size(); i++) {
                        WbRecordSz recordSz= (WbRecordSz) mDataSet.get(i);
                        if (recordSz!=null){
                            recordSz.setMultiSelect(0);
                        }
                    }
                    isMultipleSelect = false;
                    mBtnAllChoose.setText(R.string.all_choose);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Collects the ids of records with multiSelect 1 in list order; the first becomes the "id"
     * extra. For example, selected ids r1, r2, r3 build "r1,r2,r3," which is trimmed to
     * "r1,r2,r3", and id is r1. When nothing is selected, recordIds stays empty and no activity
     * starts.
     */
    private void startToSingle() {
        // Reset first so ids from an earlier batch are not carried over; onEvent(IsSubmitBean)
        // also reads this field.
        recordIds = "";
        String resultId="";
        for (int i = 0; i < mDataSet.size(); i++) {
            WbRecordSz recordSz = (WbRecordSz) mDataSet.get(i);
            if (recordSz!=null&&recordSz.getMultiSelect()==1){
                if (TextUtils.isEmpty(resultId)){
                    resultId = recordSz.getRecordId();
                }
                recordIds = recordIds + recordSz.getRecordId() + ",";
            }
        }
        if (!TextUtils.isEmpty(recordIds)){
            // Drops the trailing comma left by the loop.
            recordIds = recordIds.substring(0,recordIds.length()-1);
            Intent intent = new Intent();
            intent.setClass(getActivity(),ManagerActivity.class);
            intent.putExtra("type","a1");
            intent.putExtra("id",resultId);
            intent.putExtra("recordIds",recordIds);
            intent.putExtra("title","批量签名");
            intent.putExtra("from","submit");
            startActivity(intent);
        }

    }

    /**
     * Sets the list to BOTH mode, so a pull-down calls onPullDownToRefresh and a pull-up calls
     * onPullUpToRefresh on onRefreshListener. The long-click listener goes on the inner ListView
     * that getRefreshableView returns.
     */
    private void initViews(View view) {
        mListView = view.findViewById(R.id.repair_list);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(onRefreshListener);
        mListView.setOnItemClickListener(this);
        mListView.getRefreshableView().setOnItemLongClickListener(this);
        mListView.setOnItemClickListener(this);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Footer whose mTvBottom text is shown by a pull-up that returns an empty page and hidden
        // after any page that has rows.
        mBottomView = layoutInflater.inflate(R.layout.bottom_layout, null);
        mTvBottom = (TextView) mBottomView.findViewById(R.id.tv_bottom);
        mListView.getRefreshableView().addFooterView(mBottomView); // 通过这句话给ListView底部添加加载更多选项

        LayoutInflater layoutInflater_2 = LayoutInflater.from(getActivity());
        mBlankView = layoutInflater_2.inflate(R.layout.no_data_layout, null);
        // Shown by the inner ListView whenever the adapter has no rows.
        mListView.getRefreshableView().setEmptyView(mBlankView);

        mBtnSingle = (Button) view.findViewById(R.id.btn_submit);
        mLLBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        mBtnAllChoose = (Button) view.findViewById(R.id.btn_all_choose);
    }

    /**
     * Fetches page 1 with the current queryType, status and search text. On a SUCC code it refills
     * mDataSet and sets mCurrentPage to 2; a non-SUCC code leaves the list as it was. Offline, it
     * sends no request and does nothing.
     */
    public void loadData() {

        if (NetUtils.isNetworkConnected(getActivity())) {
            // Only the first load shows the dialog, so reloads from visibility changes or submit
            // events run without it.
            if (isFirst == 0) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            }
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + url + "?pageNo=1");
            mRequestParams.addBodyParameter("queryType", queryType);
            // status is sent both as status and as otherRemark, and the search text both as
            // maintenUnitName and as deviceCode, while remark is fixed to "like".
            mRequestParams.addBodyParameter("status", status);
            mRequestParams.addBodyParameter("remark", "like");
            mRequestParams.addBodyParameter(("otherRemark"), status);
            mRequestParams.addBodyParameter(("maintenUnitName"), searchContent);
            mRequestParams.addBodyParameter(("deviceCode"), searchContent);

            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        // Parsed with the element type chosen in onCreate.
                        Result r = mGson.fromJson(result, type);
                        if (r.getCode().contains("SUCC")) {
                            flag_2 = 1;
                            List _list = r.getList();
                            //处理好页码的处理
                            if (_list != null && _list.size() > 0) {
                                mDataSet.clear();
                                mDataSet.addAll(_list);
                                mAdapter.setData(mDataSet);
                                // Page 1 is now held, so the next pull-up asks for page 2.
                                mCurrentPage = 2;
                                mTvBottom.setVisibility(View.GONE);
                                isFirst = 1;
                                mAdapter.notifyDataSetChanged();
                            } else {
                                //请求成功，但是列表为空的情况
                                mDataSet.clear();
                                mAdapter.setData(mDataSet);
                                isFirst = 1;
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onFinished() {
                    // The dialog is closed 500 ms later through a Handler, while the pull
                    // indicator is completed at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog.isDialogShow()) {
                                mDialog.closeDialog();
                            }
                        }
                    }, 500);
                    mListView.onRefreshComplete();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }
            });

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Positions are offset by one against mDataSet, so the record index is position - 1. For
     * example, position 1 maps to element 0. With n records, the footer at position n + 1 gives
     * index n, which fails the size check and returns.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String id_1 = "";
        if (position - 1 >= mDataSet.size()) {
            return;
        }
        if ("a1".equals(queryType)) {
            // While multi-select is on, tapping a row opens no detail screen.
            if (multiSelect == 1) {
                return;
            }
            id_1 = ((WbRecordSz) mDataSet.get(position - 1)).getRecordId();
        } else if ("a2".equals(queryType)) {
            id_1 = ((BreakDownReportItem) (mDataSet.get(position - 1))).getFormId();
        } else if ("a3".equals(queryType)) {
            id_1 = ((LoadTestTZSB_Info) (mDataSet.get(position - 1))).getId();
        }
        // The same toast is shown for all three types when the record has no id.
        if (TextUtils.isEmpty(id_1)) {
            Toast.makeText(getActivity(), "维保记录ID不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // mainType and queryType hold the same value, so this branch matches the one taken
            // above.
            if ("a1".equals(mainType)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ElevatorBasicWYActivity.class);
                intent.putExtra("confirmId", id_1);
                startActivity(intent);
            } else if ("a2".equals(mainType)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FailureReportBasicWYActivity.class);
                intent.putExtra("confirmId", id_1);
                startActivity(intent);
            } else if ("a3".equals(mainType)) {
                Intent intent = new Intent();
                intent.putExtra("id", id_1);
                // For "a3", the web screen gets the H5 base address plus this path, with the
                // record id passed as a separate extra.
                intent.putExtra("url", myApplication.getIp_h5_local()+"/wuye/#/");
                intent.putExtra("title_1", getResources().getString(R.string.load_test_2));
                intent.setClass(getActivity(), LoadWYWebActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Only logs the position. Returning true consumes the long press, so the item click does not
     * also fire.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        Log.e("bm", "position = " + position);
        return true;
    }

    /**
     * Puts mainType in the arguments bundle, where onCreate reads it; fragment arguments are
     * restored when the system recreates the fragment.
     */
    public static RepairRecordsWyFragment newInstance(String mainType) {
        RepairRecordsWyFragment repairRecordsWyFragment = new RepairRecordsWyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mainType", mainType);
        repairRecordsWyFragment.setArguments(bundle);
        return repairRecordsWyFragment;
    }


    /**
     * Handles both pull directions set up in initViews. Each handler builds the same body
     * parameters as loadData and differs only in the page number and in how results are merged.
     */
    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            Log.i("JiangYH", "onPullDownToRefresh ");
            if (NetUtils.isNetworkConnected(getActivity())) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + url + "?pageNo=1");
                mRequestParams.addBodyParameter("queryType", queryType);
                mRequestParams.addBodyParameter("status", status);
                mRequestParams.addBodyParameter("remark", "like");
                mRequestParams.addBodyParameter(("otherRemark"), status);
                mRequestParams.addBodyParameter(("maintenUnitName"), searchContent);
                mRequestParams.addBodyParameter(("deviceCode"), searchContent);


                x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            Log.i("JiangYH", "result ");
                            Result r = mGson.fromJson(result, type);
                            if (r.getCode().contains("SUCC")) {
                                List _list = r.getList();
                                if (_list != null && _list.size() > 0) {
                                    mDataSet.clear();
                                    mDataSet.addAll(_list);
                                    mAdapter.setData(mDataSet);
                                    mAdapter.notifyDataSetChanged();
                                    mCurrentPage = 2;
                                    mTvBottom.setVisibility(View.GONE);
                                } else {
                                    mDataSet.clear();
                                    mAdapter.setData(mDataSet);
                                    mAdapter.notifyDataSetChanged();
                                    // An empty first page still resets paging to 2 and hides the
                                    // footer.
                                    mCurrentPage = 2;
                                    mTvBottom.setVisibility(View.GONE);
                                    Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // On a non-success code the list object is swapped for whatever
                                // the server returned, or an empty list when none came; the
                                // message is then shown as a toast.
                                mDataSet = r.getList() != null ? r.getList() : new ArrayList();
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                                Toast.makeText(getActivity(), r.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }


                    }

                    @Override
                    public void onFinished() {
                        // The dialog and the pull indicator are closed together, inside the check
                        // that the dialog is showing.
                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                            mListView.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }
                });
            } else {
                // Offline, no request is sent; completing after one second lets the pull indicator
                // retract.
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
            Log.i("JiangYH", "onPullUpToRefresh ");
            if (NetUtils.isNetworkConnected(getActivity())) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + url + "?pageNo=" + mCurrentPage);
                mRequestParams.addBodyParameter("queryType", queryType);
                mRequestParams.addBodyParameter("status", status);
                mRequestParams.addBodyParameter("remark", "like");
                mRequestParams.addBodyParameter(("otherRemark"), status);
                mRequestParams.addBodyParameter(("maintenUnitName"), searchContent);
                mRequestParams.addBodyParameter(("deviceCode"), searchContent);

                x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            Result r = mGson.fromJson(result, type);
                            if (r.getCode().contains("SUCC")) {
                                List _list = r.getList();
                                if (_list != null && _list.size() > 0) {
                                    mDataSet.addAll(_list);
                                    mAdapter.setData(mDataSet);
                                    mAdapter.notifyDataSetChanged();
                                    mCurrentPage++;
                                    mTvBottom.setVisibility(View.GONE);
                                } else {
                                    mTvBottom.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                        mListView.onRefreshComplete();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }
                });
            } else {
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
     * Only stores the text; it takes effect on the next request sent by loadData or a pull.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Reloads each time the fragment becomes visible, but only once onCreate has created mDialog.
     * A call before onCreate is skipped, and onCreate checks the hint itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        if (isVisibleToUser && mDialog != null) {
            loadData();
        }
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    /**
     * Every registered instance receives this event. aType picks the branch, but loadData always
     * queries with the instance's own queryType. For "a1", it acts only when
     * ButtonUtil.isFastClick() returns true. If a batch was started, it clears multi-select, hides
     * the bottom bar and posts a TypeBean with btn_2 flag 1 before reloading.
     */
    @Subscribe
    public void onEvent(IsSubmitBean isSubmitBean) {
        confirmId = isSubmitBean.getConfirmId();
        aType = isSubmitBean.getType();
        if ("a1".equals(aType)) {
            if (ButtonUtil.isFastClick()){
                if (!TextUtils.isEmpty(recordIds)){
                    multiSelect = 0;
                    recordIds = "";
                    ((ElevatorAdapter2) mAdapter).setMultiSelect(multiSelect);
                    mLLBottom.setVisibility(View.GONE);
                    TypeBean btn2TypeBean = new TypeBean();
                    btn2TypeBean.setBtn_2_flage(1);
                    EventBus.getDefault().post(btn2TypeBean);
                }
                loadData();
            }
        } else if ("a2".equals(aType)) {
            loadData();
        } else if ("a3".equals(aType)) {
            loadData();
        }
    }

    /**
     * Only the "a1" type reacts. With no data, it toasts and resets the host activity's button
     * text through FragmentInActivity; otherwise it passes the mode to the adapter and shows or
     * hides the bottom bar.
     */
    @Subscribe
    public void onEvent(IsmultiSelect mIsmultiSelect) {
        if ("a1".equals(queryType)) {
            if (mDataSet == null || mDataSet.size() == 0) {
                ToastUtils.show(getContext(), "列表数据为空，请下拉刷新");
                ((FragmentInActivity) getActivity()).setBtn_2("多选");
                return;
            }
            multiSelect = mIsmultiSelect.getMultiSelect();
            ((ElevatorAdapter2) mAdapter).setMultiSelect(multiSelect);
            showBottomSheet(multiSelect);
        } else if ("a2".equals(queryType)) {

        } else if ("a3".equals(queryType)) {

        }

    }

    /**
     * 展示bottomSheet布局
     *
     * @param multiSelect
     */
    private void showBottomSheet(int multiSelect) {
        try {
            if (multiSelect == 1) {
                mLLBottom.setVisibility(View.VISIBLE);
            } else {
                mLLBottom.setVisibility(View.GONE);
                for (int i = 0; i < mDataSet.size(); i++) {
                    WbRecordSz mWbRecordSz = (WbRecordSz) mDataSet.get(i);
                    if (mWbRecordSz != null) mWbRecordSz.setMultiSelect(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Stored for the next request, where it is sent as both status and otherRemark.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    private String status;

    /**
     * Unregistering here matches the registration in onCreate, so EventBus stops delivering events
     * to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private int flag_2 = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * This and the following lifecycle overrides only wrap the super call in the matching
     * ActivityInfo start and end calls.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }
}
