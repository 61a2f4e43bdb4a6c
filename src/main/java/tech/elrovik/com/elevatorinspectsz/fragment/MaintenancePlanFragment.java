/*
 * Shows the plan records of one device in a list and fetches them from the server once the host
 * activity is ready. onActivityCreated first runs initView, which builds the adapter over the
 * shared mData list and attaches it with an empty view. It then runs initData, which clears mData,
 * takes the device number from the activity intent's "item" extra and calls loadData. loadData
 * shows a loading dialog, posts the device number to a URL chosen by the user's role, appends the
 * first returned record's plans to mData, refreshes the adapter and closes the dialog when the
 * request finishes.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenancePlanBean;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenancePlanListBean;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenancePlanRequest;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView;
import tech.elrovik.com.elevatorinspectsz.view.ListViewDecoration;

/**
 * 维保计划
 */

public class MaintenancePlanFragment extends Fragment {

    /**
     * Backing list for the adapter, which is given this same list object; after loadData appends
     * to it, notifyDataSetChanged is needed for the rows to change.
     */
    private List<MaintenancePlanBean> mData = new ArrayList<>();
    private EmptyRecyclerView mRecyclerView;
    private OptionsPickerView pvOptions;
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private RequestParams mRequestParams;
    private MyApplication app;
    private Gson mGson;
    private DialogUtils mDialogUtils;
    private RecyclerAdapter mAdapter;
    private View mBlankView;
    private LinearLayoutManager layoutManager;

    private TZSB_Info mDeviceInfo;//设备信息
    private String mainType;
    /**
     * Device number sent as the request's tzsbbh parameter; it comes from the intent and is then
     * replaced by the value in the server's first record.
     */
    private String tzsbbh;
    private String mTime;

    public MaintenancePlanFragment() {
        // Required empty public constructor
    }

