/*
 * Shows and edits the basic-situation record of one elevator inside a host activity's pager,
 * filling read-only text rows from the server, from the device info stored on the local record, or
 * from the device info passed in the intent. On the first lazy load it binds the views, then a
 * worker thread waits for the host's repair record, stamps it with the location and posts MSG_INFO
 * so that setData runs on the main thread. setData fetches over HTTP when online, keeping the
 * result in the database, or otherwise uses the record's stored device info; setDataToView then
 * picks which optional rows to show from the device variety. Each field button toggles an edit box
 * seeded with the shown text, and save writes both the shown values and the visible edited values
 * into a TZSB_Info attached to the record, reporting back through the same Handler. The operate
 * extra "notMofify" switches URLs, data sources and key/value conversions throughout.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Bean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.db.MaintenanceBean;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

/**
 * 电梯基本情况记录单
 */
public class ElevatorBasicSituationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Message code posted by findCache once the repair record is available; the Handler answers it
     * by calling setData. Codes 1 and 2 come from save.
     */
    private static final int MSG_INFO = 0x110;

    /**
     * 序列化 反序列化 Gson对象
     */
    private Gson mGson;
    /**
     * Taken from the host activity in lazyLoad. It supplies the server address used in initViews
     * and the lookup maps for device types, areas, run status and control modes used when showing
     * and saving values.
     */
    private MyApplication myApplication;
    /**
     * 跳转到不同界面Fragment时传过来的数据存储到该类中
     */
    private RepairRecordBean mRepairRecordDb;
    private MaintenanceBean mMaintenanceDb;
    /**
     * 联网请求需要的参数容器
     */
    private RequestParams mRequestParams;
    /**
     * 当前定位的纬度经度
     */
    private String mLongitude;
    private String mLatitude;
    /**
     * 记录单Id
     */
    private String mRecordId;
    /**
     * Set in initViews to the record id in notMofify mode and to the device code otherwise,
     * matching the id placed at the end of the request URL.
     */
    private String cacheID;
    /**
     * Read from the intent in lazyLoad before initViews runs, because initViews builds the
     * device-parameter URL from it; swapping that order would put null into the URL.
     */
    private String mDeviceCode;
    /**
     * Serializable WbRecord extra read in initViews; when it is present and its status is anything
     * other than STATUS_DRAFT, all editing controls are hidden.
     */
    WbRecordSz mWbRecordSz;

    /**
     * 显示加载数据loading Dialog
     */
    private DialogUtils mDialog;
    /**
     * 保存提交按钮控件
     */
    private LinearLayout footer_layout;
    private Button mSaveBtn;
    private Button mSubmitBtn;

    /**
     * Device info passed by the intent. Outside notMofify mode it is the source of the device
     * variety and of nearly every displayed value, so setDataToView reads it directly in that
     * mode.
     */
    private TZSB_Info deviceInfo;

    /**
     * 显示输入EditText, 隐藏显示内容按钮或输入框
     */
    private TextView tzsbbhBtn, sbzcdmBtn, sydwdmBtn, sydwmcBtn, dwnbbhBtn, sbsyddBtn, sbsyqyBtn, yxztBtn,
            wbdwdmBtn, wbdwmcBtn, zzdwdmBtn, zzdwmcBtn, azdwdmBtn, azdwmcBtn, sbpzBtn, sbpzmcBtn, ccbhBtn,
            sbxhBtn, kzfsBtn, edzhBtn, yxsdBtn, csBtn, zsBtn, ygslBtn, syqycdBtn, qjBtn, tsgdBtn, tjkdBtn, zjglBtn;
    /**
     * 文本显示控件
     */
    private TextView mTitleTxt, sbpz_txt;

    /**
     * Read-only display rows. setDataToView fills them, onClick copies them into the edit boxes,
     * and save reads them back as the original values.
     */
    private TextView tzsbbhTxt, sbzcdmTxt, sydwdmTxt, sydwmcTxt, dwnbbhTxt, sbsyddTxt, sbsyqyTxt, yxztTxt,
            wbdwdmTxt, wbdwmcTxt, zzdwdmTxt, zzdwmcTxt, azdwdmTxt, azdwmcTxt,
            sbpzmcTxt, ccbhTxt, sbxhTxt, kzfsTxt, edzhTxt, yxsdTxt, csTxt, zsTxt, ygslTxt, syqycdTxt, qjTxt, tsgdTxt, tjkdTxt
            , zjglTxt;

    /**
     * 编辑框控件
     */
    private ClearEditText tzsbbhEdit, sbzcdmEdit, sydwdmEdit, sydwmcEdit, dwnbbhEdit, sbsyddEdit, sbsyqyEdit, yxztEdit, wbdwdmEdit, wbdwmcEdit,
            zzdwdmEdit, zzdwmcEdit, azdwdmEdit, azdwmcEdit, sbpzEdit, sbpzmcEdit, ccbhEdit, sbxhEdit, kzfsEdit,
            edzhEdit, yxsdEdit, csEdit, zsEdit, ygslEdit, syqycdEdit, qjEdit, tsgdEdit, tjkdEdit, zjglEdit;

    /**
     * 电梯,扶梯,杂梯布局动态显示隐藏
     */
    private LinearLayout edzhLL, csLL, zsLL, ygslLL, syqycdLL, qjLL, tsgdLL, tjkdLL, zjglLL;
    /**
     * Divider views that are shown together with their optional rows in setDataToView.
     */
    private View edzhLine, csLine, zsLine, ygslLine, syqycdLine, qjLine, tsgdLine, tjkdLine, zjglLine;

    /**
     * Intent extra normalised to "" when absent. The value "notMofify" selects the existing-record
     * path (record URL, values from the fetched TZSB_Info, map conversions); any other value
     * selects the device-info path.
     */
    private String operate;

    /**
     * The tab, pager and title belong to the host layout and are looked up only when moving to the
     * next page.
     */
    private RadioButton mProjectBtn;
    private LinViewPager mViewPager;


    /**
     * 存放所有的需要提交的EditText
     */
    private final Map<String, EditText> mContentMap = new LinkedHashMap<>();

    /**
     * 能在子线程和主线程中使用的(Handler)
     */
    private final Handler mHandler = new Handler() {
        // Runs on the looper of the thread that constructed the fragment, so the worker threads in
        // findCache and save reach the views only by posting messages here.
        @Override
        public void handleMessage(Message msg) {
            // The agent's begin and end hooks bracket the dispatch; handlerMessageEnd at the
            // bottom must still run for any new case, so cases should break rather than return.
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_INFO:
                    // 设置从数据库或网络获取的数据
                    setData();
                    break;
                // Sent by save after the record has been stored; arg1 carries save's from
                // argument.
                case 1:
                    ToastUtils.showShort(getActivity(), getString(R.string.toast_tips_2));
                    // from 1 closes the host activity, from 0 switches to the component-list page,
                    // and any other value only shows the success toast.
                    if (msg.arg1 == 1) { // 提交
                        getActivity().finish();
                    } else if (msg.arg1 == 0) { // 下一步

                        // The pager, title and tab belong to the hosting activity layout, so they
                        // are looked up there each time rather than cached from this fragment's
                        // view (SpeedLimiterActivity names its pager and title otherwise).
                        mViewPager = hostView(R.id.view_pager);
                        mTitleTxt = hostView(R.id.tv_name);
                        // 顶部Tab默认选中配套部件清单Tab
                        mProjectBtn = getActivity().findViewById(R.id.rb_project_table);
                        mTitleTxt.setText(getString(R.string.project_table));
                        // Index 1 is the page after this one; false switches without the scroll
                        // animation.
                        mViewPager.setCurrentItem(1, false);
                        mProjectBtn.setChecked(true);
                    }
                    break;
                // Sent by save when the record's save returns false; nothing is closed or moved,
                // so the user stays on this form.
                case 2:
                    // 提示数据保存到数据库失败
                    ToastUtils.showShort(getActivity(), getString(R.string.toast_tips_3));
                    break;
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent can arrive before lazyLoad has
        // bound the footer; onEvent checks for null for that reason.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.elevator_basic_situation;
    }

    @Override
    protected void lazyLoad() {
        // isLoad comes from BaseFragment. This block sets up Gson, the application, the intent
        // data, the views and the cache thread once per load, while the submit check below runs on
        // every lazy load.
        if (!isLoad) {
            mGson = new Gson();

            myApplication = (MyApplication) getActivity().getApplication();
            // 设备编号
            mDeviceCode = getActivity().getIntent().getStringExtra("device_code");
            // Needed outside notMofify mode, where findElevatorVariety and setDataToView read the
            // variety and the field values from it.
            deviceInfo = (TZSB_Info) getActivity().getIntent().getSerializableExtra("deviceInfo");
            mDialog = new DialogUtils(getActivity());
            //  1.0 注册布局的控件 设置监听 2.0 从缓存中取数据 3.0 再次 从本地DB中获取数据 4.0 设置数据到UI界面
            initViews(getContentView());

            // Starts the worker that waits for the repair record and then triggers setData through
            // MSG_INFO; initViews has already filled the location fields it copies.
            findCache();
        }

        // Checked on each call so the footer is hidden once the ElevatorBasicActivity host reports
        // it has been submitted; with any other host the footer stays as initViews left it.
        if ((getActivity() instanceof ElevatorBasicActivity)) {
            ElevatorBasicActivity activity = (ElevatorBasicActivity) getActivity();
            if (activity.isSubmit()) {
                footer_layout.setVisibility(View.GONE); // 屏蔽底部布局
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Waits off the main thread for the host's repair record, then asks the Handler to load data,
     * since setData needs mRepairRecordDb in its offline path and its success callback.
     */
    private void findCache() {

        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The host is ElevatorBasicActivity or SpeedLimiterActivity (its public record field).
                Activity baseForm1712BendActivity = getActivity();
                // Both branches call hostRecord again and again until it returns a non-null
                // record, so this thread keeps running until the host has one.
                if ("notMofify".equals(operate)) {
                    while (mRepairRecordDb == null) {
                        mRepairRecordDb = hostRecord(baseForm1712BendActivity);
                    }

                } else {
                    while (mRepairRecordDb == null) {
                        mRepairRecordDb = hostRecord(baseForm1712BendActivity);
                    }
                }

                // 设置经度纬度
                mRepairRecordDb.setmLatitude(mLatitude);
                mRepairRecordDb.setmLongitude(mLongitude);

                // setData starts requests and touches views, so the worker posts MSG_INFO for the
                // Handler instead of calling it here.
                Message message = new Message();
                message.what = MSG_INFO;
                AsynchronousInstrumentation.sendMessage(mHandler, message);
            }
        });
        // The thread is started through the agent hook; findCache returns at once.
        AsynchronousInstrumentation.threadStart(mThread);

    }

    /**
     * 1.0 注册布局的控件 设置监听 2.0 设置数据到UI界面
     */
    private void initViews(View view) {
        // Returns before touching the intent, so a null root leaves the request, the views and the
        // listeners unset.
        if (null == view) {
            return;
        }
        // Each extra is normalised to "" when null or empty, so later concatenation into URLs and
        // the equals checks on operate see a non-null value.
        mLatitude = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("latitudeNew"))
                ? "" : getActivity().getIntent().getStringExtra("latitudeNew"); //纬度
        mLongitude = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("longitudeNew"))
                ? "" : getActivity().getIntent().getStringExtra("longitudeNew");// 经度


        mRecordId = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("recordId")) ?
                "" : getActivity().getIntent().getStringExtra("recordId");
        operate = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("operate")) ?
                "" : getActivity().getIntent().getStringExtra("operate");
        mWbRecordSz = (WbRecordSz) getActivity().getIntent().getSerializableExtra("WbRecord");

        // notMofify requests the stored record by mRecordId; otherwise the device parameters by
        // mDeviceCode. Example: operate "" and device code D1 give LOCALHOST_IP +
        // "/elmt/deviceParameters/getDeviceParameter/D1", and cacheID becomes D1.
        if ("notMofify".equals(operate)) {
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/getMaintenanceRecordInfo/" + mRecordId);
            cacheID = mRecordId;
        } else {
            mRequestParams = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/deviceParameters/getDeviceParameter/" + mDeviceCode);
            cacheID = mDeviceCode;
        }

        // 底部按钮布局
        footer_layout = view.findViewById(R.id.footer_layout);
        // 特种设备编号
        tzsbbhBtn = view.findViewById(R.id.tzsbbh_btn);
        tzsbbhTxt = view.findViewById(R.id.tzsbbh_txt);
        tzsbbhEdit = view.findViewById(R.id.tzsbbh_edit);
        // Keys in mContentMap are field codes for the edit boxes; the LinkedHashMap keeps them in
        // the order they are put here.
        mContentMap.put("tzsbbh", tzsbbhEdit);

