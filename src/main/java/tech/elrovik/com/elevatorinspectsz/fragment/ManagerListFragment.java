/*
 * Shows a pull-to-refresh list of FileManagerBean records that the server's
 * /elmt/wbSafetyOfficer/mobilelist endpoint returns page by page for the unit id passed in as
 * "mainType". newInstance stores mainType and mainType1 in the arguments, onCreate reads them, and
 * onActivityCreated calls initViews, which wires the list and triggers the first loadData. All
 * loaders share mDataSet: loadData replaces it, pull-down merges rows by fid and puts new ones
 * first, and pull-up appends rows and advances mCurrentPage. The add dialog inserts at the top,
 * and the search path swaps mDataSet for the list from another endpoint. Every request opens a
 * loading dialog, and its onFinished closes that dialog 500 ms later.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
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
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ManagerListAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.UseUnitBean;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.XEditText;

/**
 * The fragment is its own listener for button clicks, item clicks, item long clicks and the edit
 * box's left drawable, so every user action lands in a method of this class.
 */
public class ManagerListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemLongClickListener, XEditText.DrawableLeftListener
        , AdapterView.OnItemClickListener {

    //下拉刷新
    private PullToRefreshListView mListView;
    //编辑框
    private XEditText mEditText;
    //搜索按钮
    private ImageView mSearchBtn;
    //添加按钮
    private FloatingActionButton mAddBtn;
    //搜索布局
    private LinearLayout mLLSearch;
    //界面更新数据源
    private ArrayList<FileManagerBean> mDataSet = new ArrayList<>();
    //底部view
    private View mBottomView;
    /**
     * Footer text that pull-up shows when a page comes back empty and hides again whenever rows
     * arrive.
     */
    private TextView mTvBottom;
    //请求结果码
    private static final int RESUESTCORD = 0x10;
    private static final int ITEMBACKCODE = 0x11;

    //适配器
    private ManagerListAdapter mAdapter;
    /**
     * Gives the server base address through getLOCALHOST_IP and, through getPersonal, the flag
     * that gates the add button.
     */
    private MyApplication myApplication;
    /**
     * Reassigned by each request before it is sent; the pull handlers assign it on the calling
     * thread and read it inside the thread they start.
     */
    private RequestParams mRequestParams;
    //数据对话框
    private DialogUtils mDialog;
    private Gson mGson;
    //记录当前页
    private int mCurrentPage = 1;
    /**
     * Unit id taken from the arguments: it is sent as "sydwid" with list requests and copied onto
     * new beans, and if it is empty no first page is loaded.
     */
    private String mainType;
    /**
     * Copied as sydwdm onto beans created through the add button.
     */
    private String mainType1;
    private String sydwid;
    private int index;
    private int flag;
    /**
     * Last text taken from the edit box; the pull handlers and startSearchData set it, and a
     * successful loadData clears it.
     */
    private String searchContent = "";
    private View mBlankView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ActivityInfo start and end calls bracket this lifecycle step, so super.onCreate and
        // the setup stay between them.
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);

        // The null check keeps an adapter that is already set, and the rows it holds, instead of
        // replacing it.
        if (mAdapter == null) {
            mAdapter = new ManagerListAdapter(getActivity(), "ManagerListFragment");
        }
        mGson = new Gson();
        // The cast requires the app's Application class to be MyApplication.
        myApplication = (MyApplication) getActivity().getApplication();
        mDialog = new DialogUtils(getActivity());
        // Arguments come from newInstance; without them mainType stays null and initViews skips
        // the first load.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mainType = arguments.getString("mainType");
            mainType1 = arguments.getString("mainType1");
        }
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // The layout is inflated without attaching it to the container, because onCreateView must
        // return a view that has no parent yet.
        View inflate = XMLParseInstrumentation.inflate(inflater, R.layout.equipment_layout, container, false);
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return inflate;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView has already returned the inflated layout.
        initViews(getView());
    }

    private void initViews(View view) {
        mListView = (PullToRefreshListView) view.findViewById(R.id.equipment_list);
        mEditText = (XEditText) view.findViewById(R.id.equipment_search_edit);
        mSearchBtn = (ImageView) view.findViewById(R.id.equipment_search_btn);
        mAddBtn = (FloatingActionButton) view.findViewById(R.id.equipment_add_btn);
        mLLSearch = view.findViewById(R.id.ll_equipment_search);
        // The search bar starts hidden, and the add button is hidden further down as well.
        mLLSearch.setVisibility(View.GONE);
        // BOTH enables pull-down, which re-reads page 1 and merges it, and pull-up, which fetches
        // the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        //刷新监听
        mListView.setOnRefreshListener(refreshListener);
        mListView.setAdapter(mAdapter);
        //长按监听
        mListView.getRefreshableView().setOnItemLongClickListener(this);

        mBottomView = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()), R.layout.bottom_layout, null);
        mTvBottom = (TextView) mBottomView.findViewById(R.id.tv_bottom);
        // The footer holds mTvBottom, so it must be added before any pull-up tries to toggle that
        // text.
        mListView.getRefreshableView().addFooterView(mBottomView);

        mBlankView = XMLParseInstrumentation.inflate(LayoutInflater.from(getActivity()), R.layout.no_data_layout, null);
        mListView.getRefreshableView().setEmptyView(mBlankView);

        mAddBtn.setVisibility(View.GONE);
        mListView.setOnItemClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mEditText.setDrawableLeftListener(this);
        mAddBtn.setOnClickListener(this);

        // The first page is requested only when a unit id was passed in.
        if (!TextUtils.isEmpty(mainType)) {
            loadData(mainType);
        }


    }

    //加载数据
    private void loadData(final String unitid) {
        // Fetches page mCurrentPage for unitid and replaces the whole list with it; without a
        // network it only shows a toast. Example: on the first call mCurrentPage is 1, so pageNo=1
        // is sent, and a non-empty answer moves mCurrentPage to 2 so the next pull-up asks for
        // page 2.
        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
            // The page number travels in the URL query, while sydwid is added as a body parameter
            // of the GET.
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/wbSafetyOfficer/mobilelist?pageNo=" + String.valueOf(mCurrentPage));
            mRequestParams.addBodyParameter("sydwid", unitid);
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String s) {
                    // An empty response string is ignored, and the dialog still closes in
                    // onFinished.
                    if (!TextUtils.isEmpty(s)) {
                        // The anonymous TypeToken subclass keeps the generic type
                        // Result<FileManagerBean>, so Gson builds the list items as
                        // FileManagerBean.
                        Type type = new TypeToken<Result<FileManagerBean>>(){}.getType();
                        Result<FileManagerBean> result = (Result<FileManagerBean>) GsonInstrumentation.fromJson(mGson, s, type);
                        // The server message is toasted before the code is checked, so it also
                        // appears on failure.
                        ToastUtils.show(getActivity(), result.getMessage());
                        // Any code containing "SUCC" counts as success; every other code leaves
                        // the list and the page number unchanged.
                        if (result.getCode().contains("SUCC")) {
                            List<FileManagerBean> webBeanList = result.getList();
                            // A null or empty page keeps the current rows and does not advance
                            // mCurrentPage.
                            if (webBeanList != null && webBeanList.size() > 0) {
                                mDataSet.clear();
                                mDataSet.addAll(webBeanList);
                                mAdapter.setData(mDataSet);
                                mAdapter.notifyDataSetChanged();
                                mCurrentPage++;
                                mTvBottom.setVisibility(View.GONE);
                                // The list now shows an unfiltered page, so the stored search text
                                // is cleared.
                                searchContent="";
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // Only the inherited error handling runs here; the dialog is closed by
                    // onFinished.
                    super.onError(throwable, b);
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                }

                @Override
                public void onFinished() {
                    // new Handler() binds to the looper of the thread that runs onFinished, and
                    // closing the dialog waits 500 ms; isDialogShow avoids closing a dialog that
                    // is already gone.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialog.isDialogShow()) {
                                mDialog.closeDialog();
                            }
                        }
                    }, 500);

                }
            });

        } else {
            ToastUtils.show(getActivity(), getString(R.string.notNet));
        }
    }

    @Override
    public void onClick(View v) {
        // Every path must reach MethodInfo.onClickEventEnd, which is why the early return below
        // calls it before leaving.
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.equipment_search_btn:
                // The text is read before the network check, so an offline tap only shows a toast.
                String search = mEditText.getText().toString();
                if (NetUtils.isNetworkConnected(getActivity())) {
                    startSearchData(search);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.equipment_add_btn:
                // A value of "0" blocks adding and shows toast_tips_95; any other value, null
                // included, lets the dialog open, because "0".equals never throws on null.
                if("0".equals(myApplication.getPersonal().getAllowAppSafe())){
                    ToastUtils.show(getContext(),getString(R.string.toast_tips_95));
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // An empty bean is filled in by the dialog after AddShowDialog stamps the unit
                // fields on it.
                FileManagerBean managerBean = new FileManagerBean();
                AddShowDialog(managerBean);
                break;

        }
        MethodInfo.onClickEventEnd();
    }

    private void AddShowDialog(FileManagerBean managerBean) {
        // The new record is tied to this fragment's unit through the id and code taken from the
        // arguments.
        managerBean.setSydwid(mainType);
        managerBean.setSydwdm(mainType1);

        FileManagerDialogFragment dialogFragment = new FileManagerDialogFragment(getContext(), managerBean);
        dialogFragment.show(getFragmentManager(), "管理人员");

        // The listener is attached after show, and the bean the dialog returns is inserted at
        // index 0, so it appears at the top without a refetch; mCurrentPage is unchanged.
        dialogFragment.setDialogListener(new FileManagerDialogFragment.DialogListener() {
            @Override
            public void onDialogListener(FileManagerBean managerBean1) {
                mDataSet.add(0, managerBean1);
                mAdapter.setData(mDataSet);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //开始搜索数据
    private void startSearchData(final String search) {
        // The text is stored first; empty text only resets mCurrentPage to 1 and returns, without
        // sending a request or clearing the list.
        searchContent = search;
        if (TextUtils.isEmpty(search)) {
            mCurrentPage = 1;
            return;
        }

        mDialog.startDialog(R.layout.dialogview, getString(R.string.searching));
        // Search uses a different endpoint from the list, and the same text is sent as unit code,
        // device code and internal code, together with remark "like".
        mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/failureReport/findFailureReportInfo");

        mRequestParams.addBodyParameter("useUnitCode", search);
        mRequestParams.addBodyParameter("deviceCode", search);
        mRequestParams.addBodyParameter("internalCode", search);
        mRequestParams.addBodyParameter("remark", "like");
        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // The response is parsed as Result<UseUnitBean>, not as the FileManagerBean
                    // result the list endpoint returns.
                    Type type = new TypeToken<Result<UseUnitBean>>() {
                    }.getType();
                    Result<UseUnitBean> result = (Result<UseUnitBean>) GsonInstrumentation.fromJson(mGson, s, type);
                    if (result.getCode().contains("SUCC")) {
                        // mDataSet is cleared and then pointed at the list object from the result,
                        // so later merges and appends work on that list; a null or empty list
                        // gives the no-data toast.
                        mDataSet.clear();
                        mDataSet = (ArrayList) result.getList();
                        if (mDataSet != null && mDataSet.size() > 0) {
                            mAdapter.setData(mDataSet);
                            mAdapter.notifyDataSetChanged();
                            // Page 1 counts as shown after a search, so the next pull-up asks for
                            // page 2.
                            mCurrentPage = 2;
                            mTvBottom.setVisibility(View.GONE);
                            searchContent = search;
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A failure code gives the same no-data toast as an empty result, and the
                        // list keeps whatever state the code above left it in.
                        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // On error the dialog closes at once; onFinished tries again after 500 ms, and the
                // isDialogShow check makes that second attempt harmless.
                super.onError(throwable, b);
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // Cancellation closes the dialog immediately, the same as an error does.
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }

            }

            @Override
            public void onFinished() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDialog.isDialogShow()) {
                            mDialog.closeDialog();
                        }
                    }
                }, 500);
            }
        });
    }

    /*****************************
     ******** 自定义监听方法 ********
     ****************************/
    //界面消息处理
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message what == 1 refreshes the adapter; other values pass through without any
            // effect.
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            // The handler only redraws the list; the data itself must already be in mDataSet
            // before a message with what 1 is sent.
            switch (msg.what) {
                case 1:
                    mAdapter.notifyDataSetChanged();
                    break;
            }
            AsynchronousInstrumentation.handlerMessageEnd();

        }
    };
    //下拉刷新
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // Pull-down always asks for page 1 for the unit, filtered by the current edit-box
            // text, and merges the answer into the rows already shown.
            if (NetUtils.isNetworkConnected(getActivity())) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/wbSafetyOfficer/mobilelist?pageNo=" + "1");
                mRequestParams.addBodyParameter("sydwid", mainType);

                //获取搜索内容
                searchContent = mEditText.getText().toString();
                mRequestParams.addBodyParameter("useUnitCode", searchContent);
                mRequestParams.addBodyParameter("deviceCode", searchContent);
                mRequestParams.addBodyParameter("internalCode", searchContent);
                // The new thread only starts the request; x.http().get returns at once and the
                // result comes back through the callback.
                AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    Type type = new TypeToken<Result<FileManagerBean>>() {
                                    }.getType();
                                    Result<FileManagerBean> data = (Result<FileManagerBean>) GsonInstrumentation.fromJson(mGson, s, type);
                                    if (data.getCode().contains("SUCC")) {
                                        List<FileManagerBean> adeviceInfos;
                                        adeviceInfos = data.getList();
                                        // A null or empty answer leaves the list as it is, and the
                                        // refresh header is still reset in onFinished.
                                        if (null != adeviceInfos && adeviceInfos.size() > 0) {
                                            ArrayList<FileManagerBean> arrayList = new ArrayList<>();
                                            //判断当前从网上下拉出来的是否与当前已存在的数据存在相同的
                                            for (int i = 0; i < adeviceInfos.size(); i++) {
                                                // Merge example: shown fids [A, B] and answer [B',
                                                // C] give B replaced in place by B', C collected,
                                                // and a final list of [C, A, B'].
                                                boolean isExist = false;
                                                for (int j = 0; j < mDataSet.size(); j++) {
                                                    // Matching uses equals on getFid of the rows already
                                                    // shown, so each of those rows needs a non-null fid.
                                                    if (mDataSet.get(j).getFid().equals(adeviceInfos.get(i).getFid())) {
                                                        mDataSet.set(j, adeviceInfos.get(i));
                                                        isExist = true;
                                                        break;
                                                    }
                                                }
                                                //不存在就用list装起来
                                                if (!isExist) {
                                                    arrayList.add(adeviceInfos.get(i));
                                                }

                                            }
                                            //如果有不存在的集合则将数据加入到数据集第一的位置
                                            if (arrayList.size() > 0) {
                                                // All new rows go to the front in the order the
                                                // server sent them, ahead of the existing rows.
                                                mDataSet.addAll(0, arrayList);
                                            }

                                            mAdapter.setData(mDataSet);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable, boolean b) {
                                super.onError(throwable, b);
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException e) {
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onFinished() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mDialog.isDialogShow()) {
                                            mDialog.closeDialog();
                                        }
                                    }
                                }, 500);

                                // onRefreshComplete runs in onFinished, so the pull header resets
                                // whether the request succeeded, failed or was cancelled.
                                mListView.onRefreshComplete();
                            }
                        });
                    }
                }));

            } else {

                // Without a network no request is sent, and the pull indicator is reset after one
                // second with no message.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Pull-up asks for page mCurrentPage and appends it. Example: after loadData,
            // mCurrentPage is 2, so page 2 is appended and mCurrentPage becomes 3; an empty page
            // shows the footer and the number stays at 3.
            if (NetUtils.isNetworkConnected(getActivity())) {
                mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
                mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/wbSafetyOfficer/mobilelist?pageNo=" + mCurrentPage);
                mRequestParams.addBodyParameter("sydwid", mainType);
                //获取搜索内容
                searchContent = mEditText.getText().toString();
                mRequestParams.addBodyParameter("useUnitCode", searchContent);
                mRequestParams.addBodyParameter("deviceCode", searchContent);
                mRequestParams.addBodyParameter("internalCode", searchContent);

                AsynchronousInstrumentation.threadStart(new Thread(new Runnable() {
                    @Override
                    public void run() {
                        x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                            @Override
                            public void onDecrypSuccess(String s) {
                                if (!TextUtils.isEmpty(s)) {
                                    Type type = new TypeToken<Result<FileManagerBean>>() {
                                    }.getType();
                                    Result<FileManagerBean> data = (Result<FileManagerBean>) GsonInstrumentation.fromJson(mGson, s, type);
                                    if (data.getCode().contains("SUCC")) {
                                        final List<FileManagerBean> adeviceInfos = data.getList();
                                        if (null != adeviceInfos && adeviceInfos.size() > 0) {
                                            // Pages are appended without the fid check that
                                            // pull-down uses, so the same record can appear twice
                                            // if server pages overlap.
                                            mDataSet.addAll(adeviceInfos);
                                            mAdapter.setData(mDataSet);
                                            mAdapter.notifyDataSetChanged();
                                            mCurrentPage++;
                                            mTvBottom.setVisibility(View.GONE);
                                        } else {
                                            // An empty or null page shows the footer text, and
                                            // mCurrentPage stays where it is so the same page is
                                            // asked for again next time.
                                            mTvBottom.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }

                            }

                            @Override
                            public void onError(Throwable throwable, boolean b) {
                                super.onError(throwable, b);
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException e) {
                                if (mDialog.isDialogShow()) {
                                    mDialog.closeDialog();
                                }
                            }

                            @Override
                            public void onFinished() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mDialog.isDialogShow()) {
                                            mDialog.closeDialog();
                                        }
                                    }
                                }, 500);
                                // Resetting the pull footer here ends the loading state on
                                // success, error and cancel alike.
                                mListView.onRefreshComplete();
                            }
                        });
                    }
                }));

            } else {
                // Without a network the pull indicator resets after one second, the same as for
                // pull-down.
                mListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.onRefreshComplete();
                    }
                }, 1000);
            }
        }
    };

    @Override
    public void onDrawableLeftClick(View view) {
        //点左边获取搜索内容
        String content = mEditText.getText().toString();
        // Does the same thing as the search button, started by tapping the edit box's left
        // drawable.
        if (NetUtils.isNetworkConnected(getActivity())) {
            startSearchData(content);
        } else {
            Toast.makeText(getActivity(), getString(R.string.network_Error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the MethodInfo enter and end calls run; tapping a row does nothing else.
        MethodInfo.onItemClickEnter(parent, position, this);
        MethodInfo.onItemClickEnd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    }

    /**
     * The two values are stored in the arguments Bundle, which Android restores when it recreates
     * the fragment, so onCreate can read them again.
     */
    public static ManagerListFragment newInstance(String mainType, String mainType1) {
        ManagerListFragment popularFragment = new ManagerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mainType", mainType);
        bundle.putString("mainType1", mainType1);
        popularFragment.setArguments(bundle);
        return popularFragment;
    }

    @Override
    public void onResume() {
        // The lifecycle overrides below wrap their super calls in matching ActivityInfo start and
        // end calls, and onDestroy only calls super.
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
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility flag is passed to both the start and the end call, around the call to
        // super.
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden flag is passed to both the start and the end call, around the call to super.
        ActivityInfo.startOnHiddenChanged(getActivity(),this,hidden);

        super.onHiddenChanged(hidden);

        ActivityInfo.endOnHiddenChanged(getActivity(),this,hidden);
    }
}
