/*
 * Shows a paged list of failure reports fetched from the server path findFailureReportInfo,
 * filtered by the mainType argument and by search text that is sent as the use-unit code, device
 * code and internal code. initViews wires a pull-to-refresh list: pulling down reloads page 1 and
 * pulling up appends page mCurrentPage, while the search button or the edit box's left drawable
 * runs startSearchData, and onResume asks for page 1 again and merges it in by failure number.
 * These paths share mDataSet, mCurrentPage, searchContent and one adapter, and successful
 * non-empty responses are written to a single cache file that the offline branches read back.
 * Long-pressing a row asks for confirmation and posts a delete by form id.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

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

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MaintenanceFailureAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReport;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * 故障报告列表：下拉刷新、上拉加载、搜索、长按删除（SweetAlertDialog）
 */
public class EquipmentManifestFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemLongClickListener, XEditText.DrawableLeftListener ,
        AdapterView.OnItemClickListener {

    //标识
    private int flag;
    //当前页
    private int mCurrentPage = 1;
    //数据集合
    private ArrayList<BreakDownReportItem> mDataSet = new ArrayList<>();
    /**
     * Wrapper around the inner ListView. Refresh callbacks and item clicks are set on this
     * wrapper, while the footer, empty view and long-click listener go on getRefreshableView().
     */
    private PullToRefreshListView mListView;
    private FloatingActionButton mAddBtn;
    /**
     * Created once in onCreate and kept across view re-creation. Every load path hands it mDataSet
     * or a list that replaces mDataSet.
     */
    private MaintenanceFailureAdapter mAdapter;
    private XEditText mEditText;
    private ImageView mSearchBtn;
    /**
     * Loading dialog shared by all requests. Each callback checks isDialogShow before closeDialog,
     * so the error, cancel and finish callbacks can all fire without closing it twice.
     */
    private DialogUtils mDialog;
    private Gson mGson;
    /**
     * Overwritten by every request builder, so it only ever holds the parameters of the last
     * request that was started.
     */
    private RequestParams mRequestParams;
    private TextView mTvBottom;
    /**
     * Source of getLOCALHOST_IP(), which forms the start of every request URL here.
     */
    private MyApplication myApplication;
    /**
     * Request code (16) for the add screen; onActivityResult reacts only to this code.
     */
    private static final int RESUESTCORD = 16;
    /**
     * Set to the row position of the last tapped item.
     */
    private int index;
    private View mBottomView;
    private View mBlankView;
    private static final int ITEMBACKCODE = 17;
    /**
     * Search text reused by loadData and onResume. startSearchData sets it, and loadData resets it
     * to "" after a successful non-empty load.
     */
    private String searchContent = "";
    /**
     * Read from the arguments in onCreate. It is concatenated into request URLs, so when no
     * argument was given the query carries the text "null".
     */
    private String mainType;
    private LinearLayout mLLSearch;

    /**
     * Factory that stores mainType in the arguments Bundle under the key "mainType". onCreate
     * reads it back under the same key, so the two keys must match.
     */
    public static EquipmentManifestFragment newInstance(String mainType) {
        EquipmentManifestFragment fragment = new EquipmentManifestFragment();
        Bundle args = new Bundle();
        args.putString("mainType", mainType);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end tracing calls bracket the whole method; the real work is between them.
        ActivityInfo.startCreateFragment(getActivity(),this);
        super.onCreate(savedInstanceState);
        // The adapter is only built when absent, so a fragment instance that is created again
        // keeps the adapter it already has.
        if (null == mAdapter) {
            mAdapter = new MaintenanceFailureAdapter(getActivity());
        }
        mGson = new Gson();
        // The cast requires the app's Application class to be MyApplication; any other class
        // throws ClassCastException here.
        myApplication = (MyApplication) getActivity().getApplication();
        mDialog = new DialogUtils(getActivity());

        Bundle arguments = getArguments();
        if (arguments != null) {
            // When there are no arguments, mainType stays null. "5".equals(null) is false, so
            // requests then send otherRemark 0.
            mainType = arguments.getString("mainType");
        }
        ActivityInfo.endCreateFragment(getActivity(),this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates equipment_layout without attaching it to the container; the fragment framework
        // attaches the returned view itself.
        ActivityInfo.startTraceFragment(getClass().getName());
// Inflate the layout for this fragment
        View view =  XMLParseInstrumentation.inflate(inflater,R.layout.equipment_layout, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        initViews(getView());
    }

    private void initViews(View contentView) {

        mListView = (PullToRefreshListView) contentView.findViewById(R.id.equipment_list);
        mEditText = (XEditText) contentView.findViewById(R.id.equipment_search_edit);
        mSearchBtn = (ImageView) contentView.findViewById(R.id.equipment_search_btn);
        mAddBtn = (FloatingActionButton) contentView.findViewById(R.id.equipment_add_btn);

        // BOTH enables both gestures: pulling down calls onPullDownToRefresh and pulling up calls
        // onPullUpToRefresh.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(refreshListener);

        // The request is asynchronous, so its callback runs after setAdapter below and finds the
        // adapter attached.
        loadData();
        mListView.setAdapter(mAdapter);
        mListView.getRefreshableView().setOnItemLongClickListener(this);

        // The footer's text view mTvBottom is shown by a pull-up that returns an empty page and
        // hidden when any page arrives with rows.
        mBottomView = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()),R.layout.bottom_layout,null);
        mTvBottom = (TextView)mBottomView.findViewById(R.id.tv_bottom);
        mListView.getRefreshableView().addFooterView(mBottomView);
        mBlankView = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()),R.layout.no_data_layout,null);
        // The ListView shows this view while the adapter reports no rows.
        mListView.getRefreshableView().setEmptyView(mBlankView);

        // Plain taps go to onItemClick, long presses to onItemLongClick, and both search triggers
        // to startSearchData.
        mListView.setOnItemClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mEditText.setDrawableLeftListener(this);
        mAddBtn.setOnClickListener(this);

    }

    /**
     * Held in a field so the listener exists before initViews registers it. Both callbacks follow
     * the same pattern: network request when online, otherwise cache plus a delayed end of the
     * refresh animation.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // The loading dialog is opened only on the network path; the offline path never shows
            // it.
            if (NetUtils.isNetworkConnected(getActivity())) {
                mDialog.startDialog(R.layout.dialogview,getString(R.string.loading));
                // Always asks for page 1 and takes the search text straight from the edit box, not
                // from searchContent.
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=1&mainType=" + mainType);
                String content = mEditText.getText().toString();
                mRequestParams.addBodyParameter("useUnitCode", content);
                mRequestParams.addBodyParameter("deviceCode", content);
                mRequestParams.addBodyParameter("internalCode", content);
                mRequestParams.addBodyParameter("remark", "like");
                //mainType为5时otherRemark传2，其他时候传0
                if ("5".equals(mainType)){
                    mRequestParams.addParameter("otherRemark",2);
                }else {
                    mRequestParams.addParameter("otherRemark",0);
                }
                x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        // An empty body or a code without "SUCC" leaves the list and mCurrentPage
                        // unchanged.
                        if (!TextUtils.isEmpty(result)) {
                            Type type = new TypeToken<BreakDownReport>(){}.getType() ;
                            BreakDownReport breakDownReport = (BreakDownReport) GsonInstrumentation.fromJson(mGson,result,type);
                            if (breakDownReport.getCode().contains("SUCC")) {
                                ArrayList<BreakDownReportItem> items = breakDownReport.getList();
                                // An empty page keeps the rows already shown, and the cache is
                                // written only when there are rows.
                                if (null != items && items.size() > 0) {
                                    saveCache(result);
                                    mDataSet.clear();
                                    mDataSet.addAll(items);
                                    mAdapter.setData(mDataSet);
                                    mAdapter.notifyDataSetChanged();
                                    // Page 1 is now loaded, so the next pull-up asks for page 2.
                                    mCurrentPage = 2;
                                    mTvBottom.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // Error and cancel close the dialog; onFinished closes it again behind the
                        // same guard and also ends the pull animation.
                        if (mDialog.isDialogShow()){
                            mDialog.closeDialog();
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (mDialog.isDialogShow()){
                            mDialog.closeDialog();
                        }
                    }

                    @Override
                    public void onFinished() {
                        if (mDialog.isDialogShow()){
                            mDialog.closeDialog();
                        }
                        // Stops the pull-down indicator, whatever the outcome of the request.
                        mListView.onRefreshComplete();
                    }
                });
            } else {
                // Offline, the cached response replaces the list, and the indicator is stopped
                // after 1e3 = 1000 ms.
                setCacheToAdapter();
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                },(long) 1e3);
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if (NetUtils.isNetworkConnected(getActivity())) {
                mDialog.startDialog(R.layout.dialogview,getString(R.string.loading));
                // Asks for page mCurrentPage. For example, after page 1 loads, mCurrentPage is 2,
                // so this asks for pageNo=2.
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=" + mCurrentPage + "&mainType=" + mainType);
                String content = mEditText.getText().toString();
                mRequestParams.addBodyParameter("useUnitCode", content);
                mRequestParams.addBodyParameter("deviceCode", content);
                mRequestParams.addBodyParameter("internalCode", content);
                mRequestParams.addBodyParameter("remark", "like");
                //mainType为5时otherRemark传2，其他时候传0
                if ("5".equals(mainType)){
                    mRequestParams.addParameter("otherRemark",2);
                }else {
                    mRequestParams.addParameter("otherRemark",0);
                }
                x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                    @Override
                    public void onDecrypSuccess(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            Type type = new TypeToken<BreakDownReport>(){}.getType() ;
                            BreakDownReport breakDownReport = (BreakDownReport) GsonInstrumentation.fromJson(mGson,result,type);
                            if (breakDownReport.getCode().contains("SUCC")) {
                                ArrayList<BreakDownReportItem> items = breakDownReport.getList();
                                if (null != items && items.size() > 0) {
                                    saveCache(result);
                                    // Appends instead of clearing. After pages 1 and 2 arrive,
                                    // mCurrentPage is 3.
                                    mDataSet.addAll(items);
                                    mAdapter.setData(mDataSet);
                                    mAdapter.notifyDataSetChanged();
                                    // Advances only when rows came back, so an empty page makes
                                    // the next pull-up ask for the same page number again.
                                    mCurrentPage++;
                                    mTvBottom.setVisibility(View.GONE);
                                } else {
                                    // No rows on this page: the footer text is shown.
                                    mTvBottom.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (mDialog.isDialogShow()){
                            mDialog.closeDialog();
                        }
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        if (mDialog.isDialogShow()){
                            mDialog.closeDialog();
                        }
                    }

                    @Override
                    public void onFinished() {
                        if (mDialog.isDialogShow()){
                            mDialog.closeDialog();
                        }
                        mListView.onRefreshComplete();
                    }
                });
            } else {
                // The offline pull-up also replaces the list with the cached response; it does not
                // append.
                setCacheToAdapter();
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                },(long) 1e3);
            }
        }
    };

    /**
     * Loads the page in mCurrentPage using searchContent as the filter. Unlike the refresh and
     * search paths it sends no "remark" parameter and does not open the loading dialog.
     */
    private void loadData() {
        if (NetUtils.isNetworkConnected(getActivity())) {
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=" + mCurrentPage + "&mainType=" + mainType);
            mRequestParams.addBodyParameter("useUnitCode",searchContent);
            mRequestParams.addBodyParameter("deviceCode",searchContent);
            mRequestParams.addBodyParameter("internalCode",searchContent);
            //mainType为5时otherRemark传2，其他时候传0
            if ("5".equals(mainType)){
                mRequestParams.addParameter("otherRemark",2);
            }else {
                mRequestParams.addParameter("otherRemark",0);
            }
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {

                        Type type = new TypeToken<BreakDownReport>(){}.getType() ;
                        BreakDownReport breakDownReport = (BreakDownReport) GsonInstrumentation.fromJson(mGson,result,type);
                        if (breakDownReport.getCode().contains("SUCC")) {
                            ArrayList<BreakDownReportItem> items = breakDownReport.getList();
                            if (null != items && items.size() > 0) {
                                saveCache(result);
                                // Clears before adding, so a call after startSearchData resets
                                // mCurrentPage to 1 and yields just page 1.
                                mDataSet.clear();
                                mDataSet.addAll(items);
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                                // From the initial value 1 this becomes 2, so the first pull-up
                                // continues at page 2.
                                mCurrentPage++;
                                mTvBottom.setVisibility(View.GONE);
                                // The filter is consumed once the load succeeds; a later onResume
                                // then queries with "".
                                searchContent = "";
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Closes a dialog that is still showing 500 ms after the request ends.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog.isDialogShow()){
                                mDialog.closeDialog();
                            }
                        }
                    },500);

                }
            });

        } else {

            // Offline at first load, a separate thread hands the cache display to the list's UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {
                            setCacheToAdapter();
                        }
                    });
                }
            });
            if( thread instanceof Thread){
                AsynchronousInstrumentation.threadStart(thread);
            }else{
                thread.start();
            }
        }

    }

    /**
     * Writes the raw JSON response on a background thread, and only when FileUtils.checkSDcard()
     * is true. Every caller uses the same cache name, so the file holds only the most recent
     * non-empty response. After a pull-up, that is the last page loaded.
     */
    private void saveCache(final String cache) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.checkSDcard()) {
                    FileUtils.saveContent(cache, FileUtils.getCacheDirectory("WB_FAILURE_REPORT_SEARCH_1"));
                }
            }
        });
        if( thread instanceof Thread){
            AsynchronousInstrumentation.threadStart(thread);
        }else{
            thread.start();
        }
    }
    //将缓存设置适配器显示，无网络状态下调用
    private void setCacheToAdapter() {

        String content = FileUtils.getContent(FileUtils.getCacheDirectory("WB_FAILURE_REPORT_SEARCH_1"));
        if (!TextUtils.isEmpty(content)) {
            Type type = new TypeToken<BreakDownReport>(){}.getType() ;
            BreakDownReport breakDownReport = (BreakDownReport) GsonInstrumentation.fromJson(mGson,content,type);
            // mDataSet becomes the cached list object itself, so later appends and deletes work on
            // that list.
            mDataSet = breakDownReport.getList();
            // An empty cached list leaves the adapter holding its previous data.
            if (mDataSet.size() > 0) {
                mAdapter.setData(mDataSet);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort(getActivity(), getString(R.string.no_data));
        }

    }

    @Override
    public void onClick(View v) {
        // The tracing enter and end calls bracket the whole handler, including clicks that the
        // fast-click check filters out.
        MethodInfo.onClickEventEnter(v,this);
        // Nothing is handled unless ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.equipment_add_btn:
                    // Opens MaintenanceActivity with operation "back" and maintenanceType 4 for
                    // result code 16. The returned item is handled in onActivityResult.
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MaintenanceActivity.class);
                    intent.putExtra("operation", "back");
                    intent.putExtra("maintenanceType",4);
                    startActivityForResult(intent, RESUESTCORD);
                    break;
                case R.id.equipment_search_btn:
                    // Searches with the current edit text only when online; offline it just shows
                    // a network-error toast.
                    String content = mEditText.getText().toString();

                    if (NetUtils.isNetworkConnected(getActivity())) {
                        startSearchData(content);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Runs a search for the given text. An empty text falls back to loadData from page 1 with no
     * filter.
     */
    private void startSearchData(String searchID) {//联网后搜索

        // Stored before the empty check, so loadData below sends this same (empty) value.
        searchContent = searchID;

        if (TextUtils.isEmpty(searchID)) {
            mCurrentPage = 1;
            loadData();
            return;
        }
        mDialog.startDialog(R.layout.dialogview,getString(R.string.searching));

        // The search URL carries no pageNo or mainType; only otherRemark reflects mainType.
        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo");
        mRequestParams.addBodyParameter("useUnitCode", searchID);
        mRequestParams.addBodyParameter("deviceCode", searchID);
        mRequestParams.addBodyParameter("internalCode", searchID);
        mRequestParams.addBodyParameter("remark", "like");
        //mainType为5时otherRemark传2，其他时候传0
        if ("5".equals(mainType)){
            mRequestParams.addParameter("otherRemark",2);
        }else {
            mRequestParams.addParameter("otherRemark",0);
        }
        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Type type = new TypeToken<BreakDownReport>(){}.getType() ;
                    BreakDownReport breakDownReport = (BreakDownReport) GsonInstrumentation.fromJson(mGson,result,type);
                    if (breakDownReport.getCode().contains("SUCC")) {
                        mDataSet.clear();
                        // From here mDataSet is the list object returned by the server, or an empty
                        // list when none came. Later pull-up appends, merges and the delete dialog
                        // all work on this instance.
                        mDataSet = null != breakDownReport.getList() ? breakDownReport.getList() : new ArrayList<BreakDownReportItem>();
                        if (null != mDataSet && mDataSet.size() > 0) {
                            mAdapter.setData(mDataSet);
                            mAdapter.notifyDataSetChanged();
                            // Only the first page of results is taken as loaded, so the next
                            // pull-up asks for page 2. That pull-up sends the edit box text, which
                            // is normally this same search text.
                            mCurrentPage = 2;
                            mTvBottom.setVisibility(View.GONE);
                            // Kept so onResume repeats the same filter when the screen returns.
                            searchContent = searchID;
                        } else {
                            // Empty result: the current list stays on screen and only a toast is
                            // shown.
                            Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (mDialog.isDialogShow()){
                    mDialog.closeDialog();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (mDialog.isDialogShow()){
                    mDialog.closeDialog();
                }
            }

            @Override
            public void onFinished() {
                if (mDialog.isDialogShow()){
                    mDialog.closeDialog();
                }
            }
        });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Asks the ListView's own adapter for the item at this position. A long press that gives
        // null is consumed without a dialog.
        BreakDownReportItem item = (BreakDownReportItem) parent.getAdapter().getItem(position);
        if (null == item) {
            return true;
        }
        Log.e("bm", "pos = " + position);
        // Subtracts one to map the row position onto mDataSet; for example, row 3 selects
        // mDataSet.get(2).
        showDelDialog(mDataSet, position -1, mAdapter);

        return true;
    }

    /**
     * Asks for confirmation, then deletes the report at the given index in list. list and position
     * are captured when the dialog opens, and the confirm handler uses them later.
     */
    private void showDelDialog(final ArrayList<BreakDownReportItem> list, final int position, final MaintenanceFailureAdapter adapter) {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.delete));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Stops when the list is empty or there is no adapter.
                if (list.size() <= 0 || null == adapter) {
                    return;
                }
                if (NetUtils.isNetworkConnected(getActivity())) {
                    mDialog.startDialog(R.layout.dialogview,getString(R.string.loading));
                    // The form id of the chosen item goes in the URL query, and the request is
                    // sent as a POST.
                    mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/deleteFailureReportInfo?formId=" + list.get(position).getFormId());
                    Log.e("bm", "formId = " + list.get(position).getFormId());
                    x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                        @Override
                        public void onDecrypSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                Type type = new TypeToken<BreakDownReport>(){}.getType() ;
                                BreakDownReport breakDownReport = (BreakDownReport) GsonInstrumentation.fromJson(mGson,result,type);
                                if (breakDownReport.getCode().contains("SUCC")) {
                                    // Removes by the captured index only after the server answers
                                    // with a "SUCC" code. The server message is shown as a toast
                                    // either way.
                                    list.remove(position);
                                    adapter.setData(list);
                                    adapter.notifyDataSetChanged();
                                }
                                Toast.makeText(getActivity(), breakDownReport.getMessage(), Toast.LENGTH_SHORT).show();
                                Log.e("bm", result);
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            super.onError(ex, isOnCallback);
                            if (mDialog.isDialogShow()){
                                mDialog.closeDialog();
                            }
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                            if (mDialog.isDialogShow()){
                                mDialog.closeDialog();
                            }
                        }

                        @Override
                        public void onFinished() {
                            if (mDialog.isDialogShow()){
                                mDialog.closeDialog();
                            }
                        }
                    });
                } else {
                    // Offline, nothing is deleted and a network-error toast is shown.
                    Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                }


            }
        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Does the same search as the search button, but without the fast-click check.
     */
    @Override
    public void onDrawableLeftClick(View view) {

        String content = mEditText.getText().toString();

        if (NetUtils.isNetworkConnected(getActivity())) {
            startSearchData(content);
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodInfo.onItemClickEnter(parent, position,this);
        // The item comes from the ListView's adapter at the raw position, and the same position is
        // sent on to the next screen.
        BreakDownReportItem item = (BreakDownReportItem) parent.getAdapter().getItem(position);
        if (null != item) {
            index = position;
            // Opens the report form with the item under "modify". It is started without a result
            // code, so edits show up here only through the reload in onResume.
            Intent intent = new Intent();
            intent.setClass(getActivity(), FailureReportBasicActivity.class);
            intent.putExtra("modify", item);
            intent.putExtra("position", position);
            startActivity(intent);
        }
        MethodInfo.onItemClickEnd();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Reacts only to RESULT_OK from the add screen (code 16) that carries a TZSB_Info under
        // "back". That item is passed to the report form under "item".
        if (resultCode == Activity.RESULT_OK && requestCode == RESUESTCORD) {
            if (null != data) {
                TZSB_Info back = (TZSB_Info) data.getSerializableExtra("back");
                if (null != back) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), FailureReportBasicActivity.class);
                    intent.putExtra("item", back);
                    startActivity(intent);
                }


            }
        }

    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(),this);
        super.onResume();

        // Copies searchContent at resume time, so the filter is the last successful search, or ""
        // after loadData consumed it.
        String searchID = searchContent;

        // Offline, nothing is reloaded and the list shows whatever it already holds.
        if (NetUtils.isNetworkConnected(getActivity())) {
            // Always page 1. On first display this runs after initViews' loadData, so two page-1
            // requests may be in flight at once.
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=1&mainType=" + mainType);
            mRequestParams.addBodyParameter("useUnitCode", searchID);
            mRequestParams.addBodyParameter("deviceCode", searchID);
            mRequestParams.addBodyParameter("internalCode", searchID);
            mRequestParams.addBodyParameter("remark", "like");
            //mainType为5时otherRemark传2，其他时候传0
            if ("5".equals(mainType)){
                mRequestParams.addParameter("otherRemark",2);
            }else {
                mRequestParams.addParameter("otherRemark",0);
            }
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {

                    if (!TextUtils.isEmpty(result)) {

                        Type type = new TypeToken<BreakDownReport>(){}.getType() ;
                        BreakDownReport breakDownReport = (BreakDownReport) GsonInstrumentation.fromJson(mGson,result,type);
                        if (breakDownReport.getCode().contains("SUCC")) {
                            ArrayList<BreakDownReportItem> items = breakDownReport.getList();
                            if (null != items && items.size() > 0) {
                                saveCache(result);
                                //已有的按故障编号替换，新增的放到列表前面
                                ArrayList<BreakDownReportItem> modify = new ArrayList<>();
                                for (int i = 0; i < items.size(); i++) {
                                    boolean flag = false;
                                    for (int j = 0; j < mDataSet.size(); j++) {
                                        // Rows are matched by failure number, so a refreshed
                                        // report replaces its old row instead of appearing twice.
                                        if (mDataSet.get(j).getFailureNo().equals(items.get(i).getFailureNo())) {
                                            mDataSet.set(j, items.get(i));
                                            flag = true;
                                            break;
                                        }
                                    }
                                    // Reports with no match in the list are new ones; they keep
                                    // their response order when inserted at index 0.
                                    if (!flag) {
                                        modify.add(items.get(i));
                                    }
                                }
                                if (modify.size() > 0) {
                                    mDataSet.addAll(0, modify);
                                }
                                saveCache(result);
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Ends any running pull indicator once the response is handled, even when it
                    // had no rows.
                    mListView.onRefreshComplete();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Errors are only passed to the base callback here: no dialog, toast or list
                    // change.
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });


        }
        ActivityInfo.endOnResumeFragment(getActivity(),this);
    }


    @Override
    public void onDestroy() {
        // Only the base call; the fragment releases nothing of its own here.
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This and the following lifecycle overrides only call super between the tracing start and
        // end hooks.
        ActivityInfo.startOnHiddenChanged(getActivity(),this,hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(),this,hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(),this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(),this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(),this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(),this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the visibility flag to super unchanged and triggers no reload.
        ActivityInfo.startUserVisibleHint(getActivity(),this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(),this,isVisibleToUser);
    }
}
