/*
 * Shows a paged, pull-to-refresh list of device records fetched from the server, filtered by the
 * text in the search box. loadData requests the page held in mCurrentPage. It replaces mDataSet on
 * page one and appends to it on later pages. startSearchData runs a one-off filtered query behind
 * a progress dialog and leaves mCurrentPage at 2, so a later pull-up continues from there.
 * mDataSet, mCurrentPage and searchContent are shared by both request paths, and mAdapter renders
 * mDataSet. Tapping a row opens a detail screen chosen by mainType, and each lifecycle override
 * wraps its super call in paired ActivityInfo start/end hooks.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ElevatorFileYAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorFileActivity;
import tech.elrovik.com.elevatorinspectsz.ui.manager.FragmentInActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * 电梯档案页面
 */

public class ElevatorFileFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemLongClickListener,
        XEditText.DrawableLeftListener, AdapterView.OnItemClickListener{

    /**
     * Assigned in onCreate from the host activity's application, and read by both request paths
     * for the server base address via getLOCALHOST_IP_BASIC.
     */
    private MyApplication myApplication;
    private PullToRefreshListView mListView;
    private XEditText mEditText;
    private ImageView mSearchBtn;
    private FloatingActionButton mAddBtn;
    private RequestParams mRequestParams;
    private DialogUtils mDialog;
    private ElevatorFileYAdapter mAdapter;
    /**
     * The one list object handed to mAdapter by both request paths; it is cleared and refilled in
     * place, never reassigned, so the adapter's reference stays current.
     */
    private ArrayList<TZSB_Info> mDataSet = new ArrayList<>();
    private Gson mGson;
    private View mBottomView;
    private TextView mTvBottom;
    private View mBlankView;
    /**
     * Next page number to request: starts at 1, grows by one after each non-empty page, returns to
     * 1 on pull-down or an empty search, and is set to 2 after a successful search.
     */
    private int mCurrentPage = 1;
    /**
     * Overwritten from the edit text at the start of every loadData request and set to the query
     * by a successful search, so the typed filter, not this field, drives each request.
     */
    private String searchContent = "";
    private LinearLayout mLLSearch;
    /**
     * Read from the arguments in onCreate; the value "ER" selects both the adapter's constructor
     * argument and which screen an item tap opens.
     */
    private String mainType;
    /**
     * Request code matched in onActivityResult.
     */
    private static final int RESUESTCORD = 0x10;
    private static final int ITEMBACKCODE = 0x11;
    /**
     * Holds the position of the last tapped row with a non-null item.
     */
    private int index;
    private int flag;

    /**
     * Stores mainType in the argument bundle rather than a field, so the value survives the
     * framework recreating the fragment, and onCreate reads it back.
     */
    public static ElevatorFileFragment newInstance(String mainType) {
        ElevatorFileFragment elevatorFileFragment = new ElevatorFileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mainType", mainType);
        elevatorFileFragment.setArguments(bundle);
        return elevatorFileFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The ActivityInfo start and end calls bracket the whole body of onCreate, including the
        // super call.
        ActivityInfo.startCreateFragment(getActivity(), this);

        super.onCreate(savedInstanceState);
        mGson = new Gson();
        myApplication = (MyApplication) getActivity().getApplication();
        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mainType = bundle.getString("mainType");
        }
        // Guarded so the adapter is built only once per instance; the second argument is -1 when
        // mainType is "ER" and 7 otherwise.
        if (mAdapter == null) {
            if ("ER".equals(mainType)) {
                mAdapter = new ElevatorFileYAdapter(getActivity(), -1);
            } else {
                mAdapter = new ElevatorFileYAdapter(getActivity(), 7);
            }
        }

        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.fragment_elevator_file, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are wired here because getView() is non-null only after onCreateView has returned.
        initViews(getView());
    }

    private void initViews(View view) {

        mListView = (PullToRefreshListView) view.findViewById(R.id.equipment_list);
        mEditText = (XEditText) view.findViewById(R.id.equipment_search_edit);
        mSearchBtn = (ImageView) view.findViewById(R.id.equipment_search_btn);
        mAddBtn = (FloatingActionButton) view.findViewById(R.id.equipment_add_btn);

        // BOTH enables both callbacks of refreshListener: pull-down reloads page one and pull-up
        // fetches the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(refreshListener);
        // loadData reads mEditText, so the views above must be looked up before this call.
        loadData();

        mListView.setAdapter(mAdapter);
        mListView.getRefreshableView().setOnItemLongClickListener(this);
        mBottomView = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()),
                R.layout.bottom_layout, null);
        mTvBottom = (TextView) mBottomView.findViewById(R.id.tv_bottom);
        // Footer whose text view is hidden after a page or search returns rows.
        mListView.getRefreshableView().addFooterView(mBottomView);
        mBlankView = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()),
                R.layout.no_data_layout, null);
        // Shown by the list whenever the adapter holds no rows, for example before the first page
        // arrives.
        mListView.getRefreshableView().setEmptyView(mBlankView);

        mListView.setOnItemClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mEditText.setDrawableLeftListener(this);
        mAddBtn.setOnClickListener(this);
    }

    /**
     * When offline, both directions end the refresh after a one-second delay instead of
     * requesting, so the spinner does not stay stuck. Pull-down resets mCurrentPage to 1, so the
     * next successful response replaces the list. Pull-up keeps the counter and appends.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            if (!NetUtils.isNetworkConnected(getActivity())) {
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            } else {
                mCurrentPage = 1;
                loadData();
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if (!NetUtils.isNetworkConnected(getActivity())) {
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            } else {
                loadData();
            }
        }
    };


    /**
     * Does nothing but end the refresh when offline. Otherwise it sends the current page number
     * and the search text and parses the reply as Result<TZSB_Info>. For example, page 1 returning
     * 10 rows clears mDataSet, adds them and moves mCurrentPage to 2, and the next pull-up then
     * requests pageNo=2 and appends. An empty or non-success reply leaves the list and the counter
     * unchanged, so the same page is asked for again.
     */
    private void loadData() {

        if (NetUtils.isNetworkConnected(getActivity())) {
            // Re-reading the edit text on each call keeps paging filtered by whatever the user has
            // currently typed.
            searchContent = mEditText.getText().toString();
            mRequestParams =
                    RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter?pageNo=" + mCurrentPage);
                mRequestParams.addBodyParameter("sbzcdm", searchContent);
                mRequestParams.addBodyParameter("remark", "like");
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String decrypSuccessResult) {
                    if (!TextUtils.isEmpty(decrypSuccessResult)) {
                        Type type = new TypeToken<Result<TZSB_Info>>() {
                        }.getType();
                        Result result = (Result) GsonInstrumentation.fromJson(mGson, decrypSuccessResult, type);
                        // A substring match, so any code containing "SUCC" counts as success.
                        if (result.getCode().contains("SUCC")) {
                            ArrayList<TZSB_Info> dataList = (ArrayList<TZSB_Info>) result.getList();
                            if (dataList != null && dataList.size() > 0) {
                                // Only a first-page response replaces earlier rows; later pages
                                // are appended.
                                if (mCurrentPage == 1) {
                                    mDataSet.clear();
                                }
                                mDataSet.addAll(dataList);
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                                // The counter advances only after rows arrive, so an empty page
                                // does not skip ahead.
                                mCurrentPage++;
                                mTvBottom.setVisibility(View.GONE);
                                //完成网络请求后重置搜索内容
                                searchContent = "";
                            }
                        }
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // onFinished runs after success or error. The dialog closes after a 500 ms
                    // delay and only if it is showing, while the refresh indicator is stopped
                    // right away.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog.isDialogShow()) {
                                mDialog.closeDialog();
                            }
                        }
                    }, 500);
                    //刷新完成
                    mListView.onRefreshComplete();
                }
            });


        } else {
            //刷新完成
            mListView.onRefreshComplete();

        }
    }

    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, this);

        // The search button checks connectivity first and shows a toast instead of searching when
        // offline.
        switch (view.getId()) {
            case R.id.equipment_search_btn:
                String searchContent = mEditText.getText().toString();
                if (!NetUtils.isNetworkConnected(getActivity())) {
                    Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                } else {
                    startSearchData(searchContent);
                }
                break;

        }

        MethodInfo.onClickEventEnd();
    }

    /**
     * With empty text it falls back to a page-one loadData. With text it shows a dialog and sends
     * the same filter without a pageNo, treating the reply as the first page.
     */
    private void startSearchData(final String searchContent) {

        this.searchContent = searchContent;

        //如果为空
        if (TextUtils.isEmpty(searchContent)) {
            mCurrentPage = 1;
            loadData();
        } else {
            mDialog.startDialog(R.layout.dialogview, getString(R.string.searching));
            mRequestParams =
                    RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findDeviceParameter");
            mRequestParams.addBodyParameter("sbzcdm", searchContent);
            mRequestParams.addBodyParameter("remark", "like");
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String decrypSuccessResult) {
                    if (!TextUtils.isEmpty(decrypSuccessResult)) {
                        Type type = new TypeToken<Result<TZSB_Info>>() {
                        }.getType();
                        Result result =
                                (Result) GsonInstrumentation.fromJson(mGson, decrypSuccessResult, type);
                        // The success branch refills mDataSet with the entries of
                        // result.getList(), keeping the same list object that later page loads
                        // append to. On a match, the page counter jumps to 2
                        // because this request sends no pageNo and its results are treated as page
                        // one.
                        if (result.getCode().contains("SUCC")) {
                            mDataSet.clear();
                            ArrayList<TZSB_Info> list = (ArrayList<TZSB_Info>) result.getList();
                            if (list != null) {
                                mDataSet.addAll(list);
                            }
                            if (mDataSet != null && mDataSet.size() > 0) {
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                                mCurrentPage = 2;
                                mTvBottom.setVisibility(View.GONE);
                                // Writes the query into the field, shadowed here by the final
                                // parameter captured by this callback.
                                ElevatorFileFragment.this.searchContent = searchContent;
                            } else {
                                // Reached when the success reply carries no rows; mDataSet has
                                // already been cleared above.
                                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    // The error, cancel and finish callbacks each close the dialog only if it is
                    // still showing, so whichever runs second does nothing.
                    super.onError(ex, isOnCallback);
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }

                @Override
                public void onFinished() {
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                }
            });
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Returning true consumes the long press, so no item click follows it.
        Log.e("bm", "pos = " + i);

        return true;
    }

    @Override
    public void onDrawableLeftClick(View view) {
        // The left drawable in the search box takes the same path as the search button: it shows a
        // network toast when offline and searches otherwise.
        String searchContent = mEditText.getText().toString();
        if (!NetUtils.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        } else {
            startSearchData(searchContent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        MethodInfo.onItemClickEnter(adapterView, pos, this);

        // The item is taken from the adapter attached to the list view rather than mDataSet;
        // tapping the added footer gives null, and the check below skips it.
        TZSB_Info item = (TZSB_Info) adapterView.getAdapter().getItem(pos);
        if (item != null) {
            index = pos;
            Intent intent = new Intent();
            // For "ER" the record goes to FragmentInActivity under "deviceInfo" with a title, and
            // the host activity is finished. Otherwise ElevatorFileActivity receives it under
            // "item" and this screen stays open.
            if ("ER".equals(mainType)) {

                intent.setClass(getActivity(), FragmentInActivity.class);
                intent.putExtra("deviceInfo", item);
                intent.putExtra("title", getString(R.string.home_title_13));
                startActivity(intent);
                getActivity().finish();
            } else {
                intent.setClass(getActivity(), ElevatorFileActivity.class);
                intent.putExtra("item",item);
                startActivity(intent);
            }
        }

        MethodInfo.onItemClickEnd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only a RESULT_OK answer to RESUESTCORD is handled: the record in the "back" extra is
        // forwarded under "item" in a new intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESUESTCORD:
                    if (data != null) {
                        TZSB_Info tzsb_info = (TZSB_Info) data.getSerializableExtra("back");
                        if (tzsb_info != null) {
                            Intent intent = new Intent();
                            intent.putExtra("item", tzsb_info);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }

    }

    @Override
    public void onResume() {

        // Like onStart, onPause, onHiddenChanged and setUserVisibleHint below, this override
        // brackets its super call with the matching ActivityInfo start and end hooks.
        ActivityInfo.startOnResumeFragment(getActivity(), this);

        super.onResume();

        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void onStart() {

        ActivityInfo.startOnStartFragment(getActivity(), this);

        super.onStart();

        ActivityInfo.endOnStartFragment(getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility flag is passed to both hooks as well as to the super call.
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);

        super.setUserVisibleHint(isVisibleToUser);

        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

}
