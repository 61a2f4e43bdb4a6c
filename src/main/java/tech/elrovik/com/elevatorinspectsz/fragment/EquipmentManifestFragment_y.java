/*
 * Shows a pull-to-refresh list of failure reports for one equipment main type, loading pages from
 * the server when online and falling back to a file cache when offline. Each successful, non-empty
 * list response from the first load, a pull, paging or a resume is written to that cache, so the
 * offline path shows the last page seen. Searches arrive as EventBus events and replace the rows
 * with matches, a long-press deletes a report on the server and then locally, and a tap opens its
 * details. mDataSet, mCurrentPage, mRequestParams and mDialog are shared by all these paths, and
 * each list response replaces mDataSet rather than appending to it.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MaintenanceFailureAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReport;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.EquipmentSearchDeviceBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BreakdownActivity;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * 设备管理
 */

public class EquipmentManifestFragment_y extends Fragment implements View.OnClickListener,
        AdapterView.OnItemLongClickListener,
        XEditText.DrawableLeftListener,
        AdapterView.OnItemClickListener {
    private PullToRefreshListView mListView;
    private MaintenanceFailureAdapter mAdapter;
    private XEditText mEditText;
    private ImageView mSearchBtn;
    private FloatingActionButton mAddBtn;
    /**
     * Rows currently shown. Each list, search or cache load replaces this reference, while the
     * delete dialog removes from the reference it captured when it opened.
     */
    private ArrayList<BreakDownReportItem> mDataSet = new ArrayList<>();
    /**
     * Page number of the rows last loaded from the list endpoint. Resume and pull-down set it to
     * 1, pull-up raises it, and search never changes it, so a pull-up after a search asks for the
     * next page of the unfiltered list.
     */
    private int mCurrentPage = 1;
    /**
     * Request code for the MaintenanceActivity launched by the add button; onActivityResult
     * matches on it.
     */
    private final static int RESUESTCORD = 16;
    /**
     * Shared by every request path. Each path overwrites it just before sending, and the pull and
     * resume handlers read it again from a new thread.
     */
    private RequestParams mRequestParams;
    private MyApplication myApplication;
    /**
     * One progress dialog shared by search, delete and both pull handlers; each closes it only if
     * isDialogShow reports it open.
     */
    private DialogUtils mDialog;
    private Gson mGson;
    private int index;
    private static final int ITEMBACKCODE = 17;
    /**
     * Read from the arguments that newInstance sets. Without arguments it stays null, and Java
     * string concatenation then writes the text "null" into the request URLs.
     */
    private String mainType;        //设备主类型

    /**
     * Creates the adapter only when this instance has none, so a repeated onCreate keeps the
     * existing adapter and its rows; it also picks up mainType from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        if (mAdapter == null) {
            mAdapter = new MaintenanceFailureAdapter(getActivity());
        }
        mGson = new Gson();
        myApplication = (MyApplication) getActivity().getApplication();
        mDialog = new DialogUtils(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            mainType = bundle.getString("mainType");
        }
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // Registered here and unregistered in onDestroy. Moving either call to another lifecycle
        // step breaks this pairing, so a second onCreateView before onDestroy skips the register
        // call when the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.equipment_layout, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    /**
     * Runs after onCreateView, so getView returns the inflated layout that initViews searches.
     * onResume runs later and relies on mListView being set here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        initViews(view);
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void initViews(View view) {
        mListView = (PullToRefreshListView) view.findViewById(R.id.equipment_list);
        mEditText = (XEditText) view.findViewById(R.id.equipment_search_edit);
        mSearchBtn = (ImageView) view.findViewById(R.id.equipment_search_btn);
        mAddBtn = (FloatingActionButton) view.findViewById(R.id.equipment_add_btn);

        // BOTH enables pull down and pull up, which reach onPullDownToRefresh and
        // onPullUpToRefresh of refreshListener.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(refreshListener);

        //加载数据
        if (NetUtils.isNetworkConnected(getActivity())) {
            // Uses mCurrentPage, which is 1 on a fresh instance. No progress dialog is shown and
            // onRefreshComplete is not called on this first load, since no pull gesture started
            // it.
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=" + mCurrentPage + "&mainType=" + mainType);
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        BreakDownReport report = (BreakDownReport) GsonInstrumentation.fromJson(mGson, result, new TypeToken<BreakDownReport>() {
                        }.getType());
                        // Success is a substring test, so a code such as "SUCCESS" counts, and any
                        // code without "SUCC" leaves the rows unchanged with no message.
                        if (report.getCode().contains("SUCC")) {
                            mDataSet = report.getList();
                            // An empty page updates neither the cache nor the adapter, so the
                            // adapter keeps whatever rows it already had even though mDataSet now
                            // points at the empty list.
                            if (mDataSet.size() > 0) {
                                saveCache(result);
                                mAdapter.setData(mDataSet);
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
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } else {
            // Offline: the cache file is read on a new thread, and setCacheToAdapter itself moves
            // the parsing and display back onto the UI thread.
            AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
                @Override
                public void run() {
                    setCacheToAdapter();
                }
            }));
        }

        // The adapter is attached after the request starts; the callback later fills it and calls
        // notifyDataSetChanged.
        mListView.setAdapter(mAdapter);
        // Long-press goes on the inner ListView from getRefreshableView, while item clicks go
        // through the PullToRefreshListView wrapper.
        mListView.getRefreshableView().setOnItemLongClickListener(this);
        mListView.setOnItemClickListener(this);

        mSearchBtn.setOnClickListener(this);
        mEditText.setDrawableLeftListener(this);
        mAddBtn.setOnClickListener(this);
    }

    /**
     * 缓存数据的方法
     *
     * @param cache
     */
    private void saveCache(final String cache) {
        // The file write runs on a new thread. When FileUtils.checkSDcard fails nothing is
        // written, and the offline path then finds the older content or none.
        AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.checkSDcard()) {
                    // Same cache key that setCacheToAdapter reads; changing one without the other
                    // leaves the offline path with no data.
                    FileUtils.saveContent(cache, FileUtils.getCacheDirectory("WB_FAILURE_REPORT_SEARCH_4"));
                }
            }
        }));
    }

    /**
     * 设置缓存到adapter中显示
     */
    private void setCacheToAdapter() {
        // The file is read on the calling thread, which is a new background thread for every
        // caller here, and everything touching views is posted to the UI thread.
        final String content = FileUtils.getContent(FileUtils.getCacheDirectory("WB_FAILURE_REPORT_SEARCH_4"));
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(content)) {
                    // The cached code is not checked here, since saveCache only ever receives
                    // responses that passed the SUCC test and had rows.
                    BreakDownReport report = (BreakDownReport) GsonInstrumentation.fromJson(mGson, content, new TypeToken<BreakDownReport>() {
                    }.getType());
                    mDataSet = report.getList();
                    if (mDataSet.size() > 0) {
                        mAdapter.setData(mDataSet);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty or missing cache file shows the no-data toast and leaves the
                    // current rows in place.
                    ToastUtils.showShort(getActivity(), getString(R.string.no_data));
                }
                // Runs on every outcome, so a pull gesture that fell back to the cache still stops
                // its refresh animation.
                mListView.onRefreshComplete();
            }
        });
    }


    /**
     * 控件的点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        // Only the add button has a case; clicks from any other registered view do nothing.
        switch (v.getId()) {
            case R.id.equipment_add_btn:
                Intent i = new Intent();
                i.setClass(getActivity(), MaintenanceActivity.class);
                i.putExtra("operation", "back");
                // The result returns to onActivityResult under RESUESTCORD (16).
                startActivityForResult(i, RESUESTCORD);
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 搜索设备的方法
     *
     * @param searchID
     */
    private void startSearchData(String searchID, String mainType) {
        // Called from onEvent with the event's device ID and the fixed main type "yearMainType",
        // not the mainType field. The dialog opened here is closed in onFinished, onError or
        // onCancelled.
        mDialog.startDialog(R.layout.dialogview, getString(R.string.searching));
        // The search values travel as body parameters, not in the URL, and the page number is not
        // sent.
        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo");
        mRequestParams.addBodyParameter("useUnitCode", searchID);
        mRequestParams.addBodyParameter("remark", "like");        //模糊查询字段
        mRequestParams.addBodyParameter("mainType", mainType);        //设备大类型
        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    BreakDownReport report = (BreakDownReport) GsonInstrumentation.fromJson(mGson, result, new TypeToken<BreakDownReport>() {
                    }.getType());
                    // An empty list and a non-SUCC code both show the same no-data toast. Search
                    // results are never cached, so an offline reload shows the last list page, not
                    // the search.
                    if (report.getCode().contains("SUCC")) {
                        mDataSet = report.getList();
                        if (mDataSet.size() > 0) {
                            mAdapter.setData(mDataSet);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        }
                    } else Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed search also shows the no-data toast, so the user sees one message for
                // both no matches and a failed request.
                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                if (mDialog.isDialogShow()){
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
     * listview item的长按事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     * @return
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        BreakDownReportItem item = (BreakDownReportItem) parent.getAdapter().getItem(position);
        Log.e("bm", "pos = " + position);
        // The adapter position is lowered by one before indexing mDataSet: a long-press at
        // position 3 offers to delete mDataSet.get(2). Returning true stops the click from also
        // reaching onItemClick.
        showDelDialog(mDataSet, position - 1, mAdapter);
        return true;
    }

    /**
     * 删除确认对话框
     *
     * @param list
     * @param position
     */
    private void showDelDialog(final ArrayList<BreakDownReportItem> list, final int position, final MaintenanceFailureAdapter adapter) {
        // Warning-style confirmation; confirm deletes the row at the given index of the list, and
        // cancel only closes the dialog.
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.delete));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The confirm dialog closes first, so the progress dialog opened below is the only
                // one left on screen.
                sweetAlertDialog.dismiss();
                // Confirming does nothing when the captured list is empty or no adapter was
                // passed.
                if (list.size() > 0 && adapter != null) {
                    //联网时从服务器删除数据
                    if (NetUtils.isNetworkConnected(getActivity())) {
                        //请求数据
                        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                        // The chosen row's formId is sent as a query parameter of a POST to the
                        // delete endpoint.
                        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/deleteFailureReportInfo?formId=" + list.get(position).getFormId());
                        Log.e("bm", "formId = " + list.get(position).getFormId());
                        x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    BreakDownReport report = (BreakDownReport) GsonInstrumentation.fromJson(mGson, result, new TypeToken<BreakDownReport>() {
                                    }.getType());
                                    // The row is removed locally only after the server reports
                                    // success, and the server's message is toasted on both success
                                    // and failure.
                                    if (report.getCode().contains("SUCC")) {
                                        list.remove(position);
                                        adapter.setData(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                    Toast.makeText(getActivity(), report.getMessage(), Toast.LENGTH_SHORT).show();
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
                        // Offline, nothing is deleted, neither on the server nor locally; only a
                        // network error toast is shown.
                        Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                    }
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
     * drawable的点击事件
     *
     * @param view
     */
    @Override
    public void onDrawableLeftClick(View view) {
        // Reads the search box text when its left drawable is tapped; the value is not passed on.
        String s = mEditText.getText().toString();
    }

    /**
     * 刷新的数据的接口回调方法
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        // Online: resets paging to page 1, opens the progress dialog, and sends the request from a
        // new thread. Offline: shows the cache instead.
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            //下拉刷新判断是否联网做不同的操作
            if (NetUtils.isNetworkConnected(getActivity())) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=1" + "&mainType=" + mainType);
                // Reset when the request is sent, before any answer, so a failed refresh still
                // leaves paging at page 1.
                mCurrentPage = 1;
                AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    BreakDownReport report = (BreakDownReport) GsonInstrumentation.fromJson(mGson, result, new TypeToken<BreakDownReport>() {
                                    }.getType());
                                    if (report.getCode().contains("SUCC")) {
                                        mDataSet = report.getList();
                                        if (mDataSet.size() > 0) {
                                            saveCache(result);
                                            mAdapter.setData(mDataSet);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // Ends the pull animation whatever the parsed result; onFinished
                                // calls it again, which keeps the animation stopped on error paths
                                // as well.
                                mListView.onRefreshComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);
                                if (mDialog.isDialogShow()){
                                    mDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {
                                if (mDialog.isDialogShow()){
                                    mDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onFinished() {
                                // onFinished follows success, error and cancel alike, so both the
                                // pull animation and the dialog end here in every case.
                                mListView.onRefreshComplete();
                                //在展示listview数据后，关闭提示框
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                            }
                        });
                    }
                }));

            } else {
                //加载本地数据
                AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setCacheToAdapter();
                    }
                }));

            }
        }

        // Example: with page 1 shown, mCurrentPage is 1 and page 2 is requested. If page 2 has
        // rows they replace the shown rows, and mCurrentPage becomes 2. If it is empty,
        // mCurrentPage stays 1 and the page-1 rows remain. Offline, the cache is shown instead.
        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            //判断是否联网做不同的操作
            if (NetUtils.isNetworkConnected(getActivity())) {

                // The page after mCurrentPage is requested. mCurrentPage advances when that page
                // returns rows, and goes back to 1 when page 1 is reloaded.
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=" + (mCurrentPage + 1) + "&mainType=" + mainType);
                // Opened before the thread starts, and closed in onFinished, onError or
                // onCancelled.
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    BreakDownReport report = (BreakDownReport) GsonInstrumentation.fromJson(mGson, result, new TypeToken<BreakDownReport>() {
                                    }.getType());
                                    if (report.getCode().contains("SUCC")) {
                                        mDataSet = report.getList();
                                        if (mDataSet.size() > 0) {
                                            saveCache(result);
                                            mAdapter.setData(mDataSet);
                                            mAdapter.notifyDataSetChanged();
                                            // Raised only after a non-empty page is shown, so a
                                            // failed or empty request can be retried for the same
                                            // page number. The cache now holds this page, so the
                                            // offline view shows it.
                                            mCurrentPage++;
                                        }
                                    }
                                }
                                // Stops the pull-up animation; onFinished calls it again for the
                                // error and cancel paths.
                                mListView.onRefreshComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);
                                if (mDialog.isDialogShow()){
                                    mDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onCancelled(CancelledException cex) {
                                if (mDialog.isDialogShow()){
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
                }));

            } else {
                //加载本地数据
                AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setCacheToAdapter();
                    }
                }));
            }
        }
    };

    /**
     * listview的Item的点击事件
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodInfo.onItemClickEnter(parent, position, this);
        // Uses the position unshifted with the wrapper's adapter, whose getItem gives the row
        // object or null.
        BreakDownReportItem item = (BreakDownReportItem) parent.getAdapter().getItem(position);
        if (item != null) {
            // Stored as the last tapped position; no result comes back from this launch, because
            // startActivity is used rather than startActivityForResult.
            index = position;

            Intent i = new Intent();
            i.setClass(getActivity(), FailureReportBasicActivity.class);
            // The tapped report goes under "modify", with its list position under "position".
            i.putExtra("modify", item);
            i.putExtra("position", position);
            startActivity(i);
        }
        MethodInfo.onItemClickEnd();
    }

    //处理设备详细界面返回的参数
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESUESTCORD is handled. RESULT_OK with a TZSB_Info under "back" chains straight
        // into BreakdownActivity with that info as "item"; a cancel, missing data or missing extra
        // does nothing.
        switch (requestCode) {
            case RESUESTCORD:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final TZSB_Info info = (TZSB_Info) data.getSerializableExtra("back");
                    if (info != null) {
                        Intent i = new Intent();
                        i.setClass(getActivity(), BreakdownActivity.class);
                        i.putExtra("item", info);
                        startActivity(i);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Online, every resume reloads page 1 and resets paging, including the first display right
        // after initViews' own page-1 request. Offline, resume leaves the current rows untouched.
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        //加载数据
        if (NetUtils.isNetworkConnected(getActivity())) {
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=1&mainType=" + mainType);
            // Reset when the request is sent, so a later pull-up asks for page 2 whether or not
            // this reload succeeds.
            mCurrentPage = 1;
            AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
                @Override
                public void run() {
                    x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                        @Override
                        public void onDecrypSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                BreakDownReport report = (BreakDownReport) GsonInstrumentation.fromJson(mGson, result, new TypeToken<BreakDownReport>() {
                                }.getType());
                                if (report.getCode().contains("SUCC")) {
                                    mDataSet = report.getList();
                                    if (mDataSet.size() > 0) {
                                        saveCache(result);
                                        mAdapter.setData(mDataSet);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // mListView is already set because initViews runs in
                            // onActivityCreated, before onResume.
                            mListView.onRefreshComplete();

                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // A failed reload keeps the rows already shown and shows no message.
                            super.onError(ex, isOnCallback);
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });

                }
            }));

        }
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView; after this the fragment receives no more
        // search events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接收EventBus传送过来的数据
     *
     * @param searchDeviceBean
     */
    @Subscribe
    public void onEvent(EquipmentSearchDeviceBean searchDeviceBean) {
        //得到数据后开始搜索
        startSearchData(searchDeviceBean.getDeviceID(), "yearMainType");
    }

    /**
     * *********************************************************************************************************
     * <p>
     * 年检跳转设备管理时获取设备管理的实例
     * *********************************************************************************************************
     */
    public static EquipmentManifestFragment_y newInstance(String mainType) {
        // Stores mainType in the arguments that onCreate reads back; a fragment created any other
        // way gets a null mainType.
        EquipmentManifestFragment_y f = new EquipmentManifestFragment_y();
        Bundle b = new Bundle();
        b.putString("mainType", mainType);
        f.setArguments(b);
        return f;
    }

    /**
     * This override and the three that follow only wrap the superclass call in paired ActivityInfo
     * start and end calls and add no behaviour of their own.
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
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
