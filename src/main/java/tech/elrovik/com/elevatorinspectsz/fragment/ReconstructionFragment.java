/*
 * Sets up an EmptyRecyclerView from the fragment_contract layout, backed by a RecyclerAdapter over
 * the fragment's own MaintenancePlanBean list, with a separately inflated no-data view registered
 * as its empty view. onCreateView inflates the layout, then onActivityCreated runs initView,
 * initEvent and initData in that order, and only when a view exists. Each lifecycle callback wraps
 * its super call between a matching pair of ActivityInfo start and end calls.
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
public class ReconstructionFragment extends Fragment {

    private EmptyRecyclerView mRecyclerView;
    private RecyclerAdapter mAdapter;
    /**
     * Created empty along with the fragment and passed to the adapter's constructor in initView;
     * nothing in this class adds entries to it.
     */
    private List<MaintenancePlanBean> mData = new ArrayList<>();
    private View mBlankView;

    private RequestParams mRequestParams;
    private MyApplication app;
    private Gson mGson;
    private LinearLayoutManager layoutManager;

    private DialogUtils mDialogUtils;//加载等待框

    /**
     * The framework re-creates fragments through this no-argument constructor, so any input has to
     * arrive through fragment arguments rather than constructor parameters.
     */
    public ReconstructionFragment() {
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
        // For any non-null inflater the instanceof test holds, so the XMLParseInstrumentation path
        // is taken; attachToRoot is false because the fragment manager attaches the returned view.
        View fragmentView = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.fragment_contract, container, false) : inflater.inflate(R.layout.fragment_contract, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View contentView =getView();
        // If onCreateView produced no view, none of the setup runs, and the adapter, recycler view
        // and dialog helper all stay null.
        if(contentView != null){
            initView(contentView);
            initEvent();
            initData();
        }
    }

    private void initView(View contentView) {
        // A new adapter is made on every call, so a rebuilt view gets a fresh adapter, given the
        // same mData list and the item_maintenance_file_plan row layout.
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
        // rv_list in fragment_contract must be an EmptyRecyclerView, or this cast throws
        // ClassCastException.
        mRecyclerView = (EmptyRecyclerView)contentView.findViewById(R.id.rv_list);
        mDialogUtils = new DialogUtils(getContext());
        mDialogUtils.setOnBackKeyListener();

        // Reads the application object from the static MyApplication.curApp field at setup time,
        // so it is whatever that field holds at that moment.
        app = MyApplication.curApp;
        layoutManager = new LinearLayoutManager(getActivity());
        // VERTICAL is also LinearLayoutManager's default, so rows stack top to bottom either way.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Each run of initView finds the recycler view of a newly created layout, so exactly one
        // ListViewDecoration is added to each recycler view.
        mRecyclerView.addItemDecoration(new ListViewDecoration());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // For a non-null inflater the negated test is false, so this goes through
        // XMLParseInstrumentation.inflate. With a null parent, layout parameters declared on the
        // root of no_data_layout are not applied.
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
     * The visibility flag goes to the start and end calls as well as to super.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
    }
}
