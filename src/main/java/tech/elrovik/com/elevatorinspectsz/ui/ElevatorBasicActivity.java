/*
 * Hosts the tabbed screen for one elevator maintenance record. initViews reads the record and
 * location extras, builds a pager of up to four fragments (basic situation, project table, record
 * table, manager) and wires the top radio group to switch between them. Which tabs exist depends
 * on the personal main mode. Whether the manager tab and the back key are allowed depends on the
 * record's status, which later IsSubmitBean events can move to complete. The shared fields
 * isComplete, status and enableBack carry that state into click handling, back handling and the
 * extras for the picture-upload screen, while initPicture caches server photos in the local
 * LitePal table before that screen is opened.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.PictureBean;
import tech.elrovik.com.elevatorinspectsz.bean.Result;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.db.MaintenanceBean;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.fragment.ElevatorBasicSituationFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ManagerFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ProjectTableFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.RecordTableFragment;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.manager.LanguageManager;
import tech.elrovik.com.elevatorinspectsz.rxjava.rxbusbean.RxPictureBean;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.SharedUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.utils.UiUtil;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

/**
 * Describe:电梯基础信息
 */
public class ElevatorBasicActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ActivityInfo start and end trace calls bracket the whole creation, including the
        // permission request.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Registered before any view exists so the IsSubmitBean and RxPictureBean subscribers
        // below can receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.elevator_basic_tobar);
        app = MyApplication.curApp;
        // initViews runs only from the grant callback, so if camera or storage permission is
        // refused none of the fields set there are filled and no click listeners are attached to
        // the back icon or the picture button.
        settingPermissions(getString(R.string.Permission_Tips_3), new DoAfterGrand() {
            @Override
            public void doAfterGrandListener() {
                initViews();
            }

            @Override
            public void doAfterDeniedListener() {

            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // Reapplies the app's chosen locale on every resume, so a language change made on another
        // screen shows here when the user returns.
        LanguageManager.INSTANCE.updateLocale(this);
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
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // this finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Supplies only the page count to the pager adapter; when initViews fills it the fragment
     * fields are still null, and getItem creates the real fragments.
     */
    private ArrayList<Fragment> mFragmentList;
    /**
     * These four fragment fields are created by MyFragmentPagerAdapter.getItem and read by the
     * back-icon dialog; each stays null until the pager asks for its page.
     */
    ElevatorBasicSituationFragment elevatorBasicSituationFragment ;
    ProjectTableFragment projectTableFragment ;
    RecordTableFragment recordTableFragment ;
    ManagerFragment managerFragment;
    private ImageView mBackImg;
    private String mDeviceCode;
    private String mDeviceVariety;
    private String mWbType;
    private CardView tv_top;
    private LinearLayout mainLayout;
    private RadioGroup mRadioGroup;
    private RadioButton mProjectBtn, mBasicBtn, mRecordBtn,mManagerBtn;
    private TextView mTitleTxt;
    private LinViewPager mViewPager;
    private boolean isSubmit = false;
    private Button mBtn_1;
    /**
     * While 0 the back icon asks whether to save the checked tab; initViews and the IsSubmitBean
     * events set it to 1, after which the icon just finishes.
     */
    private int status = 0;
    /**
     * Gates the system back key in onBackPressed; it turns true only once the record is complete
     * or manager-complete.
     */
    private boolean enableBack = false;
    /**
     * 0 while the record is still editable, 1 after completion, 2 after manager completion; it
     * decides whether initPicture looks up pictures and is sent to UpPictureActivity as the status
     * extra.
     */
    private int isComplete = 0;
    private Intent intent;
    public MaintenanceBean mMaintenanceDb;
    /**
     * Assigned on the background thread started by findTable and handed out through
     * getmRepairRecordDb.
     */
    public RepairRecordBean mRepairRecordDb;
    private String recordId;
    SharedPreferences sharedPreferences;
    private String role;
    private String operate;
    private String isSign;
    private String sbsyqy;
    /**
     * Raw JSON of the last successful photo query, or empty once the record is complete; forwarded
     * to UpPictureActivity.
     */
    private String pictureResult;
    private String signAddress;
    private String latitudeNew;
    private String longitudeNew;
    private WbRecordSz mWbRecordSz;
    private String maintenanceUnitCode;
    private MyApplication app;
    /**
     * Holds at most two characters: the record's or the intent's device variety cut to its first
     * two letters in initViews.
     */
    private String sbpz;

    public void initViews() {
        // All extras are read once here; recordId may be absent, in which case initPicture is
        // skipped at the end of this method.
        intent = getIntent();
        mDeviceCode = intent.getStringExtra("device_code");
        mDeviceVariety = intent.getStringExtra("deviceVariety");
        mWbType = intent.getStringExtra("wb_type");
        recordId = intent.getStringExtra("recordId");
        operate = intent.getStringExtra("operate");
        isSign = intent.getStringExtra("isSign");
        SharedPreferences preferences;
        // An activity is always a Context, so the first branch is the one taken; both branches
        // read the private app_use preferences.
        if (this instanceof Context) {
            preferences = XMLParseInstrumentation.getSharedPreferences((Context) this, "app_use", Context.MODE_PRIVATE);
        } else {
            preferences = getSharedPreferences("app_use", Context.MODE_PRIVATE);
        }
        // Without a stored role the user counts as the maintenance role, which later opens the
        // pager on its first page.
        role = preferences.getString("role", getString(R.string.maintenance_role));
        mWbRecordSz = (WbRecordSz) intent.getSerializableExtra("WbRecord");
        // A record passed in as WbRecord supplies location, address, unit code and device variety;
        // without it the location comes from separate extras and maintenanceUnitCode stays null
        // until setMaintenanceUnitCode is called.
        if (mWbRecordSz != null) {
            sbpz = mWbRecordSz.getDeviceVariety();
            latitudeNew = mWbRecordSz.getLatitude();
            longitudeNew = mWbRecordSz.getLongitude();
            signAddress = mWbRecordSz.getDeviceAddrNew();
            maintenanceUnitCode = mWbRecordSz.getMaintenUnitCode();
        } else {
            latitudeNew = intent.getStringExtra("latitudeNew");
            longitudeNew = intent.getStringExtra("longitudeNew");
            signAddress = intent.getStringExtra("signAddress");
        }
        // Falls back to the deviceVariety extra, then trims to two characters, e.g. "ABCD" becomes
        // "AB"; a one-character value is kept as is and null stays null.
        if (TextUtils.isEmpty(sbpz)){
            sbpz = mDeviceVariety;
        }
        if (!TextUtils.isEmpty(sbpz)&& sbpz.length()>=2){
            sbpz = sbpz.substring(0, 2);
        }


        FrameLayout fl = (FrameLayout) findViewById(android.R.id.content);
        mainLayout = (LinearLayout) findViewById(R.id.main_layout);
        tv_top = (CardView) findViewById(R.id.tv_top);
        mTitleTxt = (TextView) findViewById(R.id.tv_name);
        mBackImg = (ImageView) findViewById(R.id.back_img);
        mBtn_1 = (Button) findViewById(R.id.btn_1);
        mViewPager = findViewById(R.id.view_pager);
        mRadioGroup = (RadioGroup) findViewById(R.id.top_group);
        mProjectBtn = (RadioButton) findViewById(R.id.rb_project_table);
        mBasicBtn = (RadioButton) findViewById(R.id.rb_basic_situation);
        mRecordBtn = (RadioButton) findViewById(R.id.rb_record_table);
        mManagerBtn = findViewById(R.id.rb_manager_table);
        mBackImg.setOnClickListener(this);
        mBtn_1.setOnClickListener(this);
        mFragmentList = new ArrayList<>();
        // Starts filling mRepairRecordDb in the background before the pager is built; the method
        // does not wait for that thread.
        findTable();
        // In main mode "1" the top bar is hidden and a single page is shown, which getItem maps to
        // the record table; otherwise all four tabs are added in pager order 0 to 3.
        if (app.getPersonal()!=null&&"1".equals(app.getPersonal().getMainMode())){
            tv_top.setVisibility(View.GONE);
            mTitleTxt.setText(getString(R.string.record_table));
            mFragmentList.add(recordTableFragment);
            mViewPager.setOffscreenPageLimit(1);
        }else{
            tv_top.setVisibility(View.VISIBLE);
            mTitleTxt.setText(getString(R.string.elevator_basic_parameter));
            mFragmentList.add(elevatorBasicSituationFragment);
            mFragmentList.add(projectTableFragment);
            mFragmentList.add(recordTableFragment);
            mFragmentList.add(managerFragment);
            mViewPager.setOffscreenPageLimit(4);
        }

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        // The maintenance role opens on the basic situation page; any other role asks for index 3,
        // the manager tab in the four-page layout.
        if ((role.equals(getString(R.string.maintenance_role)))) {
            mViewPager.setCurrentItem(0);

        } else {
            mViewPager.setCurrentItem(3);
        }
        // New or not yet completed records pass the manager button to controlRadioButton with
        // false. Completed ones enable the whole group and the back key, and isComplete 2 marks
        // manager completion. Each branch sets status to 1 and installs a fresh check listener.
        if (mWbRecordSz == null) {//新增的情况
            mBtn_1.setText(R.string.upload_pic);
            UiUtil.controlRadioButton(mRadioGroup, mManagerBtn, false);
            mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
            status = 1;
            isComplete = 0;
        } else {
            if (!ParamConstant.STATUS_COMPLETE.equals(mWbRecordSz.getStatus()) && !ParamConstant.STATUS_MANAGER_COMPLETE.equals(mWbRecordSz.getStatus())) {
                mBtn_1.setText(R.string.upload_pic);
                UiUtil.controlRadioButton(mRadioGroup, mManagerBtn, false);
                mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
                status = 1;
                isComplete = 0;
            } else {
                mBtn_1.setText(R.string.check_pic);
                UiUtil.enableRadioGroup(mRadioGroup);
                mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
                status = 1;
                enableBack = true;
                isComplete = 1;
                if (ParamConstant.STATUS_MANAGER_COMPLETE.equals(mWbRecordSz.getStatus())) {
                    isComplete = 2;
                }
            }

        }
        mBtn_1.setVisibility(View.VISIBLE);
        // Pictures are only looked up when a record id was passed.
        if (!TextUtils.isEmpty(recordId)) {
            initPicture();
        }
    }

    /**
     * Decides which RepairRecordBean the fragments work on. With operate "notMofify" the last
     * stored row for the record id is reused, or a fresh bean tied to that id if none exists.
     * Otherwise a fresh bean is made, using "-1" as record id plus the device code when recordId
     * is "0", or else the given record id.
     */
    private void findTable() {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String recordId = getIntent().getStringExtra("recordId");
                    if ("notMofify".equals(operate)) {
                        // Passing true to find loads associated rows eagerly; when several rows
                        // share the record id the last one in the result is used.
                        List<RepairRecordBean> list = LitePal.where("wbRecordId = ?", recordId).find(RepairRecordBean.class, true);
                        if (list.size() != 0) {
                            mRepairRecordDb = list.get(list.size() - 1);
                        } else {
                            mRepairRecordDb = new RepairRecordBean();
                            mRepairRecordDb.setWbRecordId(recordId);//现场维保记录id
                        }
                    } else {

                        if ("0".equals(recordId)) {//新增
                            mRepairRecordDb = new RepairRecordBean();
                            mRepairRecordDb.setWbRecordId("-1");//现场维保记录id
                            mRepairRecordDb.setDeviceCode(mDeviceCode);//设备编号
                        } else {
                            mRepairRecordDb = new RepairRecordBean();
                            mRepairRecordDb.setWbRecordId(recordId);//现场维保记录id
                        }
                    }
                }
            });
            // The try block only covers creating and starting the thread; an exception thrown
            // inside run is not caught here.
            AsynchronousInstrumentation.threadStart(thread);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        // The enter and end trace calls wrap the whole click, and both switch arms reach the end
        // call after their break.
        MethodInfo.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.back_img:
                // The save prompt depends on the checked tab. Confirm pushes that tab's data to
                // the server when online, or saves it locally when offline; the record tab does
                // either one as a draft. Cancel closes the screen without saving. With any status
                // other than 0 the icon simply finishes.
                if (status == 0) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ElevatorBasicActivity.this,
                            SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText(getString(R.string.is_save_the_information)).
                            setConfirmText(getString(R.string.confirm)).setCancelText(getString(R.string.cancel));
                    // A checked manager tab, or no checked button, matches no case, so no dialog
                    // appears and the screen stays open.
                    switch (mRadioGroup.getCheckedRadioButtonId()) {
                        case R.id.rb_basic_situation:
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    if (NetUtils.isNetworkConnected(ElevatorBasicActivity.this)){
                                        elevatorBasicSituationFragment.updateToServer(1);
                                    }else {
                                        elevatorBasicSituationFragment.save(false, 1);
                                    }

                                }
                            });
                            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    finish();
                                }
                            });
                            sweetAlertDialog.show();
                            break;

                        case R.id.rb_project_table:
                            sweetAlertDialog.setCancelText(getString(R.string.cancel));
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    if (NetUtils.isNetworkConnected(ElevatorBasicActivity.this)){
                                        projectTableFragment.updateToServer(1);
                                    }else {
                                        projectTableFragment.save(false, 1);
                                    }
                                }
                            });
                            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    finish();
                                }
                            });
                            sweetAlertDialog.show();
                            break;
                        case R.id.rb_record_table:
                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    if (NetUtils.isNetworkConnected(ElevatorBasicActivity.this)){
                                        recordTableFragment.sendContent(ParamConstant.STATUS_DRAFT,1);
                                    }else {
                                        recordTableFragment.save(false,ParamConstant.STATUS_DRAFT, 1);
                                    }
                                }
                            });
                            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    finish();
                                }
                            });
                            sweetAlertDialog.show();
                            break;
                    }

                } else {
                    finish();
                }
                break;
            case R.id.btn_1:

                Intent intent = new Intent(ElevatorBasicActivity.this, UpPictureActivity.class);
                // An absent recordId is sent as an empty string rather than null.
                intent.putExtra("recordId", TextUtils.isEmpty(getIntent().getStringExtra("recordId")) ? "" : getIntent().getStringExtra("recordId"));
                // Tells the picture screen whether the record is still editable (0), complete (1)
                // or manager-complete (2).
                intent.putExtra("status", isComplete);
                intent.putExtra("sbpz", sbpz);
                intent.putExtra("remark1", 1);
                intent.putExtra("maintenanceUnitCode", maintenanceUnitCode);
                // Empty coordinates become 0. Parsing stops at the first bad value: with latitude
                // "22.5" and longitude "abc" the extras carry 22.5 and 0, and a bad latitude
                // leaves both at 0.
                double dlatitudeNew = 0, dlongitudeNew = 0;
                try {
                    dlatitudeNew = TextUtils.isEmpty(latitudeNew) ? 0 : Double.parseDouble(latitudeNew);
                    dlongitudeNew = TextUtils.isEmpty(longitudeNew) ? 0 : Double.parseDouble(longitudeNew);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("latitudeNew", dlatitudeNew);
                intent.putExtra("longitudeNew", dlongitudeNew);
                intent.putExtra("pictureResult", pictureResult);
                intent.putExtra("signAddress", signAddress);
                intent.putExtra("sbsyqy", sbsyqy);
                startActivity(intent);
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Makes sure local PictureBean rows exist for recordId before the picture screen opens. A
     * completed record skips the lookup and clears pictureResult. Existing local rows also end the
     * method. Only otherwise, and only with a network, is the photo list fetched with thumbnails
     * at scale 0.5.
     */
    private void initPicture() {
        if (isComplete != 0) {//已提交
            pictureResult = "";
            return;
        }
        // Any stored row for this record, even a single one, ends the method, so the server list
        // is fetched only when nothing is cached locally.
        List<PictureBean> pictureList = LitePal.where("recordId = ?", recordId).find(PictureBean.class, true);
        if (pictureList.size() > 0) {
            return;
        }
        // Offline nothing is fetched and pictureResult keeps its previous value.
        if (NetUtils.isNetworkConnected(this)) {
            RequestParams params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz" + "/getUploadPhoto");
            params.addParameter("recordId", recordId);
            params.addParameter("thumbnailScale","0.5");
            x.http().get(params, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        pictureResult = result;
                        // The raw response is stored under "pictureResult" plus the record id,
                        // e.g. pictureResult42 for record 42, before its code is checked, so a
                        // non-success response is cached as well.
                        SharedUtil.newInstance().setString("pictureResult" + recordId, pictureResult);
                        Gson gson = new Gson();
                        Type type = new TypeToken<Result<PictureBean>>() {
                        }.getType();
                        Result<PictureBean> photoList = (Result<PictureBean>) GsonInstrumentation.fromJson(gson, result, type);
                        // Only a code containing SUCC with a non-empty list touches the database.
                        // Old rows for the record are deleted, then each item gets the record id
                        // and its list index as photo order (0, 1, 2, ...). saveAll then writes
                        // them in one call, and isSign is set to "0".
                        if (photoList.getCode().contains("SUCC")) {
                            ArrayList<PictureBean> items = (ArrayList<PictureBean>) photoList.getList();
                            if (items.size() > 0) {
                                LitePal.deleteAll(PictureBean.class, "recordId = ?", recordId);
                                for (int i = 0; i < items.size(); i++) {
                                    PictureBean item = items.get(i);
                                    item.setRecordId(recordId);
                                    item.setPhotoOrder(i);
                                }
                                LitePal.saveAll(items);
                                isSign = "0";
                            }

                        }
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Errors go to the default handling in CustomCommonCallback; cancel and finish
                    // need no action here.
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }


    /**
     * Maps each top radio button to its pager index and title without a page-change animation; any
     * exception while switching shows the error_tips_2 toast instead of propagating.
     */
    private class MyCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_project_table:
                    try {
                        mViewPager.setCurrentItem(1, false);
                        mTitleTxt.setText(getString(R.string.project_table));
                    } catch (Exception e) {
                        ToastUtils.show(ElevatorBasicActivity.this,getString(R.string.error_tips_2));
                        e.printStackTrace();
                    }
                    break;
                case R.id.rb_basic_situation:
                    try {
                        mViewPager.setCurrentItem(0, false);
                        mTitleTxt.setText(getString(R.string.elevator_basic_parameter));
                    } catch (Exception e) {
                        ToastUtils.show(ElevatorBasicActivity.this,getString(R.string.error_tips_2));
                        e.printStackTrace();
                    }
                    break;
                case R.id.rb_record_table:
                    try {
                        // In main mode "1" the single page already is the record table, so this
                        // break leaves the switch without moving the pager or changing the title.
                        if (app.getPersonal()!=null&&"1".equals(app.getPersonal().getMainMode())){
                            break;
                        }
                        mViewPager.setCurrentItem(2, false);
                        mTitleTxt.setText(getString(R.string.record_table));
                        Log.i("JiangYH","Record rb_record_table ");
                    } catch (Exception e) {
                        ToastUtils.show(ElevatorBasicActivity.this,getString(R.string.error_tips_2));
                        e.printStackTrace();
                    }
                    break;
                case R.id.rb_manager_table:
                    try {
                        mViewPager.setCurrentItem(3,false);
                        mTitleTxt.setText(getString(R.string.manager_tab));
                    } catch (Exception e) {
                        ToastUtils.show(ElevatorBasicActivity.this,getString(R.string.error_tips_2));
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public MaintenanceBean getmMaintenanceDb() {
        return mMaintenanceDb;
    }

    /**
     * May return null until the thread started by findTable has assigned the bean.
     */
    public RepairRecordBean getmRepairRecordDb() {
        return mRepairRecordDb;
    }

    public void setMaintenanceUnitCode(String maintenanceUnitCode) {
        this.maintenanceUnitCode = maintenanceUnitCode;
    }

    /**
     * Reacts to status updates posted on the bus. STATUS_COMPLETE and STATUS_MANAGER_COMPLETE
     * switch the button to viewing pictures, unlock all tabs and the back key, and set isComplete
     * to 1 or 2. ENABLEMOVE only unlocks the tabs and sets status to 1. Any other status changes
     * nothing.
     */
    @Subscribe
    public void onEvent(IsSubmitBean bean) {
        if (bean.getStatus().equals(ParamConstant.STATUS_COMPLETE)) {
            mBtn_1.setText(R.string.check_pic);
            UiUtil.enableRadioGroup(mRadioGroup);
            status = 1;
            isComplete = 1;
            enableBack = true;
            // In main mode "1" the existing check listener is kept; the manager-complete and
            // ENABLEMOVE branches always install a new one.
            if (app.getPersonal()==null||!"1".equals(app.getPersonal().getMainMode())){
                mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
            }
        } else if (bean.getStatus().equals(ParamConstant.STATUS_MANAGER_COMPLETE)) {
            mBtn_1.setText(R.string.check_pic);
            status = 1;
            isComplete = 2;
            enableBack = true;
            UiUtil.enableRadioGroup(mRadioGroup);
            mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
        } else if (bean.getStatus().equals(ParamConstant.ENABLEMOVE)) {
            UiUtil.enableRadioGroup(mRadioGroup);
            mRadioGroup.setOnCheckedChangeListener(new MyCheckChangeListener());
            status = 1;
        }
    }

    @Subscribe
    public void onEvent(RxPictureBean bean) {
        if (bean != null) {
            if ("r".equals(bean.getOperation())) {
                initPicture();
            }
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this,msg);
            if (msg.what == 0) {
                if (isComplete == 0) {
                    elevatorBasicSituationFragment.getFooter_layout().setVisibility(View.VISIBLE);
                    projectTableFragment.getFooter_layout().setVisibility(View.VISIBLE);
                    recordTableFragment.getFooter_layout().setVisibility(View.VISIBLE);
                    managerFragment.getFooter_layout().setVisibility(View.VISIBLE);
                } else if (isComplete == 1) {
                    managerFragment.getFooter_layout().setVisibility(View.VISIBLE);
                }
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    /**
     * The back key does nothing while the record is unfinished; the title bar's back icon remains
     * the way out in that state.
     */
    @Override
    public void onBackPressed() {
        if (enableBack) {
            super.onBackPressed();
        }
    }

    /**
     * Serves pages by index from the activity's fragment fields rather than from the list, whose
     * entries may be null; the list only gives the count.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {


        private final ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // In main mode "1" the one page is the record table.
            switch (list.size() == 1 ? 2 : position) {
                case 0:
                    if (elevatorBasicSituationFragment == null) {
                        elevatorBasicSituationFragment = new ElevatorBasicSituationFragment();
                    }
                    return  elevatorBasicSituationFragment;
                case 1:
                    if (projectTableFragment == null) {
                        projectTableFragment = new ProjectTableFragment();
                    }
                    // The project and record cases install the same listener, so whichever of the
                    // two fragments is created second links them: the record table's
                    // dataTransmission value is passed to projectTableFragment.setMaintenanceType.
                    if (recordTableFragment != null) {
                        recordTableFragment.setOnDataTransmissionListener(new RecordTableFragment.OnDataTransmissionListener() {
                            @Override
                            public void dataTransmission(String content1) {
                                projectTableFragment.setMaintenanceType(content1);
                            }
                        });
                    }
                    return projectTableFragment;
                case 2:
                    if (recordTableFragment == null) {
                        recordTableFragment = new RecordTableFragment();
                    }
                    if (projectTableFragment != null) {
                        recordTableFragment.setOnDataTransmissionListener(new RecordTableFragment.OnDataTransmissionListener() {
                            @Override
                            public void dataTransmission(String content1) {
                                projectTableFragment.setMaintenanceType(content1);
                            }
                        });
                    }
                    return recordTableFragment;
                case 3:
                    if(managerFragment==null){
                        managerFragment=new ManagerFragment();
                    }
                    return managerFragment;
                default:
                    return null;
            }

        }
        @Override
        public int getCount() {
            // Returns 1 in main mode "1" and 4 otherwise, matching what initViews put in the list.
            return list.size();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setSbsyqy(String sbsyqy) {
        this.sbsyqy = sbsyqy;
    }
    private void initRxBus() {
    }
}
