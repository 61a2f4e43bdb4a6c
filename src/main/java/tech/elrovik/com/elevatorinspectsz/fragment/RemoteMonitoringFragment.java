/*
 * Sets up an EmptyRecyclerView from the fragment_contract layout, backed by a RecyclerAdapter over
 * this fragment's own MaintenancePlanBean list, with a separately inflated no-data view set as its
 * empty view. The layout is inflated in onCreateView, and onActivityCreated then calls initView,
 * initEvent and initData in that order, and only when a view exists. Every lifecycle callback
 * wraps its super call between a matching pair of ActivityInfo start and end calls.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.RecyclerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenancePlanBean;
import tech.elrovik.com.elevatorinspectsz.bean.RecycleHolder;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView;
import tech.elrovik.com.elevatorinspectsz.view.ListViewDecoration;

/**
 * A simple {@link Fragment} subclass.
 */
public class RemoteMonitoringFragment extends Fragment {

    private EmptyRecyclerView mRecyclerView;
    private RecyclerAdapter mAdapter;
    /**
     * Starts empty with the fragment and is handed to the adapter's constructor in initView; this
     * class never adds entries to it.
     */
    private List<MaintenancePlanBean> mData = new ArrayList<>();
    private View mBlankView;

    private RequestParams mRequestParams;
    private MyApplication app;
    private Gson mGson;
    private LinearLayoutManager layoutManager;

    private DialogUtils mDialogUtils;//加载等待框

    /**
     * Fragments are re-created by the framework through this no-argument constructor, so any input
     * must come through fragment arguments, not constructor parameters.
     */
    public RemoteMonitoringFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(this.getActivity(),this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(this.getActivity(),this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // Any non-null inflater passes the instanceof test, so the XMLParseInstrumentation path is
        // used; attachToRoot is false since the fragment manager attaches the returned view
        // itself.
        View fragmentView = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.fragment_contract, container, false) : inflater.inflate(R.layout.fragment_contract, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View contentView =getView();
        // When onCreateView gave no view, all setup is skipped, leaving the adapter, recycler view
        // and dialog helper null.
        if(contentView != null){
            initView(contentView);
            initEvent();
            initData();
        }
    }

    private void initView(View contentView) {
        // A fresh adapter is built on every call, so a recreated view gets a new adapter that is
        // given the same mData list and the item_maintenance_file_plan row layout.
        mAdapter = new RecyclerAdapter<MaintenancePlanBean>(getContext(), mData, R.layout.item_maintenance_file_plan) {
            @Override
            public void convert(final RecycleHolder holder, final MaintenancePlanBean data, final int position) {
            }
        };
        mAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
            }
        });
        // The cast requires rv_list in fragment_contract to be an EmptyRecyclerView, or it throws
        // ClassCastException.
        mRecyclerView = (EmptyRecyclerView)contentView.findViewById(R.id.rv_list);
        mDialogUtils = new DialogUtils(getContext());
        mDialogUtils.setOnBackKeyListener();

        // Takes the application object from the static MyApplication.curApp field, as it stands
        // when setup runs.
        app = MyApplication.curApp;
        layoutManager = new LinearLayoutManager(getActivity());
        // LinearLayoutManager is vertical by default, so this keeps rows stacked top to bottom.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // initView runs once per created layout and each time finds a new recycler view, so each
        // gets a single ListViewDecoration.
        mRecyclerView.addItemDecoration(new ListViewDecoration());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // With a non-null inflater the negated test is false and XMLParseInstrumentation.inflate
        // is used. Passing a null parent means the root layout parameters of no_data_layout are
        // not applied.
        mBlankView = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.no_data_layout, null) : XMLParseInstrumentation.inflate(inflater, R.layout.no_data_layout, null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(mBlankView);
    }

    private void initEvent() {

    }

    private void initData() {

    }


    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(this.getActivity(),this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(this.getActivity(),this, hidden);
    }

    public void onPause() {
        ActivityInfo.startOnPauseFragment(this.getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(this.getActivity(), this);
    }

    public void onResume() {
        ActivityInfo.startOnResumeFragment(this.getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(this.getActivity(), this);
    }

    public void onStart() {
        ActivityInfo.startOnStartFragment(this.getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(this.getActivity(), this);
    }

    /**
     * The visibility flag is passed to the start call, to super and to the end call.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
    }
}
