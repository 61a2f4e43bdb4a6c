/*
 * Displays one elevator's registration details and lets the user open a map screen for that
 * device. It takes the device record and related values from the hosting activity's intent rather
 * than from fragment arguments. onCreate reads the device code and the serialized record, and
 * onCreateView inflates the layout. onActivityCreated then passes the view to initViews, which
 * binds every row, hides the footer, the buttons and most per-row edit toggles, and calls
 * setDataToView when a record exists. setDataToView decides which type-specific rows to reveal by
 * looking up the record's sbpz code in four application maps, then fills the text rows with null
 * or empty values shown as "". The map click opens the map only after location permission is
 * granted, and hands the record over through shared preferences.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.db.MaintenanceBean;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.EquipmentDistributionActivity;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;
import tech.elrovik.com.elevatorinspectsz.view.LinViewPager;

/**
 * 类描述：电梯基本信息
 */
public class ElevatorBasicSituationShowFragment extends Fragment implements View.OnClickListener {

   private RequestParams mRequestParams;
   /**
    * Created in onCreate; the map-click path serializes with its own new Gson instead of this one.
    */
   private Gson mGson;

   private MaintenanceBean mMaintenanceDb;

   /**
    * The device record read from the intent extra "item" in onCreate. When the extra is absent it
    * stays null: initViews then fills no rows and the map click does nothing. findElevatorVariety
    * and setDataToView read this field directly.
    */
   private TZSB_Info deviceInfo;
   /**
    * Not read anywhere in the code shown here.
    */
   private static final int MSG_INFO = 0x110;
   /**
    * Cast from the activity's Application in onCreate. It supplies the lookup maps used to pick
    * the elevator variety and to convert the running status and control mode values.
    */
   private MyApplication myApplication;
   //设备代码
   private String mDeviceCode;

   private LinViewPager mViewPager;
   private ImageView mMapLocation;
   /**
    * Set in initViews from the extras "longitudeNew" and "latitudeNew"; each is "" when its extra
    * is missing or empty, never null.
    */
   private String mLongitude;
   private String mLatitude;
   private Button  mSaveBtn;
   private Button  mSubmitBtn;
   private RepairRecordBean mRepairRecordDb;
   private String cacheID;
   private RadioButton mProjectBtn;
   /**
    * Set in initViews from the extra "recordId", and operate from "operate"; both are normalized
    * to "" the same way as the coordinates.
    */
   private String mRecordId;
   private String operate;
   private TextView mTitleTxt;
   private LinearLayout footer_layout;
   /**
    * Each field trio below forms one row. Txt shows the value from deviceInfo, Edit is an input
    * that onClick shows or hides, and Btn is the toggle whose id onClick switches on. Trios that
    * also have an LL and a Line are type-specific rows whose visibility setDataToView turns on.
    */
   private TextView tzsbbhBtn;
   private TextView tzsbbhTxt;
   private ClearEditText tzsbbhEdit;
   private TextView sbzcdmBtn;
   private TextView sbzcdmTxt;
   private ClearEditText sbzcdmEdit;
   private TextView sydwdmBtn;
   private TextView sydwdmTxt;
   private ClearEditText sydwdmEdit;
   private TextView sydwmcBtn;
   private TextView sydwmcTxt;
   private ClearEditText sydwmcEdit;
   private TextView dwnbbhBtn;
   private TextView dwnbbhTxt;
   private ClearEditText dwnbbhEdit;
   private TextView sbsyqyBtn;
   private TextView sbsyqyTxt;
   private ClearEditText sbsyqyEdit;
   private TextView sbsyddBtn;
   private TextView sbsyddTxt;
   private ClearEditText sbsyddEdit;
   private TextView yxztBtn;
   private TextView yxztTxt;
   private ClearEditText yxztEdit;
   private TextView wbdwdmBtn;
   private TextView wbdwdmTxt;
   private ClearEditText wbdwdmEdit;
   private TextView wbdwmcBtn;
   private TextView wbdwmcTxt;
   private ClearEditText wbdwmcEdit;
   private TextView zzdwdmBtn;
   private TextView zzdwdmTxt;
   private ClearEditText zzdwdmEdit;
   private TextView zzdwmcBtn;
   private TextView zzdwmcTxt;
   private ClearEditText zzdwmcEdit;
   private TextView azdwdmBtn;
   private TextView azdwdmTxt;
   private ClearEditText azdwdmEdit;
   private TextView azdwmcBtn;
   private TextView azdwmcTxt;
   private ClearEditText azdwmcEdit;
   private TextView sbpzBtn;
   private TextView sbpz_txt;
   private ClearEditText sbpzEdit;
   private TextView sbpzmcBtn;
   private TextView sbpzmcTxt;
   private ClearEditText sbpzmcEdit;
   private TextView ccbhBtn;
   private TextView ccbhTxt;
   private ClearEditText ccbhEdit;
   private TextView sbxhBtn;
   private TextView sbxhTxt;
   private ClearEditText sbxhEdit;
   private TextView kzfsBtn;
   private TextView kzfsTxt;
   private ClearEditText kzfsEdit;
   /**
    * edzh, cs and zs rows are revealed for the normal, hydraulic and other varieties, but not for
    * escalators.
    */
   private LinearLayout edzhLL;
   private View edzhLine;
   private TextView edzhBtn;
   private TextView edzhTxt;
   private ClearEditText edzhEdit;
   private TextView yxsdBtn;
   private TextView yxsdTxt;
   private ClearEditText yxsdEdit;
   private LinearLayout csLL;
   private View csLine;
   private TextView csBtn;
   private TextView csTxt;
   private ClearEditText csEdit;
   private LinearLayout zsLL;
   private View zsLine;
   private TextView zsBtn;
   private TextView zsTxt;
   private ClearEditText zsEdit;
   /**
    * Built in onCreate with the activity as context, with a back-key listener installed straight
    * away.
    */
   private DialogUtils mDialog;

