/*
 * Shows the fault-warning list from the maintenance server, falling back to the last list saved on
 * the SD card when offline. onActivityCreated calls initViews, which sets up the pull-to-refresh
 * list and calls loadData. When online, loadData fetches the whole list, fills
 * MaintenanceFailureAdapter and passes the raw response to saveCache, which writes it to the
 * MOBILE_LIST file. When offline, setCacheToAdapter reads that file on a worker thread and posts
 * the rows to the list view. Tapping a row opens FailureReportBasicActivity with the tapped item.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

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
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * 故障报告之故障预警Fragment
 */

public class FaultEarlyWarningFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Parses both the network response and the cached file as BreakDownReport.
     */
    private Gson mGson;
    private DialogUtils mDialog;
    private RequestParams mRequestParams;

    private PullToRefreshListView mListView;
    private MaintenanceFailureAdapter mAdapter;
    private View mBlankView;
    private LinearLayout mLLSearch;
    private XEditText mEditText;
    private ImageView mSearchBtn;
    private FloatingActionButton mAddBtn;
    private MyApplication myApplication;
    /**
     * Rows handed to the adapter. Each successful load or cache read replaces the whole list,
     * since there is no paging.
     */
    private ArrayList<BreakDownReportItem> mDataSet = new ArrayList<>();
    private int mCurrentPage = 1;
    /**
     * pkVal of the last tapped row, set in onItemClick.
     */
    private String index;

    private static  final  int RESUESTCORD = 16;
    private static  final  int ITEMBACKCODE = 17;
    private String mainType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(),this);
        super.onCreate(savedInstanceState);
        // Keeps an existing adapter instead of building a second one.
        if (mAdapter == null) {
            mAdapter = new MaintenanceFailureAdapter(getActivity());
        }
        mGson = new Gson();
        myApplication = (MyApplication) getActivity().getApplication();
        mDialog = new DialogUtils(getActivity());
        Bundle bundle=getArguments();
        if(bundle!=null){
            mainType=bundle.getString("mainType");
        }
        ActivityInfo.endCreateFragment(getActivity(),this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        View view=inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.
                equipment_layout, container, false) : inflater.inflate (R.
                layout.equipment_layout, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews needs the inflated view from getView(), so it runs after onCreateView; the
        // first load starts from here.
        initViews(getView());
    }

    /**
     * 初始化控件
     * @param view
     */
    private void initViews(View view) {
        mLLSearch=(LinearLayout)view.findViewById(R.id.equipment_ll_search);
        // The search bar and add button are hidden, and loadData adds no query parameters, so this
        // list is never filtered.
        mLLSearch.setVisibility(View.GONE);
        mListView=(PullToRefreshListView)view.findViewById(R.id.equipment_list);
        mEditText=(XEditText)view.findViewById(R.id.equipment_search_edit);
        mSearchBtn=(ImageView) view.findViewById(R.id.equipment_search_btn);
        mAddBtn=(FloatingActionButton)view.findViewById(R.id.equipment_add_btn);
        mAddBtn.setVisibility(View.GONE);
        // BOTH mode is kept, but both pull directions call loadData and fetch the same full list.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(refreshListener);

        LayoutInflater mInflater=LayoutInflater.from(getActivity());
        mBlankView= mInflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(
                (LayoutInflater) mInflater, R.layout.no_data_layout, null) : mInflater.inflate(
                R.layout.no_data_layout, null);
        mListView.getRefreshableView().setEmptyView(mBlankView);

        mListView.setAdapter(mAdapter);
        // Row taps go to onItemClick in this fragment.
        mListView.setOnItemClickListener(this);
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if(NetUtils.isNetworkConnected(getActivity())){
            // A single endpoint on the LOCALHOST_IP server with no page number, so every refresh
            // reloads everything.
            String requestUrl = myApplication.getLOCALHOST_IP() + "/elmt/wbFaultComplaints/mobilelist";
            mRequestParams = RequestParamsCustom.createRequestParams(requestUrl);
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if(!TextUtils.isEmpty(result)){
                        Type type = new TypeToken<BreakDownReport>(){}.getType();
                        BreakDownReport mReport = (BreakDownReport) (mGson instanceof Gson
                                ? GsonInstrumentation.fromJson((Gson) mGson, result, type)
                                : mGson.fromJson(result, type));
                        // The screen and the cache update only for a code containing "SUCC" with
                        // at least one row. An empty or failed result leaves the old rows and the
                        // old cache file in place and shows no toast.
                        if(mReport.getCode().contains("SUCC")){
                            mDataSet = mReport.getList();
                            if(mDataSet.size() > 0){
                                // The raw JSON string is cached rather than the list, so
                                // setCacheToAdapter can parse it with the same BreakDownReport
                                // type.
                                saveCache(result);
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Errors only reach the base callback: there is no toast here, and onFinished
                    // still stops the refresh.
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    // The only place where the online path ends the pull animation.
                    mListView.onRefreshComplete();
                }

            });

        } else{
            // Offline: the cached list stands in for the network response.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    setCacheToAdapter();
                }
            });
            if (!(thread instanceof Thread)){
                thread.start();
            } else{
                AsynchronousInstrumentation.threadStart((Thread) thread);
            }
        }

    }

    /**
     * 保存数据到SD中
     * @param cache
     */
    private void saveCache(final String cache) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // When FileUtils.checkSDcard() fails, nothing is written, so the cache file keeps
                // its previous contents.
                if (FileUtils.checkSDcard()) {
                    FileUtils.saveContent(cache, FileUtils.getCacheDirectory("MOBILE_LIST"));
                }
            }
        });
        if (!(thread instanceof Thread)){
            thread.start();
        } else{
            AsynchronousInstrumentation.threadStart((Thread) thread);
        }
    }

    /**
     * 从本地文件到Adapter中
     */
    private void setCacheToAdapter() {
        // Reads the same "MOBILE_LIST" cache file that saveCache writes. This runs on the worker
        // thread from loadData, while the adapter update and toast below are posted to the UI thread.
        String content = FileUtils.getContent(FileUtils.getCacheDirectory("MOBILE_LIST"));
        // Unlike the online path, this does not check the report's code. saveCache is called only
        // after a "SUCC" response with at least one row.
        if (!TextUtils.isEmpty(content)) {
            Type type = new TypeToken<BreakDownReport>() {
            }.getType();
            BreakDownReport mReport = (BreakDownReport) (mGson instanceof Gson
                    ? GsonInstrumentation.fromJson((Gson) mGson, content, type)
                    : mGson.fromJson(content, type));
            // The list is captured as final so the posted Runnable can assign it to mDataSet on
            // the UI thread.
            final ArrayList<BreakDownReportItem> list = mReport.getList();
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    mDataSet = list;
                    // An empty cached list leaves the adapter as it was, but the refresh still
                    // ends.
                    if (mDataSet.size() > 0) {
                        mAdapter.setData(mDataSet);
                        mAdapter.notifyDataSetChanged();
                    }
                    mListView.onRefreshComplete();
                }
            });
        } else {
            // A missing or empty cache file shows the no-data toast.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(getActivity(), getString(R.string.no_data));
                    mListView.onRefreshComplete();
                }
            });
        }
    }
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            loadData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            loadData();
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodInfo.onItemClickEnter(parent,position,this);
        // The item is read through parent.getAdapter() rather than mAdapter, so the position is
        // resolved by the adapter the ListView actually holds.
        BreakDownReportItem mItem = (BreakDownReportItem) parent.getAdapter().getItem(position);
        if(mItem != null){
            index = mItem.getPkVal();
            Intent intent = new Intent();
            intent.setClass(getActivity(), FailureReportBasicActivity.class);
            // The whole item goes under "warning", while the equipment screen sends a TZSB_Info
            // under "item" to the same activity.
            intent.putExtra("warning",mItem);
            startActivity(intent);
        }
        MethodInfo.onItemClickEnd();
    }

    /**
     * This and the remaining lifecycle overrides wrap the super call in matching ActivityInfo
     * start and end calls and add nothing else.
     */
    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(),this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(),this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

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
