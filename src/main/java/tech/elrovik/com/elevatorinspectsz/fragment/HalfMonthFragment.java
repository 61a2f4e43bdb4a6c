/*
 * Shows a pull-to-refresh list of elevator entries in the half_month layout, filled from
 * TestData.initData() rather than the network. The adapter is created in onCreate and bound to the
 * list in onActivityCreated, when the inflated view exists. The lifecycle overrides wrap their
 * super calls in ActivityInfo start and end markers.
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

public class HalfMonthFragment extends Fragment {
    private PullToRefreshListView mListView;
    private ElevatorAdapter mAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // The null check keeps the existing adapter, and the data it holds, if onCreate runs again
        // on the same instance.
        if (mAdapter == null) {
            mAdapter = new ElevatorAdapter(getActivity());
        }
        ActivityInfo.endCreateFragment(getActivity(), this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // Inflates half_month between trace markers, going through XMLParseInstrumentation when
        // the inflater is a LayoutInflater.
        View inflate = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.half_month, container, false) : XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.half_month, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // Runs before initViews, which reads the view returned by getView().
        initData();
        initViews(view);
    }

    private void initData() {
        if (!NetUtils.isNetworkConnected(getActivity())) {
            return;
        }

    }

    private void initViews(View view) {
        mListView = (PullToRefreshListView) view.findViewById(R.id.half_month_list);
        // The adapter is attached before its data is set, so notifyDataSetChanged is needed to
        // draw the TestData rows.
        mListView.setAdapter(mAdapter);
        // Replaces the adapter's data with the fixed TestData set each time the view is created.
        mAdapter.setData(TestData.initData());
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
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