//        设备注册代码
        sbzcdmBtn =  view.findViewById(R.id.sbzcdm_btn);
        sbzcdmTxt =  view.findViewById(R.id.sbzcdm_txt);
        sbzcdmEdit = view.findViewById(R.id.sbzcdm_edit);
        mContentMap.put("sbzcdm", sbzcdmEdit);

        // 注册控件 使用单位代码
        sydwdmBtn =  view.findViewById(R.id.sydwdm_btn);
        sydwdmTxt =  view.findViewById(R.id.sydwdm_txt);
        sydwdmEdit =  view.findViewById(R.id.sydwdm_edit);
        // This entry uses the key use_unit_code rather than the short field code used by the
        // others.
        mContentMap.put("use_unit_code", sydwdmEdit);
//        使用单位名称
        sydwmcBtn =  view.findViewById(R.id.sydwmc_btn);
        sydwmcTxt =  view.findViewById(R.id.sydwmc_txt);
        sydwmcEdit =  view.findViewById(R.id.sydwmc_edit);
        mContentMap.put("sydwmc", sydwmcEdit);
//        内部编号
        dwnbbhBtn =  view.findViewById(R.id.dwnbbh_btn);
        dwnbbhTxt =  view.findViewById(R.id.dwnbbh_txt);
        dwnbbhEdit =  view.findViewById(R.id.dwnbbh_edit);
        mContentMap.put("dwnbbh", dwnbbhEdit);
//        设备所在区域
        sbsyqyBtn =  view.findViewById(R.id.sbsyqy_btn);
        sbsyqyTxt =  view.findViewById(R.id.sbsyqy_txt);
        sbsyqyEdit =  view.findViewById(R.id.sbsyqy_edit);
        mContentMap.put("sbsyqy", sbsyqyEdit);
//        设备所在地点
        sbsyddBtn =  view.findViewById(R.id.sbsydd_btn);
        sbsyddTxt =  view.findViewById(R.id.sbsydd_txt);
        sbsyddEdit =  view.findViewById(R.id.sbsydd_edit);
        mContentMap.put("sbsydd", sbsyddEdit);

//        运行状态
        yxztBtn =  view.findViewById(R.id.yxzt_btn);
        yxztTxt =  view.findViewById(R.id.yxzt_txt);
        yxztEdit =  view.findViewById(R.id.yxzt_edit);
//        维保单位代码
        wbdwdmBtn =  view.findViewById(R.id.wbdwdm_btn);
        wbdwdmTxt =  view.findViewById(R.id.wbdwdm_txt);
        wbdwdmEdit =  view.findViewById(R.id.wbdwdm_edit);
        mContentMap.put("wbdwdm", wbdwdmEdit);
//        维保单位名称
        wbdwmcBtn =  view.findViewById(R.id.wbdwmc_btn);
        wbdwmcTxt =  view.findViewById(R.id.wbdwmc_txt);
        wbdwmcEdit =  view.findViewById(R.id.wbdwmc_edit);
        mContentMap.put("wbdwmc", wbdwmcEdit);

