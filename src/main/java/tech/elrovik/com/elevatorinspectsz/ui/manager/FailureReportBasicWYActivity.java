/*
 * Shows one failure report, whose form is identified by the "confirmId" extra, as four
 * swipe-disabled pages: basic info, content, parts and management record. The screen opens on the
 * management page. Once storage and camera permissions are granted, it builds the views and then
 * posts that id to the getFailureReportInfo endpoint. On a "SUCC" reply, the first report in the
 * list is pushed into each page fragment, and the manager fragment is told to fetch its own
 * records. The radio group switches page and title. The footer button opens ManagerActivity for
 * signature confirmation, and the extra top button opens the photo screen.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.MyFragmentPagerAdapter;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.FailureReportInfoBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.FailureReportContentFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.FailureReportFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.FailureReportPartFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.ManagerFragment;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ManagerActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

public class FailureReportBasicWYActivity extends BaseActivity implements View.OnClickListener{

    private ImageView mBackImg;
    private TextView mTitleTxt;
    private RadioGroup mRadioGroup;
    private RadioButton mManagerBtn;
    private LinViewPager mViewPager;
    private LinearLayout footer_layout;
    private Button mSaveBtn,mSubmitBtn;
    private Button mBtn_1;

    private DialogUtils mDialogUtils;
    private RequestParams mRequestParams;
    private Gson mGson;

    private ArrayList<Fragment> mFragmentList;
    private FailureReportFragment failureReportFragment;
    MyFragmentPagerAdapter mAdapter;
    private ManagerFragment managerFragment;
    private FailureReportPartFragment failureReportPartFragment;//故障配件信息页面
    private FailureReportContentFragment failureReportContentFragment;
    private TZSB_Info deviceInfo;// 设备信息

    /**
     * Form id read from the "confirmId" extra. It is sent as "formId" in the request, passed as
     * "id" to the signature screen and as "formId" to the photo screen. Only the photo path checks
     * it for empty first.
     */
    private String confirmId;

    private final int status = 0;//状态
    private final boolean enableBack = false;// 不允许返回
    private final int isComplete = 0;
    private LinearLayout mainLayout;
    private Intent intent;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            int what = msg.what;
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar_failure_report_wy);

        // Kept in a field so the extras stay reachable after creation.
        intent = getIntent();
        //获取详情上个界面传来的状态
        confirmId = intent.getStringExtra("confirmId");
        mGson = new Gson();
        // 初始化警告Dialog
        mDialogUtils = new DialogUtils(this);
        mDialogUtils.setOnBackKeyListener();
        String permissionsTips = getString(R.string.permissions_tips_7);
        // initViews and initData run only after the permissions are granted. If they are denied,
        // no view is bound and no request is sent. initViews must come first, because the request
        // callback touches mBtn_1 and the fragments it creates.
        BaseActivity.DoAfterGrand doAfterGrand = new BaseActivity.DoAfterGrand(){

            @Override
            public void doAfterGrandListener() {
                initViews();
                initData();
            }

            @Override
            public void doAfterDeniedListener() {

            }
        };

        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Asks for both permissions together, with the tips string shown to explain why.
        settingPermissions(permissionsTips,doAfterGrand,permissions);
        ActivityInfo.endTraceActivity(getClass().getName());

    }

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
     * 初始化所有控件
     */
    public void initViews() {
        mainLayout = (LinearLayout) this.findViewById(R.id.main_layout);
        mTitleTxt = (TextView) this.findViewById(R.id.txt_title);
        mBackImg = (ImageView) this.findViewById(R.id.img_back);
        mTitleTxt.setText(getString(R.string.manager_tab));
        mBtn_1 = (Button)findViewById(R.id.btn_1);
        // The label is set here, but the button is only made visible by initData, when the loaded
        // report's isImages is "0".
        mBtn_1.setText("查看图片");
        mBtn_1.setOnClickListener(this);
        mViewPager = (LinViewPager) this.findViewById(R.id.pager);
        mRadioGroup = (RadioGroup)this.findViewById(R.id.top_group);
        mManagerBtn = (RadioButton)this.findViewById(R.id.rb_manager_table);

        mBackImg.setOnClickListener(this);
         footer_layout = (LinearLayout)findViewById(R.id.footer_layout);
        mSaveBtn = (Button) findViewById(R.id.btn_save);
        // The save button is relabelled as the signature action and the submit button is hidden,
        // so the footer offers a single action.
        mSaveBtn.setText(R.string.signature_ok);
        mSubmitBtn = (Button)findViewById(R.id.btn_submit);
        mSubmitBtn.setVisibility(View.GONE);
        mSaveBtn.setOnClickListener(this);

        // The radio group drives page changes. There is no page-change listener here, so the radio
        // state only follows taps on the radio buttons, not swipes.
        mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());

        mFragmentList = new ArrayList<>();
        failureReportFragment = new FailureReportFragment();//基本信息fragment
        failureReportPartFragment = new FailureReportPartFragment();//故障配件fragment
        failureReportContentFragment = new FailureReportContentFragment();//故障内容fragment
        managerFragment = new ManagerFragment();//管理记录fragment

        // Insertion order fixes the page indices: 0 basic, 1 content, 2 parts, 3 manager.
        // MyCheckChangeListener and setCurrentItem(3) rely on these numbers.
        mFragmentList.add(failureReportFragment);
        mFragmentList.add(failureReportContentFragment);
        mFragmentList.add(failureReportPartFragment);
        mFragmentList.add(managerFragment);

        //设置预加载的页面数量
        mViewPager.setOffscreenPageLimit(4);
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // Starts on index 3, the management record page. This matches the manager_tab title set
        // above.
        mViewPager.setCurrentItem(3);
    }


    /**
     * 获取服务器数据
     */
    private void initData() {
        // Without a network, only a toast is shown and no fragment receives data.
        boolean isNet = NetUtils.isNetworkConnected(this);// 判断网络
        if (isNet) {
            mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading) );
            // The endpoint is the application's basic host plus a fixed path. RequestParamsCustom
            // supplies the request setup.
            mRequestParams = RequestParamsCustom.createRequestParams(MyApplication.curApp.getLOCALHOST_IP_BASIC()+"/elmt/f/sydwapi/getFailureReportInfo");
            //提交单号
            String formNo = confirmId;
            mRequestParams.addBodyParameter("formId", formNo);

            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    // An empty body leaves all pages unfilled. The loading dialog is still closed
                    // by onFinished.
                    if (!TextUtils.isEmpty(result)) {
                        // A TypeToken is needed because Gson cannot recover the generic
                        // FailureReportInfoBean argument of Result from a plain class.
                        Type type = new TypeToken<Result<FailureReportInfoBean>>() {}.getType();
                         Result<FailureReportInfoBean> responseBean = (Result<FailureReportInfoBean>) GsonInstrumentation.fromJson(mGson, result, type);
                        // Only a "SUCC" code proceeds. Any other code is silently ignored, without
                        // a message.
                        if (responseBean.getCode().equals("SUCC")){
                            List<FailureReportInfoBean> failureReportInfoBeanList = responseBean.getList();
                            // Guards against a null or empty list. Only element 0 is used, so any
                            // further reports in the list are ignored.
                            if (failureReportInfoBeanList!=null && failureReportInfoBeanList.size()>0) {
                                FailureReportInfoBean bean = failureReportInfoBeanList.get(0);
                                if ("0".equals(bean.getIsImages())) {
                                    mBtn_1.setVisibility(View.VISIBLE);
                                }
                                // Each page gets only what it shows. Basic and content take the
                                // whole bean, parts takes the failure number, and the manager page
                                // takes the form id and status.
                                if (failureReportFragment != null){
                                    failureReportFragment.assignment(bean);
                                }
                                if (failureReportContentFragment!=null){
                                    failureReportContentFragment.setDataToView(bean);
                                }

                                if (failureReportPartFragment!=null){
                                    failureReportPartFragment.setFailureNo(bean.getFailureNo());
                                }

                                if (managerFragment!=null){
                                    managerFragment.setFormId(bean.getFormId());
                                    managerFragment.setStatus(bean.getStatus());
                                    // The manager fragment is told to load only after its form id
                                    // and status have been set in the two lines above.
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
                    // Closing is delayed by 500 ms whether the request succeeded, failed or
                    // returned nothing. The isDialogShow check avoids closing a dialog that is
                    // already gone.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mDialogUtils.isDialogShow()) {
                                mDialogUtils.closeDialog();
                            }
                        }
                    },500);
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }
            });
        } else {
            ToastUtils.show(this, getString(R.string.notNet));
        }
    }

    /**
     * Maps each radio id to the fixed page index from initViews and sets the matching title.
     * Passing false to setCurrentItem jumps without the smooth scroll animation.
     */
    private class MyCheckChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_failure_report_basic://基本信息页面
                    mViewPager.setCurrentItem(0,false);
                    // The basic page's title depends on deviceInfo: the "add breakdown" title when
                    // it is set, otherwise the basic-info title.
                    if (deviceInfo != null) {// 增加故障
                        mTitleTxt.setText(R.string.increase_breakdown);
                    } else
                        mTitleTxt.setText(getString(R.string.toolbar_failure_report_basic));
                    break;
                case R.id.rb_failure_report_content://故障内容页面
                    mViewPager.setCurrentItem(1,false);
                    mTitleTxt.setText(getString(R.string.toolbar_failure_report_content));
                    break;
                case R.id.rb_failure_report_part://故障配件页面
                    mViewPager.setCurrentItem(2,false);
                    mTitleTxt.setText(getString(R.string.toolbar_failure_report_part));
                    break;
                case R.id.rb_manager_table://管理页面
                    mViewPager.setCurrentItem(3,false);
                    mTitleTxt.setText(getString(R.string.manager_tab));
                    break;
            }
        }
    }



    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_save:
                // Hands off to ManagerActivity with type "a2", the form id, a
                // signature-confirmation title and from="submit". This activity stays on the back
                // stack.
                Intent submitIntent = new Intent(this, ManagerActivity.class);
                submitIntent.putExtra("type","a2");
                submitIntent.putExtra("id",confirmId);
                submitIntent.putExtra("title","签名确认");
                submitIntent.putExtra("from","submit");
                startActivity(submitIntent);
                break;
            case R.id.btn_1:
                Intent mIntent  =  new Intent(this, UpMaintenancePhotoActivity.class);
                // With an empty form id, a toast is shown instead of starting the photo screen.
                if (TextUtils.isEmpty(confirmId)){
                    ToastUtils.show(this,"维修单id为空");
                }else {
                    mIntent.putExtra("formId", confirmId);
                    startActivity(mIntent);
                }
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
