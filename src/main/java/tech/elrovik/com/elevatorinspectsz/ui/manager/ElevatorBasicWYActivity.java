/*
 * Shows one maintenance record on four pager pages (basic situation, project table, record table,
 * manager) and links out to a signature screen and a picture screen. onCreate asks for storage and
 * camera permission. Only after the grant does initViews read the intent extras and build the
 * fragments and pager. initData then runs only if a confirmId arrived: it posts that id to the
 * server and hands the first returned TZSB_Info to each fragment. The radio group switches pages
 * and the title, and shows the picture button only on the record tab when the loaded record's
 * isImages is "0".
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MyFragmentPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.ElevatorBasicSituationShowFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.ManagerFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.ProjectTableFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.RecordTableFragment;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ManagerActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

public class ElevatorBasicWYActivity extends BaseActivity implements View.OnClickListener {
    private final boolean isSubmit = false;
    private final int status = 0;
    private final boolean enableBack = false;
    private DialogUtils mDialogUtils;
    private Intent intent;
    private Button mSaveBtn, mSubmitBtn, btn_1;
    private String mWbType, mDeviceVariety, mDeviceCode;
    private WbRecordSz mWbRecordSz;
    private ImageView mBackImg;
    private TextView mTitleTxt;
    /**
     * Record id taken from the "confirmId" extra in initViews. It gates initData and is sent as
     * recordId to the server, to ManagerActivity as "id", and to UpPictureActivity as "recordId".
     */
    private String confirmId;
    private ManagerFragment managerFragment;
    private TZSB_Info info;
    private ProjectTableFragment projectTableFragment;
    private RecordTableFragment recordTableFragment;
    private LinViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private RadioButton mProjectBtn, mBasicBtn, mRecordBtn, mManagerBtn;
    private ArrayList<Fragment> mFragmentList;
    private ElevatorBasicSituationShowFragment elevatorBasicSituationFragment;
    private MyApplication app;
    private Gson mGson;
    private CardView tv_top;
    private LinearLayout mainLayout;
    /**
     * Copied from the loaded record. Until the request succeeds it stays null, so the record tab
     * keeps btn_1 hidden.
     */
    private String isImages;
    private RequestParams mRequestParams;
    private final int isComplete = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ActivityInfo start and end calls bracket the whole of onCreate, including the
        // permission request, so the traced span covers setup.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elevator_basic_tobar_wy);
        app = MyApplication.curApp;
        mGson = new Gson();
        mDialogUtils = new DialogUtils(this);
        mDialogUtils.setOnBackKeyListener();
        // Views and intent fields are filled only inside the grant callback, so every field stays
        // null until permission is granted. On denial the activity shows the tip and finishes
        // without ever calling initViews.
        settingPermissions(getString(R.string.Permission_Tips_3), new DoAfterGrand() {
            @Override
            public void doAfterGrandListener() {
                initViews();
                // confirmId is assigned inside initViews, so this check must run after it. An
                // empty or missing extra leaves every page without server data.
                if (!TextUtils.isEmpty(confirmId)) {
                    initData();
                }
            }

            @Override
            public void doAfterDeniedListener() {
                ToastUtils.show(ElevatorBasicWYActivity.this, getString(R.string.Permission_Tips_3));
                finish();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Same tracing pattern as onCreate, wrapped around the super call.
     */
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the intent extras first, because initData and onClick depend on confirmId. Then it
     * wires the views and builds the four fragments in the order the radio listener's page indexes
     * assume.
     */
    public void initViews() {

        intent = getIntent();
        mDeviceCode = intent.getStringExtra("device_code");
        mDeviceVariety = intent.getStringExtra("deviceVariety");
        mWbType = intent.getStringExtra("wb_type");
        confirmId = intent.getStringExtra("confirmId");
        mWbRecordSz = (WbRecordSz) intent.getSerializableExtra("WbRecord");

        FrameLayout layout = (FrameLayout) findViewById(android.R.id.content);

        btn_1 = (Button) findViewById(R.id.btn_1);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        tv_top = (CardView) findViewById(R.id.tv_top);
        mTitleTxt = (TextView) findViewById(R.id.tv_title);
        mBackImg = (ImageView) findViewById(R.id.iv_back);
        mViewPager = (LinViewPager) findViewById(R.id.viewpager);
        mRadioGroup = (RadioGroup) findViewById(R.id.top_group);
        mProjectBtn = (RadioButton) findViewById(R.id.rb_project_table);
        mBasicBtn = (RadioButton) findViewById(R.id.rb_basic_situation);
        mRecordBtn = (RadioButton) findViewById(R.id.rb_record_table);
        mManagerBtn = (RadioButton) findViewById(R.id.rb_manager_table);
        mSaveBtn = (Button) findViewById(R.id.btn_save);
        // The save button is relabelled as the signature button and submit is hidden, so signing
        // is the only action offered from this screen.
        mSaveBtn.setText(R.string.signature_ok);
        mSubmitBtn = (Button) findViewById(R.id.btn_submit);
        mSubmitBtn.setVisibility(View.GONE);
        mSaveBtn.setOnClickListener(this);
        mBackImg.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
        mFragmentList = new ArrayList<>();
        elevatorBasicSituationFragment = new ElevatorBasicSituationShowFragment();
        recordTableFragment = new RecordTableFragment();
        projectTableFragment = new ProjectTableFragment();
        managerFragment = new ManagerFragment();
        // btn_1 gets its label and listener here, but onCheckedChanged hides it on every tab
        // change. After that it reappears only under the record tab rule.
        btn_1.setText("查看图片");
        btn_1.setOnClickListener(this);
        tv_top.setVisibility(View.VISIBLE);
        mTitleTxt.setText(getString(R.string.elevator_basic_parameter));

        // List order fixes the page indexes: 0 basic, 1 project, 2 record, 3 manager.
        // onCheckedChanged uses these numbers.
        mFragmentList.add(elevatorBasicSituationFragment);
        mFragmentList.add(projectTableFragment);
        mFragmentList.add(recordTableFragment);
        mFragmentList.add(managerFragment);
        // A limit of 4 with four pages keeps every other page retained while one is shown, so
        // switching tabs does not destroy the fragments initData fills.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        // The pager opens on index 3, the manager page, which is the fragment that initData asks
        // to fetch its own data.
        mViewPager.setCurrentItem(3);
    }

    private void initData() {
        if (NetUtils.isNetworkConnected(this)) {
            mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
            // Endpoint is the application's basic host plus a fixed path. The only body parameter
            // is recordId, set to confirmId.
            mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP_BASIC() + "/elmt/f/sydwapi/getMaintenanceRecordInfo");

            mRequestParams.addBodyParameter("recordId", confirmId);
            x.http().post(mRequestParams,
                    new CustomCommonCallback<String>() {
                        @Override
                        public void onDecrypSuccess(String result) {
                            // An empty response is ignored. The dialog still closes in onFinished
                            // and the fragments stay unfilled.
                            if (!TextUtils.isEmpty(result)) {
                                Type bean = new TypeToken<Result<TZSB_Info>>() {
                                }.getType();
                                // The TypeToken keeps the generic type, so the list inside Result
                                // is parsed as TZSB_Info. Only the code "SUCC" is treated as
                                // success.
                                Result result1 = (Result) GsonInstrumentation.fromJson(mGson, result, bean);
                                if (result1.getCode().equals("SUCC")) {
                                    // Only the first element is used. A null or empty list leaves
                                    // info, isImages and the fragments unchanged.
                                    List<TZSB_Info> list = result1.getList();
                                    if (list != null && list.size() > 0) {
                                        info = list.get(0);
                                        isImages = info.getIsImages();
                                        if (elevatorBasicSituationFragment != null) {
                                            elevatorBasicSituationFragment.setDataToView(info);
                                        }
                                        if (recordTableFragment != null) {
                                            recordTableFragment.setDataToView(info);
                                        }
                                        if (projectTableFragment != null) {
                                            // The project page receives only the variety and
                                            // record id, not the whole record as the basic and
                                            // record pages do.
                                            projectTableFragment.setDeviceVariety(info.getDeviceVariety());
                                            projectTableFragment.setmRecordId(info.getRecordId());
                                        }
                                        if (managerFragment != null) {
                                            // Record id and status are set before getServerData,
                                            // so the manager fragment's own request can use them.
                                            managerFragment.setmRecordId(info.getRecordId());
                                            managerFragment.setStatus(info.getStatus());
                                            managerFragment.getServerData();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            super.onError(ex, isOnCallback);
                        }

                        @Override
                        public void onFinished() {
                            // Runs after success or error alike and closes the dialog 500 ms
                            // later. The isDialogShow check skips closing a dialog that is no
                            // longer shown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mDialogUtils.isDialogShow()) {
                                        mDialogUtils.closeDialog();
                                    }
                                }
                            }, 500L);
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                        }
                    });
        } else {
            // Without a network no dialog opens and no request is made, so the pages keep their
            // empty state.
            ToastUtils.show(this, getString(R.string.notNet));
        }
    }

    /**
     * Dispatches by view id. The MethodInfo enter and end calls wrap every branch, including
     * finish on back.
     */
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens ManagerActivity in signature mode for this record. Request code 0 comes back
            // to onActivityResult, which only passes the result to super.
            case R.id.btn_save:
                Intent intent = new Intent(this, ManagerActivity.class);
                intent.putExtra("type", "a1");
                intent.putExtra("id", confirmId);
                intent.putExtra("from", "submit");
                intent.putExtra("title", "签名确认");
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_1:
                Intent i1 = new Intent(ElevatorBasicWYActivity.this, UpPictureActivity.class);
                String roomId = null;
                if (!TextUtils.isEmpty(getIntent().getStringExtra("recordId"))) {
                    roomId = getIntent().getStringExtra("recordId");
                }
                // The picture screen gets confirmId as "recordId" with status 0, whatever
                // "recordId" extra this activity itself received.
                i1.putExtra("recordId", confirmId);
                i1.putExtra("status", 0);
                startActivity(i1);
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps each radio button to its page index and title string. setCurrentItem with false
     * switches without the scroll animation.
     */
    private class MyCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Hidden first on every change, so btn_1 can only be visible on the record tab.
            btn_1.setVisibility(View.GONE);
            switch (checkedId) {
                case R.id.rb_basic_situation:
                    mViewPager.setCurrentItem(0, false);
                    mTitleTxt.setText(getString(R.string.elevator_basic_parameter));
                    break;
                case R.id.rb_project_table:
                    mViewPager.setCurrentItem(1, false);
                    mTitleTxt.setText(getString(R.string.project_table));
                    break;
                case R.id.rb_record_table:
                    // Written with the constant first so it is null-safe. While isImages is still
                    // null, before data loads, the button stays hidden. Example: isImages "1" also
                    // keeps it hidden.
                    if ("0".equals(isImages)) {
                        btn_1.setVisibility(View.VISIBLE);
                    }
                    mViewPager.setCurrentItem(2, false);
                    mTitleTxt.setText(getString(R.string.record_table));
                    break;
                case R.id.rb_manager_table:
                    mViewPager.setCurrentItem(3, false);
                    mTitleTxt.setText(getString(R.string.manager_tab));
                    break;
            }
        }
    }

}
