/*
 * Shows a read-only page of one device record (TZSB_Info) inside a Fragment. The record comes from
 * the host activity's intent extra "item" or, failing that, from the "mainType" argument that
 * newInstance stores. onCreate picks the record, onCreateView inflates the layout, and
 * onActivityCreated binds every row view and, when a record exists, calls setDataToView.
 * setDataToView asks findElevatorVariety to classify the record's variety code through lookup maps
 * held by the MyApplication instance, reveals the row groups for that class, and then writes the
 * record's values into the text views. The lifecycle callbacks wrap their super calls in matching
 * ActivityInfo start and end calls.
 */
package tech.elrovik.com.elevatorinspectsz.fragment.manager;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PermissionHelper;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

public class ElevatorBasicSituationShowFragment extends Fragment implements View.OnClickListener {
    private String operate;
    private String mDeviceCode;
    private String mRecordId;
    private DialogUtils mDialog;
    private Button mSaveBtn;
    private Button mSubmitBtn;
    private MyApplication myApplication;
    private PermissionHelper mHelper;

    private ImageView mMapLocation;

    private LinViewPager mViewPager;
    private RadioButton mProjectBtn;
    private TextView mTitleTxt;

    private TextView tzsbbhTxt, tzsbbhBtn, sbzcdmTxt, sbzcdmBtn, sydwdmTxt, sydwdmBtn, sydwmcBtn, sydwmcTxt, dwnbbhTxt,
                dwnbbhBtn, sbsyqyTxt, sbsyqyBtn, sbsyddBtn, sbsyddTxt, yxztTxt, yxztBtn, wbdwdmBtn, wbdwdmTxt, wbdwmcBtn,
                wbdwmcTxt, zzdwdmBtn, zzdwdmTxt, zzdwmcBtn, zzdwmcTxt, azdwdmBtn, azdwdmTxt, azdwmcBtn, azdwmcTxt,
                sbpzBtn, sbpz_txt, sbpzmcBtn, sbpzmcTxt, ccbhBtn, ccbhTxt, sbxhBtn, sbxhTxt, kzfsBtn, 
    			kzfsTxt, edzhTxt, edzhBtn, yxsdBtn, yxsdTxt, csTxt, csBtn, zsTxt, zsBtn, ygslTxt, ygslBtn, syqycdTxt, 
    			syqycdBtn, qjTxt, qjBtn, tsgdTxt, tsgdBtn, tjkdTxt, tjkdBtn, zjglTxt, zjglBtn;

    private LinearLayout edzhLL, csLL, zsLL, ygslLL, syqycdLL, qjLL, tsgdLL, tjkdLL, zjglLL;

    private View edzhLine, csLine, zsLine, ygslLine, syqycdLine, qjLine, tsgdLine, tjkdLine, zjglLine;
    /**
     * The record being displayed, set in onCreate or through setDeviceInfo. Besides feeding
     * initViews, its null state picks which getter set setDataToView reads.
     */
    private TZSB_Info deviceInfo;
    private LinearLayout footer_layout;

    private Gson mGson;

    private RequestParams mRequestParams;
    private String mLatitude;
    private String mLongitude;


    /**
     * Android recreates fragments through a public no-argument constructor, so the record must
     * travel in the arguments Bundle, not in constructor parameters.
     */
    public ElevatorBasicSituationShowFragment() {

    }

