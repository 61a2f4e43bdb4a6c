/*
 * Drives a message list screen: a vertical RecyclerView with item spacing and a blank placeholder
 * sits inside a SwipeRefreshLayout, and a page counter decides which page refresh is asked for.
 * Setup runs once the activity exists, in the order views, then Gson and a first call for page 1,
 * then listeners. Pull-to-refresh and a tap on the blank view both reset the counter to 1, while
 * letting the list come to rest on its final item adds one. Each lifecycle override wraps the
 * superclass call in ActivityInfo start and end hooks.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.JsonTypeAdapter.JpushListTypeAdapter;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MessageAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.JiGuangBean;
import tech.elrovik.com.elevatorinspectsz.databinding.FragmentMessageBinding;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView;
import tech.elrovik.com.elevatorinspectsz.view.SpaceItemDecoration;

public class InformationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    private FragmentMessageBinding mBinding;
    private EmptyRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MessageAdapter mAdapter;
    private View mBlankView;
    private Gson mGson;
    private DialogUtils dialogUtils;
    private RequestParams mRequestParams;
    private List<JiGuangBean> mData = new ArrayList<>();
    private MyApplication myApplication;
    /**
     * Page counter shared by every caller of refresh: set back to 1 by pull-to-refresh and the
     * blank view, raised by one each time the list rests on its last item.
     */
    private int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ActivityInfo start and end calls bracket the superclass call, so the span they mark
        // covers only the framework's own work.
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // Not attached to container (false), because the fragment manager adds the returned root
        // itself; the binding is kept so initView and initEvent can reach child views.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        View root = mBinding.getRoot();
        ActivityInfo.endTraceFragment(getClass().getName());
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is null when onCreateView gave no view; the guard then skips all setup, and
        // every view field stays null.
        if (getView() != null) {
            // initEvent reads mRecyclerView and mAdapter, which initView assigns, so initView must
            // run first.
            initView();
            initDate();
            initEvent();
        }
    }

    private void initView() {
        dialogUtils = new DialogUtils(getActivity());
        dialogUtils.setOnBackKeyListener();
        mRecyclerView = mBinding.rvMessage;
        mSwipeRefreshLayout = mBinding.srlMessage;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // With a null parent, the root layout parameters of no_data_layout are not applied until
        // something adds the view to a parent.
        mBlankView = XMLParseInstrumentation.inflate(inflater, R.layout.no_data_layout, null);
        mAdapter = new MessageAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        int space = getResources().getDimensionPixelSize(R.dimen.space2);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(mBlankView, mSwipeRefreshLayout, 1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void initDate() {
        // Takes the application from its static field, then builds a Gson that writes nulls, keeps
        // field names exactly as declared and registers JpushListTypeAdapter for List.
        myApplication = MyApplication.curApp;
        //注册Gson
        mGson = new GsonBuilder()
                .serializeNulls()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(List.class,new JpushListTypeAdapter())
                .create();

        refresh(pageNo);
    }

    private void initEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set by each onScrolled call and read when scrolling stops; it is 0 before any scroll
            // event.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Fires only when scrolling has stopped and the last visible position is the
                // adapter's final item: with 20 items, position 19 gives 19 + 1 == 20. With no
                // items, findLastVisibleItemPosition gives -1, which matches a count of 0 as well.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // The more-status goes to 1 before the call and back to 0 as soon as refresh
                    // returns.
                    mAdapter.changeMoreStatus(1);
                    pageNo += 1;
                    refresh(pageNo);
                    mAdapter.changeMoreStatus(0);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds only while the manager set in initView stays a
                // LinearLayoutManager.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        mBinding.idEmptyView.llBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, InformationFragment.class);
                pageNo = 1;
                refresh(pageNo);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Shows the spinner explicitly, then restarts paging at 1.
        mSwipeRefreshLayout.setRefreshing(true);
        pageNo = 1;
        refresh(pageNo);
    }

    /**
     * Receives the page to ask for: 1 from first load, pull-to-refresh and the blank view, or the
     * raised pageNo from the scroll listener.
     */
    private void refresh(int num) {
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
