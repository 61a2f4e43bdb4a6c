/*
 * Lists the replacement parts recorded for one fault report in a ListView. onCreate builds the
 * dialog helper and Gson and reads deviceCode from ARGUMENT5. onActivityCreated creates the
 * adapter once and attaches it. Loading is driven by setUserVisibleHint: when the page becomes
 * visible, a failure number has been set through setFailureNo, and flag_2 is still 0, setData
 * fetches the parts from the server. A response whose code contains "SUCC" sets flag_2 to 1, which
 * stops later reloads, and a non-empty list replaces the adapter data. The loading dialog is
 * closed 500 ms after each request finishes.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.FailureReportPartAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.BreakDownReportItem;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbFailureReplacementPart;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;

public class FailureReportPartFragment extends Fragment {

    public static final String ARGUMENT1 = "argument1";
    public static final String ARGUMENT2 = "argument2";
    public static final String ARGUMENT3 = "argument3";
    public static final String ARGUMENT4 = "argument4";
    public static final String ARGUMENT5 = "argument5";
    private LinearLayout footer_layout;
    private Gson mGson;
    private RequestParams mRequestParams;
    private ListView mListView;
    private FailureReportPartAdapter mAdapter;
    private BreakDownReportItem mBreakDownReportItem;
    private DialogUtils mDialog;
    /**
     * Holds the last loaded list. A successful non-empty response replaces it entirely; nothing is
     * appended.
     */
    private List<WbFailureReplacementPart> failureReplacementParts=new ArrayList<>();
    /**
     * Message code 3 refreshes the list and code 4 closes the loading dialog if it is showing;
     * every other code does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    break;
                case 1:

                    break;
                case 2:

                    break;
                case 3:
                    mAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // Closes only a dialog that is still showing, so one already closed elsewhere
                    // is not closed again.
                    if (mDialog.isDialogShow()) {
                        mDialog.closeDialog();
                    }
                    break;
                case 5:
                    break;
                default:
                    break;
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        // setData builds its URL from this object, so onCreate must run before any load.
        myApplication = MyApplication.curApp;

        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        mGson = new Gson();
        // Of the argument keys, only ARGUMENT5 is read here; it comes from the String overload of
        // newInstance.
        Bundle args = getArguments();
        if (args != null) {
            deviceCode = args.getString(ARGUMENT5);
        }
        ActivityInfo.endCreateFragment(getActivity(), this);
    }
    private MyApplication myApplication;
    private String deviceCode;
    private String failureNo;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        View root = XMLParseInstrumentation.inflate(inflater, R.layout.frag_failure_report_part_wy, container, false);
        ActivityInfo.endTraceFragment(getClass().getName());
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // initViews needs a non-null view; unlike the report fragment, no null check is made
        // first.
        initViews(view);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }
    private void initViews(View view) {
        // The adapter is created only once per fragment instance, so a rebuilt view gets the
        // already loaded data back. Its row callbacks are empty, so row actions do nothing on this
        // page.
        if (mAdapter == null) {
            mAdapter = new FailureReportPartAdapter(getActivity(), new FailureReportPartAdapter.Callback() {
                @Override
                public void backClick(int position) {

                }

                @Override
                public void addClick(int position) {

                }

                @Override
                public void chooseClick(int position) {

                }

                @Override
                public void choosePart(int position) {

                }

            });
        }
        mListView = (ListView) view.findViewById(R.id.lv_basic);
        mListView.setAdapter(mAdapter);
    }
    /**
     * 0 until a successful response arrives, then 1. setUserVisibleHint reloads only while it is
     * 0.
     */
    private int flag_2=0;


    /**
     * Does nothing, and shows no dialog, when there is no network. Otherwise it shows the loading
     * dialog and sends a GET to the base address plus the spare-parts path, with strId as the
     * failure-number parameter.
     */
    public void setData(String strId) {
        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialog.startDialog(R.layout.dialogview,getString(R.string.loading));
            String path = myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/getDtSpareByRecordId";
            mRequestParams = RequestParamsCustom.createRequestParams(path);
            mRequestParams.addBodyParameter(ParamConstant.FAILURE_NO, strId);
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {

            @Override
            public void onDecrypSuccess(String result) {
                Log.i("DevLog","result "+result);
                if (!TextUtils.isEmpty(result)) {
                    Type type = new TypeToken<Result<WbFailureReplacementPart>>(){}.getType();
                    Result<WbFailureReplacementPart> dataList = (Result<WbFailureReplacementPart>) GsonInstrumentation.fromJson(mGson, result, type);
                    // The flag is set even when the list turns out empty, so an empty but
                    // successful result is not requested again.
                    if (dataList != null && dataList.getCode().contains("SUCC")) {
                        flag_2 = 1;
                        List<WbFailureReplacementPart> list = dataList.getList();
                        // An empty list leaves the adapter's earlier data in place.
                        if (list.size() > 0) {
                            failureReplacementParts=list;
                            mAdapter.setData(failureReplacementParts);
                            mAdapter.setClick(false);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the superclass handles the error. flag_2 stays 0, so the next time the page
                // becomes visible the request is tried again.
                super.onError(ex, isOnCallback);
                //请求失败
            }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after success, error and cancel alike. The 500 ms delay keeps the
                    // dialog up briefly before it closes.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (mDialog.isDialogShow()) {
                                mDialog.closeDialog();
                            }
                        }
                    }, 500);
                }
            });
        }
    }

    public static FailureReportPartFragment newInstance(BreakDownReportItem mModofyBean) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT2, mModofyBean);
        FailureReportPartFragment fragment = new FailureReportPartFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static FailureReportPartFragment newInstance(TZSB_Info mModofyBean, String recordId) {
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT3, mModofyBean);
        // recordId is a String, so putSerializable accepts it; like ARGUMENT3, it is not read in
        // this class.
        args.putSerializable(ARGUMENT4, recordId);
        FailureReportPartFragment fragment = new FailureReportPartFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static FailureReportPartFragment newInstance(String mModofyBean, String recordId) {
        Bundle args = new Bundle();
        // deviceCode goes under ARGUMENT5, the only key that onCreate reads back.
        args.putString(ARGUMENT5,mModofyBean );
        args.putString(ARGUMENT4, recordId);
        FailureReportPartFragment fragment = new FailureReportPartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getFailureNo() {
        return failureNo;
    }

    /**
     * Must be called before the page becomes visible; with no failure number, setUserVisibleHint
     * skips the load.
     */
    public void setFailureNo(String failureNo) {
        this.failureNo = failureNo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        // load the parts only once, the first time the page becomes visible
        if (isVisibleToUser) {
            // flag_2 changes only when the response arrives. If the page becomes visible again
            // while a request is still pending, a second request is sent.
            if (flag_2==0&& !TextUtils.isEmpty(failureNo)){
                setData(failureNo);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }

    private void registerListeners() {

    }

    /**
     * Maps null to ""; an empty string is returned unchanged.
     */
    public String getContent(String content) {
        if (content == null) {
            content = "";
        }
        return content;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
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

}
