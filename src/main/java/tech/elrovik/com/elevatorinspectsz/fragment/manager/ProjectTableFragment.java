/*
 * Shows the items of one maintenance record in a ListView, fetched the first time the fragment
 * lazily loads. lazyLoad builds the Gson, the dialog and the application reference, then initViews
 * attaches the adapter and calls setData. setData sends a GET with recordId and deviceVariety,
 * parses the Result and blanks repeated mt_type values so a type name appears once per run. It
 * then hands the list to the adapter. setmRecordId and setDeviceVariety have to be called before
 * the lazy load, because setData reads those fields only once.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ProjectTableAdapter1;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.ProjectTableItem;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.fragment.BaseFragment;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

public class ProjectTableFragment extends BaseFragment implements View.OnClickListener {

    private MyApplication myApplication;
    private ListView mListView;
    private ProjectTableAdapter1 mAdapter;
    private DialogUtils mDialog;
    private RequestParams mRequestParams;
    private Gson mGson;
    private ArrayList<ProjectTableItem> items;
    private LinearLayout footer_layout;
    private String mRecordId;
    private String deviceVariety;
    protected boolean isCreated = false;

    @Override
    protected int setContentView() {
        // 返回当前Fragment的layout id
        return R.layout.project_table_listview;
    }

    @Override
    protected void lazyLoad() {
        // isLoad comes from BaseFragment; setup runs only while it is false, so a second lazyLoad
        // call after loading does not rebuild views or refetch.
        if (!isLoad) {
            mGson = new Gson();
            mDialog = new DialogUtils(getActivity());
            mDialog.setOnBackKeyListener();
            myApplication = (MyApplication) getActivity().getApplication();
            isCreated = true;
            // Must follow the three assignments above, since setData inside initViews uses
            // mDialog, mGson and myApplication.
            initViews(getContentView());
            registerListeners();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews(View view) {
        if (view == null) {
            return;
        }
        footer_layout = view.findViewById(R.id.footer_layout);
        // The footer is hidden here and nothing in this fragment shows it again.
        footer_layout.setVisibility(View.GONE);
        // The adapter is created once and reused if initViews runs again, so the ListView keeps
        // the same data holder.
        if (mAdapter == null) {
            mAdapter = new ProjectTableAdapter1(getActivity());
        }
        mListView = (ListView) view.findViewById(R.id.project_listview);
        mListView.setAdapter(mAdapter);
        registerListeners();
        setData();
    }

    private void registerListeners() {

    }

    private void setData() {
        // When offline, no request is sent and no dialog or message appears; the list keeps
        // whatever the adapter already holds.
        if (NetUtils.isNetworkConnected(getActivity())) {
            mDialog.startDialog(R.layout.dialogview,getString(R.string.loading));
            // The endpoint is the application's base address with a fixed path appended, so
            // changing the server only changes getLOCALHOST_IP_BASIC.
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/findMaintenanceRecordItem");
            mRequestParams.addBodyParameter("recordId", mRecordId);
            mRequestParams.addBodyParameter("deviceVariety", deviceVariety);
            x.http().get(mRequestParams, new CustomCommonCallback<String>() {

                @Override
                public void onDecrypSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        Type json = new TypeToken<Result<ProjectTableItem>>() {
                        }.getType();
                        Result<ProjectTableItem> recordResult = (Result<ProjectTableItem>) GsonInstrumentation.fromJson(mGson, s, json);
                        // Success means the code string contains "SUCC" anywhere. An empty body, a
                        // parse result of null or any other code leaves the list unchanged.
                        if (recordResult != null && recordResult.getCode().contains("SUCC")) {
                            items = (ArrayList<ProjectTableItem>) recordResult.getList();
                            if (items.size() > 0) {
                                // 同一类型只在第一项显示类型名
                                String type = "";
                                for (ProjectTableItem item : items) {
                                    if (!type.equals(item.getMt_type())) {
                                        item.setMt_type(item.getMt_type());
                                        type = item.getMt_type();
                                    } else {
                                        item.setMt_type("");
                                    }

                                }

                                // The adapter receives the whole parsed list, replacing the
                                // earlier data, and the refresh call redraws the ListView.
                                mAdapter.setData(items);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    ToastUtils.show(getContext(),getString(R.string.abnormal));
                    // The delayed close in onFinished makes the same check, so whichever close
                    // runs second finds the dialog already gone and does nothing.
                    if (mDialog.isDialogShow())
                        mDialog.closeDialog();
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                    if (mDialog.isDialogShow())
                        mDialog.closeDialog();
                }

                @Override
                public void onFinished() {
                    // 消失
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (mDialog.isDialogShow())
                                mDialog.closeDialog();
                        }
                    }, 500);
                }
            });
        }

    }


    @Override
    public void onClick(View view) {
        MethodInfo.onClickEventEnter(view, ProjectTableFragment.class);
        switch (view.getId()) {
        }
        MethodInfo.onClickEventEnd();
    }

    public void setmRecordId(String mRecordId) {
        this.mRecordId = mRecordId;
    }

    public void setDeviceVariety(String deviceVariety) {
        this.deviceVariety = deviceVariety;
    }

    /**
     * 根据key获取value
     */
    private String findVals(String s, Map<String, String> map) {
        for (Object key : map.keySet()) {
            String key_ = key.toString();
            String value = map.get(key_);
            if (key_.equals(s)) {
                return value;
            }
        }
        return s;
    }

    private String getContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            return content;
        }
    }

}
