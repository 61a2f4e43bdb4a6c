/*
 * Runs the main tabbed screen. It builds the pager pages according to whether PersonUtil reports a
 * maintenance role, links the footer radio group to those pages, and keeps NetworkStateService
 * running from onCreate until onDestroy. During setup, initViews sends two GET requests and hands
 * the purge of old picture folders to a pooled background thread. One request's reply may open a
 * TypeOneDialogFragment, and the other stores the file server address. The same role check decides
 * both the page list and which index the Me button selects, so the two must change together. Back
 * presses go through exit, which needs two presses within two seconds to quit.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.LitePal;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MyFragmentPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.Result3;
import tech.elrovik.com.elevatorinspectsz.bean.TaskResult;
import tech.elrovik.com.elevatorinspectsz.fragment.HomePageFragment1;
import tech.elrovik.com.elevatorinspectsz.fragment.Me_Fragment;
import tech.elrovik.com.elevatorinspectsz.fragment.MessageFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.TypeOneDialogFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.HomePageFragmentwy;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.MeWYFragment;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.service.NetworkStateService;
import tech.elrovik.com.elevatorinspectsz.utils.AppManager;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.LayoutAutoResizeHelper;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NavigationUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PermissionUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

/**
 * Implements View.OnClickListener, but onClick has no cases, so clicks routed here do nothing
 * beyond the MethodInfo calls.
 */
