/*
 * Shows a pageable, searchable list of fault repair reports fetched from the server, and lets the
 * user open, add or delete entries. onCreate builds the adapter, JSON parser and loading dialog
 * and reads mainType from the arguments, and onActivityCreated wires the views. onResume, each
 * pull gesture, the search button and the search icon all end up in loadData, which requests one
 * page and merges it into mDataSet. mDataSet, mCurrentPage and mAdapter are shared state: a page-1
 * load replaces the list, later pages append to it, and a confirmed long-press delete removes one
 * row. Each network call shows the loading dialog first and closes it from its callbacks.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import tech.elrovik.com.elevatorinspectsz.adapter.MaintenanceFailureWYAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.manager.FragmentInActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * The fragment is its own click, long-click, item-click and search-icon listener, so all user
 * input arrives in the methods below.
 */
public class ElevatorRepairFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemLongClickListener, XEditText.DrawableLeftListener,AdapterView.OnItemClickListener{

    private XEditText mEditText;
    private ImageView mSearchBtn;
    private FloatingActionButton mAddBtn;
    private PullToRefreshListView mListView;
    private MaintenanceFailureWYAdapter mAdapter;
    /**
     * The single list handed to the adapter; the ListView row at position p shows mDataSet index p
     * - 1.
     */
    private final ArrayList<BreakDownReportItem> mDataSet = new ArrayList<>();
    /**
     * Next page to request on pull-up: it is reset to 1 by a page-1 load and raised by one after
     * each non-empty page.
     */
    private int mCurrentPage = 1;
    /**
     * Shared by the list request and the delete request, and rebuilt on every call.
     */
    private RequestParams mRequestParams;
    private View mBlankView, mBottomView;
    private TextView mTvBottom;
    private DialogUtils mDialog;
    private MyApplication myApplication;
    private Gson mGson;
    private String searchContent = "";
    /**
     * Holds the ListView position of the last opened row, not the mDataSet index.
     */
    private int index;
    /**
     * Request code that onActivityResult accepts.
     */
    private static final int RESUESTCORD = 16;
    /**
     * Appended to the list URL; without arguments it stays null and string concatenation puts the
     * text "null" in the URL.
     */
    private String mainType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The ActivityInfo start and end calls bracket the whole creation, so new setup belongs
        // between them.
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // Created only when null, so the adapter and its data outlive a recreation of the view.
        if (mAdapter == null) {
            mAdapter = new MaintenanceFailureWYAdapter(getActivity());
        }
        mGson = new Gson();
        // Requires the host application object to be a MyApplication, or the cast throws
        // ClassCastException.
        myApplication = (MyApplication) getActivity().getApplication();
        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mainType = bundle.getString("mainType");
        }
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wraps inflation in ActivityInfo start and end trace calls that use the class name.
        if (this != null && this.getClass() != null) {
            String className = this.getClass().getName();
            ActivityInfo.startTraceFragment(className);
        }
        // For any non-null inflater this test is true, so inflation goes through
        // XMLParseInstrumentation.inflate; attachToRoot is false because the fragment manager
        // attaches the returned view.
        if(inflater instanceof LayoutInflater){
            View view = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.fragment_elevator_file, container, false);
            ActivityInfo.endTraceFragment(this.getClass().getName());
            return view;
        }
        View view = inflater.inflate(R.layout.fragment_elevator_file, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the view made in onCreateView, so all findViewById calls in initViews
        // run after inflation.
        initViews(getView());
    }

    private void initViews(View layout) {
        mListView = layout.findViewById(R.id.equipment_list);
        mEditText = layout.findViewById(R.id.equipment_search_edit);
        mEditText.setHint("请输入设备注册代码");
        mSearchBtn = layout.findViewById(R.id.equipment_search_btn);
        mAddBtn = layout.findViewById(R.id.equipment_add_btn);
        mAddBtn.setVisibility(View.VISIBLE);
        // BOTH enables pulling down, which reloads page 1, and pulling up, which loads
        // mCurrentPage.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(refreshListener);
        mListView.setAdapter(mAdapter);
        mListView.getRefreshableView().setOnItemLongClickListener(this);
        LayoutInflater inflater1 = LayoutInflater.from(getActivity());
        if(inflater1 instanceof LayoutInflater){
            mBottomView = XMLParseInstrumentation.inflate((LayoutInflater) inflater1, R.layout.bottom_layout, null);
        }else
            mBottomView = inflater1.inflate(R.layout.bottom_layout, null);
        mTvBottom = mBottomView.findViewById(R.id.tv_bottom);
        //底部加载不到更多时显示
        mListView.getRefreshableView().addFooterView(mBottomView);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        if(inflater instanceof LayoutInflater){
            mBlankView = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.no_data_layout, null);
        }else
            mBlankView = inflater.inflate(R.layout.no_data_layout, null);
        // The no-data layout is shown by the ListView only while the adapter is empty.
        mListView.getRefreshableView().setEmptyView(mBlankView);
        mListView.setOnItemClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mEditText.setDrawableLeftListener(this);
        mAddBtn.setOnClickListener(this);
    }

    /**
     * Both pull directions end the refresh animation themselves when offline, because loadData is
     * not reached on that path.
     */
    private final PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // The network is checked here and again inside loadData; when this check fails,
            // loadData is not called, so the pull is completed here and the toast is shown.
            if (NetUtils.isNetworkConnected(getActivity())) {
                loadData(1);
            } else {
                mListView.onRefreshComplete();
                ToastUtils.show(getContext(), R.string.network_Error);
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            if (NetUtils.isNetworkConnected(getActivity())) {
                // mCurrentPage already points at the page after the last one loaded, so a pull-up
                // appends rather than repeats.
                loadData(mCurrentPage);
            } else {
                mListView.onRefreshComplete();
                ToastUtils.show(getContext(), R.string.network_Error);
            }
        }
    };

    /**
     * 加载故障报修列表
     */
    private void loadData(final int loadPage) {
        if (NetUtils.isNetworkConnected(getActivity())) {
            // The dialog is opened before the request and closed only in the delayed onFinished
            // handler.
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            // For example, loadPage 2 and mainType "A" give a query of pageNo=2&mainType=A.
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findWbFaultComplaints?pageNo=" + loadPage + "&mainType=" + mainType);
            // The current box text goes out as both sbzcdm and deviceCode, with remark "like"; an
            // empty box sends empty filters.
            searchContent = mEditText.getText().toString();
            mRequestParams.addBodyParameter("sbzcdm", searchContent);
            mRequestParams.addBodyParameter("deviceCode", searchContent);
            mRequestParams.addBodyParameter("remark", "like");
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result<BreakDownReportItem>>() {
                        }.getType();
                        Result<BreakDownReportItem> mResult = (Result<BreakDownReportItem>) (!(mGson instanceof Gson) ? mGson.fromJson(result, type) : GsonInstrumentation.fromJson(mGson, result, type));
                        // Only codes containing "SUCC" change the list; any other code leaves the
                        // list and footer as they were, with no message.
                        if (mResult.getCode().contains("SUCC")) {
                            ArrayList<BreakDownReportItem> lists = (ArrayList<BreakDownReportItem>) mResult.getList();
                            if (lists != null && lists.size() > 0) {
                                // Trace: the first load returns 10 rows, so the list is cleared,
                                // gets 10 rows and mCurrentPage becomes 2; a later pull-up then
                                // asks for page 2.
                                if (loadPage == 1) {
                                    mDataSet.clear();
                                    mCurrentPage = 1;
                                }
                                mDataSet.addAll(lists);
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                                mCurrentPage++;
                                mTvBottom.setVisibility(View.GONE);
                            } else {
                                // An empty page 1 clears stale rows so the empty view appears; an
                                // empty later page keeps existing rows and mCurrentPage unchanged.
                                if (loadPage == 1) {
                                    mDataSet.clear();
                                    mCurrentPage = 1;
                                    mAdapter.setData(mDataSet);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Both branches make the footer text visible, so any empty page
                                // shows it.
                                if (mDataSet != null && mDataSet.size() > 0) {
                                    mTvBottom.setVisibility(View.VISIBLE);
                                } else {

                                    mTvBottom.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Only the base callback runs here; the dialog and refresh animation are
                    // handled by onFinished.
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Closes after a 500 ms delay; onRefreshComplete runs only if the dialog is
                    // still showing at that moment.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (mDialog.isDialogShow()) {
                                mDialog.closeDialog();
                                mListView.onRefreshComplete();
                            }
                        }
                    }, 500);
                }
            });
        } else {
            // Offline calls, such as from onResume, end any pull animation and show the network
            // toast.
            mListView.onRefreshComplete();
            ToastUtils.show(getContext(), R.string.network_Error);
        }
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Opens the host activity with the device-list title and type "ER" so a new report can
            // be started.
            case R.id.equipment_add_btn:
                Intent intent = new Intent();
                intent.setClass(getActivity(), FragmentInActivity.class);
                intent.putExtra("title", getString(R.string.decive_list));
                intent.putExtra("type", "ER");
                startActivity(intent);
                break;
            case R.id.equipment_search_btn:
                String searchID = mEditText.getText().toString();
                if (NetUtils.isNetworkConnected(getActivity())) {
                    // If the network check fails, no request is sent and the typed text is left as
                    // it is.
                    startSearchData(searchID);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                }
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    private void startSearchData(final String searchID) {
        // searchID is not used; loadData rereads the edit box, so every search restarts at page 1
        // and replaces the list.
        loadData(1);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e("bm", "pos = " + position);
        // header and footer rows have no data item
        if (position - 1 < 0 || position - 1 >= mDataSet.size()) {
            return true;
        }
        // For example, a long press at position 3 targets mDataSet index 2.
        showDelDialog(mDataSet, position - 1, mAdapter);
        return true;
    }

    private void showDelDialog(final ArrayList<BreakDownReportItem> list, final int position, final MaintenanceFailureWYAdapter adapter) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(getString(R.string.delete));
        sweetAlertDialog.setConfirmText(getString(R.string.confirm));
        sweetAlertDialog.setCancelText(getString(R.string.cancel));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                // When the confirm button is tapped, the list is re-checked to be non-empty and
                // the adapter non-null before any request is sent.
                if (list.size() > 0 && adapter != null) {
                    if (NetUtils.isNetworkConnected(getActivity())) {
                        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/deleteWbFaultComplaints");
                        // The server deletes by the item's pkVal, sent as "id".
                        mRequestParams.addBodyParameter("id", list.get(position).getPkVal());
                        x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String result) {
                                if (!TextUtils.isEmpty(result)) {
                                    Type type = new TypeToken<Result<BreakDownReportItem>>() {
                                    }.getType();
                                    Result<BreakDownReportItem> mResult = (Result<BreakDownReportItem>) (!(mGson instanceof Gson) ? mGson.fromJson(result, type) : GsonInstrumentation.fromJson(mGson, result, type));
                                    if (mResult.getCode().contains("SUCC")) {
                                        // The position captured when the dialog opened is removed,
                                        // so the row is removed only from the local list and not
                                        // reloaded.
                                        list.remove(position);
                                        adapter.setData(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                    // The server message is shown whether or not the code
                                    // contained "SUCC".
                                    Toast.makeText(getActivity(), mResult.getMessage(), Toast.LENGTH_SHORT).show();
                                    Log.e("bm", result);
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);
                                // Each terminal callback closes the dialog behind an isDialogShow
                                // guard, so a second close after onError is skipped.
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
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        });
        sweetAlertDialog.show();
    }


    @Override
    public void onDrawableLeftClick(View v) {
        // Same path as the search button: an online tap reloads page 1 using the box text.
        String keyword = mEditText.getText().toString();
        if (NetUtils.isNetworkConnected(getActivity())) {
            startSearchData(keyword);
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        MethodInfo.onItemClickEnter(parent, position, this);
        // header and footer rows have no data item
        if (position - 1 < 0 || position - 1 >= mDataSet.size()) {
            MethodInfo.onItemClickEnd();
            return;
        }
        // The bounds check above keeps position - 1 inside mDataSet, so this get cannot go out of
        // range.
        BreakDownReportItem item = mDataSet.get(position - 1);
        if (item != null) {
            // Stores the raw ListView position, which is one more than the data index used on the
            // line above.
            index = position;
            Intent intent = new Intent();
            intent.setClass(getActivity(), FragmentInActivity.class);
            intent.putExtra("title", getString(R.string.home_title_13));
            // The detail screen gets the whole report object under "item", with the repair title.
            intent.putExtra("item", item);
            startActivity(intent);
        }
        MethodInfo.onItemClickEnd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Acts only on RESULT_OK with request code 16 and a non-null data intent.
        if (resultCode == Activity.RESULT_OK && requestCode == RESUESTCORD) {
            if (data != null) {
                // The returned "back" extra is read as a TZSB_Info and passed on under "item" in a
                // new intent.
                TZSB_Info item = (TZSB_Info) data.getSerializableExtra("back");
                if (item != null) {
                    Intent intent = new Intent();
                    intent.putExtra("item", item);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        // Every resume, including a return from the detail or add screens, reloads page 1 and
        // replaces the list.
        loadData(1);
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * This and the following overrides only bracket the superclass call with ActivityInfo start
     * and end calls and add no behavior.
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
