/*
 * Shows the failure reports recorded for one device as a paged pull-to-refresh list. onCreate
 * reads the device from the host activity's intent and the mainType argument. onActivityCreated
 * builds the views, and initViews starts the first query for page 1. startSearchData picks an
 * endpoint by user role, sends the device code as the search key, and merges the parsed
 * BreakDownReport rows into mDataSet for the FaultShowAdapter. The refresh listener and the
 * request callbacks share pageNo and lastPageNo, so a pull-up that fails or runs offline drops
 * back to the last page that loaded.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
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
import tech.elrovik.com.elevatorinspectsz.adapter.FaultShowAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReport;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.FailureReportBasicActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * 故障报告之设备档案Fragment
 */

public class EquipmentManifestShowFragment extends Fragment implements View.OnClickListener {

    /**
     * Reused for every response, which is parsed as a BreakDownReport through a TypeToken.
     */
    private Gson mGson;
    /**
     * Progress dialog opened before each request. onError, onCancelled and onFinished each close
     * it only after checking isDialogShow, so whichever of them runs second finds it already
     * closed.
     */
    private DialogUtils mDialog;
    private RequestParams mRequestParams;

    /**
     * Request code matched in onActivityResult, together with resultCode -1 (Activity.RESULT_OK).
     */
    private static final int RESUESTCORD = 16;
    private static final int ITEMBACKCODE = 17;

    private View mBlankView;
    private MyApplication myApplication;

    private PullToRefreshListView mListView;
    private FaultShowAdapter mAdapter;
    private XEditText mEditText;
    private ImageView mSearchBtn;
    private FloatingActionButton mAddBtn;
    /**
     * Device taken from the host activity's intent under "item". Its getSbzcdm() value is the
     * search key for every query, so the host must supply it before initViews runs.
     */
    private TZSB_Info deviceInfo;
    /**
     * Rows handed to the adapter: replaced by the server list on page 1 and appended to on later
     * pages.
     */
    private ArrayList<BreakDownReportItem> mDataSet = new ArrayList<>();
    private int mCurrentPage = 1;
    private int flag;
    private LinearLayout mLLSearch;