//        制造单位代码
        zzdwdmBtn =  view.findViewById(R.id.zzdwdm_btn);
        zzdwdmTxt =  view.findViewById(R.id.zzdwdm_txt);
        zzdwdmEdit =  view.findViewById(R.id.zzdwdm_edit);
        mContentMap.put("zzdwdm", zzdwdmEdit);

//        制造单位名称
        zzdwmcBtn =  view.findViewById(R.id.zzdwmc_btn);
        zzdwmcTxt =  view.findViewById(R.id.zzdwmc_txt);
        zzdwmcEdit =  view.findViewById(R.id.zzdwmc_edit);
        mContentMap.put("zzdwmc", zzdwmcEdit);

//        安装单位代码
        azdwdmBtn =  view.findViewById(R.id.azdwdm_btn);
        azdwdmTxt =  view.findViewById(R.id.azdwdm_txt);
        azdwdmEdit =  view.findViewById(R.id.azdwdm_edit);
        mContentMap.put("azdwdm", azdwdmEdit);

//        安装单位名称
        azdwmcBtn =  view.findViewById(R.id.azdwmc_btn);
        azdwmcTxt =  view.findViewById(R.id.azdwmc_txt);
        azdwmcEdit =  view.findViewById(R.id.azdwmc_edit);
        mContentMap.put("azdwmc", azdwmcEdit);
//        设备品种
        sbpzBtn =  view.findViewById(R.id.sbpz_btn);
        sbpz_txt =  view.findViewById(R.id.sbpz_txt);
        sbpzEdit =  view.findViewById(R.id.sbpz_edit);
        mContentMap.put("sbpz", sbpzEdit);

//        设备品种名称
        sbpzmcBtn =  view.findViewById(R.id.sbpzmc_btn);
        sbpzmcTxt =  view.findViewById(R.id.sbpzmc_txt);
        sbpzmcEdit =  view.findViewById(R.id.sbpzmc_edit);
        mContentMap.put("sbpzmc", sbpzmcEdit);

//        出厂编号
        ccbhBtn =  view.findViewById(R.id.ccbh_btn);
        ccbhTxt =  view.findViewById(R.id.ccbh_txt);
        ccbhEdit =  view.findViewById(R.id.ccbh_edit);
        mContentMap.put("ccbh", ccbhEdit);

//        设备型号
        sbxhBtn =  view.findViewById(R.id.sbxh_btn);
        sbxhTxt =  view.findViewById(R.id.sbxh_txt);
        sbxhEdit =  view.findViewById(R.id.sbxh_edit);
        mContentMap.put("sbxh", sbxhEdit);

