/*
 * Shows a pageable list of maintenance records for the one device passed in by the host activity,
 * filtered by the maintenance type given at creation. onCreate reads the device from the activity
 * intent and the type from the fragment arguments. initViews wires the pull-to-refresh list and
 * runs the first search. Each pull then calls startSearchData, which either restarts the list at
 * page 1 or fetches the next page. Results are replaced or appended in mDataSet, and the shared
 * pageNo and lastPageNo fields let a failed or offline page request fall back to the last page
 * that was asked for.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ChooseItemAdapte;
import tech.elrovik.com.elevatorinspectsz.adapter.ElevatorShowAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Bean2;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.db.TZSB_Info2;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

public class RepairRecordsShowFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState){
		// Each lifecycle override brackets its super call between the agent's start and end hooks,
		// so the measured span covers only the framework work.
		com.welvilio.sdk.agent.engine.external.ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // The null checks keep an existing adapter if onCreate runs again on the same instance,
        // rather than replacing it.
        if (mAdapter == null) {
            mAdapter = new ElevatorShowAdapter(getActivity());
        }

        mGson = new Gson();
        mDialog = new DialogUtils(getActivity());
        mIntent = new Intent(getActivity(), MaintenanceActivity.class);
        // initViews calls getSbzcdm on this value, so the host intent must carry a TZSB_Info under
        // "item" or the first search fails.
        deviceInfo = (TZSB_Info) getActivity().getIntent().getSerializableExtra("item");

        myApplication = (MyApplication) getActivity().getApplication();
        if (mChooseAdapter == null) {
            mChooseAdapter = new ChooseItemAdapte(getActivity());
        }

        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            // The key must match the one newInstance writes; without arguments mainType stays null
            // and is sent as the type parameter as is.
            mainType = bundle.getString("mainType");

        }
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endCreateFragment(getActivity(), this);
    }

    private View mBlankView;

    /**
     * Not read by the shown code; paging goes through pageNo and lastPageNo.
     */
    private int mCurrentPage = 1;//当前页码
    private Button mSearchBtn;
    private ElevatorShowAdapter mAdapter;
    private ArrayList<TZSB_Info2> mDataSet = new ArrayList<>();
    private com.google.android.material.floatingactionbutton.FloatingActionButton mAddBtn;
    private XEditText mEditText;
    private ChooseItemAdapte mChooseAdapter;
    private Gson mGson;
    private DialogUtils mDialog;
    private Intent mIntent;
    private MyApplication myApplication;

    private TZSB_Info deviceInfo;
    private ArrayList<String> mStatusList = new ArrayList<>();//检保状态

    /**
     * Page requested next, sent as the pageNo query parameter; pull-down resets it to 1 and
     * pull-up advances it.
     */
    private int pageNo = 1;
    /**
     * Holds the page number from before a pull-up so that a failed request can step pageNo back.
     */
    private int lastPageNo = 1;//前一页页码
    private String mainType;
    private RequestParams mRequestParams;
    private PullToRefreshListView mListView;
    private static final int RESUESTCORD = 16;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startTraceFragment(this.getClass().getName());
        // The layout is inflated through the instrumentation wrapper, with attachToRoot false
        // because the fragment manager adds the returned view to the container itself.
        View result =  !(inflater instanceof LayoutInflater) ?
                inflater.inflate(R.layout.repair_records_content, container, false):
                XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.repair_records_content, container, false);
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endTraceFragment(this.getClass().getName());
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() already returns the inflated layout that initViews
        // looks up its children in.
        initViews(getView());
    }

    private void initViews(View view) {

        mStatusList.add(getString(R.string.half_month_maintenance));
        mStatusList.add(getString(R.string.quarter_maintenance));
        mStatusList.add(getString(R.string.half_year_maintenance));
        mStatusList.add(getString(R.string.year_maintenance));

        mListView = (PullToRefreshListView) view.findViewById(R.id.repair_list);
        mEditText = (XEditText) view.findViewById(R.id.query_key);
        mSearchBtn = (Button) view.findViewById(R.id.search_btn);
        mAddBtn = (com.google.android.material.floatingactionbutton.FloatingActionButton) view.findViewById(R.id.repair_records_add_btn);

        // The adapter starts empty; rows appear only once the first search succeeds and calls
        // setData.
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mBlankView = !(inflater instanceof LayoutInflater) ?
                inflater.inflate(R.layout.no_data_layout, null):
                XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.no_data_layout, null);
        // The list shows the no-data layout whenever the adapter has no rows.
        mListView.getRefreshableView().setEmptyView(mBlankView);
        // BOTH enables pull-down and pull-up, which reach the two callbacks of onRefreshListener.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(onRefreshListener);
        //保养记录搜索 两个参数 1:设备编码 2:检保类型
        startSearchData(deviceInfo.getSbzcdm(),mainType);

    }

    //上下拉刷新事件
    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Only pageNo is reset; lastPageNo keeps its old value, so a later rollback check
            // (pageNo > lastPageNo) cannot lift page 1 back up.
            pageNo = 1;
            //保养记录搜索 两个参数 1:设备编码 2:检保类型
            startSearchData(deviceInfo.getSbzcdm(),mainType);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // For example, with pageNo 2 a pull-up sets lastPageNo 2 and pageNo 3; if that request
            // fails, pageNo returns to 2.
            lastPageNo = pageNo;
            pageNo += 1;
            //保养记录搜索 两个参数 1:设备编码 2:检保类型
            startSearchData(deviceInfo.getSbzcdm(),mainType);

        }

    };

    private void startSearchData(String content,String mainType) {
        // Offline, nothing is requested, and the page a pull-up moved forward is undone.
        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            String url;
            // Maintenance-role users query one server endpoint, and everyone else queries the
            // basic host's endpoint; both take the same parameters.
            if (PersonUtil.INSTANCE.isMaintenanceRole(getContext())) {
                url = myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/findMaintenanceRecordInfo";//检保记录
            } else {
                url = myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findMaintenanceRecordInfo";//检保记录
            }
            mRequestParams = RequestParamsCustom.createRequestParams(url + "?pageNo=" + pageNo);
            // The same code is sent in all three search fields, along with remark "like".
            mRequestParams.addBodyParameter("useUnitCode", content);//使用单位登记编码
            mRequestParams.addBodyParameter("deviceCode", content);//设备编号
            mRequestParams.addBodyParameter("internalCode", content);//内部编号
            mRequestParams.addBodyParameter("remark", "like");
            mRequestParams.addBodyParameter("mainType", mainType);//检保类型

            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    // An empty body is ignored, so no toast appears and the list keeps its rows;
                    // onFinished still closes the dialog and ends the refresh.
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<TZSB_Bean2>() {
                        }.getType();
                        Gson gson = mGson;
                        TZSB_Bean2 bean = (TZSB_Bean2) (!(gson instanceof Gson) ? gson.fromJson(result, type)
                                : GsonInstrumentation.fromJson((Gson) gson, result, type));
                        // A response counts as successful when its code contains "SUCC"; any other
                        // code shows the server message instead.
                        if (bean.getCode().contains("SUCC")) {
                            if (pageNo == 1) {
                                // Page 1 replaces mDataSet with the parsed list itself, and later
                                // pages are appended onto that same list.
                                mDataSet = bean.getList();
                            } else {
                                mDataSet.addAll(bean.getList());
                            }
                            // An empty merged list leaves the adapter's previous rows in place and
                            // only shows the no-data toast.
                            if (mDataSet.size() > 0) {
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                            } else if (isAdded()) {
                                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                            }

                        } else if (isAdded()) {
                            Toast.makeText(getActivity(), bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // The dialog is also closed in onFinished, which runs after this; the
                    // isDialogShow check keeps the second close from acting twice.
                    super.onError(ex, isOnCallback);
                    if (isAdded()) {
                        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                    }
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }

                    // This undoes only a pull-up advance. After a pull-down, pageNo 1 never
                    // exceeds lastPageNo, so nothing changes.
                    if (pageNo > lastPageNo) {
                        pageNo = lastPageNo;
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
                    // This runs after success, error and cancel alike, so it is where the success
                    // path closes its dialog and where the refresh indicator always stops.
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                    mListView.onRefreshComplete();
                }
            });
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
            // The refresh must still be completed here, because no request runs and no callback
            // would stop the pull indicator.
            mListView.onRefreshComplete();
            if (pageNo > lastPageNo) {
                pageNo = lastPageNo;
            }
        }


    }

    /**
     * Scans every key, compares its string form with name, and returns the mapped value of the
     * first match; when no key matches, for example name "b" in a map holding only "a", it returns
     * "".
     */
    private String findVals(String name, Map<String, String> map) {
        for (String key : map.keySet()) {
            Object obj = key;
            String value = map.get(obj);
            if (obj.toString().equals(name)) {
                return value;
            }
        }
        return "";
    }


    @Override
    public void onResume() {
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
		com.welvilio.sdk.agent.engine.external.ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    /**
     * Use this instead of the constructor so that the type survives fragment recreation through
     * the argument Bundle, which onCreate reads back.
     */
    public static RepairRecordsShowFragment newInstance(String mainType) {
        RepairRecordsShowFragment repairRecordsShowFragment = new RepairRecordsShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mainType", mainType);
        repairRecordsShowFragment.setArguments(bundle);//fragment传递参数

        return repairRecordsShowFragment;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        com.welvilio.sdk.agent.engine.external.ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
		com.welvilio.sdk.agent.engine.external.ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onStart() {
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
		com.welvilio.sdk.agent.engine.external.ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        com.welvilio.sdk.agent.engine.external.ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
		com.welvilio.sdk.agent.engine.external.ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
