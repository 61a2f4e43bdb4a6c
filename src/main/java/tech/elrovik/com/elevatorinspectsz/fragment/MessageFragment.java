/*
 * Shows a paged list of push messages fetched from the server, with pull-to-refresh and load-more
 * when scrolling stops. onActivityCreated sets up the views, then the parser and first request,
 * then the scroll and click handlers. Every load goes through refresh(page), whose callback either
 * replaces the list for page 1 or appends to it. The shared pageNo counter is raised before a
 * load-more request and lowered again by rollBackPage when that request fails, so the next scroll
 * retries the same page. mData and the adapter's item list are kept in step: both are refilled on
 * page 1 and both get the same appended items otherwise.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.JsonTypeAdapter.JpushListTypeAdapter;
import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MessageAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.JiGuangBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.databinding.FragmentMessageBinding;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView;
import tech.elrovik.com.elevatorinspectsz.view.SpaceItemDecoration;

/**
 * Registered as its own refresh listener, so a pull gesture lands in onRefresh and restarts from
 * page 1.
 */
public class MessageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    //swiperefreshlayout刷新控件
    private SwipeRefreshLayout mSwipeRefreshLayout;
    //recyclerView
    private EmptyRecyclerView mRecyclerView;

    /**
     * Inflated in initView from no_data_layout and handed to the list's setEmptyView together with
     * the refresh layout.
     */
    private View mBlankView;
    //adapter
    private MessageAdapter mAdapter;
    //更新进度条
    private DialogUtils dialogUtils;
    //    联网获取数据
    private RequestParams mRequestParams;
    /**
     * Built in initDate with null serialization, identity field names and JpushListTypeAdapter
     * registered for List fields; every response page is parsed with it.
     */
    private Gson mGson;

    /**
     * Messages loaded so far across pages, in arrival order; page 1 replaces the contents and
     * later pages append.
     */
    private List<JiGuangBean> mData = new ArrayList<>();
    /**
     * Page currently requested or last loaded, starting at 1; raised on load-more and lowered
     * again by rollBackPage on failure.
     */
    private int pageNo = 1;
    //内存中很多关于用户的数据需要保存，局部使用使用此变量
    private MyApplication myApplication;

    /**
     * Set in onCreateView; the list, refresh layout and empty-view container are all read from it
     * later, so those steps must run after the view exists.
     */
    private FragmentMessageBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        View view;
        view = mBinding.getRoot();
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    //在onActivityCreated()方法内部即可以进行view layout对象创建了
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates the adapter and list that refresh's callback writes to,
        // initDate sets myApplication and mGson before its first request, and initEvent attaches
        // listeners to views that initView has bound.
        if (getView() != null) {
            initView();
            initDate();
            initEvent();
        }
    }

    //初始化view,触发事件
    private void initView() {
        dialogUtils = new DialogUtils(getActivity());
        dialogUtils.setOnBackKeyListener();
        mRecyclerView = mBinding.rvMessage;
        mSwipeRefreshLayout = mBinding.srlMessage;
        LayoutInflater lf = LayoutInflater.from(getActivity());
        if (lf instanceof LayoutInflater) {
            mBlankView = XMLParseInstrumentation.inflate(lf, R.layout.no_data_layout, null);
        } else {
            mBlankView = lf.inflate(R.layout.no_data_layout, null);
        }
        mAdapter = new MessageAdapter(getActivity());
        //设置RecyclerView样式及分割线
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Spacing between items comes from the space2 dimension, converted to whole pixels.
        int space = getResources().getDimensionPixelSize(R.dimen.space2);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setEmptyView(mBlankView, mSwipeRefreshLayout, 1);
        //添加下拉刷新方法
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //刷新进度条颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    //初始化数据
    private void initDate() {
        myApplication = MyApplication.curApp;
        mGson = new GsonBuilder()
                .serializeNulls()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(List.class, new JpushListTypeAdapter())
                .create();
        // First load always asks for page 1, even when the view is recreated.
        pageNo = 1;
        refresh(pageNo);
    }

    //根据页码显示内容
    private void refresh(final int page) {
        //从服务器请求刷新信息
        if (NetUtils.isNetworkConnected(getActivity())) {
            // The server address is read from the application object at call time, and the page is
            // appended as the pageNo query parameter, e.g. page 3 gives .../mobilelist?pageNo=3.
            String url = myApplication.getLOCALHOST_IP() + "/elmt/wbJpush/mobilelist";
            mRequestParams = RequestParamsCustom.createRequestParams(url + "?pageNo=" + page);
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<JiGuangBean>>() {
                        }.getType();
                        Gson gson = mGson;
                        // Parses the body with mGson into a Result of JiGuangBean; the server's
                        // message is toasted only for load-more pages, so the initial and
                        // pull-to-refresh loads stay silent.
                        Result<JiGuangBean> result1 = (Result<JiGuangBean>) (!(gson instanceof Gson) ? gson.fromJson(result, type) : GsonInstrumentation.fromJson(gson,result,type));
                        if (page!=1) {
                            ToastUtils.show(getContext(), result1.getMessage());
                        }
                        // A code containing SUCC counts as success; any other code leaves the list
                        // untouched and only undoes the page advance.
                        if (result1.getCode().contains("SUCC")) {
                            if (result1.getList() != null && result1.getList().size() > 0) {
                                // Page 1 replaces both lists and jumps to the top, so a
                                // pull-to-refresh after scrolling shows the list from its start.
                                if (page == 1) {
                                    mData.clear();
                                    mData.addAll(result1.getList());
                                    mAdapter.getItems().clear();
                                    mAdapter.getItems().addAll(mData);
                                    mRecyclerView.scrollToPosition(0);
                                    //如果之前没有数据，所以也没有显示，现在有数据了就要显示出来
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                } else if (page > 1) {

                                    // Later pages append the same items to both lists and set load
                                    // status 0 on the adapter.
                                    mData.addAll(result1.getList());
                                    mAdapter.getItems().addAll(result1.getList());
                                    mAdapter.changeMoreStatus(0);
                                }
                            } else {
                                // An empty successful page 1 hides the refresh layout; on any page
                                // an empty result sets load status 2. pageNo is not rolled back
                                // here, so if page 4 comes back empty, pageNo stays 4 and the next
                                // scroll asks for page 5.
                                if (page == 1) {
                                    mSwipeRefreshLayout.setVisibility(View.GONE);
                                }
                                mAdapter.changeMoreStatus(2);
                            }
                        } else {
                            rollBackPage(page);
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Network or server failure: shows the generic error toast and steps pageNo
                    // back so the same page is asked for again.
                    super.onError(ex, isOnCallback);
                    //请求异常后执行
                    ToastUtils.show(getContext(), getString(R.string.abnormal));
                    rollBackPage(page);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after both success and error, so the progress dialog and refresh
                    // spinner are cleared either way.
                    if (dialogUtils.isDialogShow()) {
                        dialogUtils.closeDialog();
                    }
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        } else {
            // Without a network no request is sent, so the spinner is stopped here and the page
            // advance is undone directly.
            ToastUtils.show(getContext(), R.string.notNet);
            rollBackPage(page);
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    //请求失败时退回页码
    private void rollBackPage(int page) {
        // Only a failed load-more page is undone, and only if pageNo still points at it: page 3
        // failing with pageNo 3 gives pageNo 2, but if a pull-to-refresh has reset pageNo to 1
        // meanwhile, nothing changes. Page 1 is never rolled back, so pageNo stays at 1 or above.
        if (page > 1 && pageNo == page) {
            pageNo = page - 1;
        }
    }

    private void initEvent() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible adapter position, updated by onScrolled on every scroll and read when
            // scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load-more fires when scrolling settles with the last item visible: with
                // getItemCount 20 and last visible position 19, 19 + 1 == 20 triggers the next
                // page, and status 1 is set on the adapter before the request.
                super.onScrollStateChanged(recyclerView, newState);
                //滚动停止且最后一项可见时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    //改变底部加载状态
                    mAdapter.changeMoreStatus(1);
                    // pageNo advances before the request, and it is rolled back if the request
                    // fails or finds no network.
                    ++pageNo;
                    //发送请求
                    refresh(pageNo);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast holds because initView installs a LinearLayoutManager on this list.
                super.onScrolled(recyclerView, dx, dy);
                //初始化lastVisibleItem
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        //点击空界面重新加载
        mBinding.idEmptyView.llBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MessageFragment.class);
                // Tapping the empty view restarts from page 1, the same as a pull-to-refresh but
                // without the spinner.
                pageNo = 1;
                refresh(pageNo);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    //刷新
    @Override
    public void onRefresh() {
        // The spinner is switched on here and switched off in onFinished or in the no-network
        // branch of refresh.
        mSwipeRefreshLayout.setRefreshing(true);
        pageNo = 1;
        refresh(pageNo);
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass call between matching
     * ActivityInfo start and end calls.
     */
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