    /**
     * 生成Fragment实例
     */
    public static ElevatorBasicSituationShowFragment newInstance(TZSB_Info change_device) {
        ElevatorBasicSituationShowFragment fragment = new ElevatorBasicSituationShowFragment();
        Bundle bundle = new Bundle();
        // The key "mainType" must match the one onCreate reads back. The record must be
        // Serializable to go into the Bundle.
        bundle.putSerializable("mainType", change_device);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(this.getActivity(), this);
        super.onCreate(savedInstanceState);
        mGson = new Gson();
        // This runs in onCreate, so getActivity() must not be null. The application must
        // be a MyApplication, because the lookup maps read later come from it.
        myApplication = (MyApplication) getActivity().getApplication();
        // Location permission requests made in onClick go through this helper, which is bound to
        // this fragment.
        mHelper = new PermissionHelper(this);
        mDialog = new DialogUtils(getActivity());
        mDialog.setOnBackKeyListener();
        // 获取传递进来的数据
        deviceInfo = (TZSB_Info) getActivity().getIntent().getSerializableExtra("item");
        if (deviceInfo == null && getArguments() != null) {
            deviceInfo = (TZSB_Info) getArguments().getSerializable("mainType");
        }
        ActivityInfo.endCreateFragment(this.getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        View inflate;
        // Any non-null inflater passes this instanceof test, so the layout is inflated through
        // XMLParseInstrumentation; the plain inflate call is reached only for a null inflater.
        if (inflater instanceof LayoutInflater) {
            inflate = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.elevator_basic_situation, container, false);
        } else {
            inflate = inflater.inflate(R.layout.elevator_basic_situation, container, false);
        }
        ActivityInfo.endTraceFragment(this.getClass().getName());
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // getView returns the view that onCreateView produced, so binding happens once the layout
        // exists and the host activity has been created.
        if (view != null) initViews(view);
    }