    /**
     * Set from the "mainType" argument written by newInstance.
     */
    private String mainType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(),this);
        super.onCreate(savedInstanceState);

        // Keeps an existing adapter instead of building a second one.
        if (mAdapter == null) {
            mAdapter = new FaultShowAdapter(getActivity());
        }
        mGson = new Gson();
        myApplication = (MyApplication) getActivity().getApplication();
        deviceInfo = (TZSB_Info) getActivity().getIntent().getSerializableExtra("item");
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

    /**
     * initViews needs getView(), so it runs here after onCreateView has returned the inflated
     * layout; the first search starts from here as well.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews(getView());
    }

    /**
     * 初始化控件
     * @param view
     */

    private void initViews(View view) {
        mListView= (PullToRefreshListView)view.findViewById(R.id.equipment_list);
        mListView.setBackgroundResource(R.color.white);
        mListView.setDividerDrawable(getResources().getDrawable(R.color.me_bg_color));
        mEditText=(XEditText)view.findViewById(R.id.equipment_search_edit);
        mLLSearch=(LinearLayout)view.findViewById(R.id.equipment_ll_search);
        // The search bar, its text field and the add button are hidden, so the query is never
        // typed by the user and always uses the device code.
        mLLSearch.setVisibility(View.GONE);
        mEditText.setVisibility(View.GONE);
        mSearchBtn=(ImageView)view.findViewById(R.id.equipment_search_btn);
        mAddBtn=(FloatingActionButton)view.findViewById(R.id.equipment_add_btn);
        mAddBtn.setVisibility(View.GONE);

        LayoutInflater mInflater=LayoutInflater.from(getActivity());
        mBlankView= mInflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(
                (LayoutInflater) mInflater, R.layout.no_data_layout, null) : mInflater.inflate(
                R.layout.no_data_layout, null);
        mListView.getRefreshableView().setEmptyView(mBlankView);
        // Add Event
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // BOTH mode lets a pull down reload page 1 and a pull up request the next page, through
        // onRefreshListener.
        mListView.setOnRefreshListener(onRefreshListener);
        mListView.setAdapter(mAdapter);

        // pageNo is still 1 here, so this first result replaces mDataSet.
        startSearchData(deviceInfo.getSbzcdm());
    }

    @Override
    public void onClick(View view) {
        // The switch handles no view id, so a click only passes through the MethodInfo enter and
        // end calls.
        MethodInfo.onClickEventEnter(view,this);
        switch (view.getId()) {

        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Page sent in the next query, appended to the URL as pageNo.
     */
    private int pageNo = 1;
    /**
     * Page to fall back to if the next query fails. Only a pull-up updates it, just before pageNo
     * is raised.
     */
    private int lastPageNo = 1;

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Pull down restarts at page 1 and leaves lastPageNo as it was. If that query fails,
            // pageNo stays 1, because 1 is never above lastPageNo.
            pageNo = 1;
            startSearchData(deviceInfo.getSbzcdm());
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Example: with page 2 shown, lastPageNo becomes 2 and pageNo becomes 3. If the page 3
            // request fails, pageNo is set back to 2, so the next pull-up asks for page 3 again.
            lastPageNo = pageNo;
            pageNo++;
            startSearchData(deviceInfo.getSbzcdm());
        }
    };

    /**
     * 查询故障报告数据
     *  @param searchID
     */
    private void startSearchData(final String searchID) {
        if (NetUtils.isNetworkConnected(getActivity())) { //当前有网络环境
            String searchUrl ;
            // Maintenance-role users query the LOCALHOST_IP server. Any other role queries the
            // sydwapi path on the LOCALHOST_IP_BASIC server.
            if(PersonUtil.INSTANCE.isMaintenanceRole(getContext())){
                searchUrl = myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo";
            }else{
                searchUrl = myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findFailureReportInfo";
            }
            mDialog.startDialog(R.layout.dialogview,getString(R.string.searching));
            // The page number goes in the query string, while the device code goes in the body
            // parameters added below.
            searchUrl += "?pageNo=" + pageNo;
            mRequestParams = RequestParamsCustom.createRequestParams(searchUrl);
            mRequestParams.addBodyParameter("useUnitCode",searchID);
            mRequestParams.addBodyParameter("deviceCode",searchID);
            mRequestParams.addBodyParameter("internalCode",searchID);
            mRequestParams.addBodyParameter("remark","like");
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {

                @Override
                public void onDecrypSuccess(String result) {
                    // An empty body changes nothing here; onFinished still closes the dialog and
                    // ends the refresh.
                    if(!TextUtils.isEmpty(result)){
                        Type type = new TypeToken<BreakDownReport>(){}.getType();
                        BreakDownReport mReport = (BreakDownReport) (mGson instanceof Gson
                                ? GsonInstrumentation.fromJson((Gson) mGson, result, type)
                                : mGson.fromJson(result, type));
                        // Any code containing "SUCC" counts as success. Other codes show the
                        // no-data toast and leave the list as it was.
                        if(mReport.getCode().contains("SUCC")){
                            if(pageNo == 1){
                                // Page 1 replaces mDataSet with the list object from the response,
                                // dropping rows from earlier pages.
                                mDataSet = mReport.getList();
                            } else{
                                mDataSet.addAll(mReport.getList());
                            }
                            // After an append, the size includes earlier pages. A later page with
                            // no rows therefore keeps the old rows on screen with no toast; the
                            // toast appears only when page 1 itself is empty.
                            if(mDataSet.size() > 0){
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                            } else{
                                Toast.makeText(getActivity(),getString(R.string.no_data),Toast.LENGTH_SHORT).show();
                            }
                        } else{
                            Toast.makeText(getActivity(),getString(R.string.no_data),Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex,isOnCallback);
                    Toast.makeText(getActivity(),getString(R.string.no_data),Toast.LENGTH_SHORT).show();
                    if(mDialog.isDialogShow()){
                        mDialog.closeDialog();
                    }
                    // Rolls back a pull-up that did not load, as traced in onPullUpToRefresh.
                    if (pageNo > lastPageNo) {
                        pageNo = lastPageNo;
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    if(mDialog.isDialogShow()){
                        mDialog.closeDialog();
                    }
                }

                @Override
                public void onFinished() {
                    if(mDialog.isDialogShow()){
                        mDialog.closeDialog();
                    }
                    // Ends the pull animation for every outcome that reaches onFinished.
                    mListView.onRefreshComplete();
                }


            });

        } else{
            // Offline: this screen keeps no cache, so the refresh is ended and the page rollback
            // is applied at once.
            ToastUtils.show(getActivity(),getString(R.string.notNet));
            mListView.onRefreshComplete();
            if (pageNo > lastPageNo) {
                pageNo = lastPageNo;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Acts only on RESUESTCORD with resultCode -1. A TZSB_Info returned under "back" opens
        // FailureReportBasicActivity with it under "item", the same extra this fragment reads its
        // own device from.
        if(resultCode == -1 && requestCode == RESUESTCORD){
            if(data != null){
                TZSB_Info mInfo = (TZSB_Info) data.getSerializableExtra("back");
                if(mInfo != null){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), FailureReportBasicActivity.class);
                    intent.putExtra("item",mInfo);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * This and the other lifecycle overrides wrap the super call in matching ActivityInfo start
     * and end calls and add no behaviour of their own.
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

    /**
     * Creates the fragment with its type stored as an argument; onCreate reads it back into
     * mainType.
     */
    public static EquipmentManifestShowFragment newInstance(String type) {
        EquipmentManifestShowFragment equipmentManifestShowFragment = new EquipmentManifestShowFragment();
        Bundle bundle=new Bundle();
        bundle.putString("mainType",type);
        equipmentManifestShowFragment.setArguments(bundle);
        return equipmentManifestShowFragment;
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
