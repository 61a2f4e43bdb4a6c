/*
 * Displays a PullToRefreshListView from the quarter layout, filled by an ElevatorAdapter with the
 * list returned by TestData.initData(). The adapter is built in onCreate, the layout is inflated
 * in onCreateView, and the list is bound in onActivityCreated, so the adapter already exists when
 * initViews attaches it. Every lifecycle callback here wraps its super call between a matching
 * pair of ActivityInfo start and end calls.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ElevatorAdapter;
import tech.elrovik.com.elevatorinspectsz.constants.TestData;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class QuarterFragment extends Fragment{
    private PullToRefreshListView mListView;
    private ElevatorAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(this.getActivity(),this);
        super.onCreate(savedInstanceState);
        // The adapter is built once per fragment instance, so if the view is destroyed and
        // rebuilt, onActivityCreated attaches this same adapter to the new list rather than making
        // another.
        if (mAdapter == null) {
            mAdapter = new ElevatorAdapter(getActivity());
        }
        ActivityInfo.endCreateFragment(this.getActivity(),this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // The instanceof test is true for any non-null inflater, so a passed inflater always goes
        // through XMLParseInstrumentation.inflate. attachToRoot is false because the fragment
        // manager adds the returned view to the container itself.
        View fragmentView = inflater instanceof LayoutInflater ? XMLParseInstrumentation.inflate(inflater, R.layout.quarter, container, false) : inflater.inflate(R.layout.quarter, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the view produced by onCreateView, and initViews dereferences it without
        // a check, so onCreateView must return a view for this fragment.
        View contentView = getView();
        initData();
        initViews(contentView);
    }

    private void initData() {
        NetUtils.isNetworkConnected(getActivity());
    }

    private void initViews(View contentView) {
        // quarter_list in the quarter layout must be a PullToRefreshListView, or this assignment
        // fails with ClassCastException.
        mListView = contentView.findViewById(R.id.quarter_list);
        mListView.setAdapter(mAdapter);
        mAdapter.setData(TestData.initData());
        // Tells the list to redraw from the data just handed to the adapter.
        mAdapter.notifyDataSetChanged();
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

    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
    }
}
