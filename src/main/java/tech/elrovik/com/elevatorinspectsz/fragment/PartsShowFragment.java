/*
 * Lists the replacement parts recorded for one device, loaded from the server by device code once
 * the view is ready. `onCreate` prepares the adapter, Gson and loading dialog. It also reads the
 * device from the host activity's "item" extra and the optional "mainType" argument set by
 * `newInstance`. `onActivityCreated` then binds the views and calls `startSearchData`, which picks
 * an address from the user's role and parses a Result of WbFailureReplacementPart. A non-empty
 * reply list is copied into `mDataSet` for the adapter, so `startSearchData` relies on the fields
 * that `onCreate` filled.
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

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.PartsShowAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureReplacementPart;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.MaintenanceActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

public class PartsShowFragment extends Fragment {
    private static final int RESUESTCORD = 0x10;
    private PartsShowAdapter mAdapter;
    private DialogUtils mDialog;
    private int mCurrentPage = 1; //一开始为第一页
    private Intent mIntent;
    private XEditText mEditText;
    private Button mSearchBtn;
    private Gson mGson;
    private PullToRefreshListView mListView;
    private FloatingActionButton mAddBtn;
    private String mainType;
    private MyApplication myApplication;
    private View mBlankView;
    private RequestParams mRequestParams;
    /**
     * Backing list handed to the adapter, cleared and refilled on each successful non-empty
     * response.
     */
    private ArrayList<WbFailureReplacementPart> mDataSet = new ArrayList<>(); //数据源
    /**
     * Device whose code keys the parts request. It must be non-null when `initViews` runs.
     */
    private TZSB_Info deviceInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(),this);
        super.onCreate(savedInstanceState);
        // The adapter is kept if it already exists, so a repeated `onCreate` on the same instance
        // reuses it.
        if (mAdapter == null) {
            mAdapter = new PartsShowAdapter(getActivity());
        }
        mGson = new Gson();
        mDialog = new DialogUtils(getActivity());
        mIntent = new Intent(getActivity(), MaintenanceActivity.class);
        //接收传来的TZSB_Info对象获取设备信息
        deviceInfo = (TZSB_Info) getActivity().getIntent().getSerializableExtra("item");
        myApplication = (MyApplication) getActivity().getApplication();
        // Arguments are present when the fragment is built through `newInstance`; otherwise
        // mainType stays null.
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            mainType = bundle1.getString("mainType");
        }
        ActivityInfo.endCreateFragment(getActivity(),this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
         View view1 = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.repair_records_content,container,false) : inflater.inflate(R.layout.repair_records_content, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // `getView()` is set once `onCreateView` has returned, so views are looked up here. Each
        // call also starts one network load.
        initViews(getView());
    }

    private void initViews(View view) {
        mListView = (PullToRefreshListView) view.findViewById(R.id.repair_list);
        mEditText = (XEditText) view.findViewById(R.id.repair_content_edt);
        mSearchBtn = (Button) view.findViewById(R.id.repair_search_btn);
        mAddBtn = (FloatingActionButton) view.findViewById(R.id.repair_records_add_btn);
        LayoutInflater mLayout = LayoutInflater.from(getActivity());
        // The no-data layout is inflated without a parent and set as the list's empty view, so it
        // shows while the adapter has no rows.
        mBlankView = mLayout instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) mLayout,R.layout.no_data_layout,null) : mLayout.inflate(R.layout.no_data_layout, null);
        mListView.setAdapter(mAdapter);
        mListView.setEmptyView(mBlankView);
        mAdapter.notifyDataSetChanged();
        //查询设备配件信息
        startSearchData(deviceInfo.getSbzcdm());
    }

    /**
     * 按设备代码查询配件信息
     *
     * @param deviceMark
     */
    private void startSearchData(String deviceMark) {
        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            //按角色选择请求地址
            String str;

            // The maintenance role queries the replacement-part endpoint on `LOCALHOST_IP`. The
            // safety manager role queries the part endpoint on the basic address. Any other role
            // leaves the address empty.
            if (PersonUtil.INSTANCE.isMaintenanceRole(getContext())) {  //维保
                str = myApplication.getLOCALHOST_IP() + "/elmt/failureReplacementPart/findFailureReplacementPartInfo";
            }else if(PersonUtil.INSTANCE.isSafetyManager(getContext())) { //安全管理员
                str = myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findPart";
            }else{
                str = "";
            }


            mRequestParams = RequestParamsCustom.createRequestParams(str);
                // The device code is the only parameter sent with the GET.
                mRequestParams.addBodyParameter("deviceCode", deviceMark);

            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type listType = new TypeToken<Result<WbFailureReplacementPart>>() {
                        }.getType();
                        Result<WbFailureReplacementPart> mResult = (Result<WbFailureReplacementPart>) (!(mGson instanceof Gson) ? mGson.fromJson(result, listType) : GsonInstrumentation.fromJson(mGson, result, listType));
                        if (mResult != null) {
                            // A code without "SUCC" returns quietly, leaving the list unchanged,
                            // and `onFinished` still closes the loading dialog.
                            if (!mResult.getCode().contains("SUCC")) {
                                return;
                            }
                            List<WbFailureReplacementPart> partList = mResult.getList();
                            // An empty list also leaves the earlier rows in place; only a
                            // non-empty list replaces them.
                            if (partList.size() > 0) {
                                //放入集合
                                mDataSet.clear();
                                mDataSet.addAll(partList);
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // `getString` needs the fragment attached, so the toast is skipped once it has
                    // been removed.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel, so the loading dialog is closed on
                    // every outcome.
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }
            });
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取Map中的值，通过键
     *
     * @param requestKey
     * @param existUrlMap
     * @return
     */
    private String findVals(String requestKey, Map<String, String> existUrlMap) {
        // Scans every key and returns the value of the first key equal to `requestKey`, or "" if
        // none matches. For example, {"a":"1"} gives "1" for "a" and "" for "b".
        for (String keyStr : existUrlMap.keySet()) {
            String key = keyStr.toString();
            String value = existUrlMap.get(key);
            if (key.equals(requestKey)) {
                return value;
            }
        }
        return "";
    }



    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(),this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(),this);
    }

    /**
     * Arguments survive recreation, unlike constructor fields, so `onCreate` can read mainType
     * back from them.
     */
    public static PartsShowFragment newInstance(String maintenanceType) {
        PartsShowFragment f1 = new PartsShowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mainType", maintenanceType);
        f1.setArguments(bundle);
        return f1;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This and the following overrides only wrap the superclass call between ActivityInfo start
     * and end calls.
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
