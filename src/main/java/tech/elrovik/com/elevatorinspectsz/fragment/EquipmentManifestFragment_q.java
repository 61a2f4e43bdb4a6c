/*
 * Shows a paged list of failure reports for one mainType in a pull-to-refresh list, loaded from
 * the server's findFailureReportInfo endpoint. newInstance stores mainType as an argument,
 * onCreate reads it, onCreateView registers for EventBus search events, onActivityCreated wires
 * the views and starts the first load, and onResume reloads page 1 each time the fragment resumes.
 * Every request rebuilds the shared mRequestParams, and a successful, non-empty response replaces
 * mDataSet, goes to the adapter and is written to a cache file. When offline, the list is filled
 * from that file instead. Tapping a row opens its detail screen, a long press offers deletion, and
 * the add button starts a two-screen flow that ends in BreakdownActivity.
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

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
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
 * The fragment is its own listener: onClick serves the add and search buttons, onItemLongClick and
 * onItemClick serve the list rows, and onDrawableLeftClick serves the search field.
 */
public class EquipmentManifestFragment_q extends Fragment implements View.OnClickListener,
        AdapterView.OnItemLongClickListener,
        XEditText.DrawableLeftListener,AdapterView.OnItemClickListener{

    /**
     * Pull-to-refresh wrapper. Its inner ListView comes from getRefreshableView(), and
     * onRefreshComplete() ends the pull animation.
     */
    private PullToRefreshListView mListView;
    /**
     * Created once in onCreate. Every load path and the delete flow pass their rows to this same
     * adapter.
     */
    private MaintenanceFailureAdapter mAdapter;
    private XEditText mEditText;
    private ImageView mSearchBtn;
    private FloatingActionButton mAddBtn;
    private MyApplication myApplication;
    /**
     * Shared by every request. Each load, search or delete overwrites it before issuing its call.
     */
    private RequestParams mRequestParams;
    /**
     * Loading dialog. Each callback checks isDialogShow before closing it, so it is closed at most
     * once even though onError or onCancelled is followed by onFinished.
     */
    private DialogUtils mDialog;
    /**
     * One Gson instance is reused to parse every BreakDownReport response and the cached JSON.
     */
    private Gson mGson;
    /**
     * Comes from the "mainType" argument and is concatenated into every list URL. If no argument
     * was given it stays null, and the URL then ends in "mainType=null".
     */
    private String mainType;

    //记录当前Item位置
    private int index;
    /**
     * Holds the rows of the last successful response. Each load replaces the reference with
     * report.getList() instead of adding to it, and the delete dialog indexes into it.
     */
    private ArrayList<BreakDownReportItem> mDataSet = new ArrayList<>();

    /**
     * Last page that returned rows. Pull-down and onResume set it to 1, and pull-up raises it only
     * when the next page is not empty.
     */
    private int mCurrentPage = 1;
    /**
     * Request code for the add flow. onActivityResult compares against it before reading the
     * returned record.
     */
    private static final int RESUESTCORD = 0x10;
    private static final int ITEMBACKCODE = 0x11;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads mainType from the arguments and creates the adapter, Gson, dialog helper and
        // application reference before any view exists. Every later request depends on these.
        ActivityInfo.startCreateFragment(getActivity(),this);

        super.onCreate(savedInstanceState);
        if (mAdapter == null) {
            mAdapter = new MaintenanceFailureAdapter(getActivity());
        }
        mGson = new Gson();
        // The cast needs the app's Application class to be MyApplication. getLOCALHOST_IP() on it
        // gives the base address of every request.
        myApplication = (MyApplication) getActivity().getApplication();
        mDialog = new DialogUtils(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one written in newInstance, otherwise mainType stays null.
            mainType = bundle.getString("mainType");
        }
        ActivityInfo.endCreateFragment(getActivity(),this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // Registration is attempted on each onCreateView but unregistration happens only in
        // onDestroy. Recreating the view without destroying the fragment skips a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
       // Inflates equipment_layout with attachToRoot false, because the fragment framework adds
       // the returned view to the container itself.
       View RtnView = !(inflater instanceof LayoutInflater)
               ? inflater.inflate(R.layout.equipment_layout, container, false)
               : XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.equipment_layout, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return RtnView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is not null here, because onActivityCreated runs after onCreateView has
        // returned the inflated layout.
        initViews(getView());
    }

    /**
     * 初始化控件
     * @param view
     */
    private void initViews(View view) {
        // Each id must exist in equipment_layout. A missing view gives null, and the first call on
        // it throws.
        mListView = (PullToRefreshListView) view.findViewById(R.id.equipment_list);
        mEditText = (XEditText) view.findViewById(R.id.equipment_search_edit);
        mSearchBtn = (ImageView) view.findViewById(R.id.equipment_search_btn);
        mAddBtn = (FloatingActionButton) view.findViewById(R.id.equipment_add_btn);
        // BOTH enables pull-down (reload page 1) and pull-up (load the next page) on the same list.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(refreshListener);

        // First load. When online, page mCurrentPage, which is still 1, is fetched with no loading
        // dialog. When offline, the cached response is shown.
        if (NetUtils.isNetworkConnected(getActivity())) {
            // With mainType "A" this is getLOCALHOST_IP() +
            // "/elmt/failureReport/findFailureReportInfo?pageNo=1&mainType=A".
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() +
                    "/elmt/failureReport/findFailureReportInfo?pageNo=" + mCurrentPage + "&mainType=" + mainType);
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    // An empty body is ignored, so the adapter keeps whatever it already shows.
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<BreakDownReport>() {
                        }.getType();
                        BreakDownReport report = (BreakDownReport) (!(mGson instanceof Gson) ? mGson.fromJson(result,type) : GsonInstrumentation.fromJson((Gson) mGson,result,type));
                        // Any code string containing "SUCC" counts as success. Any other code
                        // leaves the list and the cache unchanged.
                        if (report.getCode().contains("SUCC")) {
                            mDataSet = report.getList();
                            // An empty page is not cached and not shown, so it cannot overwrite a
                            // good cache with an empty list.
                            if (mDataSet.size() > 0) {
                                // The raw JSON text is saved rather than the parsed object, so
                                // setCacheToAdapter can parse it again with the same TypeToken.
                                saveCache(result);
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                // Only delegates to CustomCommonCallback. This first load opens no dialog, so
                // there is nothing to close.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            // The cache is read off the main thread. setCacheToAdapter posts the adapter update
            // and the toast to the UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    setCacheToAdapter();
                }
            });
            if (!(thread instanceof Thread)) {
                thread.start();
            } else {
                AsynchronousInstrumentation.threadStart((Thread) thread);
            }
        }

        // The adapter is attached after the request is issued. The callback updates mAdapter
        // through the field, so the order does not matter for showing the result.
        mListView.setAdapter(mAdapter);
        // Long press is set on the inner ListView, while item click is set on the wrapper.
        mListView.getRefreshableView().setOnItemLongClickListener(this);
        mListView.setOnItemClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mEditText.setDrawableLeftListener(this);
        mAddBtn.setOnClickListener(this);
    }

    /**
     * Pull-down always asks for page 1. Pull-up asks for the page after mCurrentPage, which
     * advances when that page returns rows and goes back to 1 when page 1 is reloaded. Both end
     * the refresh animation when the request finishes, and offline once the cache is shown.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            if (NetUtils.isNetworkConnected(getActivity())) {
                // The dialog opens before the request. It is closed in onError, onCancelled or
                // onFinished, never in onDecrypSuccess.
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() +
                        "/elmt/failureReport/findFailureReportInfo?pageNo="+ 1
                        + "&mainType=" + mainType);
                // The page counter resets as soon as page 1 is requested, even if that request
                // later fails.
                mCurrentPage = 1;
                // The request is built above, but the thread reads the mRequestParams field when
                // it runs. The field therefore has to still hold this request at that moment.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    Type type = new TypeToken<BreakDownReport>() {
                                    }.getType();
                                    BreakDownReport report = (BreakDownReport) (!(mGson instanceof Gson) ? mGson.fromJson(result,type) : GsonInstrumentation.fromJson((Gson) mGson,result,type));
                                    if (report.getCode().contains("SUCC")) {
                                        mDataSet = report.getList();
                                        if (mDataSet.size() > 0) {
                                            saveCache(result);
                                            mAdapter.setData(mDataSet);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // Called even when the result is empty or not a success, so the
                                // pull indicator stops. onFinished also calls it after error or
                                // cancel, and setCacheToAdapter does so offline.
                                mListView.onRefreshComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);

                                // The check avoids closing a dialog that another callback has
                                // already closed.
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
                                // After success, error or cancel, onFinished closes the dialog and
                                // stops the pull indicator.
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                                mListView.onRefreshComplete();
                            }
                        });
                    }
                });
                if (!(thread instanceof Thread)) {
                    thread.start();
                } else {
                    AsynchronousInstrumentation.threadStart((Thread) thread);
                }

            } else {
                // Offline pull-down shows the cache, and setCacheToAdapter ends the pull indicator
                // on the UI thread.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setCacheToAdapter();
                    }
                });
                if (!(thread instanceof Thread)) {
                    thread.start();
                } else {
                    AsynchronousInstrumentation.threadStart((Thread) thread);
                }
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if (NetUtils.isNetworkConnected(getActivity())) {
                // The request asks for the page after the current one. With mCurrentPage 2 this is
                // pageNo=3, and mCurrentPage becomes 3 only if that page returns rows.
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() +
                        "/elmt/failureReport/findFailureReportInfo?pageNo="+ (mCurrentPage + 1)
                        + "&mainType=" + mainType);
                // Unlike pull-down, the URL is built before the dialog opens. Both happen before
                // the thread starts.
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    Type type = new TypeToken<BreakDownReport>() {
                                    }.getType();
                                    BreakDownReport report = (BreakDownReport) (!(mGson instanceof Gson) ? mGson.fromJson(result,type) : GsonInstrumentation.fromJson((Gson) mGson,result,type));
                                    if (report.getCode().contains("SUCC")) {
                                        mDataSet = report.getList();
                                        if (mDataSet.size() > 0) {
                                            // Pull-up saves too, so the cache file holds whichever
                                            // page last returned rows, not necessarily page 1.
                                            saveCache(result);
                                            mAdapter.setData(mDataSet);
                                            mAdapter.notifyDataSetChanged();
                                            // Incremented only on a non-empty page. An empty or
                                            // failed page leaves it unchanged, so the next pull-up
                                            // asks for the same page number again. For example, if
                                            // page 3 is empty, mCurrentPage stays 2 and the next
                                            // request is pageNo=3 again.
                                            mCurrentPage++;
                                        }
                                    }
                                }
                                mListView.onRefreshComplete();
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);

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
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                                mListView.onRefreshComplete();
                            }
                        });
                    }
                });
                if (!(thread instanceof Thread)) {
                    thread.start();
                } else {
                    AsynchronousInstrumentation.threadStart((Thread) thread);
                }

            } else {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setCacheToAdapter();
                    }
                });
                if (!(thread instanceof Thread)) {
                    thread.start();
                } else {
                    AsynchronousInstrumentation.threadStart((Thread) thread);
                }
            }

        }
    };

    /**
     * Writes the response on its own thread, so the file write never blocks the caller. It writes
     * nothing when FileUtils.checkSDcard() is false, and offline loads then fall through to the
     * no_data toast.
     */
    private void saveCache(final String cache) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.checkSDcard()) {
                    // The name "WB_FAILURE_REPORT_SEARCH_3" must match the one read in
                    // setCacheToAdapter. Any new writer of this list should use the same name.
                    FileUtils.saveContent(cache, FileUtils.getCacheDirectory("WB_FAILURE_REPORT_SEARCH_3"));
                }
            }
        });
        if (!(thread instanceof Thread)) {
            thread.start();
        } else {
            AsynchronousInstrumentation.threadStart((Thread) thread);
        }
    }

    /**
     * Reads the cache file on the calling thread, which in this class is always a worker thread.
     * It then posts parsing, the adapter update and the end of the refresh to the UI thread
     * through getActivity().runOnUiThread, so the fragment must still be attached when it runs.
     */
    private void setCacheToAdapter() {
        final String json = FileUtils.getContent(FileUtils.getCacheDirectory("WB_FAILURE_REPORT_SEARCH_3"));
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // There is no "SUCC" check here, because saveCache is only reached after a
                // response has passed that check.
                if (!TextUtils.isEmpty(json)) {
                    Type type = new TypeToken<BreakDownReport>() {
                    }.getType();
                    BreakDownReport report = (BreakDownReport) (!(mGson instanceof Gson) ? mGson.fromJson(json,type) : GsonInstrumentation.fromJson((Gson) mGson,json,type));
                    mDataSet = report.getList();
                    if (mDataSet.size() > 0) {
                        mAdapter.setData(mDataSet);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A missing or empty cache shows no_data and leaves the adapter as it is.
                    ToastUtils.showShort(getActivity(), getString(R.string.no_data));
                }
                // Called on every offline path, including the first load in initViews where no
                // pull is in progress.
                mListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v,this);
        switch (v.getId()) {
            // Only the add button has a case. Any other view id falls to default and does nothing.
            case R.id.equipment_add_btn:
                Intent intent = new Intent();
                intent.setClass(getActivity(), MaintenanceActivity.class);
                intent.putExtra("operation", "back");
                // Started for a result. onActivityResult picks it up through RESUESTCORD and reads
                // the "back" extra.
                startActivityForResult(intent, RESUESTCORD);
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Searches by unit code. Each call builds fresh parameters: searchID as "useUnitCode",
     * "remark" set to "like", and the given mainType. The results replace mDataSet but are not
     * cached and do not change mCurrentPage, so the next pull or onResume returns to the paged
     * list.
     */
    private void startSearchData(String searchID, String mainType) {
        // Unlike the paged loads, there is no network check. When offline the request goes to
        // onError, which shows no_data.
        mDialog.startDialog(R.layout.dialogview, getString(R.string.searching));
        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() +
                "/elmt/failureReport/findFailureReportInfo");
        mRequestParams.addBodyParameter("useUnitCode", searchID);
        mRequestParams.addBodyParameter("remark", "like");
        mRequestParams.addBodyParameter("mainType", mainType);
        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    Type type = new TypeToken<BreakDownReport>() {
                    }.getType();
                    BreakDownReport report = (BreakDownReport) (!(mGson instanceof Gson) ? mGson.fromJson(result,type) : GsonInstrumentation.fromJson((Gson) mGson,result,type));
                    // A non-success code and an empty result list both show the same no_data
                    // toast.
                    if (report.getCode().contains("SUCC")) {
                        mDataSet = report.getList();
                        if (mDataSet.size() > 0) {
                            mAdapter.setData(mDataSet);
                            mAdapter.notifyDataSetChanged();
                        } else {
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
                // Errors show no_data rather than a network message. The dialog is closed here and
                // again checked in onFinished.
                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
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
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }
        });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        BreakDownReportItem item = (BreakDownReportItem) parent.getAdapter().getItem(position);
        Log.e("bm","pos = " + position);
        // mDataSet is indexed with position - 1, so a long press reported at position 3 deletes
        // mDataSet element 2. Returning true consumes the press, so no item click follows.
        showDelDialog(mDataSet,position - 1,mAdapter);
        return true;
    }


    /**
     * Asks for confirmation and deletes the record at position in list on the server. The row is
     * removed locally only after the server answers with a success code.
     */
    private void showDelDialog(final ArrayList<BreakDownReportItem> list, final int position, final MaintenanceFailureAdapter adapter) {
        SweetAlertDialog delDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        delDialog.setTitleText(getString(R.string.delete));
        delDialog.setConfirmText(getString(R.string.confirm));
        delDialog.setCancelText(getString(R.string.cancel));
        delDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                // Nothing happens for an empty list or a missing adapter. When offline, only the
                // network_Error toast is shown.
                if (list.size() > 0 && adapter != null) {
                    if (NetUtils.isNetworkConnected(getActivity())) {
                        mDialog.startDialog(R.layout.dialogview,getString(R.string.loading));
                        // The record is identified only by its formId, passed in the query string
                        // of a POST.
                        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() +
                                "/elmt/failureReport/deleteFailureReportInfo?formId=" + list.get(position).getFormId());
                        Log.e("bm","formId = " + list.get(position).getFormId());
                        x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    Type type = new TypeToken<BreakDownReport>() {
                                    }.getType();
                                    BreakDownReport report = (BreakDownReport) (!(mGson instanceof Gson) ? mGson.fromJson(result,type) : GsonInstrumentation.fromJson((Gson) mGson,result,type));
                                    // The local row is removed only on a success code. The cache
                                    // file is not rewritten, so an offline load can still show the
                                    // deleted row.
                                    if (report.getCode().contains("SUCC")) {
                                        list.remove(position);
                                        adapter.setData(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                    // The server's message is shown whether the delete succeeded
                                    // or not.
                                    Toast.makeText(getActivity(), report.getMessage(), Toast.LENGTH_SHORT).show();
                                    Log.e("bm",result);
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
                            public void onCancelled(Callback.CancelledException cex) {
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
                        Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        delDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        delDialog.show();
    }

    @Override
    public void onDrawableLeftClick(View view) {
        mEditText.getText().toString();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodInfo.onItemClickEnter(parent,position,this);
        // The row comes from the adapter attached to the clicked list view. The null check skips a
        // click on a position with no item.
        BreakDownReportItem item = (BreakDownReportItem)parent.getAdapter().getItem(position);
        if(item != null)
        {
            index = position;
            Intent intent = new Intent();
            intent.setClass(getActivity(),FailureReportBasicActivity.class);
            // The whole item goes in as "modify" and its list position as "position", so the item
            // type must be storable in an Intent extra.
            intent.putExtra("modify",item);
            intent.putExtra("position",position);

            // Started without a result. Changes made there reach this list through the page 1
            // reload in onResume when the user returns.
            startActivity(intent);
        }
        MethodInfo.onItemClickEnd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Handles only the add flow. It needs RESULT_OK, request code RESUESTCORD and a "back"
        // extra holding a TZSB_Info. Anything else, including a cancelled add, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RESUESTCORD && data != null) {
                TZSB_Info tzsb_info = (TZSB_Info) data.getSerializableExtra("back");
                if(tzsb_info != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BreakdownActivity.class);
                    // The chosen TZSB_Info is passed on as "item" to BreakdownActivity, which is
                    // started without a result.
                    intent.putExtra("item", tzsb_info);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(),this);
        super.onResume();
        // Reloads page 1 on each resume when online, which also refreshes the list after the
        // detail or add screens close. When offline nothing is done here.
        if (NetUtils.isNetworkConnected(getActivity())) {
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() +
                    "/elmt/failureReport/findFailureReportInfo?pageNo=1&mainType=" + mainType);
            // Resets paging, so after returning from another screen a pull-up asks for page 2
            // again.
            mCurrentPage = 1;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                        @Override
                        public void onDecrypSuccess(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                Type type = new TypeToken<BreakDownReport>() {
                                }.getType();
                                BreakDownReport report = (BreakDownReport) (!(mGson instanceof Gson) ? mGson.fromJson(result,type) : GsonInstrumentation.fromJson((Gson) mGson,result,type));
                                if (report.getCode().contains("SUCC")) {
                                    mDataSet = report.getList();
                                    if (mDataSet.size() > 0) {
                                        saveCache(result);
                                        mAdapter.setData(mDataSet);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // Stops the pull indicator even though no pull started this load.
                            mListView.onRefreshComplete();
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

                        }
                    });
                }
            });
            if (!(thread instanceof Thread)) {
                thread.start();
            } else {
                AsynchronousInstrumentation.threadStart((Thread) thread);
            }

        }
        ActivityInfo.endOnResumeFragment(getActivity(),this);

    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onCreateView. After onDestroy, posted search events
        // no longer reach onEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives search requests through EventBus. With the default posting thread mode, the handler
     * runs on the poster's thread, and startSearchData opens a dialog, so posts are expected from
     * the UI thread.
     */
    @Subscribe
    public void onEvent(EquipmentSearchDeviceBean searchDeviceBean) {
        String deviceID = searchDeviceBean.getDeviceID();
        // The literal "quarterMainType" is sent as the search's mainType instead of the fragment's
        // mainType field.
        startSearchData(deviceID,"quarterMainType");
    }

    /**
     * The factory stores mainType under the "mainType" key that onCreate reads. A fragment built
     * with the plain constructor has no arguments and a null mainType.
     */
    public static EquipmentManifestFragment_q newInstance(String mainType) {
        EquipmentManifestFragment_q mFragment = new EquipmentManifestFragment_q();
        Bundle bundle = new Bundle();
        bundle.putString("mainType",mainType);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * This and the following lifecycle overrides only wrap the superclass call between
     * ActivityInfo start and end calls, and add no state of their own.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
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
        ActivityInfo.startUserVisibleHint(getActivity(),this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(),this,isVisibleToUser);
    }
}
