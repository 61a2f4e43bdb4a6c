/*
 * Lists the project personnel of a load test record in a vertical RecyclerView backed by
 * LoadTestProjectAdapter and mData. The elevator variety comes from the first two characters of
 * the host activity's load test sbpz: "33" gives escalator, and "31" or any other code gives
 * normal_type. Once the views exist and the fragment is visible, setUserVisibleHint passes the
 * variety to the adapter and calls loadData with the record id. onActivityCreated triggers that
 * same path for a fragment that is visible from the start.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.LoadTestProjectAdapter;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestProjectBean;
import tech.elrovik.com.elevatorinspectsz.bean.LoadTestTZSB_Info;
import tech.elrovik.com.elevatorinspectsz.ui.LoadTestBasicActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;

/**
 * 项目人员
 */
public class LoadTestProjectFragment extends Fragment {


    private RecyclerView mList;
    private LoadTestProjectAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private RequestParams mRequestParams;
    private Gson mGson;
    private DialogUtils mDialog;
    private LoadTestTZSB_Info loadTest;
    private String id;
    private String isAdd;

    /**
     * The list the adapter is built with in intiView.
     */
    private List<LoadTestProjectBean> mData = new ArrayList<>();

    /**
     * Stays empty until a load test with a non-null sbpz is found; the adapter receives whatever
     * value it holds at that point.
     */
    private String elevatorVariety = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(this.getActivity(), this);
        super.onCreate(savedInstanceState);
        getActivity().getIntent();
        // The cast requires the host activity to be a LoadTestBasicActivity.
        loadTest = ((LoadTestBasicActivity) getActivity()).getLoadTest();
        isAdd = getActivity().getIntent().getStringExtra("isAdd");
        // sbpz must have at least two characters, or substring throws. For example, "3110" gives
        // normal_type, "3310" gives escalator and "3210" gives normal_type.
        if (loadTest != null && loadTest.getSbpz() != null) {
            String sbpz = loadTest.getSbpz().substring(0, 2);
            if (sbpz.equals("31")) {
                elevatorVariety = "normal_type";
            } else if (sbpz.equals("33")) {
                elevatorVariety = "escalator";
            } else {
                elevatorVariety = "normal_type";
            }
        }
        ActivityInfo.endCreateFragment(this.getActivity(), this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        View fragmentView = !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.fragment_test_item, container, false):XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.fragment_test_item, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            intiView(view);
            initEvent();
            initData();
            // Any earlier setUserVisibleHint(true) skipped loading because mAdapter was still
            // null, so the call is repeated now that intiView has run.
            if (getUserVisibleHint()) {
                setUserVisibleHint(true);
            }
        }
    }

    /**
     * 绑定控件
     */
    private void intiView(View view) {
        // The adapter must exist before setUserVisibleHint can load, since that path checks
        // mAdapter for null.
        mAdapter = new LoadTestProjectAdapter(getContext(), mData);
        mList = view.findViewById(R.id.rv_list);
        mList.setAdapter(mAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(layoutManager);
        mList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 初始化
     */
    private void initData() {
        mGson = new Gson();
        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        // mAdapter is used below, so this path waits until intiView has run. The variety is
        // worked out again because the activity's load test may have changed since onCreate.
        if (isVisibleToUser && flag_2 == 0 && mAdapter != null && getActivity() != null) {

            // id is reset to empty so that a missing load test loads with an empty id rather than
            // the previous one.
            id = "";
            loadTest = ((LoadTestBasicActivity) getActivity()).getLoadTest();
            if (loadTest != null) {
                if (loadTest.getSbpz() != null) {
                    String sbpz = loadTest.getSbpz().substring(0, 2);
                    if (sbpz.equals("31")) {
                        elevatorVariety = "normal_type";
                    } else if (sbpz.equals("33")) {
                        elevatorVariety = "escalator";
                    } else {
                        elevatorVariety = "normal_type";
                    }
                }
                id = loadTest.getId();
            }

            // The variety reaches the adapter before loadData is called.
            mAdapter.setElevatorVariety(elevatorVariety);
            loadData(id);

        }
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
    }

    private void initEvent() {

    }


    private int flag_2 = 0;

    public void loadData(String id) {
    }


    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    public String getContent(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Like onPause, onResume and onStart below, this only wraps the super call in ActivityInfo
        // start and end calls.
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
    public void onResume() {
        ActivityInfo.startOnResumeFragment(this.getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(this.getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(this.getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(this.getActivity(), this);
    }

    public void upDataToserver(String status) {


    }

}