//        控制方式
        kzfsBtn =  view.findViewById(R.id.kzfs_btn);
        kzfsTxt =  view.findViewById(R.id.kzfs_txt);
        kzfsEdit =  view.findViewById(R.id.kzfs_edit);
        mContentMap.put("kzfs", kzfsEdit);

        // 额定载重
        edzhLL =  view.findViewById(R.id.edzh);
        edzhLine =  view.findViewById(R.id.edzh_line);
        edzhBtn =   view.findViewById(R.id.edzh_btn);
        edzhTxt =  view.findViewById(R.id.edzh_txt);
        edzhEdit =  view.findViewById(R.id.edzh_edit);
        mContentMap.put("edzh", edzhEdit);

        // 运行速度
        yxsdBtn =  view.findViewById(R.id.yxsd_btn);
        yxsdTxt =  view.findViewById(R.id.yxsd_txt);
        yxsdEdit =  view.findViewById(R.id.yxsd_edit);
        mContentMap.put("yxsd", yxsdEdit);
        // 层数
        csLL =  view.findViewById(R.id.cs);
        csLine =  view.findViewById(R.id.cs_line);
        csBtn =  view.findViewById(R.id.cs_btn);
        csTxt =  view.findViewById(R.id.cs_txt);
        csEdit =  view.findViewById(R.id.cs_edit);
        mContentMap.put("cs", csEdit);
        // 站数
        zsLL =  view.findViewById(R.id.zs);
        zsLine =  view.findViewById(R.id.zs_line);
        zsBtn =  view.findViewById(R.id.zs_btn);
        zsTxt =  view.findViewById(R.id.zs_txt);
        zsEdit =  view.findViewById(R.id.zs_edit);
        mContentMap.put("zs", zsEdit);
        // 油缸数量
        ygslLL =  view.findViewById(R.id.ygsl);
        ygslLine =  view.findViewById(R.id.ygsl_line);
        ygslBtn =  view.findViewById(R.id.ygsl_btn);
        ygslTxt =  view.findViewById(R.id.ygsl_txt);
        ygslEdit =  view.findViewById(R.id.ygsl_edit);
        mContentMap.put("ygsl", ygslEdit);
        // 使用区段长度
        syqycdLL =  view.findViewById(R.id.syqycd);
        syqycdLine =  view.findViewById(R.id.syqycd_line);
        syqycdBtn =  view.findViewById(R.id.syqycd_btn);
        syqycdTxt =  view.findViewById(R.id.syqycd_txt);
        syqycdEdit =  view.findViewById(R.id.syqycd_edit);
        mContentMap.put("syqycd", syqycdEdit);
        // 倾角
        qjLL =  view.findViewById(R.id.qj);
        qjLine =  view.findViewById(R.id.qj_line);
        qjBtn =  view.findViewById(R.id.qj_btn);
        qjTxt =  view.findViewById(R.id.qj_txt);
        qjEdit =  view.findViewById(R.id.qj_edit);
        mContentMap.put("qj", qjEdit);
        // 提升高度
        tsgdLL =  view.findViewById(R.id.tsgd);
        tsgdLine =  view.findViewById(R.id.tsgd_line);
        tsgdBtn =  view.findViewById(R.id.tsgd_btn);
        tsgdTxt =  view.findViewById(R.id.tsgd_txt);
        tsgdEdit =  view.findViewById(R.id.tsgd_edit);
        mContentMap.put("tsgd", tsgdEdit);
        // 梯级宽度
        tjkdLL =  view.findViewById(R.id.tjkd);
        tjkdLine =  view.findViewById(R.id.tjkd_line);
        tjkdBtn =  view.findViewById(R.id.tjkd_btn);
        tjkdTxt =  view.findViewById(R.id.tjkd_txt);
        tjkdEdit =  view.findViewById(R.id.tjkd_edit);
        mContentMap.put("tjkd", tjkdEdit);
        // 电机功率
        zjglLL =  view.findViewById(R.id.zjgl);
        zjglLine =  view.findViewById(R.id.zjgl_line);
        zjglBtn =  view.findViewById(R.id.zjgl_btn);
        zjglTxt =  view.findViewById(R.id.zjgl_txt);
        zjglEdit =  view.findViewById(R.id.zjgl_edit);
        // The motor-power edit box is stored under the key djgl.
        mContentMap.put("djgl", zjglEdit);

        // 保存按钮
        //提交/下一步按钮
        mSaveBtn =  view.findViewById(R.id.btn_save);
        // Only the submit button stays visible, relabelled as next; its click moves the pager on
        // without saving.
        mSaveBtn.setVisibility(View.GONE);
        mSubmitBtn =  view.findViewById(R.id.btn_submit);
        mSubmitBtn.setText(R.string.next);

        // Must follow all the findViewById calls above, because it sets listeners on every field
        // button and both action buttons.
        registerListener();
        // A record whose status is not the draft status is shown read-only; with no WbRecord extra
        // the form stays editable.
        if (mWbRecordSz!=null && !ParamConstant.STATUS_DRAFT.equals(mWbRecordSz.getStatus()))
            setEdiTxteGone();
    }

    /**
     * Makes the form read-only by hiding the footer, both action buttons and the listed field
     * buttons and edit boxes, while the text rows stay visible. A hidden edit box makes
     * getStringFromcontrols return "" in save, so its New value is empty.
     */
    public void setEdiTxteGone() {
        footer_layout.setVisibility(View.GONE); // 屏蔽底部布局
        tzsbbhBtn.setVisibility(View.GONE);
        tzsbbhEdit.setVisibility(View.GONE);
        sbzcdmBtn.setVisibility(View.GONE);
        sbzcdmEdit.setVisibility(View.GONE);
        sydwdmBtn.setVisibility(View.GONE);
        sydwdmEdit.setVisibility(View.GONE);
        sydwmcBtn.setVisibility(View.GONE);
        sydwmcEdit.setVisibility(View.GONE);
        dwnbbhBtn.setVisibility(View.GONE);
        dwnbbhEdit.setVisibility(View.GONE);
        sbsyqyBtn.setVisibility(View.GONE);
        sbsyqyEdit.setVisibility(View.GONE);
        sbsyddBtn.setVisibility(View.GONE);
        sbsyddEdit.setVisibility(View.GONE);
        yxztBtn.setVisibility(View.GONE);
        yxztEdit.setVisibility(View.GONE);
        wbdwdmBtn.setVisibility(View.GONE);
        wbdwdmEdit.setVisibility(View.GONE);
        wbdwmcBtn.setVisibility(View.GONE);
        zzdwdmBtn.setVisibility(View.GONE);
        zzdwdmEdit.setVisibility(View.GONE);
        zzdwmcBtn.setVisibility(View.GONE);
        zzdwmcEdit.setVisibility(View.GONE);
        azdwdmBtn.setVisibility(View.GONE);
        azdwdmEdit.setVisibility(View.GONE);
        azdwmcBtn.setVisibility(View.GONE);
        azdwmcEdit.setVisibility(View.GONE);
        sbpzBtn.setVisibility(View.GONE);
        sbpzEdit.setVisibility(View.GONE);
        sbpzmcBtn.setVisibility(View.GONE);
        sbpzmcEdit.setVisibility(View.GONE);
        ccbhBtn.setVisibility(View.GONE);
        ccbhEdit.setVisibility(View.GONE);
        sbxhBtn.setVisibility(View.GONE);
        sbxhEdit.setVisibility(View.GONE);
        kzfsBtn.setVisibility(View.GONE);
        kzfsEdit.setVisibility(View.GONE);
        edzhBtn.setVisibility(View.GONE);
        edzhEdit.setVisibility(View.GONE);
        yxsdBtn.setVisibility(View.GONE);
        yxsdEdit.setVisibility(View.GONE);
        csBtn.setVisibility(View.GONE);
        csEdit.setVisibility(View.GONE);
        zsBtn.setVisibility(View.GONE);
        zsEdit.setVisibility(View.GONE);
        ygslBtn.setVisibility(View.GONE);
        ygslEdit.setVisibility(View.GONE);
        syqycdBtn.setVisibility(View.GONE);
        syqycdEdit.setVisibility(View.GONE);
        qjBtn.setVisibility(View.GONE);
        qjEdit.setVisibility(View.GONE);
        tsgdBtn.setVisibility(View.GONE);
        tsgdEdit.setVisibility(View.GONE);
        mSaveBtn.setVisibility(View.GONE);
        mSubmitBtn.setVisibility(View.GONE);
    }

    /**
     * 根据设备品种解析出该电梯为哪种类型的电梯(电梯,扶梯,杂梯)
     */
    private String findElevatorVariety(TZSB_Info info) {
        String type;
        // In notMofify mode the variety comes from the fetched info; otherwise from deviceInfo, so
        // the info argument is only read in that mode.
        if ("notMofify".equals(operate)) {
            type = info.getDeviceVariety();
        } else {
            type = deviceInfo.getSbpz();
        }
        // The maps are tried in the order normal, hydraulic, escalator, other, and the first
        // non-empty lookup wins. getContent returns the literal "" for null or empty text, so the
        // reference comparison tells an empty lookup apart. Example: a variety found only in
        // escalatorTypeMap skips the first two maps and returns that map's value. setDataToView
        // branches on normal_type, hydraulic_lift, escalator or other_type.
        if (getContent(StrKit.findVals(type, myApplication.normalDeviceTypeMap)) != "") {
            return getContent(StrKit.findVals(type, myApplication.normalDeviceTypeMap));
        } else if (getContent(StrKit.findVals(type, myApplication.hydraulicTypeMap)) != "") {
            return getContent(StrKit.findVals(type, myApplication.hydraulicTypeMap));
        } else if (getContent((StrKit.findVals(type, myApplication.escalatorTypeMap))) != "") {
            return getContent((StrKit.findVals(type, myApplication.escalatorTypeMap)));
        } else if (getContent((StrKit.findVals(type, myApplication.otherTypeMap))) != "") {
            return getContent((StrKit.findVals(type, myApplication.otherTypeMap)));
        } else {
            // No map matched, so none of setDataToView's branches apply and the optional rows keep
            // their layout visibility.
            return "";
        }
    }


    /**
     * 获取从数据库或网络获取数据 设置UI数据界面显示
     */
    public void setData() {
        // 联网获取数据
        if (NetUtils.isNetworkConnected(getActivity())) {
            // The worker thread only starts the request; x.http().get returns at once and the
            // outcome arrives in the callback below.
            Thread mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    x.http().get(mRequestParams, new CustomCommonCallback<String>() {
                        @Override
                        public void onDecrypSuccess(String result) {
                            // An empty body does nothing: no toast, no save and no update of the
                            // form.
                            if (!TextUtils.isEmpty(result)) {
                                LogUtils.e("bm", "基本情况result = " + result);
                                // 序列化 得到需要的对象集合
                                Type type = new TypeToken<TZSB_Bean>() {
                                }.getType();
                                // Parsed through the agent's Gson wrapper into a TZSB_Bean; the
                                // response counts as a success when its code contains the
                                // substring SUCC.
                                TZSB_Bean tzsb_bean = (TZSB_Bean) GsonInstrumentation.fromJson(mGson, result, type);
                                if (tzsb_bean.getCode().contains("SUCC")) {
                                    ArrayList<TZSB_Info> elevator_boards = tzsb_bean.getList();
                                    // Only the first entry of the list is used; an empty list
                                    // leaves the form blank without any message.
                                    if (elevator_boards.size() > 0) {
                                        TZSB_Info tzsb_info = elevator_boards.get(0);
                                        if ("notMofify".equals(operate)) {
                                            // In notMofify mode the fetched info is attached to
                                            // the record only when the record has none yet, marked
                                            // as coming from the network; an existing stored copy
                                            // is kept, though the fetched values are still
                                            // displayed.
                                            if (mRepairRecordDb.getTzsbInfo1() == null) {
                                                tzsb_info.setNet(true);
                                                tzsb_info.save();
                                                mRepairRecordDb.setTzsbInfo1(tzsb_info);
                                                mRepairRecordDb.save();
                                            }
                                        } else {
                                            // 在网络请求成功得到数据保存到数据库
                                            tzsb_info.save();
                                        }
                                        // 设置数据到UI界面
                                        Log.e("bm", "content = " + tzsb_info.toString());
                                        // Reached in both modes once an entry exists; in the other
                                        // mode the info was saved on its own without being
                                        // attached to the record.
                                        setDataToView(tzsb_info);
                                    }
                                } else {
                                    // A response without SUCC in its code shows the server's
                                    // message and leaves the form unchanged.
                                    Toast.makeText(getActivity(), tzsb_bean.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // Errors go to CustomCommonCallback's own handling; nothing here
                            // changes the form or falls back to the stored info.
                            super.onError(ex, isOnCallback);
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                        }

                        @Override
                        public void onFinished() {
                        }
                    });
                }
            });
            AsynchronousInstrumentation.threadStart(mThread);
        } else {
            // Offline, both modes use the device info already attached to the record; when there
            // is none, a no-data toast is shown and the form stays empty.
            if ("notMofify".equals(operate)) { // 查看修改记录单
                TZSB_Info tzsb_info = mRepairRecordDb.getTzsbInfo1();
                if (tzsb_info != null) {
                    // 设置数据到UI界面
                    setDataToView(tzsb_info);
                } else {
                    ToastUtils.showShort(getActivity(), getString(R.string.no_data));
                }
            } else {
                TZSB_Info tzsb_info = mRepairRecordDb.getTzsbInfo1();
                if (tzsb_info != null) {
                    // 设置数据到UI界面
                    setDataToView(tzsb_info);
                } else {
                    ToastUtils.showShort(getActivity(), getString(R.string.no_data));
                }
            }
        }
    }

    /**
     * 设置数据到UI界面
     */
    private void setDataToView(TZSB_Info tzsb_info) {
        // 根据设备品种解析出该电梯为哪种类型的电梯(电梯,扶梯,杂梯)
        String type = findElevatorVariety(tzsb_info);
        // The host is told the maintenance unit code and the area only when each is non-empty and
        // the host is an ElevatorBasicActivity.
        if (!TextUtils.isEmpty(tzsb_info.getMaintenUnitCode())) {
            if (getActivity() instanceof ElevatorBasicActivity) {
                ElevatorBasicActivity activity = (ElevatorBasicActivity) getActivity();
                activity.setMaintenanceUnitCode(tzsb_info.getMaintenUnitCode());
            }
        }
        if (!TextUtils.isEmpty(tzsb_info.getSbsyqy())) {
            if (getActivity() instanceof ElevatorBasicActivity) {
                ElevatorBasicActivity activity = (ElevatorBasicActivity) getActivity();
                activity.setSbsyqy(tzsb_info.getSbsyqy());
            }
        }
        // Rows are only made visible here, never hidden, so the layout's defaults decide what the
        // other types show. Example: hydraulic_lift shows cylinders plus load, floors and stops;
        // escalator shows section length, angle, rise, step width and motor power.
        if (type.equals("normal_type")) {
            //电梯 显示额定载重 层数 站数

            edzhLine.setVisibility(View.VISIBLE);
            edzhLL.setVisibility(View.VISIBLE);
            csLine.setVisibility(View.VISIBLE);
            csLL.setVisibility(View.VISIBLE);
            zsLine.setVisibility(View.VISIBLE);
            zsLL.setVisibility(View.VISIBLE);
        } else if (type.equals("hydraulic_lift")) {
            //液压电梯 添加油缸数量
            ygslLL.setVisibility(View.VISIBLE);
            ygslLine.setVisibility(View.VISIBLE);
            edzhLine.setVisibility(View.VISIBLE);
            edzhLL.setVisibility(View.VISIBLE);
            csLine.setVisibility(View.VISIBLE);
            csLL.setVisibility(View.VISIBLE);
            zsLine.setVisibility(View.VISIBLE);
            zsLL.setVisibility(View.VISIBLE);
        } else if (type.equals("escalator")) {
            //扶梯 显示使用区段长度 倾角 提升高度 梯级宽度 电机功率
            syqycdLL.setVisibility(View.VISIBLE);
            qjLL.setVisibility(View.VISIBLE);
            tsgdLL.setVisibility(View.VISIBLE);
            tjkdLL.setVisibility(View.VISIBLE);
            zjglLL.setVisibility(View.VISIBLE);
            syqycdLine.setVisibility(View.VISIBLE);
            qjLine.setVisibility(View.VISIBLE);
            tsgdLine.setVisibility(View.VISIBLE);
            tjkdLine.setVisibility(View.VISIBLE);
            zjglLine.setVisibility(View.VISIBLE);
        } else if (type.equals("other_type")) {
            //杂梯 显示额定载重 层数 站数
            edzhLine.setVisibility(View.VISIBLE);
            edzhLL.setVisibility(View.VISIBLE);
            csLine.setVisibility(View.VISIBLE);
            csLL.setVisibility(View.VISIBLE);
            zsLine.setVisibility(View.VISIBLE);
            zsLL.setVisibility(View.VISIBLE);
        }

        // The special-equipment number always comes from the passed info; the fields below choose
        // between that info (notMofify) and deviceInfo (any other mode).
        tzsbbhTxt.setText(getContent(tzsb_info.getTzsbbh()));

        if ("notMofify".equals(operate))
            sbzcdmTxt.setText(getContent(tzsb_info.getDeviceCode()));
        else
            sbzcdmTxt.setText(getContent(deviceInfo.getSbzcdm()));

        if ("notMofify".equals(operate))
            azdwmcTxt.setText(getContent(tzsb_info.getAzdwmc()));
        else
            azdwmcTxt.setText(getContent(deviceInfo.getAzdwmc()));

        if ("notMofify".equals(operate))
            sydwdmTxt.setText(getContent(tzsb_info.getUseUnitCode()));
        else
            sydwdmTxt.setText(getContent(deviceInfo.getSydwdm()));

        if ("notMofify".equals(operate))
            sydwmcTxt.setText(getContent(tzsb_info.getUseUnitName()));
        else
            sydwmcTxt.setText(getContent(deviceInfo.getSydwmc()));

        if ("notMofify".equals(operate))
            dwnbbhTxt.setText(getContent(tzsb_info.getInternalCode()));
        else
            dwnbbhTxt.setText(getContent(deviceInfo.getDwnbbh()));

        if ("notMofify".equals(operate)) {
            // In notMofify mode the stored area value is turned into its display key through
            // equipment_area_map; save turns the shown text back with findVals in the same mode.
            String key = StrKit.findKey(getContent((tzsb_info.getSbsyqy())), myApplication.equipment_area_map);
            sbsyqyTxt.setText(getContent(key));
        } else
            sbsyqyTxt.setText(getContent(deviceInfo.getSbsyqymc()));

        if ("notMofify".equals(operate))
            sbsyddTxt.setText(getContent(tzsb_info.getDeviceAddr()));
        else
            sbsyddTxt.setText(getContent(deviceInfo.getSbsydd()));

        // Run status always shows the deviceStatusMap key for "1", whatever the fetched data
        // holds.
        yxztTxt.setText(getContent(StrKit.findKey("1", myApplication.deviceStatusMap)));

        if ("notMofify".equals(operate))
            wbdwdmTxt.setText(getContent(tzsb_info.getMaintenUnitCode()));
        else
            wbdwdmTxt.setText(getContent(deviceInfo.getWbdwdm()));


        if ("notMofify".equals(operate))
            wbdwmcTxt.setText(getContent(tzsb_info.getMaintenUnitName()));
        else
            wbdwmcTxt.setText(getContent(deviceInfo.getWbdwmc()));

        if ("notMofify".equals(operate))
            zzdwdmTxt.setText(getContent(tzsb_info.getManufactureUnit()));
        else
            zzdwdmTxt.setText(getContent(deviceInfo.getZzdwdm()));


        if ("notMofify".equals(operate))
            zzdwmcTxt.setText(getContent(tzsb_info.getManufactureUnit()));
        else
            zzdwmcTxt.setText(getContent(deviceInfo.getZzdwmc()));

        if ("notMofify".equals(operate))
            azdwdmTxt.setText(getContent(tzsb_info.getAzdwdm()));
        else
            azdwdmTxt.setText(getContent(deviceInfo.getAzdwdm()));

        // azdwmcTxt was already set above; this second assignment decides the text that stays.
        if ("notMofify".equals(operate))
            azdwmcTxt.setText(getContent(tzsb_info.getInstallationUnit()));
        else
            azdwmcTxt.setText(getContent(deviceInfo.getAzdwmc()));

        if ("notMofify".equals(operate))
            sbpz_txt.setText(getContent(tzsb_info.getDeviceVariety()));
        else
            sbpz_txt.setText(getContent(deviceInfo.getSbpz()));

        // In notMofify mode the variety name is looked up from the variety code in
        // device_type_map; otherwise it is taken as sent in deviceInfo.
        if ("notMofify".equals(operate))
            sbpzmcTxt.setText(getContent(StrKit.findKey((tzsb_info.getDeviceVariety()), myApplication.device_type_map)));
        else
            sbpzmcTxt.setText(getContent(deviceInfo.getSbpzmc()));

        if ("notMofify".equals(operate))
            ccbhTxt.setText(getContent(tzsb_info.getSerialNumber()));
        else
            ccbhTxt.setText(getContent(deviceInfo.getCcbh()));

        if ("notMofify".equals(operate))
            sbxhTxt.setText(getContent(tzsb_info.getModelSpec()));
        else
            sbxhTxt.setText(getContent(deviceInfo.getSbxh()));


        // Control mode is converted through controlModeMap in both modes, and save converts the
        // shown text back with findVals.
        if ("notMofify".equals(operate))
            kzfsTxt.setText(getContent(StrKit.findKey(tzsb_info.getDriveMode(), myApplication.controlModeMap)));
        else
            kzfsTxt.setText(getContent(StrKit.findKey(deviceInfo.getKzfs(), myApplication.controlModeMap)));

        if ("notMofify".equals(operate))
            edzhTxt.setText(getContent(tzsb_info.getRatedLoad()));
        else
            edzhTxt.setText(getContent(deviceInfo.getEdzh()));

        if ("notMofify".equals(operate))
            yxsdTxt.setText(getContent(tzsb_info.getRatedSpeed()));
        else
            yxsdTxt.setText(getContent(deviceInfo.getYxsd()));

        if ("notMofify".equals(operate))
            csTxt.setText(getContent(tzsb_info.getElevatorLayers()));
        else
            csTxt.setText(getContent(deviceInfo.getCs()));

        if ("notMofify".equals(operate))
            zsTxt.setText(getContent(tzsb_info.getElevatorStations()));
        else
            zsTxt.setText(getContent(deviceInfo.getZs()));

        if ("notMofify".equals(operate))
            syqycdTxt.setText(getContent(tzsb_info.getSectionLength()));
        else
            syqycdTxt.setText(getContent(deviceInfo.getSyqycd()));

        if ("notMofify".equals(operate))
            qjTxt.setText(getContent(tzsb_info.getSlopeAngel()));
        else
            qjTxt.setText(getContent(deviceInfo.getQj()));

        if ("notMofify".equals(operate))
            tsgdTxt.setText(getContent(tzsb_info.getLiftHeight()));
        else
            tsgdTxt.setText(getContent(deviceInfo.getTsgd()));

        if ("notMofify".equals(operate))
            ygslTxt.setText(getContent(tzsb_info.getCylinderNumber()));
        else
            ygslTxt.setText(getContent(deviceInfo.getYgsl()));

        if ("notMofify".equals(operate))
            tjkdTxt.setText(getContent(tzsb_info.getStepWidth()));
        else
            tjkdTxt.setText(getContent(deviceInfo.getTjkd()));

        if ("notMofify".equals(operate))
            zjglTxt.setText(getContent(tzsb_info.getMotorPower()));
        else
            zjglTxt.setText(getContent(deviceInfo.getDjgl()));


    }

    /**
     * 2.0 注册控件的事件监听器
     */
    private void registerListener() {
        // Every field button and both action buttons share this fragment's onClick, which
        // dispatches on the view id.
        tzsbbhBtn.setOnClickListener(this);
        sbzcdmBtn.setOnClickListener(this);
        sydwdmBtn.setOnClickListener(this);
        sydwmcBtn.setOnClickListener(this);
        dwnbbhBtn.setOnClickListener(this);
        sbsyqyBtn.setOnClickListener(this);
        sbsyddBtn.setOnClickListener(this);
        yxztBtn.setOnClickListener(this);
        wbdwdmBtn.setOnClickListener(this);
        wbdwmcBtn.setOnClickListener(this);
        zzdwdmBtn.setOnClickListener(this);
        zzdwmcBtn.setOnClickListener(this);
        azdwdmBtn.setOnClickListener(this);
        azdwmcBtn.setOnClickListener(this);
        sbpzBtn.setOnClickListener(this);
        sbpzmcBtn.setOnClickListener(this);
        ccbhBtn.setOnClickListener(this);
        sbxhBtn.setOnClickListener(this);
        kzfsBtn.setOnClickListener(this);
        edzhBtn.setOnClickListener(this);
        yxsdBtn.setOnClickListener(this);
        csBtn.setOnClickListener(this);
        zsBtn.setOnClickListener(this);
        ygslBtn.setOnClickListener(this);
        syqycdBtn.setOnClickListener(this);
        qjBtn.setOnClickListener(this);
        tsgdBtn.setOnClickListener(this);
        tjkdBtn.setOnClickListener(this);
        zjglBtn.setOnClickListener(this);

        mSaveBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
    }

    /**
     * 控件的点击事件的处理逻辑 只处理显示的控件(可编辑)
     */
    @Override
    public void onClick(View v) {
        // The agent's enter and end hooks bracket the switch; onClickEventEnd must still run for
        // any new case.
        MethodInfo.onClickEventEnter(v, ElevatorBasicSituationFragment.class);
        switch (v.getId()) {
            // Each field case toggles its edit box: when the box is gone it becomes visible and is
            // seeded with the text row's current value, otherwise it is hidden again. A hidden box
            // contributes "" to save, so hiding it drops the edit from what gets saved.
            case R.id.tzsbbh_btn: // 特种设备编号
                if (tzsbbhEdit.getVisibility() == View.GONE) {
                    tzsbbhEdit.setVisibility(View.VISIBLE);
                    tzsbbhEdit.setText(getContent(tzsbbhTxt.getText().toString()));
                } else {
                    tzsbbhEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.sbzcdm_btn:
                if (sbzcdmEdit.getVisibility() == View.GONE) {
                    sbzcdmEdit.setVisibility(View.VISIBLE);
                    sbzcdmEdit.setText(getContent(sbzcdmTxt.getText().toString()));
                } else {
                    sbzcdmEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.sydwdm_btn: // 使用单位代码
                if (sydwdmEdit.getVisibility() == View.GONE) {
                    sydwdmEdit.setVisibility(View.VISIBLE);
                    sydwdmEdit.setText(getContent(sydwdmTxt.getText().toString()));
                } else {
                    sydwdmEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.sydwmc_btn: // 使用单位名称
                if (sydwmcEdit.getVisibility() == View.GONE) {
                    sydwmcEdit.setVisibility(View.VISIBLE);
                    sydwmcEdit.setText(getContent(sydwmcTxt.getText().toString()));
                } else {
                    sydwmcEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.dwnbbh_btn: // 内部编号
                if (dwnbbhEdit.getVisibility() == View.GONE) {
                    dwnbbhEdit.setVisibility(View.VISIBLE);
                    dwnbbhEdit.setText(getContent(dwnbbhTxt.getText().toString()));
                } else {
                    dwnbbhEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.sbsyqy_btn: // 设备所在区域
                if (sbsyqyEdit.getVisibility() == View.GONE) {
                    sbsyqyEdit.setVisibility(View.VISIBLE);
                    sbsyqyEdit.setText(getContent(sbsyqyTxt.getText().toString()));
                } else {
                    sbsyqyEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.sbsydd_btn: // 设备所在地点
                if (sbsyddEdit.getVisibility() == View.GONE) {
                    sbsyddEdit.setVisibility(View.VISIBLE);
                    sbsyddEdit.setText(getContent(sbsyddTxt.getText().toString()));
                } else {
                    sbsyddEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.yxzt_btn: // 运行状态
                if (yxztEdit.getVisibility() == View.GONE) {
                    yxztEdit.setVisibility(View.VISIBLE);
                    yxztEdit.setText(getContent(yxztTxt.getText().toString()));
                } else {
                    yxztEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.wbdwdm_btn: // 维保单位代码
                if (wbdwdmEdit.getVisibility() == View.GONE) {
                    wbdwdmEdit.setVisibility(View.VISIBLE);
                    wbdwdmEdit.setText(getContent(wbdwdmTxt.getText().toString()));
                } else {
                    wbdwdmEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.wbdwmc_btn: // 维保单位名称
                if (wbdwmcEdit.getVisibility() == View.GONE) {
                    wbdwmcEdit.setVisibility(View.VISIBLE);
                    wbdwmcEdit.setText(getContent(wbdwmcTxt.getText().toString()));
                } else {
                    wbdwmcEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.zzdwdm_btn: // 制造单位代码
                if (zzdwdmEdit.getVisibility() == View.GONE) {
                    zzdwdmEdit.setVisibility(View.VISIBLE);
                    zzdwdmEdit.setText(getContent(zzdwdmTxt.getText().toString()));
                } else {
                    zzdwdmEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.zzdwmc_btn: // 制造单位名称
                if (zzdwmcEdit.getVisibility() == View.GONE) {
                    zzdwmcEdit.setVisibility(View.VISIBLE);
                    zzdwmcEdit.setText(getContent(zzdwmcTxt.getText().toString()));
                } else {
                    zzdwmcEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.azdwdm_btn: // 安装单位代码
                if (azdwdmEdit.getVisibility() == View.GONE) {
                    azdwdmEdit.setVisibility(View.VISIBLE);
                    azdwdmEdit.setText(getContent(azdwdmTxt.getText().toString()));
                } else {
                    azdwdmEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.azdwmc_btn: // 安装单位名称
                if (azdwmcEdit.getVisibility() == View.GONE) {
                    azdwmcEdit.setVisibility(View.VISIBLE);
                    azdwmcEdit.setText(getContent(azdwmcTxt.getText().toString()));
                } else {
                    azdwmcEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.sbpz_btn: // 设备品种
                if (sbpzEdit.getVisibility() == View.GONE) {
                    sbpzEdit.setVisibility(View.VISIBLE);
                    sbpzEdit.setText(getContent(sbpz_txt.getText().toString()));
                } else {
                    sbpzEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.sbpzmc_btn: // 设备品种名称
                if (sbpzmcEdit.getVisibility() == View.GONE) {
                    sbpzmcEdit.setVisibility(View.VISIBLE);
                    sbpzmcEdit.setText(getContent(sbpzmcTxt.getText().toString()));
                } else {
                    sbpzmcEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.ccbh_btn: // 出厂编号
                if (ccbhEdit.getVisibility() == View.GONE) {
                    ccbhEdit.setVisibility(View.VISIBLE);
                    ccbhEdit.setText(getContent(ccbhTxt.getText().toString()));
                } else {
                    ccbhEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.sbxh_btn: // 设备型号
                if (sbxhEdit.getVisibility() == View.GONE) {
                    sbxhEdit.setVisibility(View.VISIBLE);
                    sbxhEdit.setText(getContent(sbxhTxt.getText().toString()));
                } else {
                    sbxhEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.kzfs_btn: // 控制方式
                if (kzfsEdit.getVisibility() == View.GONE) {
                    kzfsEdit.setVisibility(View.VISIBLE);
                    kzfsEdit.setText(getContent(kzfsTxt.getText().toString()));
                } else {
                    kzfsEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.edzh_btn: // 额定载重
                if (edzhEdit.getVisibility() == View.GONE) {
                    edzhEdit.setVisibility(View.VISIBLE);
                    edzhEdit.setText(getContent(edzhTxt.getText().toString()));
                } else {
                    edzhEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.yxsd_btn: // 运行速度
                if (yxsdEdit.getVisibility() == View.GONE) {
                    yxsdEdit.setVisibility(View.VISIBLE);
                    yxsdEdit.setText(getContent(yxsdTxt.getText().toString()));
                } else {
                    yxsdEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.cs_btn: // 层数
                if (csEdit.getVisibility() == View.GONE) {
                    csEdit.setVisibility(View.VISIBLE);
                    csEdit.setText(getContent(csTxt.getText().toString()));
                } else {
                    csEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.zs_btn: // 站数
                if (zsEdit.getVisibility() == View.GONE) {
                    zsEdit.setVisibility(View.VISIBLE);
                    zsEdit.setText(getContent(zsTxt.getText().toString()));
                } else {
                    zsEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.ygsl_btn: // 油缸数量
                if (ygslEdit.getVisibility() == View.GONE) {
                    ygslEdit.setVisibility(View.VISIBLE);
                    ygslEdit.setText(getContent(ygslTxt.getText().toString()));
                } else {
                    ygslEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.syqycd_btn: // 使用区段长度
                if (syqycdEdit.getVisibility() == View.GONE) {
                    syqycdEdit.setVisibility(View.VISIBLE);
                    syqycdEdit.setText(getContent(syqycdTxt.getText().toString()));
                } else {
                    syqycdEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.qj_btn: // 倾角
                if (qjEdit.getVisibility() == View.GONE) {
                    qjEdit.setVisibility(View.VISIBLE);
                    qjEdit.setText(getContent(qjTxt.getText().toString()));
                } else {
                    qjEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.tsgd_btn: // 提升高度
                if (tsgdEdit.getVisibility() == View.GONE) {
                    tsgdEdit.setVisibility(View.VISIBLE);
                    tsgdEdit.setText(getContent(tsgdTxt.getText().toString()));
                } else {
                    tsgdEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.tjkd_btn: // 梯级宽度
                if (tjkdEdit.getVisibility() == View.GONE) {
                    tjkdEdit.setVisibility(View.VISIBLE);
                    tjkdEdit.setText(getContent(tjkdTxt.getText().toString()));
                } else {
                    tjkdEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.zjgl_btn: // 电机功率
                if (zjglEdit.getVisibility() == View.GONE) {
                    zjglEdit.setVisibility(View.VISIBLE);
                    zjglEdit.setText(getContent(zjglTxt.getText().toString()));
                } else {
                    zjglEdit.setVisibility(View.GONE);
                }
                break;
            // Next moves the host pager to page 1 and checks the component-list tab without
            // calling save; btn_save has no case here.
            case R.id.btn_submit:
                mViewPager = hostView(R.id.view_pager);
                mTitleTxt = hostView(R.id.tv_name);
                // 顶部Tab默认选中配套部件清单Tab
                mProjectBtn = getActivity().findViewById(R.id.rb_project_table);
                mProjectBtn.setChecked(true);
                mTitleTxt.setText(getString(R.string.project_table));
                mViewPager.setCurrentItem(1, false);
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Only sets the application's base-auto flag to true; no request is made here.
     */
    public void updateToServer(final int from) {
        myApplication.setBaseAuto(true);
    }

    /**
     * Copies the form into a TZSB_Info on a worker thread, stores it with the repair record and
     * reports through the Handler: what 1 with arg1 set to from on success, what 2 on failure.
     * isNet marks the info's origin.
     */
    public void save(final boolean isNet, final int from) {
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                TZSB_Info tzsb_info = null;
                // notMofify updates the info already attached to the record, or a new one when
                // there is none; other modes always build a fresh one.
                if ("notMofify".equals(operate)) {
                    tzsb_info = mRepairRecordDb.getTzsbInfo1();
                    if (tzsb_info == null) {
                        // 数据库中没有数据时新建
                        tzsb_info = new TZSB_Info();
                    }
                    tzsb_info.setNet(isNet);
                } else {
                    tzsb_info = new TZSB_Info();
                    // The code below fills two sets of fields: the plain setters take the text
                    // rows' shown values, converting the area (notMofify only) and the control
                    // mode back through their maps, and the New setters take each edit box through
                    // getStringFromcontrols. Example: a load row showing 1000 whose box is open
                    // with 1050 saves RatedLoad 1000 and RatedLoadNew 1050.
                    tzsb_info.setNet(isNet);
                }
                // 设备注册代码
                tzsb_info.setDeviceCode(getContent(sbzcdmTxt.getText().toString()));

                // 使用单位名称
                tzsb_info.setUseUnitName(getContent(sydwmcTxt.getText().toString()));


                // 内部编号
                tzsb_info.setInternalCode(getContent(dwnbbhTxt.getText().toString()));

                // 设备所在地点
                tzsb_info.setDeviceAddr(getContent(sbsyddTxt.getText().toString()));
                // 设备所在区域
                tzsb_info.setSbsyqy("notMofify".equals(operate) ? getContent(StrKit.findVals(sbsyqyTxt.getText().toString(), myApplication.equipment_area_map)) : getContent(sbsyqyTxt.getText().toString()));
                // 维保单位名称
                tzsb_info.setMaintenUnitName(getContent(wbdwmcTxt.getText().toString()));
                // 制造单位名称
                tzsb_info.setManufactureUnit(getContent(zzdwmcTxt.getText().toString()));
                // 安装单位
                tzsb_info.setInstallationUnit(getContent(azdwmcTxt.getText().toString()));
                // 设备品种
                tzsb_info.setDeviceVariety(getContent(sbpz_txt.getText().toString()));
                // 出厂编号
                tzsb_info.setServiceNature(getContent(ccbhTxt.getText().toString()));
                // 设备型号
                tzsb_info.setModelSpec(getContent(sbxhTxt.getText().toString()));
                // 控制方式
                tzsb_info.setDriveMode(getContent(StrKit.findVals(kzfsTxt.getText().toString(), myApplication.controlModeMap)));
                // 额定载重
                tzsb_info.setRatedLoad(getContent(edzhTxt.getText().toString()));
                // 运行速度
                tzsb_info.setRatedSpeed(getContent(yxsdTxt.getText().toString()));
                // 层数
                tzsb_info.setElevatorLayers(getContent(csTxt.getText().toString()));
                // 站数
                tzsb_info.setElevatorStations(getContent(zsTxt.getText().toString()));
                // 油缸数量
                tzsb_info.setCylinderNumber(getContent(ygslTxt.getText().toString()));
                // 使用区段长度
                tzsb_info.setSectionLength(getContent(syqycdTxt.getText().toString()));
                // 倾角
                tzsb_info.setSlopeAngel(getContent(qjTxt.getText().toString()));
                // 提升高度
                tzsb_info.setLiftHeight(getContent(tsgdTxt.getText().toString()));
                // 梯级宽度
                tzsb_info.setStepWidth(getContent(tjkdTxt.getText().toString()));
                // 电机功率
                tzsb_info.setMotorPower(getContent(zjglTxt.getText().toString()));

                // 设备所在区域
                tzsb_info.setSbsyqyNew(getStringFromcontrols(sbsyqyEdit));
                // 维保单位名称
                tzsb_info.setMaintenUnitNameNew(getStringFromcontrols(wbdwmcEdit));
                // 制造单位名称
                tzsb_info.setManufactureUnitNew(getStringFromcontrols(zzdwmcEdit));
                // 安装单位
                tzsb_info.setInstallationUnitNew(getStringFromcontrols(azdwmcEdit));

                // 设备注册代码
                tzsb_info.setDeviceCodeNew(getStringFromcontrols(sbzcdmEdit));
                // 使用单位名称
                tzsb_info.setUseUnitNameNew(getStringFromcontrols(sydwmcEdit));
                // 内部编号
                tzsb_info.setInternalCodeNew(getStringFromcontrols(dwnbbhEdit));
                // 设备所在地点
                tzsb_info.setDeviceAddrNew(getStringFromcontrols(sbsyddEdit));

                // 设备品种
                tzsb_info.setDeviceVarietyNew(getStringFromcontrols(sbpzEdit));
                // 出厂编号
                tzsb_info.setServiceNatureNew(getStringFromcontrols(ccbhEdit));
                // 设备型号
                tzsb_info.setModelSpecNew(getStringFromcontrols(sbxhEdit));
                // 控制方式
                tzsb_info.setDriveModeNew(StrKit.findVals(getStringFromcontrols(kzfsEdit), myApplication.controlModeMap));
                // 额定载重
                tzsb_info.setRatedLoadNew(getStringFromcontrols(edzhEdit));
                // 运行速度
                tzsb_info.setRatedSpeedNew(getStringFromcontrols(yxsdEdit));
                // 层数
                tzsb_info.setElevatorLayersNew(getStringFromcontrols(csEdit));
                // 站数
                tzsb_info.setElevatorStationsNew(getStringFromcontrols(zsEdit));
                // 油缸数量
                tzsb_info.setCylinderNumberNew(getStringFromcontrols(ygslEdit));

                // 使用区段长度
                tzsb_info.setSectionLengthNew(getStringFromcontrols(syqycdEdit));
                // 倾角
                tzsb_info.setSlopeAngelNew(getStringFromcontrols(qjEdit));
                // 提升高度
                tzsb_info.setLiftHeightNew(getStringFromcontrols(tsgdEdit));
                // 梯级宽度
                tzsb_info.setStepWidthNew(getStringFromcontrols(tjkdEdit));
                // 电机功率
                tzsb_info.setMotorPowerNew(getStringFromcontrols(zjglEdit));

                // The info is saved first, then attached to the record, and the record's save
                // result alone decides which message is sent.
                tzsb_info.save();
                // 保存本地数据库
                mRepairRecordDb.setTzsbInfo1(tzsb_info);
                if (mRepairRecordDb.save()) {
                    // 提交保存成功
                    Message message = new Message();
                    // arg1 carries from to the Handler: 1 finishes the activity, 0 moves to the
                    // next page.
                    message.arg1 = from;
                    message.what = 1;
                    AsynchronousInstrumentation.sendMessage(mHandler, message);
                } else {
                    // 提交保存失败
                    Message message = new Message();
                    message.what = 2;
                    AsynchronousInstrumentation.sendMessage(mHandler, message);
                }
            }
        });
        AsynchronousInstrumentation.threadStart(mThread);
    }

    /**
     * 新值为空时返回原值
     */
    private String txtOrEdit(String text, String newtext) {
        // Returns text when newtext is null or empty, otherwise newtext. Example: ("A", "") gives
        // "A"; ("A", "B") gives "B".
        if (TextUtils.isEmpty(newtext) || ("").equals(newtext)) {
            return text;
        } else {
            return newtext;
        }
    }

    /**
     * 内容为空时返回空字符串
     */
    private String getContent(String text) {
        // Normalises null and empty to the literal "", which findElevatorVariety relies on for its
        // reference comparison; any other text passes through unchanged.
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            return text;
        }
    }

    /**
     * 根据传递过来的记录单创建对应的Fragment
     */
    public static ElevatorBasicSituationFragment newInstance(RepairRecordBean repairRecordBean, MaintenanceBean maintenanceBean) {
        // Packs the two beans into the fragment arguments under the keys RepairRecordBeantable and
        // maintenancebeantable.
        ElevatorBasicSituationFragment fragment = new ElevatorBasicSituationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("RepairRecordBeantable", repairRecordBean);
        bundle.putSerializable("maintenancebeantable", maintenanceBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getStringFromcontrols(EditText control) {
        // Only a visible box with text counts. Example: a box holding 5 that was toggled hidden
        // returns "".
        if (control.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(control.getText().toString())) {
            return getContent(control.getText().toString());
        } else {
            return "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Exposes the footer to the host; it is null until initViews has run.
     */
    public LinearLayout getFooter_layout() {
        return footer_layout;
    }

    /**
     * 接收EventBus发送的提交状态事件
     *
     * @param isSubmitBean
     */
    @Subscribe
    public void onEvent(IsSubmitBean isSubmitBean) {
        // The footer is hidden when the event's status equals STATUS_COMPLETE; other statuses
        // leave it as it is, and nothing here shows it again.
        if (footer_layout != null && ParamConstant.STATUS_COMPLETE.equals(isSubmitBean.getStatus())) {
            footer_layout.setVisibility(View.GONE); // 屏蔽底部布局
        }
    }
}
