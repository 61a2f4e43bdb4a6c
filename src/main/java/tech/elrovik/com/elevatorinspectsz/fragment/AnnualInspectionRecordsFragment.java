/*
 * Lists the inspection records of one device, where the device comes from the host activity's
 * "item" intent extra and the inspection kind comes from the "inspectType" argument set by
 * newInstance. onCreate reads the argument, then onActivityCreated runs initView, initEvent and
 * initData in that order. initData clears the list and, if the network is up, loadList posts a
 * request whose URL depends on the user's role. A successful response appends its records to
 * mData, the list handed to the adapter, and the progress dialog is closed when the request ends.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.AnnualInspectionAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.AnnualInspectionBean;
import tech.elrovik.com.elevatorinspectsz.bean.InspectionRequest;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.listener.OnItemClickListener;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ScreenUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView;
import tech.elrovik.com.elevatorinspectsz.view.ListViewDecoration;

/**
 * 年检记录
 */
public class AnnualInspectionRecordsFragment extends Fragment {
    private EmptyRecyclerView mRecyclerView;
    private FloatingActionButton mAdd;
    private AnnualInspectionAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The list passed to the adapter in initView. initData empties it before each load and
     * loadList appends to it, so rows from an earlier load do not pile up.
     */
    private List<AnnualInspectionBean> mData = new ArrayList<>();
    private View mBlankView;
    private RequestParams mRequestParams;
    private DialogUtils mDialog;
    private Gson mGson;
    private int mCurrentPosition;
    /**
     * Read afresh from the activity intent on each initData. Its sbzcdm and tzsbbh values go into
     * the request body.
     */
    private TZSB_Info deviceInfo;