    private void initViews(View view) {
        footer_layout = (LinearLayout) view.findViewById(R.id.footer_layout);
        // The footer is hidden on every load, whatever the layout declares.
        footer_layout.setVisibility(View.GONE);

        tzsbbhBtn = (TextView) view.findViewById(R.id.tzsbbh_btn);
        tzsbbhTxt = (TextView) view.findViewById(R.id.tzsbbh_txt);
        sbzcdmBtn = (TextView) view.findViewById(R.id.sbzcdm_btn);
        sbzcdmTxt = (TextView) view.findViewById(R.id.sbzcdm_txt);
        sydwdmBtn = (TextView) view.findViewById(R.id.sydwdm_btn);
        sydwdmTxt = (TextView) view.findViewById(R.id.sydwdm_txt);
        sydwmcBtn = (TextView) view.findViewById(R.id.sydwmc_btn);
        sydwmcTxt = (TextView) view.findViewById(R.id.sydwmc_txt);
        dwnbbhBtn = (TextView) view.findViewById(R.id.dwnbbh_btn);
        dwnbbhTxt = (TextView) view.findViewById(R.id.dwnbbh_txt);
        sbsyqyBtn = (TextView) view.findViewById(R.id.sbsyqy_btn);
        sbsyqyTxt = (TextView) view.findViewById(R.id.sbsyqy_txt);
        sbsyddBtn = (TextView) view.findViewById(R.id.sbsydd_btn);
        sbsyddTxt = (TextView) view.findViewById(R.id.sbsydd_txt);
        mMapLocation = (ImageView) view.findViewById(R.id.tv_map_location);
        // The map icon is always shown. onClick handles its id, but this method sets no click
        // listener on it.
        mMapLocation.setVisibility(View.VISIBLE);
        yxztBtn = (TextView) view.findViewById(R.id.yxzt_btn);
        yxztTxt = (TextView) view.findViewById(R.id.yxzt_txt);
        wbdwdmBtn = (TextView) view.findViewById(R.id.wbdwdm_btn);
        wbdwdmTxt = (TextView) view.findViewById(R.id.wbdwdm_txt);
        wbdwmcBtn = (TextView) view.findViewById(R.id.wbdwmc_btn);
        wbdwmcTxt = (TextView) view.findViewById(R.id.wbdwmc_txt);
        zzdwdmBtn = (TextView) view.findViewById(R.id.zzdwdm_btn);
        zzdwdmTxt = (TextView) view.findViewById(R.id.zzdwdm_txt);
        zzdwmcBtn = (TextView) view.findViewById(R.id.zzdwmc_btn);
        zzdwmcTxt = (TextView) view.findViewById(R.id.zzdwmc_txt);
        azdwdmBtn = (TextView) view.findViewById(R.id.azdwdm_btn);
        azdwdmTxt = (TextView) view.findViewById(R.id.azdwdm_txt);
        azdwmcBtn = (TextView) view.findViewById(R.id.azdwmc_btn);
        azdwmcTxt = (TextView) view.findViewById(R.id.azdwmc_txt);
        sbpzBtn = (TextView) view.findViewById(R.id.sbpz_btn);
        sbpz_txt = (TextView) view.findViewById(R.id.sbpz_txt);
        sbpzmcBtn = (TextView) view.findViewById(R.id.sbpzmc_btn);
        sbpzmcTxt = (TextView) view.findViewById(R.id.sbpzmc_txt);
        ccbhBtn = (TextView) view.findViewById(R.id.ccbh_btn);
        ccbhTxt = (TextView) view.findViewById(R.id.ccbh_txt);
        sbxhBtn = (TextView) view.findViewById(R.id.sbxh_btn);
        sbxhTxt = (TextView) view.findViewById(R.id.sbxh_txt);
        kzfsBtn = (TextView) view.findViewById(R.id.kzfs_btn);
        kzfsTxt = (TextView) view.findViewById(R.id.kzfs_txt);
        // Each optional row has a LinearLayout and a separator line. setDataToView only ever sets
        // these to VISIBLE, so a row it does not reveal keeps the visibility the layout gives it.
        edzhLL = (LinearLayout) view.findViewById(R.id.edzh);
        edzhLine = view.findViewById(R.id.edzh_line);
        edzhBtn = (TextView) view.findViewById(R.id.edzh_btn);
        edzhTxt = (TextView) view.findViewById(R.id.edzh_txt);
        yxsdBtn = (TextView) view.findViewById(R.id.yxsd_btn);
        yxsdTxt = (TextView) view.findViewById(R.id.yxsd_txt);
        csLL = (LinearLayout) view.findViewById(R.id.cs);
        csLine = view.findViewById(R.id.cs_line);
        csBtn = (TextView) view.findViewById(R.id.cs_btn);
        csTxt = (TextView) view.findViewById(R.id.cs_txt);
        zsLL = (LinearLayout) view.findViewById(R.id.zs);
        zsLine = view.findViewById(R.id.zs_line);
        zsBtn = (TextView) view.findViewById(R.id.zs_btn);
        zsTxt = (TextView) view.findViewById(R.id.zs_txt);
        ygslLL = (LinearLayout) view.findViewById(R.id.ygsl);
        ygslLine = view.findViewById(R.id.ygsl_line);
        ygslBtn = (TextView) view.findViewById(R.id.ygsl_btn);
        ygslTxt = (TextView) view.findViewById(R.id.ygsl_txt);
        syqycdLL = (LinearLayout) view.findViewById(R.id.syqycd);
        syqycdLine = view.findViewById(R.id.syqycd_line);
        syqycdBtn = (TextView) view.findViewById(R.id.syqycd_btn);
        syqycdTxt = (TextView) view.findViewById(R.id.syqycd_txt);
        qjLL = (LinearLayout) view.findViewById(R.id.qj);
        qjLine = view.findViewById(R.id.qj_line);
        qjBtn = (TextView) view.findViewById(R.id.qj_btn);
        qjTxt = (TextView) view.findViewById(R.id.qj_txt);
        tsgdLL = (LinearLayout) view.findViewById(R.id.tsgd);
        tsgdLine = view.findViewById(R.id.tsgd_line);
        tsgdBtn = (TextView) view.findViewById(R.id.tsgd_btn);
        tsgdTxt = (TextView) view.findViewById(R.id.tsgd_txt);
        tjkdLL = (LinearLayout) view.findViewById(R.id.tjkd);
        tjkdLine = view.findViewById(R.id.tjkd_line);
        tjkdBtn = (TextView) view.findViewById(R.id.tjkd_btn);
        tjkdTxt = (TextView) view.findViewById(R.id.tjkd_txt);
        zjglLL = (LinearLayout) view.findViewById(R.id.zjgl);
        zjglLine = view.findViewById(R.id.zjgl_line);
        zjglBtn = (TextView) view.findViewById(R.id.zjgl_btn);
        zjglTxt = (TextView) view.findViewById(R.id.zjgl_txt);


        // The views are only filled when the intent or the arguments carried a device. Otherwise every field keeps
        // its layout text.
        if (deviceInfo != null) {
            setDataToView(deviceInfo);
        }
    }

