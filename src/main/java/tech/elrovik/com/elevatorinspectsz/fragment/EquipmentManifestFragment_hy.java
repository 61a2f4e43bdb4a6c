/*
 * Shows a pull-to-refresh list of failure report records from the server's findFailureReportInfo
 * endpoint, filtered by the maintenance type given to newInstance. Each load parses the reply into
 * a BreakDownReport. When its code contains SUCC and its list is non-empty, the reply replaces
 * mDataSet and the adapter's data as a whole, and page loads (not searches) also write the raw
 * reply to a file cache that offline loads read back on a worker thread. Page 1 is loaded when the
 * views are first set up and again on every online onResume; pull-down reloads page 1 and pull-up
 * asks for the following page. EventBus search events, long-press, row taps and the add button
 * lead to a filtered query, a delete request, the report detail screen and a two-step add flow,
 * with every request reusing the mRequestParams field.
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
 * 半 年 保 养
 * 设备台账
 */
public class EquipmentManifestFragment_hy extends Fragment implements View.OnClickListener, AdapterView.OnItemLongClickListener, XEditText.DrawableLeftListener, AdapterView.OnItemClickListener {
    /**
     * Both pull directions are enabled on this list, long-press events come from its inner
     * refreshable view, and every pull is closed by calling onRefreshComplete on it.
     */
    private PullToRefreshListView mListView;
    private MaintenanceFailureAdapter mAdapter;
    /**
     * Every successful non-empty reply replaces this reference instead of appending to it, so
     * after a pull-up only the newest page is held, and long-press delete indexes into whatever
     * list it holds at press time.
     */
    private ArrayList<BreakDownReportItem> mDataSet = new ArrayList<>();
    private XEditText mEditText;
    private ImageView mSearchBtn;
    private FloatingActionButton mAddBtn;
    /**
     * Page-1 loads reset this to 1, and only a non-empty pull-up reply raises it. Example: with
     * pages 1 and 2 loaded it is 2, so the next pull-up asks for page 3.
     */
    private int mCurrentPage = 1;
    private DialogUtils mDialog;
    private MyApplication myApplication;
    /**
     * Each path assigns this right before sending. The worker threads read the field only when
     * they run, so it must still hold their request at that moment.
     */
    private RequestParams mRequestParams;
    private Gson mGson;
    private int index;
    /**
     * onActivityResult acts only on results that come back under this code, which only the add
     * button uses.
     */
    private static final int RESUESTCORD = 16;//从故障申报返回的请求码
    private static final int ITEMBACKCODE = 17;//从item返回的请求码
    private String mainType;//用来判断是年台账/半台账

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(this.getActivity(), this);
        super.onCreate(savedInstanceState);
        if (mAdapter == null) {
            mAdapter = new MaintenanceFailureAdapter(getActivity());
        }
        mGson = new Gson();
        // getLOCALHOST_IP on this application object supplies the base address that every request
        // URL below is built on.
        myApplication = (MyApplication) getActivity().getApplication();
        mDialog = new DialogUtils(getActivity());

        // Without arguments, as when the fragment is built with new instead of newInstance,
        // mainType stays null, and string concatenation then puts the text null into each URL.
        Bundle args = getArguments();
        if (args != null) {
            //创建时传入的保养类型
            mainType = args.getString("mainType");
        }
        ActivityInfo.endCreateFragment(this.getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // onCreateView can run again for the same instance when its view is rebuilt, and EventBus
        // refuses a second registration of the same subscriber, so registration is checked first;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.equipment_layout, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    /**
     * initViews reads getView(), which only returns the layout once onCreateView has returned, so
     * the views are wired here rather than during inflation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews(this.getView());
    }