    /**
     * The ygsl row is revealed only when the variety is "hydraulic_lift".
     */
    private LinearLayout ygslLL;
    private View ygslLine;
    private TextView ygslBtn;
    private TextView ygslTxt;
    private ClearEditText ygslEdit;
    /**
     * The syqycd, qj, tsgd, tjkd and zjgl rows are revealed only when the variety is "escalator".
     */
    private LinearLayout syqycdLL;
    private View syqycdLine;
    private TextView syqycdBtn;
    private TextView syqycdTxt;
    private ClearEditText syqycdEdit;
    private LinearLayout qjLL;
    private View qjLine;
    private TextView qjBtn;
    private TextView qjTxt;
    private ClearEditText qjEdit;
    private LinearLayout tsgdLL;
    private View tsgdLine;
    private TextView tsgdBtn;
    private TextView tsgdTxt;
    private ClearEditText tsgdEdit;
    private LinearLayout tjkdLL;
    private View tjkdLine;
    private TextView tjkdBtn;
    private TextView tjkdTxt;
    private ClearEditText tjkdEdit;
    private LinearLayout zjglLL;
    private View zjglLine;
    private TextView zjglBtn;
    private TextView zjglTxt;
    private ClearEditText zjglEdit;
    //维保开始时间
    private TextView contract_data_start_txt;
    //维保结束时间
    private TextView contract_data_end_txt;
    /**
     * Unlike the type-specific rows, the contract date rows and their divider lines are made
     * visible in initViews for every device.
     */
    private LinearLayout contract_data_start_layout;
    private LinearLayout contract_data_end_layout;
    private View contract_data_start_line;
    private View contract_data_end_line;
    /**
     * Read in initViews from the "WbRecord" extra without a null check, so it is null when the
     * extra is absent.
     */
    WbRecordSz mWbRecordSz;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The ActivityInfo start and end calls bracket the whole of onCreate, including the super
      // call; the same bracketing pattern wraps the other lifecycle overrides below.
      ActivityInfo.startCreateFragment(getActivity(), this);
      //Fragment 初始化调用
      super.onCreate(savedInstanceState);
      // getActivity() is non-null here because onCreate runs after the fragment is attached. The
      // intent extras are read this early so the record is ready before initViews runs.
      mGson = new Gson();
      myApplication = (MyApplication) getActivity().getApplication();
      // getStringExtra returns null when "device_code" is missing, so mDeviceCode may be null.
      mDeviceCode = getActivity().getIntent().getStringExtra("device_code");
      // getSerializableExtra returns null when "item" is missing; a value of another type would
      // make this cast throw ClassCastException.
      deviceInfo = (TZSB_Info) getActivity().getIntent().getSerializableExtra("item");