    /**
     * Classifies the record by looking up its sbpz code in four MyApplication maps in a fixed
     * order: normal, hydraulic, escalator, other. The first map that gives a non-empty result
     * wins, so a code found in more than one map takes the earliest.
     */
    private String findElevatorVariety(TZSB_Info deviceInfo) {
        String equipType = deviceInfo.getSbpz();
        /**
         * 判断梯种及显示上去的梯种
         */
        String elevatorType = "";
        // getContent turns both null and empty into the literal "", so this != "" test treats an
        // empty lookup as a miss. Each branch that matches calls findVals a second time to get the
        // value it returns.
        if (getContent(StrKit.findVals(equipType, myApplication.normalDeviceTypeMap)) != "") {//在普通梯种里
            elevatorType = getContent(StrKit.findVals(equipType, myApplication.normalDeviceTypeMap));
        } else if (getContent(StrKit.findVals(equipType, myApplication.hydraulicTypeMap)) != "") {
            // The hydraulic branch is chosen by testing getSbpz(), and its value is looked up with
            // the same code.
            elevatorType = getContent(StrKit.findVals(equipType, myApplication.hydraulicTypeMap));
        } else if (getContent(StrKit.findVals(equipType, myApplication.escalatorTypeMap)) != "") {
            // This branch reads the result with findVals, like the other three branches.
            elevatorType = getContent(StrKit.findVals(equipType, myApplication.escalatorTypeMap));
        } else if (getContent(StrKit.findVals(equipType, myApplication.otherTypeMap)) != "") {
            elevatorType = getContent(StrKit.findVals(equipType, myApplication.otherTypeMap));
        } else {
            // With no map matching, the result is "". setDataToView then matches none of its four
            // names and reveals no optional rows.
            elevatorType = "";
        }
        return elevatorType;
    }