    /**
     * Binds the views, starts the first load and attaches the listeners. Online, it requests page
     * mCurrentPage (1 on a fresh instance) for this mainType; offline, it reads the cache on a
     * worker thread. The adapter is attached after the request starts, which works because results
     * arrive later through the callback and update the same adapter object.
     */
    private void initViews(View view) {
        mListView = (PullToRefreshListView) view.findViewById(R.id.equipment_list);
        mEditText = (XEditText) view.findViewById(R.id.equipment_search_edit);
        mSearchBtn = (ImageView) view.findViewById(R.id.equipment_search_btn);
        mAddBtn = (FloatingActionButton) view.findViewById(R.id.equipment_add_btn);

        // BOTH routes pull-down (reload page 1) and pull-up (next page) to refreshListener.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(refreshListener);
        if (NetUtils.isNetworkConnected(getActivity())) {
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=" + mCurrentPage + "&mainType=" + mainType);
            //网络加载
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String encodeStr) {
                    if (!TextUtils.isEmpty(encodeStr)) {
                        TypeToken<BreakDownReport> token = new TypeToken<BreakDownReport>() {
                        };
                        BreakDownReport result = (BreakDownReport) GsonInstrumentation.fromJson(mGson, encodeStr, token.getType());
                        // Any code containing SUCC counts as success. An empty list keeps the old
                        // rows and skips saveCache; every call to saveCache sits behind a size > 0
                        // check, so a reply with no rows is never cached.
                        if (result.getCode().contains("SUCC")) {
                            mDataSet = result.getList();
                            if (mDataSet.size() > 0) {
                                saveCache(encodeStr);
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
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            //异步读取缓存
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    setCacheToAdapter();
                }
            });
            AsynchronousInstrumentation.threadStart(thread);
        }
        mListView.setAdapter(mAdapter);
        // Long-press is set on the inner ListView from getRefreshableView, while taps go through
        // the wrapper's own setOnItemClickListener.
        mListView.getRefreshableView().setOnItemLongClickListener(this);
        mListView.setOnItemClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mEditText.setDrawableLeftListener(this);
        mAddBtn.setOnClickListener(this);
    }