      // The dialog helper needs the activity as context, so it is created here, after attachment.
      mDialog = new DialogUtils(getActivity());
      mDialog.setOnBackKeyListener();
      ActivityInfo.endCreateFragment(getActivity(), this);
   }


   /**
    * Inflates the layout without attaching it to the container; the container is used only for
    * layout parameters. The returned view is what getView() yields in onActivityCreated.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ActivityInfo.startTraceFragment(this.getClass().getName());
            View view = XMLParseInstrumentation.inflate(inflater, R.layout.elevator_basic_situation, container, false);
            ActivityInfo.endTraceFragment(this.getClass().getName());
            return view;
   }

   /**
    * Binding happens here, after onCreateView has returned the inflated view, so getView() already
    * has the full hierarchy.
    */
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      //Fragment 初始化调用
      super.onActivityCreated(savedInstanceState);
      View view = getView();
      // getView() is null only when onCreateView produced no view; in that case no rows are bound
      // or filled.
      if (view != null) {
         initViews(view);
      }
   }

   /**
    * The order matters. Intent extras are read first, then every view is bound, the map listener
    * is registered, the toggles and buttons are hidden, and the data is filled last. setDataToView
    * writes to the bound views, so it must run after all findViewById calls.
    */
   private void initViews(View view) {
      // Each extra goes through isEmpty ? "" : value so the field is never null. For example, a
      // missing "latitudeNew" makes getStringExtra return null, isEmpty(null) is true, and
      // mLatitude becomes "".
      mLatitude = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("latitudeNew")) ? "" : getActivity().getIntent().getStringExtra("latitudeNew");
      mLongitude = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("longitudeNew")) ? "" : getActivity().getIntent().getStringExtra("longitudeNew");
      mRecordId = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("recordId")) ? "" : getActivity().getIntent().getStringExtra("recordId");
      operate = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("operate")) ? "" : getActivity().getIntent().getStringExtra("operate");
      // Cast directly from the serializable extra; a missing "WbRecord" leaves mWbRecordSz null.
      mWbRecordSz = (WbRecordSz) getActivity().getIntent().getSerializableExtra("WbRecord");

      footer_layout = (LinearLayout) view.findViewById(R.id.footer_layout);
      tzsbbhBtn = (TextView) view.findViewById(R.id.tzsbbh_btn);
      tzsbbhTxt = (TextView) view.findViewById(R.id.tzsbbh_txt);
      tzsbbhEdit = (ClearEditText) view.findViewById(R.id.tzsbbh_edit);
      sbzcdmBtn = (TextView) view.findViewById(R.id.sbzcdm_btn);
      sbzcdmTxt = (TextView) view.findViewById(R.id.sbzcdm_txt);
      sbzcdmEdit = (ClearEditText) view.findViewById(R.id.sbzcdm_edit);
      sydwdmBtn = (TextView) view.findViewById(R.id.sydwdm_btn);
      sydwdmTxt = (TextView) view.findViewById(R.id.sydwdm_txt);
      sydwdmEdit = (ClearEditText) view.findViewById(R.id.sydwdm_edit);
      sydwmcBtn = (TextView) view.findViewById(R.id.sydwmc_btn);
      sydwmcTxt = (TextView) view.findViewById(R.id.sydwmc_txt);
      sydwmcEdit = (ClearEditText) view.findViewById(R.id.sydwmc_edit);
      dwnbbhBtn = (TextView) view.findViewById(R.id.dwnbbh_btn);
      dwnbbhTxt = (TextView) view.findViewById(R.id.dwnbbh_txt);
      dwnbbhEdit = (ClearEditText) view.findViewById(R.id.dwnbbh_edit);
      sbsyqyBtn = (TextView) view.findViewById(R.id.sbsyqy_btn);
      sbsyqyTxt = (TextView) view.findViewById(R.id.sbsyqy_txt);
      sbsyqyEdit = (ClearEditText) view.findViewById(R.id.sbsyqy_edit);
      sbsyddBtn = (TextView) view.findViewById(R.id.sbsydd_btn);
      sbsyddTxt = (TextView) view.findViewById(R.id.sbsydd_txt);
      sbsyddEdit = (ClearEditText) view.findViewById(R.id.sbsydd_edit);
      // The map icon is forced visible because it is the one view that registerListener wires to
      // onClick.
      mMapLocation = (ImageView) view.findViewById(R.id.tv_map_location);
      mMapLocation.setVisibility(View.VISIBLE);
      yxztBtn = (TextView) view.findViewById(R.id.yxzt_btn);
      yxztTxt = (TextView) view.findViewById(R.id.yxzt_txt);
      yxztEdit = (ClearEditText) view.findViewById(R.id.yxzt_edit);
      wbdwdmBtn = (TextView) view.findViewById(R.id.wbdwdm_btn);
      wbdwdmTxt = (TextView) view.findViewById(R.id.wbdwdm_txt);
      wbdwdmEdit = (ClearEditText) view.findViewById(R.id.wbdwdm_edit);
      wbdwmcBtn = (TextView) view.findViewById(R.id.wbdwmc_btn);
      wbdwmcTxt = (TextView) view.findViewById(R.id.wbdwmc_txt);
      wbdwmcEdit = (ClearEditText) view.findViewById(R.id.wbdwmc_edit);
      zzdwdmBtn = (TextView) view.findViewById(R.id.zzdwdm_btn);
      zzdwdmTxt = (TextView) view.findViewById(R.id.zzdwdm_txt);
      zzdwdmEdit = (ClearEditText) view.findViewById(R.id.zzdwdm_edit);
      zzdwmcBtn = (TextView) view.findViewById(R.id.zzdwmc_btn);
      zzdwmcTxt = (TextView) view.findViewById(R.id.zzdwmc_txt);
      zzdwmcEdit = (ClearEditText) view.findViewById(R.id.zzdwmc_edit);
      azdwdmBtn = (TextView) view.findViewById(R.id.azdwdm_btn);
      azdwdmTxt = (TextView) view.findViewById(R.id.azdwdm_txt);
      azdwdmEdit = (ClearEditText) view.findViewById(R.id.azdwdm_edit);
      azdwmcBtn = (TextView) view.findViewById(R.id.azdwmc_btn);
      azdwmcTxt = (TextView) view.findViewById(R.id.azdwmc_txt);
      azdwmcEdit = (ClearEditText) view.findViewById(R.id.azdwmc_edit);
      sbpzBtn = (TextView) view.findViewById(R.id.sbpz_btn);
      sbpz_txt = (TextView) view.findViewById(R.id.sbpz_txt);
      sbpzEdit = (ClearEditText) view.findViewById(R.id.sbpz_edit);
      sbpzmcBtn = (TextView) view.findViewById(R.id.sbpzmc_btn);
      sbpzmcTxt = (TextView) view.findViewById(R.id.sbpzmc_txt);
      sbpzmcEdit = (ClearEditText) view.findViewById(R.id.sbpzmc_edit);
      ccbhBtn = (TextView) view.findViewById(R.id.ccbh_btn);
      ccbhTxt = (TextView) view.findViewById(R.id.ccbh_txt);
      ccbhEdit = (ClearEditText) view.findViewById(R.id.ccbh_edit);
      sbxhBtn = (TextView) view.findViewById(R.id.sbxh_btn);
      sbxhTxt = (TextView) view.findViewById(R.id.sbxh_txt);
      sbxhEdit = (ClearEditText) view.findViewById(R.id.sbxh_edit);
      kzfsBtn = (TextView) view.findViewById(R.id.kzfs_btn);
      kzfsTxt = (TextView) view.findViewById(R.id.kzfs_txt);
      kzfsEdit = (ClearEditText) view.findViewById(R.id.kzfs_edit);
      edzhLL = (LinearLayout) view.findViewById(R.id.edzh);
      edzhLine = view.findViewById(R.id.edzh_line);
      edzhBtn = (TextView) view.findViewById(R.id.edzh_btn);
      edzhTxt = (TextView) view.findViewById(R.id.edzh_txt);
      edzhEdit = (ClearEditText) view.findViewById(R.id.edzh_edit);
      yxsdBtn = (TextView) view.findViewById(R.id.yxsd_btn);
      yxsdTxt = (TextView) view.findViewById(R.id.yxsd_txt);
      yxsdEdit = (ClearEditText) view.findViewById(R.id.yxsd_edit);
      csLL = (LinearLayout) view.findViewById(R.id.cs);
      csLine = view.findViewById(R.id.cs_line);
      csBtn = (TextView) view.findViewById(R.id.cs_btn);
      csTxt = (TextView) view.findViewById(R.id.cs_txt);
      csEdit = (ClearEditText) view.findViewById(R.id.cs_edit);
      zsLL = (LinearLayout) view.findViewById(R.id.zs);
      zsLine = view.findViewById(R.id.zs_line);
      zsBtn = (TextView) view.findViewById(R.id.zs_btn);
      zsTxt = (TextView) view.findViewById(R.id.zs_txt);
      zsEdit = (ClearEditText) view.findViewById(R.id.zs_edit);

      ygslLL = (LinearLayout) view.findViewById(R.id.ygsl);
      ygslLine = view.findViewById(R.id.ygsl_line);
      ygslBtn = (TextView) view.findViewById(R.id.ygsl_btn);
      ygslTxt = (TextView) view.findViewById(R.id.ygsl_txt);
      ygslEdit = (ClearEditText) view.findViewById(R.id.ygsl_edit);
      syqycdLL = (LinearLayout) view.findViewById(R.id.syqycd);
      syqycdLine = view.findViewById(R.id.syqycd_line);
      syqycdBtn = (TextView) view.findViewById(R.id.syqycd_btn);
      syqycdTxt = (TextView) view.findViewById(R.id.syqycd_txt);
      syqycdEdit = (ClearEditText) view.findViewById(R.id.syqycd_edit);
      qjLL = (LinearLayout) view.findViewById(R.id.qj);
      qjLine = view.findViewById(R.id.qj_line);
      qjBtn = (TextView) view.findViewById(R.id.qj_btn);
      qjTxt = (TextView) view.findViewById(R.id.qj_txt);
      qjEdit = (ClearEditText) view.findViewById(R.id.qj_edit);
      tsgdLL = (LinearLayout) view.findViewById(R.id.tsgd);
      tsgdLine = view.findViewById(R.id.tsgd_line);
      tsgdBtn = (TextView) view.findViewById(R.id.tsgd_btn);
      tsgdTxt = (TextView) view.findViewById(R.id.tsgd_txt);
      tsgdEdit = (ClearEditText) view.findViewById(R.id.tsgd_edit);
      tjkdLL = (LinearLayout) view.findViewById(R.id.tjkd);
      tjkdLine = view.findViewById(R.id.tjkd_line);
      tjkdBtn = (TextView) view.findViewById(R.id.tjkd_btn);
      tjkdTxt = (TextView) view.findViewById(R.id.tjkd_txt);
      tjkdEdit = (ClearEditText) view.findViewById(R.id.tjkd_edit);
      zjglLL = (LinearLayout) view.findViewById(R.id.zjgl);
      zjglLine = view.findViewById(R.id.zjgl_line);
      zjglBtn = (TextView) view.findViewById(R.id.zjgl_btn);
      zjglTxt = (TextView) view.findViewById(R.id.zjgl_txt);
      zjglEdit = (ClearEditText) view.findViewById(R.id.zjgl_edit);
      contract_data_start_txt = (TextView) view.findViewById(R.id.contract_data_start_txt);
      contract_data_end_txt = (TextView) view.findViewById(R.id.contract_data_end_txt);
      contract_data_start_layout = (LinearLayout) view.findViewById(R.id.contract_data_start_layout);
      contract_data_end_layout = (LinearLayout) view.findViewById(R.id.contract_data_end_layout);
      contract_data_start_line = view.findViewById(R.id.contract_data_start_line);
      contract_data_end_line = view.findViewById(R.id.contract_data_end_line);
      // The contract start and end rows, with their divider lines, are shown for every device
      // type; their text comes from the maintenance contract dates in setDataToView.
      contract_data_start_layout.setVisibility(View.VISIBLE);
      contract_data_end_layout.setVisibility(View.VISIBLE);
      contract_data_start_line.setVisibility(View.VISIBLE);
      contract_data_end_line.setVisibility(View.VISIBLE);
      mSaveBtn = (Button) view.findViewById(R.id.btn_save);
      // The save button is relabelled here but hidden again a few steps later together with the
      // submit button, so neither appears on this screen.
      mSaveBtn.setText("下一步");
      mSubmitBtn = (Button) view.findViewById(R.id.btn_submit);
      mSubmitBtn.setVisibility(View.GONE);
      // Only the map icon gets a click listener; the per-row toggle ids handled in onClick would
      // need their own setOnClickListener calls to reach it.
      registerListener();

      //最下面的排列默认隐藏
      footer_layout.setVisibility(View.GONE);
      // Hides the per-row edit toggles. The tjkd and zjgl toggles are not in this list, so they
      // keep whatever visibility the layout gives them.
      tzsbbhBtn.setVisibility(View.GONE);
      sbzcdmBtn.setVisibility(View.GONE);
      sydwdmBtn.setVisibility(View.GONE);
      sydwmcBtn.setVisibility(View.GONE);
      dwnbbhBtn.setVisibility(View.GONE);
      sbsyqyBtn.setVisibility(View.GONE);
      sbsyddBtn.setVisibility(View.GONE);
      yxztBtn.setVisibility(View.GONE);
      wbdwdmBtn.setVisibility(View.GONE);
      wbdwmcBtn.setVisibility(View.GONE);
      zzdwdmBtn.setVisibility(View.GONE);
      zzdwmcBtn.setVisibility(View.GONE);
      azdwdmBtn.setVisibility(View.GONE);
      azdwmcBtn.setVisibility(View.GONE);
      sbpzBtn.setVisibility(View.GONE);
      sbpzmcBtn.setVisibility(View.GONE);
      ccbhBtn.setVisibility(View.GONE);
      sbxhBtn.setVisibility(View.GONE);
      kzfsBtn.setVisibility(View.GONE);
      edzhBtn.setVisibility(View.GONE);
      yxsdBtn.setVisibility(View.GONE);
      csBtn.setVisibility(View.GONE);
      zsBtn.setVisibility(View.GONE);
      ygslBtn.setVisibility(View.GONE);
      syqycdBtn.setVisibility(View.GONE);
      qjBtn.setVisibility(View.GONE);
      tsgdBtn.setVisibility(View.GONE);

      mSaveBtn.setVisibility(View.GONE);
      mSubmitBtn.setVisibility(View.GONE);
      // Rows are filled only when the intent carried a record; otherwise every text view keeps its
      // layout text and no type-specific row is revealed.
      if (deviceInfo != null) {
         setDataToView(deviceInfo);
      }
   }

   /**
    * Resolves the elevator variety by trying four maps in a fixed order (normal, hydraulic,
    * escalator, other) and returning the first non-empty value. It returns "" when none matches.
    * The sbpz code comes from the deviceInfo field, not from the tzsb_info argument. For example,
    * if findVals on normalDeviceTypeMap gives "normal_type", that value is returned and the later
    * maps are never consulted.
    */
   private String findElevatorVariety(TZSB_Info tzsb_info) {
      // The field must be non-null here; setDataToView is only reached after initViews has checked
      // it.
      String mSbpz = deviceInfo.getSbpz();
      //在普通梯Map匹配到 返回普通梯类型
      if (getContent(StrKit.findVals(mSbpz, myApplication.normalDeviceTypeMap)) != "") {
         // The lookup is repeated to produce the return value, so each matching branch calls
         // findVals twice on the same map.
         return getContent(StrKit.findVals(mSbpz, myApplication.normalDeviceTypeMap));
      }
      //在液压梯Map匹配到 返回液压梯类型
      else if (getContent(StrKit.findVals(mSbpz, myApplication.hydraulicTypeMap)) != "") {
         // In the hydraulic branch the match is found with the sbpz code, and the returned value
         // is looked up with the same code in the same map.
         mSbpz = getContent(StrKit.findVals(mSbpz, myApplication.hydraulicTypeMap));
         return mSbpz;
      }
      //在扶梯Map匹配到 返回扶梯类型
      else if (getContent(StrKit.findVals(mSbpz, myApplication.escalatorTypeMap)) != "") {
         // The escalator branch returns the value found for the code (findVals), like the other
         // branches.
         mSbpz = getContent(StrKit.findVals(mSbpz, myApplication.escalatorTypeMap));
         return mSbpz;
      }
      //在其它电梯Map匹配到 返回其它电梯类型
      else if (getContent(StrKit.findVals(mSbpz, myApplication.otherTypeMap)) != "") {
         // The other-type map is consulted last, so a code present in several maps resolves to the
         // earliest one in the order above.
         mSbpz = getContent(StrKit.findVals(mSbpz, myApplication.otherTypeMap));
         return mSbpz;
      }
      else {
         // Reached when no map yields a value; setDataToView then matches none of its four
         // varieties and reveals no type-specific row.
         return "";
      }
   }

   private void registerListener() {
      // The fragment itself is the listener, so clicks on the map icon arrive in onClick under
      // R.id.tv_map_location.
      mMapLocation.setOnClickListener(this);
   }


   /**
    * Reveals the rows for the resolved variety, then writes every display row. Before calling, the
    * deviceInfo field must be set and the views bound by initViews, because the variety and most
    * rows read the field. A variety other than the four strings compared here leaves the
    * type-specific rows untouched.
    */
   public void setDataToView(TZSB_Info tzsb_info) {
      String variety = findElevatorVariety(tzsb_info);
      // 普通梯
      if (variety.equals("normal_type")) {
         edzhLine.setVisibility(View.VISIBLE);
         edzhLL.setVisibility(View.VISIBLE);
         csLine.setVisibility(View.VISIBLE);
         csLL.setVisibility(View.VISIBLE);
         zsLine.setVisibility(View.VISIBLE);
         zsLL.setVisibility(View.VISIBLE);
      }
      //液压梯
      else if (variety.equals("hydraulic_lift")) {
         // The hydraulic variety shows the same edzh, cs and zs rows as the normal one, plus the
         // ygsl row.
         ygslLL.setVisibility(View.VISIBLE);
         ygslLine.setVisibility(View.VISIBLE);
         edzhLine.setVisibility(View.VISIBLE);
         edzhLL.setVisibility(View.VISIBLE);
         csLine.setVisibility(View.VISIBLE);
         csLL.setVisibility(View.VISIBLE);
         zsLine.setVisibility(View.VISIBLE);
         zsLL.setVisibility(View.VISIBLE);
      }
      //自动扶梯
      else if (variety.equals("escalator")) {
         // The escalator variety reveals its own five rows and their divider lines, and none of
         // the edzh, cs or zs rows.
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
      }

      //其它电梯
      else if (variety.equals("other_type")) {
         // The other variety reveals exactly the rows that the normal variety does.
         edzhLine.setVisibility(View.VISIBLE);
         edzhLL.setVisibility(View.VISIBLE);
         csLine.setVisibility(View.VISIBLE);
         csLL.setVisibility(View.VISIBLE);
         zsLine.setVisibility(View.VISIBLE);
         zsLL.setVisibility(View.VISIBLE);
      }
      // Each value is wrapped in getContent, so a null getter result shows as an empty row instead
      // of the text "null". This first row reads the argument, while the rows after it read the
      // deviceInfo field.
      tzsbbhTxt.setText(getContent(tzsb_info.getTzsbbh()));
      sbzcdmTxt.setText(getContent(deviceInfo.getSbzcdm()));
      // The azdwmc row is written here and again a few lines below from the same getter, so both
      // writes put the same text in it.
      azdwmcTxt.setText(getContent(deviceInfo.getAzdwmc()));
      sydwdmTxt.setText(getContent(deviceInfo.getSydwdm()));
      sydwmcTxt.setText(getContent(deviceInfo.getSydwmc()));
      dwnbbhTxt.setText(getContent(deviceInfo.getDwnbbh()));
      sbsyqyTxt.setText(getContent(deviceInfo.getSbsyqymc()));
      sbsyddTxt.setText(getContent(deviceInfo.getSbsydd()));
      // The running status is not shown as stored; it is passed through StrKit.findKey with the
      // application's deviceStatusMap, and the result is wrapped in getContent.
      yxztTxt.setText(getContent(StrKit.findKey(deviceInfo.getYxzt(),myApplication.deviceStatusMap)));
      wbdwdmTxt.setText(getContent(deviceInfo.getWbdwdm()));
      wbdwmcTxt.setText(getContent(deviceInfo.getWbdwmc()));
      zzdwdmTxt.setText(getContent(deviceInfo.getZzdwdm()));
      zzdwmcTxt.setText(getContent(deviceInfo.getZzdwmc()));
      azdwdmTxt.setText(getContent(deviceInfo.getAzdwdm()));
      azdwmcTxt.setText(getContent(deviceInfo.getAzdwmc()));
      // The sbpz row shows the raw code that findElevatorVariety looked up, and the sbpzmc row
      // shows the separate name value from the record.
      sbpz_txt.setText(getContent(deviceInfo.getSbpz()));
      sbpzmcTxt.setText(getContent(deviceInfo.getSbpzmc()));
      ccbhTxt.setText(getContent(deviceInfo.getCcbh()));
      sbxhTxt.setText(getContent(deviceInfo.getSbxh()));
      // The control mode is converted the same way as the status, using controlModeMap.
      kzfsTxt.setText(getContent(StrKit.findKey(deviceInfo.getKzfs(),myApplication.controlModeMap)));
      edzhTxt.setText(getContent(deviceInfo.getEdzh()));
      yxsdTxt.setText(getContent(deviceInfo.getYxsd()));
      csTxt.setText(getContent(deviceInfo.getCs()));
      zsTxt.setText(getContent(deviceInfo.getZs()));
      syqycdTxt.setText(getContent(deviceInfo.getSyqycd()));
      qjTxt.setText(getContent(deviceInfo.getQj()));
      tsgdTxt.setText(getContent(deviceInfo.getTsgd()));
      ygslTxt.setText(getContent(deviceInfo.getYgsl()));
      tjkdTxt.setText(getContent(deviceInfo.getTjkd()));
      // The zjgl row displays the record's getDjgl value.
      zjglTxt.setText(getContent(deviceInfo.getDjgl()));
      // Both contract dates are formatted with DateUtils.getYMD before display, and the result is
      // wrapped in getContent.
      contract_data_start_txt.setText(getContent(DateUtils.getYMD(deviceInfo.getWbhtksrq())));
      contract_data_end_txt.setText(getContent(DateUtils.getYMD(deviceInfo.getWbhtjsrq())));
   }



   /**
    * The MethodInfo enter and end calls bracket every click. Each case ends with break, so the end
    * call runs for every handled id and for the default case.
    */
   @Override
   public void onClick(View v) {
      MethodInfo.onClickEventEnter(v, this);
      switch (v.getId()) {
         // Each row case follows the same toggle. If the edit box is GONE, it is shown and seeded
         // with the row's current display text, with null turned into "". If it is showing, it is
         // hidden and whatever was typed stays in it. For example, a first click on a row showing
         // "ABC" reveals the edit box holding "ABC", and a second click hides it again.
         case R.id.azdwdm_btn:
            if (azdwdmEdit.getVisibility() == View.GONE) {
               azdwdmEdit.setVisibility(View.VISIBLE);
               azdwdmEdit.setText(getContent(azdwdmTxt.getText().toString()));
            } else {
               // Hiding leaves the typed text in place, but getStringFromcontrols returns "" for
               // any edit box that is not VISIBLE, so hidden text is ignored there.
               azdwdmEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.azdwmc_btn:
            if (azdwmcEdit.getVisibility() == View.GONE) {
               azdwmcEdit.setVisibility(View.VISIBLE);
               azdwmcEdit.setText(getContent(azdwmcTxt.getText().toString()));
            } else {
               azdwmcEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.ccbh_btn:
            if (ccbhEdit.getVisibility() == View.GONE) {
               ccbhEdit.setVisibility(View.VISIBLE);
               ccbhEdit.setText(getContent(ccbhTxt.getText().toString()));
            } else {
               ccbhEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.cs_btn:
            if (csEdit.getVisibility() == View.GONE) {
               csEdit.setVisibility(View.VISIBLE);
               csEdit.setText(getContent(csTxt.getText().toString()));
            } else {
               csEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.dwnbbh_btn:
            if (dwnbbhEdit.getVisibility() == View.GONE) {
               dwnbbhEdit.setVisibility(View.VISIBLE);
               dwnbbhEdit.setText(getContent(dwnbbhTxt.getText().toString()));
            } else {
               dwnbbhEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.edzh_btn:
            if (edzhEdit.getVisibility() == View.GONE) {
               edzhEdit.setVisibility(View.VISIBLE);
               edzhEdit.setText(getContent(edzhTxt.getText().toString()));
            } else {
               edzhEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.kzfs_btn:
            if (kzfsEdit.getVisibility() == View.GONE) {
               kzfsEdit.setVisibility(View.VISIBLE);
               kzfsEdit.setText(getContent(kzfsTxt.getText().toString()));
            } else {
               kzfsEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.qj_btn:
            if (qjEdit.getVisibility() == View.GONE) {
               qjEdit.setVisibility(View.VISIBLE);
               qjEdit.setText(getContent(qjTxt.getText().toString()));
            } else {
               qjEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.sbpz_btn:
            if (sbpzEdit.getVisibility() == View.GONE) {
               sbpzEdit.setVisibility(View.VISIBLE);
               // This case seeds sbpzEdit from the sbpzmc row's text, the same source the sbpzmc
               // case below uses.
               sbpzEdit.setText(getContent(sbpzmcTxt.getText().toString()));
            } else {
               sbpzEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.sbpzmc_btn:
            if (sbpzmcEdit.getVisibility() == View.GONE) {
               sbpzmcEdit.setVisibility(View.VISIBLE);
               sbpzmcEdit.setText(getContent(sbpzmcTxt.getText().toString()));
            } else {
               sbpzmcEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.sbsydd_btn:
            if (sbsyddEdit.getVisibility() == View.GONE) {
               sbsyddEdit.setVisibility(View.VISIBLE);
               sbsyddEdit.setText(getContent(sbsyddTxt.getText().toString()));
            } else {
               sbsyddEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.sbsyqy_btn:
            if (sbsyqyEdit.getVisibility() == View.GONE) {
               sbsyqyEdit.setVisibility(View.VISIBLE);
               sbsyqyEdit.setText(getContent(sbsyqyTxt.getText().toString()));
            } else {
               sbsyqyEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.sbxh_btn:
            if (sbxhEdit.getVisibility() == View.GONE) {
               sbxhEdit.setVisibility(View.VISIBLE);
               sbxhEdit.setText(getContent(sbxhTxt.getText().toString()));
            } else {
               sbxhEdit.setVisibility(View.GONE);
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
         case R.id.sydwdm_btn:
            if (sydwdmEdit.getVisibility() == View.GONE) {
               sydwdmEdit.setVisibility(View.VISIBLE);
               sydwdmEdit.setText(getContent(sydwdmTxt.getText().toString()));
            } else {
               sydwdmEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.sydwmc_btn:
            if (sydwmcEdit.getVisibility() == View.GONE) {
               sydwmcEdit.setVisibility(View.VISIBLE);
               sydwmcEdit.setText(getContent(sydwmcTxt.getText().toString()));
            } else {
               sydwmcEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.syqycd_btn:
            if (syqycdEdit.getVisibility() == View.GONE) {
               syqycdEdit.setVisibility(View.VISIBLE);
               syqycdEdit.setText(getContent(syqycdTxt.getText().toString()));
            } else {
               syqycdEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.tsgd_btn:
            if (tsgdEdit.getVisibility() == View.GONE) {
               tsgdEdit.setVisibility(View.VISIBLE);
               tsgdEdit.setText(getContent(tsgdTxt.getText().toString()));
            } else {
               tsgdEdit.setVisibility(View.GONE);
            }
            break;
         // The map opens only when a record exists and the host activity is a BaseActivity;
         // otherwise the click has no effect.
         case R.id.tv_map_location:
            if (deviceInfo != null) {
               if (getActivity() instanceof BaseActivity) {
            /*跳转地图分配页面*/
                  BaseActivity baseActivity = (BaseActivity) getActivity();
                  // BaseActivity.settingPermissions receives a rationale message, a callback and
                  // the fine-location permission. The map is started only from the grant callback.
                  baseActivity.settingPermissions("需要展示设备分配地图，请开启位置权限", new BaseActivity.DoAfterGrand() {
                     @Override
                     public void doAfterGrandListener() {
                        // The map screen receives a list even though it holds only this single
                        // device.
                        List<TZSB_Info> list = new ArrayList<>();
                        list.add(deviceInfo);
                        Intent intentData = new Intent(getActivity(), EquipmentDistributionActivity.class);
                        // The one-element list is serialized to JSON through
                        // GsonInstrumentation.toJson with a fresh Gson.
                        String jsonOverlay = GsonInstrumentation.toJson(new Gson(), list);
                        SharedPreferences perference;
                        // The JSON goes into the private preferences file "overlay_info" under the
                        // key "deviceInfoList", rather than into an intent extra.
                        perference = XMLParseInstrumentation.getSharedPreferences(getActivity(), "overlay_info", Context.MODE_PRIVATE);
                        // commit writes synchronously, so the list is already stored when
                        // startActivity runs on the next lines.
                        perference.edit().putString("deviceInfoList", jsonOverlay).commit();
                        // The extra "from" is set to "archives" for the started activity.
                        intentData.putExtra("from", "archives");
                        startActivity(intentData);
                     }

                     // Denial of the permission is ignored: no message is shown and no activity is
                     // started.
                     @Override
                     public void doAfterDeniedListener() {
                     }
                  }, Manifest.permission.ACCESS_FINE_LOCATION);
               }

            }
            break;
         case R.id.tzsbbh_btn:
            if (tzsbbhEdit.getVisibility() == View.GONE) {
               tzsbbhEdit.setVisibility(View.VISIBLE);
               tzsbbhEdit.setText(getContent(tzsbbhTxt.getText().toString()));
            } else {
               tzsbbhEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.wbdwdm_btn:
            if (wbdwdmEdit.getVisibility() == View.GONE) {
               wbdwdmEdit.setVisibility(View.VISIBLE);
               wbdwdmEdit.setText(getContent(wbdwdmTxt.getText().toString()));
            } else {
               wbdwdmEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.wbdwmc_btn:
            if (wbdwmcEdit.getVisibility() == View.GONE) {
               wbdwmcEdit.setVisibility(View.VISIBLE);
               wbdwmcEdit.setText(getContent(wbdwmcTxt.getText().toString()));
            } else {
               wbdwmcEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.ygsl_btn:
            if (ygslEdit.getVisibility() == View.GONE) {
               ygslEdit.setVisibility(View.VISIBLE);
               ygslEdit.setText(getContent(ygslTxt.getText().toString()));
            } else {
               ygslEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.yxsd_btn:
            if (yxsdEdit.getVisibility() == View.GONE) {
               yxsdEdit.setVisibility(View.VISIBLE);
               yxsdEdit.setText(getContent(yxsdTxt.getText().toString()));
            } else {
               yxsdEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.yxzt_btn:
            if (yxztEdit.getVisibility() == View.GONE) {
               yxztEdit.setVisibility(View.VISIBLE);
               yxztEdit.setText(getContent(yxztTxt.getText().toString()));
            } else {
               yxztEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.zs_btn:
            if (zsEdit.getVisibility() == View.GONE) {
               zsEdit.setVisibility(View.VISIBLE);
               zsEdit.setText(getContent(zsTxt.getText().toString()));
            } else {
               zsEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.zzdwdm_btn:
            if (zzdwdmEdit.getVisibility() == View.GONE) {
               zzdwdmEdit.setVisibility(View.VISIBLE);
               zzdwdmEdit.setText(getContent(zzdwdmTxt.getText().toString()));
            } else {
               zzdwdmEdit.setVisibility(View.GONE);
            }
            break;
         case R.id.zzdwmc_btn:
            if (zzdwmcEdit.getVisibility() == View.GONE) {
               zzdwmcEdit.setVisibility(View.VISIBLE);
               zzdwmcEdit.setText(getContent(zzdwmcTxt.getText().toString()));
            } else {
               zzdwmcEdit.setVisibility(View.GONE);
            }
            break;
         // Ids without a case, including the toggles that were never registered, fall through here
         // and only reach the end call.
         default:
            break;
      }
      MethodInfo.onClickEventEnd();
   }

   /**
    * Returns the edit text when it is non-empty, otherwise the display text. For example, ("A",
    * "") gives "A", ("A", null) gives "A", and ("A", "B") gives "B". A null txt is returned
    * unchanged when edit is empty.
    */
   private String txtOrEdit(String txt, String edit) {
      if (TextUtils.isEmpty(edit) || "".equals(edit)) {
         return txt;
      } else {
         return edit;
      }
   }

   /**
    * Normalizes null and empty input to the literal "". findElevatorVariety's identity checks
    * against "" depend on this literal being returned.
    */
   private String getContent(String content) {
      String str = TextUtils.isEmpty(content) ? "" : content;
      return str;
   }

   /**
    * Builds an ElevatorBasicSituationFragment, not an instance of this class, and stores both
    * beans under the keys "RepairRecordBeantable" and "maintenancebeantable". This class itself
    * takes its data from the activity intent, not from arguments.
    */
   public static ElevatorBasicSituationFragment newInstance(RepairRecordBean repairRecordbeantable, MaintenanceBean maintenanceBean) {
      ElevatorBasicSituationFragment basicSituationFragment = new ElevatorBasicSituationFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("RepairRecordBeantable", repairRecordbeantable);
      bundle.putSerializable("maintenancebeantable", maintenanceBean);
      basicSituationFragment.setArguments(bundle);
      return basicSituationFragment;

   }

   /**
    * Returns the edit box text only while the box is VISIBLE and non-empty; a hidden or empty box
    * gives "", so toggled-off rows contribute nothing.
    */
   private String getStringFromcontrols(EditText editText) {
      if (editText.getVisibility() == View.VISIBLE) {
         if (!TextUtils.isEmpty(editText.getText().toString())) {
            return getContent(editText.getText().toString());
         } else {
            return "";
         }
      } else {
         return "";
      }
   }

   @Override
   public void onResume() {
      // Each remaining override only calls the framework method, bracketed by the matching
      // ActivityInfo start and end calls; none adds behaviour of its own.
      ActivityInfo.startOnResumeFragment(getActivity(), this);
      super.onResume();
      ActivityInfo.endOnResumeFragment(getActivity(), this);
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      // The hidden flag is passed to both bracketing calls as well as to the framework.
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
      // setUserVisibleHint can be called before the fragment is attached, so getActivity() may be
      // null in these bracketing calls.
      ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
      super.setUserVisibleHint(isVisibleToUser);
      ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
   }
}