    /**
     * mainType is stored in the arguments, where onCreate reads it back; kept there, it survives
     * the framework recreating the fragment.
     */
    public static MaintenancePlanFragment newInstance(String mainType) {
        MaintenancePlanFragment fragment = new MaintenancePlanFragment();
        Bundle args = new Bundle();
        args.putString("mainType", mainType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // When there are no arguments, for example when the empty constructor is used directly,
        // mainType stays null.
        if (null != arguments) {
            mainType = arguments.getString("mainType");
        }
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        View v = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_contract, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return v;
    }

    /**
     * The view setup waits for the host activity because initData reads the activity's intent and
     * several helpers need getActivity().
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // initView must run before initData, because loadData uses the app field and mAdapter that
        // initView sets.
        if (view != null) {
            initView(view);
            initEvent();
            initData();
        }
    }

    private void initView(View view) {
        mRecyclerView = (EmptyRecyclerView) view.findViewById(R.id.rv_list);
        // This helper is replaced by a new one each time loadData runs.
        mDialogUtils = new DialogUtils(getContext());
        mDialogUtils.setOnBackKeyListener();
        app = MyApplication.curApp;
        mAdapter = new RecyclerAdapter<MaintenancePlanBean>(getContext(), mData, R.layout.item_maintenance_file_plan) {
            @Override
            public void convert(final RecycleHolder holder, final MaintenancePlanBean data, int position) {
                // Only the text before the first space is shown, so a value "A B" displays as "A",
                // and a value with no space is shown whole. When there is no date, the text is
                // emptied and the no-plan hint shows instead.
                if (data.getHalfmonthMainDate() != null) {
                    holder.setText(R.id.tv_time, data.getHalfmonthMainDate().split(" ")[0]);
                } else {
                    holder.setText(R.id.tv_time, "");
                    TextView tv_time = (TextView) holder.findView(R.id.tv_time);
                    tv_time.setHint(R.string.no_maintenance_plan);
                }
                // Each count line is the R.string.the prefix, then the count with null turned into
                // an empty string, then the suffix for that period. The half-month line has no
                // visibility switch, so it is always shown.
                String s = getString(R.string.the);
                holder.setText(R.id.tv_half_month, s + getContent(data.getHalfmonthMainTime()) + getString(R.string.halfMonthMtnum_2));
                holder.setText(R.id.tv_quarter, s + getContent(data.getQuarterMainTime()) + getString(R.string.quarterMtnum_2));
                holder.setText(R.id.tv_half_year, s + getContent(data.getHalfyearMainTime()) + getString(R.string.halfYearMtnum_2));
                holder.setText(R.id.tv_year, s + getContent(data.getYearMainTime()) + getString(R.string.yearMtnum_2));
                // The quarter, half-year and year rows show only when their type is exactly "1";
                // null, empty or any other value hides them. Both branches set visibility because
                // recycled rows would otherwise keep an earlier row's state.
                if (getContent(data.getQuarterMainType()).equals("1")) {
                    holder.findView(R.id.ll_quarter).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.ll_quarter).setVisibility(View.GONE);
                }
                if (getContent(data.getHalfyearMainType()).equals("1")) {
                    holder.findView(R.id.ll_half_year).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.ll_half_year).setVisibility(View.GONE);
                }
                if (getContent(data.getYearMainType()).equals("1")) {
                    holder.findView(R.id.ll_year).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.ll_year).setVisibility(View.GONE);
                }
            }
        };
        mAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new ListViewDecoration());
        // The placeholder is inflated without a parent and is handed to EmptyRecyclerView as its
        // empty view after the adapter is set.
        LayoutInflater from = LayoutInflater.from(getActivity());
        mBlankView = XMLParseInstrumentation.inflate(from, R.layout.no_data_layout, null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(mBlankView);
    }

    private void initData() {
        // A rebuilt view loads the plan afresh.
        mData.clear();
        // getActivity() is non-null here because this runs from onActivityCreated. When the "item"
        // extra is missing, tzsbbh keeps its earlier value, which is null on a first load, and the
        // request is still sent.
        Intent intent = getActivity().getIntent();
        mDeviceInfo = (TZSB_Info) intent.getSerializableExtra("item");
        if (null != mDeviceInfo) {
            tzsbbh = mDeviceInfo.getTzsbbh();
        }
        loadData();
    }

    private void loadData() {
        // A new dialog helper is made for each load; the callbacks below close whichever helper
        // the field holds when they run.
        mDialogUtils = new DialogUtils(getActivity());
        mDialogUtils.setOnBackKeyListener();
        mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
        // Without a connection, the dialog is closed at once and a no-network toast takes the
        // place of the request.
        if (NetUtils.isNetworkConnected(getActivity())) {
            mGson = new Gson();
            String url;
            // Users with the maintenance role query the LOCALHOST_IP host; every other user
            // queries the LOCALHOST_IP_BASIC host at a different path.
            boolean isMaintenanceRole = PersonUtil.INSTANCE.isMaintenanceRole(getContext());
            if (isMaintenanceRole) {
                url = app.getLOCALHOST_IP() + "/elmt/wbMainPlan/mobileget";
            } else {
                url = app.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findMainPlan";
            }
            mRequestParams = RequestParamsCustom.createRequestParams(url);
            mRequestParams.addBodyParameter("tzsbbh", tzsbbh);
            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String o) {
                    // An empty response ends here, with no toast and no change to the list.
                    if (!TextUtils.isEmpty(o)) {
                        Type type = new TypeToken<MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>>>() {
                        }.getType();
                        // mGson was assigned just above, so the instanceof test is true and
                        // parsing goes through GsonInstrumentation.fromJson.
                        MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>> obj = (MaintenancePlanRequest<ArrayList<MaintenancePlanListBean>>) (!(mGson instanceof Gson) ? mGson.fromJson(o, type) : GsonInstrumentation.fromJson(mGson, o, type));
                        String code = obj.getCode();
                        // Any code containing "SUCC" counts as success. On any other code, the
                        // list is left unchanged but the server message is still shown.
                        if (code.contains("SUCC")) {
                            ArrayList<MaintenancePlanListBean> list = obj.getList();
                            if (list.size() > 0) {
                                // Only the first record is used, and its device number replaces
                                // tzsbbh.
                                MaintenancePlanListBean info = list.get(0);
                                tzsbbh = info.getTzsbbh();
                                ArrayList<MaintenancePlanBean> mainPlanList = info.getMainPlanList();
                                if (null != mainPlanList && mainPlanList.size() > 0) {
                                    // Plans are appended rather than replacing mData; the clear in
                                    // initData is what keeps a reload from duplicating rows.
                                    mData.addAll(mainPlanList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        ToastUtils.show(getActivity(), obj.getMessage());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // getResources throws once the fragment is detached, so the error toast is
                    // skipped in that case.
                    if (isAdded()) {
                        String string = getResources().getString(R.string.abnormal);
                        ToastUtils.show(getActivity(), string);
                    }
                }

                @Override
                public void onFinished() {
                    // Runs after both success and error, so the loading dialog closes either way.
                    if (mDialogUtils.isDialogShow()) {
                        mDialogUtils.closeDialog();
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }
            });

        } else {
            if (mDialogUtils.isDialogShow()) {
                mDialogUtils.closeDialog();
            }
            ToastUtils.show(getActivity(), getString(R.string.notNet));
        }

    }

    /**
     * Appends one blank plan for each index from i up to count - 1, numbered j + 1 and tagged with
     * the current tzsbbh. For i = 2 and count = 4, it adds plans numbered "3" and "4"; it adds
     * nothing when i >= count.
     */
    private void createMaintenancePlan(int i, int count) {
        for (int j = i; j < count; j++) {
            MaintenancePlanBean bean = new MaintenancePlanBean();
            bean.setHalfmonthMainTime(String.valueOf(j + 1));
            bean.setTzsbbh(tzsbbh);
            mData.add(bean);
        }
    }

    /**
     * Maps null or empty to "", so concatenated row text never shows "null" and the equals checks
     * in convert never see null.
     */
    private String getContent(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    private void initEvent() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This and the following lifecycle overrides keep each super call between matching
        // ActivityInfo start and end calls.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);

        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