    /**
     * Stores the raw reply text rather than a parsed object, so setCacheToAdapter can parse it the
     * same way later. Nothing is written when FileUtils.checkSDcard reports no card, and the write
     * runs on its own thread so file I/O stays off the caller's thread.
     */
    private void saveCache(final String cache) {
        //异步存储数据到内存卡
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (FileUtils.checkSDcard()) {
                    FileUtils.saveContent(cache, FileUtils.getCacheDirectory("WB_FAILURE_REPORT_SEARCH_2"));
                }
            }
        });
        AsynchronousInstrumentation.threadStart(thread);
    }

    /**
     * Called only from worker threads. It reads and parses the cached reply there, then posts the
     * adapter update or the no-data toast to mListView so they run on the view's thread. No SUCC
     * check is made here, since only SUCC replies with rows reach saveCache.
     */
    private void setCacheToAdapter() {
        String cache = FileUtils.getContent(FileUtils.getCacheDirectory("WB_FAILURE_REPORT_SEARCH_2"));
        if (!TextUtils.isEmpty(cache)) {
            TypeToken<BreakDownReport> token = new TypeToken<BreakDownReport>() {
            };
            BreakDownReport result = (BreakDownReport) GsonInstrumentation.fromJson(mGson, cache, token.getType());
            mDataSet = result.getList();
            // The final local captures the list parsed here, so the posted Runnable shows exactly
            // that list even if mDataSet is reassigned before it runs.
            final ArrayList<BreakDownReportItem> list = mDataSet;
            if (list.size() > 0) {
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setData(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        } else {
            // A missing or empty cache file leads to the no-data toast instead of an update.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(getActivity(), getString(R.string.no_data));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        // Starts the two-step add flow: MaintenanceActivity is opened with operation set to back,
        // and its result comes back under RESUESTCORD to onActivityResult.
        if (v.getId() == R.id.equipment_add_btn) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MaintenanceActivity.class);
            intent.putExtra("operation", "back");
            startActivityForResult(intent, RESUESTCORD);
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Queries by use-unit code, with remark set to like and the given maintenance type, under a
     * searching dialog that onError, onCancelled or onFinished closes. Results replace the list
     * but are not cached and leave mCurrentPage unchanged. A non-SUCC code, an empty list or a
     * request error each show the no-data toast. NetUtils is not checked first.
     */
    private void startSearchData(String id,String maintenanceType) {
        mDialog.startDialog(R.layout.dialogview, getString(R.string.searching));
        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo");
        mRequestParams.addBodyParameter("useUnitCode", id);
        mRequestParams.addBodyParameter("remark", "like");
        mRequestParams.addBodyParameter("mainType",maintenanceType);
        //联网请求获取数据
        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String encodeStr) {
                if (!TextUtils.isEmpty(encodeStr)) {
                    TypeToken<BreakDownReport> token = new TypeToken<BreakDownReport>() {
                    };
                    BreakDownReport result = (BreakDownReport) GsonInstrumentation.fromJson(mGson, encodeStr, token.getType());
                    if (result.getCode().contains("SUCC")) {
                        mDataSet = result.getList();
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
        Log.e("bm", "pos = " + position);
        showDelDialog(mDataSet, position - 1, mAdapter);
        return true;
    }

    //长按删除
    private void showDelDialog(final ArrayList<BreakDownReportItem> list, final int position, final MaintenanceFailureAdapter adapter) {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.delete));
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                if (list.size() > 0 && adapter != null) {
                    if (NetUtils.isNetworkConnected(getActivity())) {
                        //启动进度条
                        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                        // The formId of the row at the pressed index goes in the query string, and
                        // the delete is sent as a POST, unlike the GETs used for listing.
                        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/deleteFailureReportInfo?formId=" + list.get(position).getFormId());
                        Log.e("bm", "formId = " + list.get(position).getFormId());
                        x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String encodeStr) {
                                if (!TextUtils.isEmpty(encodeStr)) {
                                    TypeToken<BreakDownReport> token = new TypeToken<BreakDownReport>() {
                                    };
                                    BreakDownReport result = (BreakDownReport) GsonInstrumentation.fromJson(mGson, encodeStr, token.getType());
                                    if (result.getCode().contains("SUCC")) {
                                        // The index was fixed when the dialog opened, so it points
                                        // at the pressed row only while the list still has the
                                        // order it had then.
                                        list.remove(position);
                                        adapter.setData(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                                    Log.e("bm", encodeStr);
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
                        // With no network, nothing is sent and the row stays in the list.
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

    //搜索框左侧图标的点击监听
    @Override
    public void onDrawableLeftClick(View v) {
        mEditText.getText().toString();
    }

    /**
     * Both directions load over the network when connected, with the request sent from a new
     * thread under a loading dialog, and fall back to the cache when offline. Every branch ends
     * with onRefreshComplete, so the pull indicator is always released.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            if (NetUtils.isNetworkConnected(getActivity())) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=1&mainType=" + mainType);
                // Pull-down always restarts from page 1, and the counter is reset before the
                // thread starts, not after the reply.
                mCurrentPage = 1;
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String encodeStr) {
                                if (!TextUtils.isEmpty(encodeStr)) {
                                    TypeToken<BreakDownReport> token = new TypeToken<BreakDownReport>() {
                                    };
                                    BreakDownReport result = (BreakDownReport) GsonInstrumentation.fromJson(mGson, encodeStr, token.getType());
                                    if (result.getCode().contains("SUCC")) {
                                        mDataSet = result.getList();
                                        if (mDataSet.size() > 0) {
                                            saveCache(encodeStr);
                                            mAdapter.setData(mDataSet);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // Reached on every reply, including an empty body, a non-SUCC code
                                // or an empty list, so the indicator closes even when the rows
                                // stay as they were.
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
                            public void onCancelled(Callback.CancelledException cex) {
                                mListView.onRefreshComplete();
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
                });
                AsynchronousInstrumentation.threadStart(thread);
            } else {
                //开启线程，读取存储卡缓存填充数据
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setCacheToAdapter();
                        mListView.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.onRefreshComplete();
                            }
                        });
                    }
                });
                AsynchronousInstrumentation.threadStart(thread);
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if (NetUtils.isNetworkConnected(getActivity())) {
                // The page after mCurrentPage is requested. mCurrentPage advances when that page
                // returns rows, and goes back to 1 when page 1 is reloaded.
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=" + (mCurrentPage + 1) + "&mainType=" + mainType);
                //网络加载
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String encodeStr) {
                                if (!TextUtils.isEmpty(encodeStr)) {
                                    TypeToken<BreakDownReport> token = new TypeToken<BreakDownReport>() {
                                    };
                                    BreakDownReport result = (BreakDownReport) GsonInstrumentation.fromJson(mGson, encodeStr, token.getType());
                                    if (result.getCode().contains("SUCC")) {
                                        mDataSet = result.getList();
                                        if (mDataSet.size() > 0) {
                                            saveCache(encodeStr);
                                            mAdapter.setData(mDataSet);
                                            mAdapter.notifyDataSetChanged();
                                            mCurrentPage++;
                                        }
                                    }
                                }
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
                            public void onCancelled(Callback.CancelledException cex) {
                                mListView.onRefreshComplete();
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
                });
                AsynchronousInstrumentation.threadStart(thread);
            } else {
                // Offline, pull-up cannot page: it shows the cached reply again and leaves
                // mCurrentPage unchanged.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setCacheToAdapter();
                        mListView.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.onRefreshComplete();
                            }
                        });
                    }
                });
                AsynchronousInstrumentation.threadStart(thread);
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodInfo.onItemClickEnter(parent, position, this);
        BreakDownReportItem item = (BreakDownReportItem) parent.getAdapter().getItem(position);
        if (item != null) {
            index = position;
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
        if (resultCode == Activity.RESULT_OK && requestCode == RESUESTCORD) {
            if (data != null) {
                TZSB_Info backItem = (TZSB_Info) data.getSerializableExtra("back");
                if (backItem != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BreakdownActivity.class);
                    intent.putExtra("item", backItem);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(this.getActivity(), this);
        super.onResume();
        if (NetUtils.isNetworkConnected(getActivity())) {
            //重新加载数据
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo?pageNo=1&mainType=" + mainType);
            mCurrentPage = 1;
            //网络加载
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                        @Override
                        public void onDecrypSuccess(String encodeStr) {
                            if (!TextUtils.isEmpty(encodeStr)) {
                                TypeToken<BreakDownReport> token = new TypeToken<BreakDownReport>() {
                                };
                                BreakDownReport result = (BreakDownReport) GsonInstrumentation.fromJson(mGson, encodeStr, token.getType());
                                if (result.getCode().contains("SUCC")) {
                                    mDataSet = result.getList();
                                    if (mDataSet.size() > 0) {
                                        saveCache(encodeStr);
                                        mAdapter.setData(mDataSet);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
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
            AsynchronousInstrumentation.threadStart(thread);
        }
        ActivityInfo.endOnResumeFragment(this.getActivity(), this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(EquipmentSearchDeviceBean bean) {
        String text = bean.getDeviceID();
        startSearchData(text,"halfyearMainType");
    }

    /**
     * 用来生成实例
     */
    public static EquipmentManifestFragment_hy newInstance(String maintenanceType) {
        EquipmentManifestFragment_hy fragment = new EquipmentManifestFragment_hy();
        Bundle args = new Bundle();
        args.putString("mainType", maintenanceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(this.getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(this.getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(this.getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(this.getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(this.getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(this.getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
    }
}