public class TaskActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Pages in pager order. The maintenance role gets three (home, messages, me) and other users
     * get two (home, me); the indices used in MyCheckChangeListener follow this order.
     */
    private ArrayList<Fragment> mFragmentList;
    private RadioGroup mFooterRg;
    private RadioGroup mRadioGroup;
    private LinViewPager mViewPager;
    /**
     * Time of the last back press that showed the exit toast, which exit compares against a 2000
     * ms window. Because it starts at construction time, a back press within two seconds of the
     * activity being created exits at once.
     */
    private long mExitTime = System.currentTimeMillis();
    private RadioButton mMassegenRadio;
    /**
     * Value of the "loginStatus" extra from the launching intent; only "0" triggers requestInfo.
     */
    private String loginStatus;
    /**
     * Runs checkDeleteFile off the main thread, since it walks folders and deletes database rows.
     */
    ExecutorService cacheThreadPool = Executors.newCachedThreadPool();
    MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls return null
        // otherwise.
        setContentView(R.layout.activity_task);
        // Must be assigned before initViews, because requestInfo and getBasticinfoInfo read their
        // server base addresses from app.
        app = MyApplication.curApp;
        app.setMainActivity(this);
        startService();
        initViews();
        initData();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        LayoutAutoResizeHelper.getInstance();
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    /**
     * 耗电白名单
     */
    private void initLocationForegroundService(){
        // Battery optimization exemptions exist only from API 23, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.INSTANCE.batteryPermission(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with startService in onCreate, so the network-state service lives exactly as long
        // as this activity.
        stopService();
    }

    private void initViews() {
        loginStatus = getIntent().getStringExtra("loginStatus");
        mViewPager = findViewById(R.id.task_viewpager);
        mFooterRg = findViewById(R.id.footer_group);
        mRadioGroup = findViewById(R.id.footer_group);
        mMassegenRadio = findViewById(R.id.task_repair_records_btn);
        mFragmentList = new ArrayList<>();
        Fragment fragment1;
        MessageFragment messageFragment = null;
        Fragment meFragment;
        int offscreenPageLimit;
        // The role decides the page set, and the matching index mapping lives in
        // MyCheckChangeListener. Users without the maintenance role get no message page, so their
        // repair-records button is hidden.
        if (PersonUtil.INSTANCE.isMaintenanceRole(this)) {
            fragment1 = new HomePageFragment1();
            messageFragment = new MessageFragment();
            meFragment = new Me_Fragment();
            // The offscreen limit is at least the page count, so every page stays attached once
            // created and switching tabs never rebuilds one.
            offscreenPageLimit = 3;
        } else {
            fragment1 = new HomePageFragmentwy();
            meFragment = new MeWYFragment();
            offscreenPageLimit = 2;
            mMassegenRadio.setVisibility(View.GONE);
        }
        mFragmentList.add(fragment1);
        if (messageFragment != null) {
            mFragmentList.add(messageFragment);
        }
        mFragmentList.add(meFragment);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(offscreenPageLimit);
        mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
        // Only a loginStatus of exactly "0" queries the group statistics; null or any other value
        // skips it.
        if ("0".equals(loginStatus)) {
            requestInfo();
        }
        // Runs on every launch, regardless of loginStatus.
        getBasticinfoInfo();
        cacheThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                checkDeleteFile();
            }
        });
        // Pads the footer's bottom by the navigation bar height so the tabs sit above a software
        // navigation bar. Any exception in the check is printed, and the footer keeps its default
        // padding.
        try {
            if (NavigationUtils.INSTANCE.hasNavigationBar(TaskActivity.this)) {
                mRadioGroup.setPadding(0, 0, 0, NavigationUtils.INSTANCE.getNavigationBarHeight(TaskActivity.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Purges the day folders under "/wakerparkPic" whose name, parsed as yyyy-MM-dd, is 16 or more
     * days before today. For a folder 20 days old, dayDiff is 20, so each subfolder name is used
     * as a recordId to delete PictureBean rows, and then the folder is removed. A folder 15 days
     * old is kept.
     */
    private void checkDeleteFile() {
        try {
            // Today is formatted to a day string and parsed back with the same pattern, so nowDate
            // carries no time of day and the difference counts whole days.
            String day = DateUtils.getDay(System.currentTimeMillis());
            LogUtils.d(TAG, "nowDay:" + day);
            Date nowDate = DateUtils.str2Date(day, "yyyy-MM-dd");
            File saveFolder = FileUtils.getSaveFolder("/wakerparkPic");
            if (saveFolder.exists() && saveFolder.isDirectory()) {
                File[] files = saveFolder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String fileDay = file.getName();
                        LogUtils.d(TAG, "fileDay:" + fileDay);
                        Date fileDate = DateUtils.str2Date(fileDay, "yyyy-MM-dd");
                        long dayDiff = DateUtils.getDayDiff(fileDate, nowDate);
                        LogUtils.d(TAG, "dayDiff:" + dayDiff);
                        if (dayDiff >= 16) {
                            if (file.exists() && file.isDirectory()) {
                                // Database rows go first, while the subfolder names that identify
                                // their recordIds still exist on disk.
                                File[] recordFolds = file.listFiles();
                                if (recordFolds != null) {
                                    for (File recordFold : recordFolds) {
                                        LitePal.deleteAll(PictureBean.class, "recordId = ?", recordFold.getName());
                                    }
                                }
                            }
                            FileUtils.deleteFolder(file);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for group statistics. When the first list entry carries a non-empty mainnum,
     * it is shown in a TypeOneDialogFragment. The cancel, error and finish callbacks are empty, so
     * a failed request shows nothing.
     */
    private void requestInfo() {
        RequestParams params = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP() + "/elmt/unsignedsubmit/queryGroupStat");
        x.http().get(params, new CustomCommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException arg0) {

            }

            @Override
            public void onDecrypSuccess(String data) {
                LogUtils.e("bm", data);
                if (!TextUtils.isEmpty(data)) {
                    Type jsonType = new TypeToken<Result<TaskResult>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // gson is a freshly built Gson, so the instanceof test is always true and
                    // parsing always goes through GsonInstrumentation.fromJson.
                    Result<TaskResult> myBean = !(gson instanceof Gson) ? gson.fromJson(data, jsonType) : GsonInstrumentation.fromJson(gson, data, jsonType);
                    // With the constant first, a null code can't throw; only "SUCC" goes on.
                    if ("SUCC".equals(myBean.getCode())) {
                        if (myBean.getList() != null && myBean.getList().size() > 0) {
                            String num = myBean.getList().get(0).getMainnum();
                            // The reply can arrive after the activity is destroyed or its state is
                            // saved. Showing a dialog fragment then would throw
                            // IllegalStateException, so both cases are skipped.
                            if (!TextUtils.isEmpty(num) && !getSupportFragmentManager().isDestroyed()
                                    && !getSupportFragmentManager().isStateSaved()) {
                                TypeOneDialogFragment fragment = new TypeOneDialogFragment(num);
                                fragment.show(getSupportFragmentManager(), "TypeOneDialogFragment");
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    private void getBasticinfoInfo() {
        if (NetUtils.isNetworkConnected(this)) {
            String url = app.getLOCALHOST_IP_BASIC() + "/elmt/pla/basticinfo/info";
            RequestParams params = RequestParamsCustom.createRequestParams(url);
            x.http().get(params, new CustomCommonCallback<String>() {
                @Override
                public void onCancelled(Callback.CancelledException arg0) {
                }

                @Override
                public void onDecrypSuccess(String dataString) {
                    if (!TextUtils.isEmpty(dataString)) {
                        Type jsonType = new TypeToken<Result3>() {
                        }.getType();
                        Gson gson = new Gson();
                        Result3 result = !(gson instanceof Gson) ? gson.fromJson(dataString, jsonType) : GsonInstrumentation.fromJson(gson, dataString, jsonType);
                        if ("SUCC".equals(result.getCode())) {
                            Result3.Record record = result.getRecord();
                            if (record != null) {
                                String fileserver = record.getFileserver();
                                fileserver = "https://" + fileserver;
                                SharedUtil.newInstance().setString("fileserver", fileserver);
                                MyApplication.curApp.setFileserver(fileserver);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable arg0, boolean arg1) {
                }

                @Override
                public void onFinished() {
                }

            });
        }
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
        }
        MethodInfo.onClickEventEnd();
    }


    /**
     * Maps footer buttons to pager indices, switching without the swipe animation. Home is always
     * 0. Me is 2 for the maintenance role, whose list is home, messages, me, and 1 otherwise,
     * where the list is home, me.
     */
    private class MyCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.task_home_btn:
                    mViewPager.setCurrentItem(0, false);
                    break;
                case R.id.task_me_btn:
                    if (PersonUtil.INSTANCE.isMaintenanceRole(TaskActivity.this)){
                        mViewPager.setCurrentItem(2, false);
                    }else{
                        mViewPager.setCurrentItem(1, false);
                    }
                    break;
                case R.id.task_equipmentManifest_btn:
                    mViewPager.setCurrentItem(2, false);
                    break;
                case R.id.task_repair_records_btn:
                    mViewPager.setCurrentItem(1, false);
                    break;
                case R.id.task_jianghuxuanshang_btn:
                    mViewPager.setCurrentItem(1, false);
                    break;
            }
        }
    }

    /**
     * 监听键盘事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and super.onKeyDown is skipped, so the default back handling never
        // finishes the activity; exit decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two presses within 2000 ms quit the app. A press 1000 ms after the toast gives 1000 < 2000
     * and calls AppManager.AppExit. A press 2500 ms after it only shows the toast again and
     * restarts the window.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) >= 2000) {
            ToastUtils.show(this, R.string.Press_exit_one_more_time);
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.AppExit(this);
        }
    }

    private static final String TAG = "TaskActivity";
    public static boolean isForeground = false;
    /**
     * 消息推送
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.tdt0755.bluelock.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * From Android O, startForegroundService is used to start the service, and the platform then
     * expects the service to call startForeground shortly after; older versions use a plain
     * startService.
     */
    public void startService() {
        Intent intent = new Intent(getApplicationContext(), NetworkStateService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    public void stopService() {
        Intent intent = new Intent(getApplicationContext(), NetworkStateService.class);
        stopService(intent);
    }

}