    //设置页面数值
    public void setDataToView(TZSB_Info deviceInfo) {
        String elevatorType = findElevatorVariety(deviceInfo);
        // The class string decides the optional rows. "normal_type" and "other_type" show edzh, cs
        // and zs. "hydraulic_lift" shows those three plus ygsl. "escalator" shows syqycd, qj,
        // tsgd, tjkd and zjgl instead. For example, a code that the hydraulic map resolves to
        // "hydraulic_lift" gets four extra rows.
        if (elevatorType.equals("normal_type")) {
            edzhLine.setVisibility(View.VISIBLE);
            edzhLL.setVisibility(View.VISIBLE);

            csLine.setVisibility(View.VISIBLE);
            csLL.setVisibility(View.VISIBLE);

            zsLine.setVisibility(View.VISIBLE);
            zsLL.setVisibility(View.VISIBLE);
        } else if (elevatorType.equals("hydraulic_lift")) {
            ygslLL.setVisibility(View.VISIBLE);
            ygslLine.setVisibility(View.VISIBLE);

            edzhLine.setVisibility(View.VISIBLE);
            edzhLL.setVisibility(View.VISIBLE);

            csLine.setVisibility(View.VISIBLE);
            csLL.setVisibility(View.VISIBLE);

            zsLine.setVisibility(View.VISIBLE);
            zsLL.setVisibility(View.VISIBLE);

        } else if (elevatorType.equals("escalator")) {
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

        } else if (elevatorType.equals("other_type")) {
            edzhLine.setVisibility(View.VISIBLE);
            edzhLL.setVisibility(View.VISIBLE);

            csLine.setVisibility(View.VISIBLE);
            csLL.setVisibility(View.VISIBLE);

            zsLine.setVisibility(View.VISIBLE);
            zsLL.setVisibility(View.VISIBLE);

        }

        tzsbbhTxt.setText(getContent(deviceInfo.getTzsbbh()));
        // This tests the field, not the parameter. Values are still read from the parameter in
        // both branches. When initViews calls this method the field is set, so the first getter
        // set is used. An outside caller reaches the second set only while the field is still
        // null.
        if (this.deviceInfo != null) {
            sbzcdmTxt.setText(getContent(deviceInfo.getSbzcdm()));
            azdwmcTxt.setText(getContent(deviceInfo.getAzdwmc()));
            sydwdmTxt.setText(getContent(deviceInfo.getSydwdm()));
            sydwmcTxt.setText(getContent(deviceInfo.getSydwmc()));
            dwnbbhTxt.setText(getContent(deviceInfo.getDwnbbh()));
            sbsyqyTxt.setText(getContent(deviceInfo.getSbsyqymc()));
            sbsyddTxt.setText(getContent(deviceInfo.getSbsydd()));
            // The run state comes from looking up the constant "1" in deviceStatusMap, not from
            // the record. Both branches therefore show the same status for every device.
            yxztTxt.setText(getContent(StrKit.findKey("1", myApplication.deviceStatusMap)));
            wbdwdmTxt.setText(getContent(deviceInfo.getWbdwdm()));
            wbdwmcTxt.setText(getContent(deviceInfo.getWbdwmc()));
            zzdwdmTxt.setText(getContent(deviceInfo.getZzdwdm()));
            zzdwmcTxt.setText(getContent(deviceInfo.getZzdwmc()));
            azdwdmTxt.setText(getContent(deviceInfo.getAzdwdm()));
            azdwmcTxt.setText(getContent(deviceInfo.getAzdwmc()));
            // The raw variety code is shown as is. findElevatorVariety classified the record from
            // this same value.
            sbpz_txt.setText(getContent(deviceInfo.getSbpz()));//传递的设备种类
            sbpzmcTxt.setText(getContent(deviceInfo.getSbpzmc()));
            ccbhTxt.setText(getContent(deviceInfo.getCcbh()));
            sbxhTxt.setText(getContent(deviceInfo.getSbxh()));
            // The control-mode code is passed through controlModeMap with findKey, not shown raw.
            // getContent turns a missing match into an empty field.
            kzfsTxt.setText(getContent(StrKit.findKey(deviceInfo.getKzfs(), myApplication.controlModeMap)));

            edzhTxt.setText(getContent(deviceInfo.getEdzh()));
            yxsdTxt.setText(getContent(deviceInfo.getYxsd()));
            csTxt.setText(getContent(deviceInfo.getCs()));
            zsTxt.setText(getContent(deviceInfo.getZs()));
            syqycdTxt.setText(getContent(deviceInfo.getSyqycd()));
            qjTxt.setText(getContent(deviceInfo.getQj()));
            tsgdTxt.setText(getContent(deviceInfo.getTsgd()));
            ygslTxt.setText(getContent(deviceInfo.getYgsl()));
            tjkdTxt.setText(getContent(deviceInfo.getTjkd()));
            zjglTxt.setText(getContent(deviceInfo.getDjgl()));
        } else {
            // This branch fills the same views from a second group of getters on TZSB_Info, such
            // as getDeviceCode, getUseUnitName and getRatedLoad.
            sbzcdmTxt.setText(getContent(deviceInfo.getDeviceCode()));
            azdwmcTxt.setText(getContent(deviceInfo.getAzdwmc()));
            sydwdmTxt.setText(getContent(deviceInfo.getUseUnitCode()));
            sydwmcTxt.setText(getContent(deviceInfo.getUseUnitName()));
            dwnbbhTxt.setText(getContent(deviceInfo.getInternalCode()));
            sbsyqyTxt.setText(getContent(deviceInfo.getSbsyqy()));
            sbsyddTxt.setText(getContent(deviceInfo.getDeviceAddr()));
            yxztTxt.setText(getContent(StrKit.findKey("1", myApplication.deviceStatusMap)));
            wbdwmcTxt.setText(getContent(deviceInfo.getMaintenUnitName()));
            zzdwdmTxt.setText(getContent(deviceInfo.getManufactureUnit()));
            zzdwmcTxt.setText(getContent(deviceInfo.getManufactureUnit()));
            azdwdmTxt.setText(getContent(deviceInfo.getInternalCode()));
            azdwmcTxt.setText(getContent(deviceInfo.getInstallationUnit()));
            sbpz_txt.setText(getContent(deviceInfo.getSbpz()));//传递的设备种类
            // The variety name here is looked up from getDeviceVariety in device_type_map, while
            // the first branch shows getSbpzmc directly.
            sbpzmcTxt.setText(getContent(StrKit.findKey(deviceInfo.getDeviceVariety(), myApplication.device_type_map)));
            ccbhTxt.setText(getContent(deviceInfo.getSerialNumber()));
            sbxhTxt.setText(getContent(deviceInfo.getModelSpec()));
            // Same control-mode lookup as the other branch, but keyed by getDriveMode.
            kzfsTxt.setText(getContent(StrKit.findKey(deviceInfo.getDriveMode(), myApplication.controlModeMap)));

            edzhTxt.setText(getContent(deviceInfo.getRatedLoad()));
            yxsdTxt.setText(getContent(deviceInfo.getRatedSpeed()));
            csTxt.setText(getContent(deviceInfo.getElevatorLayers()));
            zsTxt.setText(getContent(deviceInfo.getElevatorStations()));
            syqycdTxt.setText(getContent(deviceInfo.getCylinderNumber()));
            qjTxt.setText(getContent(deviceInfo.getSectionLength()));
            tsgdTxt.setText(getContent(deviceInfo.getSlopeAngel()));
            ygslTxt.setText(getContent(deviceInfo.getLiftHeight()));
            tjkdTxt.setText(getContent(deviceInfo.getStepWidth()));
            zjglTxt.setText(getContent(deviceInfo.getMotorPower()));
        }
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_map_location://地图位置
                // Location permission is only requested while a record is loaded. A denial shows a
                // toast with the same prompt text. The grant callback has an empty body.
                if (deviceInfo != null) {
                    mHelper.requestPermissions("请授予电梯大师[位置]权限！", new PermissionHelper.PermissionListener() {
                        @Override
                        public void doAfterGrand(String... permission) {
                        }

                        @Override
                        public void doAfterDenied(String... permission) {
                            ToastUtils.show(getActivity(), "请授予电梯大师[位置]权限");
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * @param txt 检查项目未编辑的内容
     * @param edit 检查项目编辑后的内容
     */
    private String txtOrEdit(String txt, String edit) {
        if (TextUtils.isEmpty(edit) || "".equals(edit)) return txt;
        return edit;
    }

    /**
     * 内容为空时返回空字符串，否则原样返回
     */
    private String getContent(String str) {
        // Null and "" both become "", so callers can pass getter results straight to setText
        // without null checks.
        if (TextUtils.isEmpty(str)) return "";
        return str;
    }

    public TZSB_Info getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Only replaces the field and does not redraw. A caller must call setDataToView afterwards to
     * update the screen. The field's null state also picks the getter set that setDataToView uses.
     */
    public void setDeviceInfo(TZSB_Info deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Returns the control's text only when it is VISIBLE and non-empty, and "" otherwise. For
     * example, a GONE field holding "5" gives "".
     */
    private String getStringFromcontrols(EditText obje) {
        if (obje.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(obje.getText().toString())) {
                return getContent(obje.getText().toString());
            }
        }
        return "";
    }

    @Override
    public void onResume() {
        // The start and end calls bracket super.onResume so that the fragment's resume is recorded
        // around the framework's own work. The other lifecycle overrides below follow the same
        // pattern.
        ActivityInfo.startOnResumeFragment(this.getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(this.getActivity(), this);
    }

    private void registerListener() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(this.getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(this.getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(this.getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(this.getActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(this.getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(this.getActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Passes the visibility flag to both ActivityInfo calls so that both sides of the hint
        // change are recorded.
        ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
    }
}