    /**
     * Null unless the fragment was built through newInstance with a value. It is passed unchanged
     * to the adapter and to the request.
     */
    private String inspectType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each ActivityInfo start/end pair in this class wraps the super call of its lifecycle
        // method with the same arguments on both sides.
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle){
            inspectType = bundle.getString("inspectType");
        }
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // This is the Welvilio-instrumented inflate. It gives the same view as a plain inflate but
        // records the parse for the monitoring SDK.
        View inflate = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.fragment_annual_inspection, container, false) : inflater.inflate(R.layout.fragment_annual_inspection, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // initView must run first, because initData goes on to loadList, which uses the mDialog
        // and mAdapter that initView creates.
        initView(view);
        initEvent();
        initData();
    }

    private void initView(View view) {
        mRecyclerView = (EmptyRecyclerView) view.findViewById(R.id.rv_list);
        mAdd = (FloatingActionButton) view.findViewById(R.id.add_btn);
        // The add button is hidden, so this screen only displays records.
        mAdd.setVisibility(View.GONE);
        // inspectType has already been set by onCreate at this point, so the adapter receives the
        // argument's value.
        mAdapter = new AnnualInspectionAdapter(getActivity(),mData,inspectType);

        mAdapter.setOnItemClickListener(onItemClickListener);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ListViewDecoration());

        LayoutInflater blankView = LayoutInflater.from(getActivity());
        mBlankView = blankView instanceof LayoutInflater ? XMLParseInstrumentation.inflate(blankView, R.layout.no_data_layout, null) : blankView.inflate(R.layout.no_data_layout, null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(mBlankView);

        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        mGson = new Gson();
    }

    private void initData() {
        // A rebuilt view loads the records afresh.
        mData.clear();
        deviceInfo = (TZSB_Info) getActivity().getIntent().getSerializableExtra("item");
        // Without a network connection the user sees a toast, no request is sent, and the list
        // stays empty.
        if (NetUtils.isNetworkConnected(getActivity())){
            loadList(deviceInfo.getSbzcdm());
         }else{
            ToastUtils.show(getActivity(), this.getString(R.string.notNet));
         }
    }

    private void loadList(String sbzcdm) {
        // The dialog opened here is closed in onFinished of the request callback.
        mDialog.startDialog(R.layout.dialogview, null);
        String url;
        // Maintenance-role users are sent to the LOCALHOST_IP server's wbInspectRecord list. All
        // other users are sent to the LOCALHOST_IP_BASIC server's sydwapi findInspect.
        if (PersonUtil.INSTANCE.isMaintenanceRole(getContext())) {  //维保角色
            url = MyApplication.curApp.getLOCALHOST_IP() + "/elmt/wbInspectRecord/mobilelist";
        } else {
            url = MyApplication.curApp.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findInspect";
        }
        mRequestParams = RequestParamsCustom.createRequestParams(url);
        // The three body fields identify the device by both of its codes and filter the results by
        // inspection kind.
        mRequestParams.addBodyParameter("sbzcdm", deviceInfo.getSbzcdm());
        mRequestParams.addBodyParameter("tzsbbh", deviceInfo.getTzsbbh());
        mRequestParams.addBodyParameter("inspectType", inspectType);
        x.http().post(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                // An empty response body changes nothing and shows no message.
                if (!TextUtils.isEmpty(result)){
                    Type type = new TypeToken<InspectionRequest>() {
                    }.getType();
                    InspectionRequest bean = (InspectionRequest) GsonInstrumentation.fromJson(mGson, result, type);

                    // Success is a substring test on the code, so "SUCC" and any longer code that
                    // contains it, such as "SUCCESS", both count as success.
                    if (bean.getCode().contains("SUCC")){
                        mData.addAll(bean.getList());
                        // For example, a response list of 3 records gives mData a size of 3 and
                        // the rows are redrawn. A response list of 0 records leaves the size at 0,
                        // and the no-data toast is shown instead.
                        if (mData.size() > 0){
                            mAdapter.notifyDataSetChanged();
                        }else if (isAdded()){
                            ToastUtils.show(getActivity(),getString(R.string.no_data));
                        }
                    }else if (isAdded()){
                        ToastUtils.show(getActivity(),getString(R.string.no_data));
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors get only the base callback's handling. No toast is added here.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                /** 无论成功失败都调用 相当于finally */
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }
        });
    }

    /**
     * Stores mainType under the "inspectType" key that onCreate reads back.
     */
    public static AnnualInspectionRecordsFragment newInstance(String mainType){
        AnnualInspectionRecordsFragment fragment = new AnnualInspectionRecordsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("inspectType",mainType);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Taps on a row have no effect.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

        }
    };

    /**
     * RecyclerView 左滑菜单监听事件
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        // Every swipe-menu button only closes the row's menu. No edit or delete action is taken
        // here.
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
        }
    };

    /**
     * Adds two buttons to the right-hand menu, edit first and then delete. Each button has white
     * text, fills the row height, and is 48dp wide, converted to pixels for the screen density by
     * dip2px.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem editItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(getResources().getColor(R.color.dark))
                    .setText(getString(R.string.edit))
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(ScreenUtil.dip2px(getActivity(), 48));
            // 添加一个按钮到右侧菜单。
            rightMenu.addMenuItem(editItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(getResources().getColor(R.color.red))
                    .setText(getString(R.string.delete_2))
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)// 设置高度。
                    .setWidth(ScreenUtil.dip2px(getActivity(), 48));// 设置宽度。
            // 添加一个按钮到右侧菜单。
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Has no body. onActivityCreated calls it between initView and initData.
     */
    private void initEvent() {
    }

    /**
     * Returns "" for null or empty input and returns any other string unchanged.
     */
    private String getContent(String content){
        if (TextUtils.isEmpty(content)){
            return "";
        }
        return content;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(),this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(),this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(),this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(),this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(),this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(),this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(),this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(),this);
    }

    /**
     * The visibility hint is wrapped in the same start/end ActivityInfo pair as the other
     * lifecycle methods.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(),this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(),this, isVisibleToUser);
    }

}
