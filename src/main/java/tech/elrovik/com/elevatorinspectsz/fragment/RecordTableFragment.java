package tech.elrovik.com.elevatorinspectsz.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.adapter.ChooseItemAdapte;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.ChooseBean;
import tech.elrovik.com.elevatorinspectsz.bean.FileManagerBean;
import tech.elrovik.com.elevatorinspectsz.bean.IsSubmitBean;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.SignPadBean;
import tech.elrovik.com.elevatorinspectsz.bean.StaffBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Bean2;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbIncreaseResult;
import tech.elrovik.com.elevatorinspectsz.bean.WbRecordSz;
import tech.elrovik.com.elevatorinspectsz.constants.MyConstant;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.db.TZSB_Info2;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.ui.AddFailureReportParActivity;
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ChooseListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.ImageActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SignPadActivity;
import tech.elrovik.com.elevatorinspectsz.utils.AppManager;
import tech.elrovik.com.elevatorinspectsz.utils.ButtonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.CheckString;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DistanceUtils;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.LocalUtil;
import tech.elrovik.com.elevatorinspectsz.utils.LogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.PersonUtil;
import tech.elrovik.com.elevatorinspectsz.utils.PictureUtil;
import tech.elrovik.com.elevatorinspectsz.utils.StrKit;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

/**
 * @description 维保记录表fragment
 */

public class RecordTableFragment extends BaseFragment implements
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, View.OnClickListener, AMapLocationListener {


  private final ArrayList<String> mStatusList = new ArrayList<>();
  /**
   * Choices for the maintenance result dialog; initViews adds two labels and the result click
   * binds them to mChooseAdapter, so the dialog only appears when this list is non-empty.
   */
  private final ArrayList<String> mMainResultList = new ArrayList<>();
  /**
   * Created at field initialisation, so it is bound to the looper of the thread that constructs
   * the fragment; worker threads in findCache and save post here so that view work happens on that
   * thread.
   */
  private final Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        // 272 is the same value as MSG_INFO and is posted by findCache only after the host record
        // exists; setData reads mRepairRecordDb, so it must not run earlier.
        case 272:
          setData();
          break;
        // 1 and 2 are posted by save() after the local database write; 1 means
        // mRepairRecordDb.save() returned true, 2 means it returned false.
        case 1:
          ToastUtils.showShort(getActivity(), getString(R.string.save_location_success));
          // A draft IsSubmitBean goes to EventBus only when upOrdowm is 2, the value submit()
          // sets; the save button sets upOrdowm to 1 just before calling save(), so on that path
          // only the toast appears.
          if (upOrdowm == 2) {
            IsSubmitBean bean = new IsSubmitBean();
            bean.setStatus(ParamConstant.STATUS_DRAFT);
            EventBus.getDefault().post(bean);
          }
          break;
        case 2:
          ToastUtils.showShort(getActivity(), getString(R.string.save_location_defeat));
          break;
        default:
          break;
      }
    }
  };
  /**
   * Request codes for startActivityForResult, switched on in onActivityResult: 1 failure
   * phenomenon list, 0 QR scan, 4 processing results, 5 fault parts, 2 and 3 the two camera
   * photos; they must stay distinct from each other.
   */
  private final int CHOOSE_REQUEST = 1;
  private final int QRCODE_SCAN_REQUEST = 0;
  private final int DEAL_REQUEST = 4;
  private final int RESULTDESC = 5;
  private final int TAKE_PHOTO_1 = 2;
  private final int TAKE_PHOTO_2 = 3;
  private static final int MSG_INFO = 272;
  /**
   * Request code for the runtime camera permission; doNext reacts only to this code and ignores
   * any other.
   */
  public static final int CAMERA_CODE = 201;
  /**
   * Date part chosen in onDateSet; onTimeSet appends the time, writes the text into the target
   * field and then resets it to an empty string.
   */
  private String mTime;
  /**
   * Output URI handed to the camera app: a FileProvider content URI on Android N and later, a
   * plain file URI before.
   */
  private Uri mUri;
  /**
   * Target file of the latest camera capture; both photo results in onActivityResult read this one
   * field, and sendContent deletes it after a successful upload.
   */
  private File file;
  private String cacheID;
  /**
   * Shared date picker for every date field; onTimeSet dismisses and rebuilds it together with the
   * time picker after each completed pick.
   */
  private DatePickerDialog mRepairPickerDialog;
  private TimePickerDialog mTimePickerDialog;
  private Calendar mCalendar;
  private EditText safetyOfficerId_edit;

  private ClearEditText yearEdit;

  private ClearEditText halfYearEdit;

  private ClearEditText quarterEdit;

  private ClearEditText maintenanceNumbers_edit;

  private ImageView mPicture1;

  private ImageView mPicture2;

  private TextView mPicturaText1;
  private TextView mPicturaText2;
  /**
   * Device info from the intent; its sbzcdm takes priority over the record's device code for the
   * accessories screen and is one of the two values a scanned QR code may match.
   */
  private TZSB_Info mDeviceInfo;
  private TextView mAddAccessoriesBtn;

  /**
   * Run-count row and its input; setDataToView shows them only when the personal setting
   * recordRunTimes is "1", and sendContent then requires a value.
   */
  private LinearLayout mMaintenanceNumberLl;
  private View mMaintenanceNumberView;
  private EditText mMaintenanceNumberEdit;

  /**
   * Target field for onTimeSet, set together with flag in onClick; -1 means no field.
   */
  private int flag1 = -1;
  /**
   * Sent as signLeaveMode by save and sendContent; it stays "0" until a scanned QR code matches
   * the device, which sets it to "1".
   */
  private String signLeaveMode = "0";
  /**
   * Case chosen in onDateSet, set in onClick before the date picker is shown; onDateSet handles 1
   * and 3 through 9 and ignores other values.
   */
  private int flag = -1;

  /**
   * One adapter, created once in lazyLoad, reused each time the result dialog is built.
   */
  private ChooseItemAdapte mChooseAdapter;
  /**
   * Fallback next-maintenance dates read from the intent; setDataToView uses each only when the
   * record has no date for that cycle (1 half-month, 2 quarter, 3 half-year, 4 year).
   */
  private String lastTime1;
  private String lastTime2;
  private String lastTime3;
  private String lastTime4;

  private EditText cet_maintenance_type;

  private DialogUtils mDialogUtils;
  private Gson mGson;
  private MyApplication myApplication;
  /**
   * Comma-joined staff names; submit splits this text on commas to decide how many signatures it
   * needs.
   */
  private TextView mMaintenanceStaff;
  private FrameLayout mFLPicture1;
  private FrameLayout mFLPicture2;
  private Button mSubmitBtn;
  private Button mSaveBtn;
  /**
   * Record id from the intent, "" when absent; used in the load URL, the submit body, the
   * signature pad id match and the share link.
   */
  private String mRecordId;
  private String mDeviceCode;
  private String maintenanceType;
  private ClearEditText mrResultOfHandlingEdit;
  private ClearEditText mHiddenTroubleTreatmentEdit;
  private EditText mFailurePhenomenonEdit;
  private EditText mFailurePartsEdit;
  private ClearEditText mQuotationOrderNoEdit;
  private ClearEditText mDeliveryOrderNo;
  private EditText maintenanceArriveEdit;
  private EditText maintenanceCompEdit;
  private ClearEditText mOtherRemarkEdit;
  private ClearEditText maintenanceFormIdEdit;
  private TextView maintenanceNatureEdit;
  private RadioGroup mKnowRunConditionGroup;
  private RadioGroup mKnowFailureConditionGroup;
  private TextView mMaintenanceResultEdit;
  private RadioButton mKnowRunConditionConformBtn;
  private RadioButton mKnowFailureConditionConformBtn;
  private RadioButton mKnowFailureConditionNotConformBtn;
  private Handler mainLoopHandler;
  /**
   * True once an online load has found an item, false after an offline load.
   */
  private boolean isNet;
  private EditText maintenanceNoteEdit;
  private EditText mHalfMDate;
  private EditText mQuarterDate;
  private EditText mHalfYDate;
  private EditText mYearDate;
  private RadioButton mknowRunConditionNotConformBtn;
  private LinearLayout ll_content;
  private TextView mTvMaintenanceStaff_1;
  private TextView mTvMaintenanceStaff_2;
  private ImageView mMaintenanceStaff_1;
  private ImageView mMaintenanceStaff_2;
  /**
   * Server paths of signatures already stored; submit accepts either one of these or a fresh local
   * signature file as proof that a staff member signed.
   */
  private String maintenanceStaff1Photo;
  private String maintenanceStaff2Photo;
  /**
   * Code of the chosen safety manager, taken from the record or from the officer picker;
   * sendContent adds it to the request only when non-empty.
   */
  private String safetyOfficerId;
  /**
   * Compressed photos taken in this session, null until the camera returns; with main mode "1"
   * submit needs both, even when the record already shows server photos.
   */
  private File mPicture1File;
  private File mPicture2File;
  /**
   * Local files of signatures drawn in SignPadActivity and delivered by onEvent; they are
   * uploaded, deleted after a completed submit, and deleted again in onDestroy.
   */
  private String signPath_w_1;
  private String signPath_w_2;
  private String signPath_s;
  private LinearLayout footer_layout;
  RelativeLayout cd_maintenanceStaff_1;
  RelativeLayout cd_maintenanceStaff_2;
  RelativeLayout cd_safetyOfficer;
  LinearLayout cv_know_run_condition;
  LinearLayout cv_know_failure_condition;
  LinearLayout cv_maintenance_note;
  RelativeLayout cv_maintenanceComp;
  RelativeLayout cv_maintenanceArrive;
  LinearLayout cv_maintenance_type;
  LinearLayout cv_take_picture;
  LinearLayout cv_record_or_notes;
  RelativeLayout cv_safe_1;
  RelativeLayout cv_safe_2;
  LinearLayout cv_safe_3;
  LinearLayout cv_safe_4;
  LinearLayout cv_safe_5;
  LinearLayout cv_safe_6;
  RelativeLayout cv_safe_7;
  LinearLayout mCVHalfMDate;
  LinearLayout mCVQuarterDate;
  LinearLayout mCVHalfYDate;
  LinearLayout mCVYearDate;
  /**
   * Maintenance-type flags as "0" or "1" strings for the half-month, quarter, half-year and year
   * cycles; set from the record, from non-empty next dates and from the type dialog, then saved or
   * sent unchanged.
   */
  private String halfmonthMainType = "0";
  private String quarterMainType = "0";
  private String halfyearMainType = "0";
  private String yearMainType = "0";
  /**
   * Staff choices for MSDialogFragment; setDataToView puts the fixed first staff at index 0, and
   * the dialog callback replaces the whole list with what it returns.
   */
  private List<ChooseBean> chooseStaffs = new ArrayList<>();
  /**
   * Manager choices built once in setDataToView; when it stays empty the officer field shows a
   * warning instead of a picker.
   */
  private final List<ChooseBean> chooseManagers = new ArrayList<>();
  private List<StaffBean> staffList = new ArrayList<>();
  private List<FileManagerBean> managerList = new ArrayList<>();
  /**
   * Business id from the record, or the current time in milliseconds as text when the record has
   * none; sent with each request and embedded in signature info strings.
   */
  private String businessId;

  /**
   * Local record supplied by the host activity; findCache fills it before setData runs, and
   * setData and save both use it without a null check.
   */
  private RepairRecordBean mRepairRecordDb;
  /**
   * Chooses the completion time for save and sendContent: 1 takes the completion field, 2 stamps
   * the current time, any other value sends none.
   */
  private int flag2;

  /**
   * 1 after the save button, 2 once submit() passes its checks; the save handler and the
   * sendContent callback run their post-submit steps only for 2.
   */
  private int upOrdowm;
  /**
   * Keys are server parameter names; sendContent posts each field's text under its key in
   * insertion order, so a plain text field joins the request by being put here in initViews.
   */
  private final Map<String, EditText> mRecordTableMap = new LinkedHashMap<>();
  private RequestParams mRequestParams;
  /**
   * Sign-in time from the record; sent as signInTime by sendContent and stored by save.
   */
  private String signTime;
  private PersonalBean personalBean;
  private String sbzcdm;
  private String maintenanceStaff1Code;
  private String maintenanceStaff2Code;
  private String maintenanceStaff1SignTxt;
  private String maintenanceStaff2SignTxt;
  /**
   * 0 when the processing results include the replacement-part label, 1 otherwise; a
   * processing-results selection that leaves it at 1 hides cv_safe_6.
   */
  private int isAddPart = 1;
  /**
   * Created by initLocation after the location permission is granted; stays null if the grant is
   * refused or creation throws, and the submit button then refuses sign-leave submits.
   */
  private AMapLocationClient mLocationClient = null;
  /**
   * Position stored on the record when the device was collected; onLocationChanged measures the
   * submit position against it.
   */
  private Double collectLatitude;
  private Double collectLongitude;
  /**
   * Position captured at submit time; sendContent posts it only for a complete status in
   * sign-leave mode and only when both values are set.
   */
  private Double submitLatitude;
  private Double submitLongitude;
  /**
   * Set when the submit button starts a location request, so onLocationChanged acts only on that
   * request and clears it when done.
   */
  private boolean isLocation = false;
  /**
   * Distance returned by DistanceUtils between submit and collected positions, truncated to an
   * int.
   */
  private int submitSbdistance;
  WbRecordSz mWbRecordSz;
  /**
   * 2 once the record is complete; the submit button then builds a share link instead of
   * submitting again.
   */
  private int isShare = -1;
  private String maintenanceStaff1, maintenanceStaff2, maintenance, registrationCode,
      unitCode, serialNumber, signInTime; // 注册代码,使用单位编码,内部编号 signInTime：签到时间
  /**
   * Device code from the last successful online load; compared against a scanned QR code.
   */
  private String deviceCode;
  /**
   * Intent flag; "notMofify" makes online loads store the item locally and makes save() update the
   * existing local item instead of creating a new one.
   */
  private String operate;

  /**
   * Setup runs only while isLoad is false; intent extras are read first because initViews and
   * setDataToView depend on them.
   */
  @Override protected void lazyLoad() {
    if (!isLoad) {
      mGson = new Gson();
      myApplication = MyApplication.curApp;
      personalBean = myApplication.getPersonal();
      mDeviceCode = getActivity().getIntent().getStringExtra("device_code");
      lastTime1 = getActivity().getIntent().getStringExtra("lastTime1");
      lastTime2 = getActivity().getIntent().getStringExtra("lastTime2");
      lastTime3 = getActivity().getIntent().getStringExtra("lastTime3");
      lastTime4 = getActivity().getIntent().getStringExtra("lastTime4");

      // Dialog helper shared by the submit spinner in sendContent and the wait for a location fix
      // in onClick.
      mDialogUtils = new DialogUtils(getActivity());
      mDialogUtils.setOnBackKeyListener();
      if (mChooseAdapter == null) {
        mChooseAdapter = new ChooseItemAdapte(getActivity());
      }

      // initViews must run before findCache, because setData, reached through findCache, writes
      // into the views found there.
      initViews(getContentView());
      findCache();

      ((BaseActivity) getActivity()).settingPermissions(
          getString(R.string.Permissions_tips_4), new BaseActivity.DoAfterGrand() {
            @Override public void doAfterGrandListener() {
              initLocation();
            }

            @Override public void doAfterDeniedListener() {

            }
          }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // Checked on every lazyLoad, not only the first, so a record the host activity has marked as
    // submitted is locked each time the fragment is shown.
    if (getActivity() instanceof ElevatorBasicActivity) {
      if (((ElevatorBasicActivity) getActivity()).isSubmit()) {
        footer_layout.setVisibility(View.GONE);
        setClick(false);
      }
    }
  }

  /**
   * Waits on a worker thread for the host activity's record, then hands control to the main thread
   * through mHandler with what 272, which calls setData; both branches of the operate test do the
   * same work.
   */
  private void findCache() {
    Thread t = new Thread(new Runnable() {
      @Override public void run() {
        Activity lifecycleActivity = getActivity();
        if ("notMofify".equals(operate)) {
          // This loop spins with no sleep until the host activity has a record, which keeps this
          // background thread busy the whole time. The host is ElevatorBasicActivity or
          // SpeedLimiterActivity (its public record field).
          while ((mRepairRecordDb == null)) {
            mRepairRecordDb = hostRecord(lifecycleActivity);
          }
        } else {
          while ((mRepairRecordDb == null)) {
            mRepairRecordDb = hostRecord(lifecycleActivity);
          }
        }
        // The message is sent only after the loop has exited, so setData never sees a null
        // mRepairRecordDb.
        Message m = new Message();
        m.what = 272;
        mHandler.sendMessage(m);
      }
    });
    t.start();
  }

  /**
   * Finds the views, wires listeners, fills mRecordTableMap and sets starting visibility from the
   * personal main mode and the record status; a null content view returns at once and leaves every
   * view field unset.
   */
  private void initViews(View view) {
    if (view == null) {
      return;
    }
    // 维保状态
    mStatusList.add(getString(R.string.half_month_maintenance));
    mStatusList.add(getString(R.string.Maintenance));
    mStatusList.add(getActivity().getString(R.string.others));

    // 维保结果
    mMainResultList.add(getActivity().getString(R.string.qualified));
    mMainResultList.add(getActivity().getString(R.string.warnings_tips_1));

    // Missing extras become "" so later string joins and equals calls do not meet null.
    mRecordId = TextUtils.isEmpty(getActivity().getIntent().getStringExtra("recordId")) ? ""
        : getActivity().getIntent().getStringExtra("recordId");
    mDeviceInfo = (TZSB_Info) getActivity().getIntent().getSerializableExtra("deviceInfo");
    maintenanceType = TextUtils.isEmpty(
        getActivity().getIntent().getStringExtra("wb_type")) ? ""
        : getActivity().getIntent().getStringExtra("wb_type");
    operate = TextUtils
        .isEmpty(getActivity().getIntent().getStringExtra("operate")) ? ""
        : getActivity().getIntent().getStringExtra("operate");

    // Record summary passed by the caller; only its status is read, to lock records that are no
    // longer drafts.
    mWbRecordSz = (WbRecordSz) getActivity().getIntent()
        .getSerializableExtra("WbRecord");
    cacheID = mRecordId;

    Log.e("bm", "url = " + myApplication.getLOCALHOST_IP()
        + "/elmt/maintenanceRecordSz/getMaintenanceRecordInfo/"
        + mRecordId);
    ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
    // 安全管理员
    safetyOfficerId_edit = (EditText) view.findViewById(R.id.safetyOfficerId_edit);
    safetyOfficerId_edit.setOnClickListener(this);
    cd_maintenanceStaff_1 = (RelativeLayout) view.findViewById(R.id.cd_maintenanceStaff_1);
    cd_maintenanceStaff_2 = (RelativeLayout) view.findViewById(R.id.cd_maintenanceStaff_2);
    cd_safetyOfficer = (RelativeLayout) view.findViewById(R.id.cv_safetyOfficerId);

    mMaintenanceStaff_1 = (ImageView) view.findViewById(R.id.iv_maintenanceStaff_1);
    mMaintenanceStaff_2 = (ImageView) view.findViewById(R.id.iv_maintenanceStaff_2);
    mTvMaintenanceStaff_1 = (TextView) view.findViewById(R.id.tv_maintenanceStaff_1);
    mTvMaintenanceStaff_2 = (TextView) view.findViewById(R.id.tv_maintenanceStaff_2);
    cv_take_picture = (LinearLayout) view.findViewById(R.id.cv_take_picture);

    // Main mode "1" shows the photo card and hides the save button; any other mode shows the
    // record and notes card instead.
    if (personalBean != null) {
      if ("1".equals(personalBean.getMainMode())) {
        cv_take_picture.setVisibility(View.VISIBLE);
      }
    }
    mFLPicture1 = (FrameLayout) view.findViewById(R.id.fl_image_1);
    mFLPicture2 = (FrameLayout) view.findViewById(R.id.fl_image_2);
    mPicture1 = (ImageView) view.findViewById(R.id.image_1);
    mPicture2 = (ImageView) view.findViewById(R.id.image_2);
    mPicturaText1 = (TextView) view.findViewById(R.id.text_1);
    mPicturaText2 = (TextView) view.findViewById(R.id.text_2);

    mMaintenanceStaff_1.setOnClickListener(this);
    mMaintenanceStaff_2.setOnClickListener(this);

    cv_record_or_notes = (LinearLayout) view.findViewById(R.id.cv_record_or_notes);
    if (personalBean != null) {
      if (!"1".equals(personalBean.getMainMode())) {
        cv_record_or_notes.setVisibility(View.VISIBLE);
      }
    }
    mSaveBtn = (Button) view.findViewById(R.id.btn_save);
    mSaveBtn.setText(R.string.btn_save);
    if (personalBean != null) {
      if ("1".equals(personalBean.getMainMode())) {
        mSaveBtn.setVisibility(View.GONE);
      }
    }
    mSubmitBtn = (Button) view.findViewById(R.id.btn_submit);

    footer_layout = (LinearLayout) view.findViewById(R.id.footer_layout);
    // 维保单ID
    maintenanceFormIdEdit = (ClearEditText) view.findViewById(R.id.maintenanceFormId_edit);
    // Each put adds a field that sendContent posts as text; fields without an entry, such as
    // arrival, completion, staff and results, are sent by their own code or not sent.
    mRecordTableMap.put("recordNo", maintenanceFormIdEdit);
    // 半月维保次数
    maintenanceNumbers_edit = (ClearEditText) view.findViewById(R.id.maintenanceNumbers_edit);
    mRecordTableMap.put("halfMonthMtnum", maintenanceNumbers_edit);
    // 季度维保次数
    quarterEdit = (ClearEditText) view.findViewById(R.id.quarterMtnums_edit);
    mRecordTableMap.put("quarterMtnum", quarterEdit);
    // 半年维保次数
    halfYearEdit = (ClearEditText) view.findViewById(R.id.halfYear_edit);
    mRecordTableMap.put("halfYearMtnum", halfYearEdit);
    // 年度维保次数
    yearEdit = (ClearEditText) view.findViewById(R.id.yearMt_edit);
    mRecordTableMap.put("yearMtnum", yearEdit);
    // 维保通告时间
    maintenanceNoteEdit = (EditText) view.findViewById(R.id.maintenanceNote_edit);
    mRecordTableMap.put("noticeTime", maintenanceNoteEdit);
    // 维保到达时间
    maintenanceArriveEdit = (EditText) view.findViewById(R.id.maintenanceArrive_edit);
    // 维保完成时间
    maintenanceCompEdit = (EditText) view.findViewById(R.id.maintenanceComp_edit);
    // 维保性质
    maintenanceNatureEdit = (TextView) view.findViewById(R.id.maintenanceNature_edit);
    // The nature field is hidden and fixed to the half-month label; save() converts this label
    // through serviceNatureMap, while sendContent always sends serviceNature "1".
    maintenanceNatureEdit.setVisibility(View.GONE);
    maintenanceNatureEdit.setText(R.string.half_month_maintenance);
    // 了解运行状况
    mKnowRunConditionGroup = (RadioGroup) view.findViewById(R.id.knowRunCondition_group);
    // 了解故障状况
    mKnowFailureConditionGroup = (RadioGroup) view.findViewById(R.id.knowFailureCondition_group);
    // 故障现象
    mFailurePhenomenonEdit = (EditText) view.findViewById(R.id.failurePhenomenon_edit);
    // 处理异常例情/隐患处理
    mHiddenTroubleTreatmentEdit =
        (ClearEditText) view.findViewById(R.id.hiddenTroubleTreatment_edit);
    mRecordTableMap.put("hiddenTroubleTreatment", mHiddenTroubleTreatmentEdit);
    // 处理结果
    mrResultOfHandlingEdit = (ClearEditText) view.findViewById(R.id.cet_result_of_handling);
    // 增配附属设备
    mAddAccessoriesBtn = (TextView) view.findViewById(R.id.btn_add_accessories);
    // 故障部位
    mFailurePartsEdit = (EditText) view.findViewById(R.id.failureparts_edit);
    // 报价单号
    mQuotationOrderNoEdit = (ClearEditText) view.findViewById(R.id.quotationOrderNo_edit);
    mRecordTableMap.put("quotationOrderNo", mQuotationOrderNoEdit);
    // 送货单据号
    mDeliveryOrderNo = (ClearEditText) view.findViewById(R.id.deliveryOrderNo_edit);
    mRecordTableMap.put("deliveryOrderNo", mDeliveryOrderNo);

    mOtherRemarkEdit = (ClearEditText) view.findViewById(R.id.otherRemark_edit);
    mRecordTableMap.put("otherRemark", mOtherRemarkEdit);

    // 维保人员
    mMaintenanceStaff = (TextView) view.findViewById(R.id.maintenanceStaff_edit);
    mHalfMDate = (EditText) view.findViewById(R.id.et_next_halfm_time);
    mRecordTableMap.put("halfmonthMainDate", mHalfMDate);
    mQuarterDate = (EditText) view.findViewById(R.id.et_next_quarter_time);
    mRecordTableMap.put("quarterMainDate", mQuarterDate);
    mHalfYDate = (EditText) view.findViewById(R.id.et_next_halfy_time);
    mRecordTableMap.put("halfyearMainDate", mHalfYDate);
    mYearDate = (EditText) view.findViewById(R.id.et_next_year_time);
    mRecordTableMap.put("yearMainDate", mYearDate);

    mCVHalfMDate = (LinearLayout) view.findViewById(R.id.cv_next_halfm_time);
    mCVQuarterDate = (LinearLayout) view.findViewById(R.id.cv_next_quarter_time);
    mCVHalfYDate = (LinearLayout) view.findViewById(R.id.cv_next_halfy_time);
    mCVYearDate = (LinearLayout) view.findViewById(R.id.cv_next_year_time);

    // 维保结果
    mMaintenanceResultEdit = (TextView) view.findViewById(R.id.maintenanceResult_edit);
    // 了解运行状况选项
    mKnowRunConditionConformBtn = (RadioButton) view.findViewById(R.id.knowRunCondition_conform);
    // 了解运行状况不符合选项
    mknowRunConditionNotConformBtn =
        (RadioButton) view.findViewById(R.id.knowRunCondition_not_conform);
    // 了解故障状况符合选项
    mKnowFailureConditionConformBtn =
        (RadioButton) view.findViewById(R.id.knowFailureCondition_conform);
    // 了解故障状况不符合选项
    mKnowFailureConditionNotConformBtn =
        (RadioButton) view.findViewById(R.id.knowFailureCondition_not_conform);
    // One drawable per state is shared by both radio groups and sized 60 by 60 pixels, because
    // setCompoundDrawables draws with the bounds exactly as given.
    Drawable drawable = getResources().getDrawable(R.drawable.rb_conform_selector_2);
    drawable.setBounds(0, 0, 60, 60);
    mKnowRunConditionConformBtn.setCompoundDrawables(drawable, null, null, null);
    mKnowFailureConditionConformBtn.setCompoundDrawables(drawable, null, null, null);
    Drawable drawable2 = getResources().getDrawable(R.drawable.rb_not_conform_selector_2);
    drawable2.setBounds(0, 0, 60, 60);
    mknowRunConditionNotConformBtn.setCompoundDrawables(drawable2, null, null, null);
    mKnowFailureConditionNotConformBtn.setCompoundDrawables(drawable2, null, null, null);

    // 时间选择器
    mCalendar = Calendar.getInstance();
    // The picker opens on the date mCalendar holds from initViews, and choices are limited to the
    // years 2010 through 2037.
    mRepairPickerDialog =
        DatePickerDialog.newInstance(this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
            mCalendar.get(Calendar.DAY_OF_MONTH));
    mRepairPickerDialog.setYearRange(2010, 2037);
    // 24-hour time picker; onTimeSet appends its result to mTime.
    mTimePickerDialog =
        new TimePickerDialog(getContext(), this, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);

    // 事件监听
    mHalfMDate.setOnClickListener(this);
    mQuarterDate.setOnClickListener(this);
    mHalfYDate.setOnClickListener(this);
    mYearDate.setOnClickListener(this);
    maintenanceNoteEdit.setOnClickListener(this);
    maintenanceArriveEdit.setOnClickListener(this);
    maintenanceNatureEdit.setOnClickListener(this);
    mMaintenanceResultEdit.setOnClickListener(this);
    mFailurePhenomenonEdit.setOnClickListener(this);
    cd_maintenanceStaff_1.setOnClickListener(this);
    cd_maintenanceStaff_2.setOnClickListener(this);
    mrResultOfHandlingEdit.setOnClickListener(this);
    mAddAccessoriesBtn.setOnClickListener(this);
    mFailurePartsEdit.setOnClickListener(this);
    // A single tap takes photo 1, asking for the camera permission first; two or more taps within
    // the multi-touch interval open the shown image full screen.
    mFLPicture1.setOnTouchListener(new OnMultiTouchListener() {
      @Override
      public void onMultiTouch(View v, MotionEvent event, int touchCount) {
        if (touchCount >= 2) {
          Intent intent = new Intent(getActivity(), ImageActivity.class);
          // The drawing cache turns the shown image into a bitmap, which is JPEG-compressed at
          // quality 90 and passed as a byte array extra; a null cache opens nothing.
          mPicture1.setDrawingCacheEnabled(true);
          Bitmap obmp = mPicture1.getDrawingCache();
          if (obmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            obmp.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            byte[] bitmapByte = baos.toByteArray();
            intent.putExtra("bitmap", bitmapByte);
            startActivity(intent);
            mPicture1.setDrawingCacheEnabled(false);
          }
        } else if (touchCount == 1) {
          // flag3 is set before the permission request because the grant arrives later in doNext,
          // which reads it to decide which photo to take.
          flag3 = 1;
          if (ContextCompat.checkSelfPermission(getActivity(),
              Manifest.permission.CAMERA)
              != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                Manifest.permission.CAMERA
            }, CAMERA_CODE);
          } else {
            openTakePhoto(TAKE_PHOTO_1);
          }
        }
      }
    });
    // Same handling as the first frame, for photo 2 with flag3 2 and TAKE_PHOTO_2.
    mFLPicture2.setOnTouchListener(new OnMultiTouchListener() {
      @Override
      public void onMultiTouch(View v, MotionEvent event, int touchCount) {
        if (touchCount >= 2) {
          Intent intent = new Intent(getActivity(), ImageActivity.class);
          mPicture2.setDrawingCacheEnabled(true);
          Bitmap obmp = mPicture2.getDrawingCache();
          if (obmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            obmp.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            byte[] bitmapByte = baos.toByteArray();
            intent.putExtra("bitmap", bitmapByte);
            startActivity(intent);
            mPicture2.setDrawingCacheEnabled(false);
          }
        } else if (touchCount == 1) {
          flag3 = 2;
          if (ContextCompat.checkSelfPermission(getActivity(),
              Manifest.permission.CAMERA)
              != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                Manifest.permission.CAMERA
            }, RecordTableFragment.CAMERA_CODE);
          } else {
            openTakePhoto(TAKE_PHOTO_2);
          }
        }
      }
    });
    mMaintenanceStaff.setOnClickListener(this);
    mSaveBtn.setOnClickListener(this);
    mSubmitBtn.setOnClickListener(this);

    cv_know_run_condition = (LinearLayout) view.findViewById(R.id.cv_know_run_condition);
    cv_know_failure_condition = (LinearLayout) view.findViewById(R.id.cv_know_failure_condition);
    cv_maintenance_note = (LinearLayout) view.findViewById(R.id.cv_maintenance_note);
    cv_maintenanceComp = (RelativeLayout) view.findViewById(R.id.cv_maintenanceComp);
    cv_maintenanceArrive = (RelativeLayout) view.findViewById(R.id.cv_maintenanceArrive);
    cv_maintenance_type = (LinearLayout) view.findViewById(R.id.cv_maintenance_type);
    cet_maintenance_type = (EditText) view.findViewById(R.id.cet_maintenance_type);
    cet_maintenance_type.setOnClickListener(this);


    mMaintenanceNumberLl = (LinearLayout) view.findViewById(R.id.maintenanceNumber_ll);
    mMaintenanceNumberEdit = (EditText) view.findViewById(R.id.maintenanceNumber_edit);
    mMaintenanceNumberView = view.findViewById(R.id.maintenanceNumber_view);


    cv_safe_1 = (RelativeLayout) view.findViewById(R.id.cv_safe_1);
    cv_safe_2 = (RelativeLayout) view.findViewById(R.id.cv_safe_2);
    cv_safe_3 = (LinearLayout) view.findViewById(R.id.cv_safe_3);
    cv_safe_4 = (LinearLayout) view.findViewById(R.id.cv_safe_4);
    cv_safe_5 = (LinearLayout) view.findViewById(R.id.cv_safe_5);
    cv_safe_6 = (LinearLayout) view.findViewById(R.id.cv_safe_6);
    cv_safe_7 = (RelativeLayout) view.findViewById(R.id.cv_safe_7);
    // Any status other than draft disables editing and hides the footer; a complete status brings
    // the footer back with only the submit button, relabelled as share link, and isShare 2 routes
    // its clicks to createShareLink.
    if (mWbRecordSz != null) {
      if (!ParamConstant.STATUS_DRAFT.equals(mWbRecordSz.getStatus())) {
        footer_layout.setVisibility(View.GONE);
        setClick(false);
        if (ParamConstant.STATUS_COMPLETE.equals(mWbRecordSz.getStatus())) {
          footer_layout.setVisibility(View.VISIBLE);
          mSaveBtn.setVisibility(View.GONE);
          mSubmitBtn.setText(R.string.share_link);
          isShare = 2;
        }
        // Finished records show the arrival, completion and notice rows; the arrival row only
        // outside main mode "1".
        if (personalBean != null) {
          if (!"1".equals(personalBean.getMainMode())) {
            cv_maintenanceArrive.setVisibility(View.VISIBLE);
          }
        }
        cv_maintenanceComp.setVisibility(View.VISIBLE);
        cv_maintenance_note.setVisibility(View.VISIBLE);
      }
    }
    // Main mode "1" hides the run-condition row and safety rows 2 to 4; any other mode, including
    // a null personal bean, shows run condition and row 2.
    if (personalBean != null && "1".equals(personalBean.getMainMode())) {
      cv_know_run_condition.setVisibility(View.GONE);
      cv_safe_3.setVisibility(View.GONE);
      cv_safe_4.setVisibility(View.GONE);
      cv_safe_2.setVisibility(View.GONE);
    } else {
      cv_know_run_condition.setVisibility(View.VISIBLE);
      cv_safe_2.setVisibility(View.VISIBLE);
    }
    LogUtils.i("DevTag", " maintenanceFormIdEdit " + maintenanceFormIdEdit.getText().toString());
  }

  /**
   * Chooses where the record comes from. With a network it requests the record info by mRecordId,
   * with GET for the maintenance role and POST carrying recordId in the body for the safety
   * manager; a user in neither role gets no request. Without a network it reads the item stored on
   * mRepairRecordDb. Each successful path ends in setDataToView.
   */
  private void setData() {
    if (NetUtils.isNetworkConnected(getActivity())) {
      RequestParams requestParams =
          RequestParamsCustom.createRequestParams(
              myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/getMaintenanceRecordInfo/"
                  + mRecordId);
      if (PersonUtil.INSTANCE.isMaintenanceRole(getContext())) {
        x.http().get(requestParams, new CustomCommonCallback<String>() {

          @Override public void onDecrypSuccess(String result) {
            if (!TextUtils.isEmpty(result)) {
              Type type = new TypeToken<TZSB_Bean2>() {
              }.getType();
              Log.e("bm", "result = " + result);
              TZSB_Bean2 obj = GsonInstrumentation.fromJson(mGson, result, type);
              // Only a code containing SUCC with a non-empty list counts; the first item is used
              // and any others are ignored.
              if (obj.getCode().contains("SUCC")) {

                ArrayList<TZSB_Info2> list = obj.getList();
                if (list.size() > 0) {
                  TZSB_Info2 item = list.get(0);
                  isNet = true;
                  if (item != null) {
                    // deviceCode is assigned only on this online path and later checked against
                    // scanned QR codes.
                    deviceCode = item.getDeviceCode();
                    // In notMofify mode the fetched item is marked as a network copy, saved, and
                    // linked into the local record, so a later offline open can show it.
                    if ("notMofify".equals(operate)) {
                      item.setNet(true);
                      item.save();
                      mRepairRecordDb.setTzsb_info2(item);
                      mRepairRecordDb.save();
                    }
                    setDataToView(item);
                  }
                }
              }
            }
          }

          @Override public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
          }

          @Override public void onFinished() {

          }
        });
      } else if (PersonUtil.INSTANCE.isSafetyManager(getContext())) {
        requestParams.addBodyParameter("recordId", mRecordId);
        x.http().post(
            requestParams,
            new CustomCommonCallback<String>() {
              @Override public void onDecrypSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                  Type type = new TypeToken<TZSB_Bean2>() {
                  }.getType();
                  Log.e("bm", "result = " + result);
                  TZSB_Bean2 obj =
                      GsonInstrumentation.fromJson(
                          mGson, result, type);
                  if (obj.getCode().contains("SUCC")) {
                    ArrayList<TZSB_Info2> list = obj.getList();
                    if (list.size() > 0) {
                      TZSB_Info2 item = list.get(0);
                      isNet = true;
                      if (item != null) {
                        deviceCode = item.getDeviceCode();
                        if ("notMofify".equals(operate)) {
                          item.setNet(true);
                          item.save();
                          mRepairRecordDb.setTzsb_info2(item);
                          mRepairRecordDb.save();
                        }
                        setDataToView(item);
                      }
                    }
                  }
                }
              }

              @Override public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
              }

              @Override public void onFinished() {
              }
            });
      }
    } else {
      // Offline, both operate values read the same stored item; a missing item shows a no-data
      // toast and leaves the form empty.
      isNet = false;
      if ("notMofify".equals(operate)) {
        TZSB_Info2 record = mRepairRecordDb.getTzsb_info2();
        if (record != null) {
          setDataToView(record);
        } else {
          ToastUtils.showShort(getActivity(), getString(R.string.no_data));
        }
      } else {
        TZSB_Info2 record = mRepairRecordDb.getTzsb_info2();
        if (record != null) {
          setDataToView(record);
        } else {
          ToastUtils.showShort(getActivity(), getString(R.string.no_data));
        }
      }
    }
  }

  /**
   * Copies one record into the views and into the fields later read by save, sendContent, submit
   * and createShareLink, and builds the staff and manager choice lists. It touches views, so it
   * runs on the main thread from setData or its callbacks.
   */
  private void setDataToView(TZSB_Info2 item) {
    // Registration code for the share dialog: sbzcdm when present, otherwise the device code.
    registrationCode =
        TextUtils.isEmpty(item.getSbzcdm()) ? item.getDeviceCode() : item.getSbzcdm();
    unitCode = item.getUseUnitCode();
    serialNumber = item.getInternalCode();

    // The run-count row appears only when recordRunTimes is "1"; an existing run count from the
    // record is filled in.
    if ("1".equals(myApplication.getPersonal().getRecordRunTimes())) {
      mMaintenanceNumberLl.setVisibility(View.VISIBLE);
      mMaintenanceNumberView.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(item.getRunTimes())) {
        mMaintenanceNumberEdit.setText(item.getRunTimes());
      }
    }
    signInTime = item.getSignInTime();

    // sbzcdm is what the accessories screen receives; the intent's device info wins over the
    // record's device code.
    if (mDeviceInfo != null) {
      sbzcdm = mDeviceInfo.getSbzcdm();
    } else {
      sbzcdm = item.getDeviceCode();
    }
    // Coordinates are parsed only when both strings are present; a number that fails to parse
    // prints a stack trace, and if only the longitude fails the latitude stays set.
    try {
      if (!TextUtils.isEmpty(item.getLatitude())
          && !TextUtils.isEmpty(item.getLongitude())) {
        collectLatitude = Double.parseDouble(item.getLatitude());
        collectLongitude = Double.parseDouble(item.getLongitude());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A record without a business id gets the current time in milliseconds as its id, which then
    // goes into every later request and signature info string.
    if (!TextUtils.isEmpty(item.getBusinessId())) {
      businessId = item.getBusinessId();
    } else {
      businessId = String.valueOf(System.currentTimeMillis());
    }
    signTime = item.getSignInTime();
    staffList = item.getStaffList();
    managerList = item.getSafetyList();
    safetyOfficerId = item.getSafetyOfficerId();
    // 维保人员签名
    maintenanceStaff1Photo = item.getMaintenanceStaff1Photo();
    maintenanceStaff2Photo = item.getMaintenanceStaff2Photo();
    maintenanceStaff1Code = item.getMaintenanceStaff1();
    maintenanceStaff2Code = item.getMaintenanceStaff2();
    maintenanceStaff1 = item.getMaintenanceStaff1Name();
    maintenanceStaff2 = item.getMaintenanceStaff2Name();
    // Builds chooseStaffs: the staff whose code matches maintenanceStaff1, or when that is empty
    // the one whose login name matches the record's creator, goes to index 0 checked and not
    // selectable; the staff matching maintenanceStaff2 is appended checked; all others are
    // appended unchecked. continue skips the second-staff test for the fixed staff.
    if (staffList != null) {
      for (int s = 0; s < staffList.size(); s++) {
        StaffBean staffBean = staffList.get(s);
        ChooseBean item2 = new ChooseBean();
        if (!TextUtils.isEmpty(item.getMaintenanceStaff1())) {
          // Codes are compared as strings, so the staff's numeric key is turned into text first.
          if (getContent(item.getMaintenanceStaff1()).equals(
              String.valueOf(staffBean.getPkVal()))) {
            maintenanceStaff1 = staffBean.getStaffName();
            item2.setCheck(true);
            item2.setText(staffBean.getStaffName());
            item2.setCode(staffBean.getPkVal());
            item2.setStaffIdcard(staffBean.getStaffIdcard());
            item2.setTip(
                CheckString.Companion.checkStaff(getContext(), staffBean));
            item2.setSelectable(false); // 固定纲领指定的维保人员,不能取消
            chooseStaffs.add(0, item2);
            continue;
          }
        } else {
          //维保人员工号为null,取登陆人创建名字
          if (getContent(item.getCreatedBy()).equals(staffBean.getLoginName())) {
            maintenanceStaff1 = staffBean.getStaffName();
            maintenanceStaff1Code = String.valueOf(staffBean.getPkVal());
            item2.setCheck(true);
            item2.setText(staffBean.getStaffName());
            item2.setCode(staffBean.getPkVal());
            item2.setStaffIdcard(staffBean.getStaffIdcard());
            item2.setTip(
                CheckString.Companion.checkStaff(getContext(), staffBean));
            item2.setSelectable(false); // 固定纲领指定的维保人员,不能取消
            chooseStaffs.add(0, item2);
            continue;
          }
        }
        if (getContent(item.getMaintenanceStaff2()).equals(
            String.valueOf(staffBean.getPkVal()))) {
          maintenanceStaff2 = staffBean.getStaffName();
          item2.setCheck(true);
          item2.setText(staffBean.getStaffName());
          item2.setCode(staffBean.getPkVal());
          item2.setStaffIdcard(staffBean.getStaffIdcard());
          String tips =
              CheckString.Companion.checkStaff(getContext(), staffBean);
          item2.setTip(tips);
          chooseStaffs.add(item2);
        } else {
          item2.setCheck(false);
          item2.setText(staffBean.getStaffName());
          item2.setCode(staffBean.getPkVal());
          item2.setStaffIdcard(staffBean.getStaffIdcard());
          String tips =
              CheckString.Companion.checkStaff(getContext(), staffBean);
          item2.setTip(tips);
          chooseStaffs.add(item2);
        }
      }
    }
    // The officer name stored on the record shows first and is replaced by the matching manager's
    // name when that manager is in the list.
    safetyOfficerId_edit.setText(item.getSafetyOfficerName());
    if (managerList != null) {
      for (int l = 0; l < managerList.size(); l++) {
        FileManagerBean managerBean = managerList.get(l);
        ChooseBean chooooseManager = new ChooseBean();
        // Matching compares the officer id with each manager's fid; a null id leaves every manager
        // unchecked.
        if (item.getSafetyOfficerId() != null) {
          if (item.getSafetyOfficerId().equals(managerBean.getFid())) {
            safetyOfficerId_edit.setText(managerBean.getName());
            chooooseManager.setCheck(true);
          } else {
            chooooseManager.setCheck(false);
          }
        } else {
          chooooseManager.setCheck(false);
        }
        chooooseManager.setText(managerBean.getName());
        chooooseManager.setCode(managerBean.getFid());
        chooooseManager.setStaffIdcard(managerBean.getIdCard());
        String tips =
            CheckString.Companion.checkManager(getContext(), managerBean);
        chooooseManager.setTip(tips);
        chooseManagers.add(chooooseManager);
      }
    }

    // staffs is the comma-joined text shown in mMaintenanceStaff, and submit splits it on commas
    // to count required signatures. Signature cards appear only outside main mode "1" and only for
    // named staff; for example staff one "A" with no staff two gives "A" and shows card one only.
    String staffs = "";
    if (TextUtils.isEmpty(maintenanceStaff1) && TextUtils.isEmpty(maintenanceStaff2)) {
      staffs = "";
    } else if (TextUtils.isEmpty(maintenanceStaff1)) {
      staffs = maintenanceStaff2;
      if (personalBean != null) {
        if (!"1".equals(personalBean.getMainMode())) {
          mTvMaintenanceStaff_2.setText(maintenanceStaff2 + getString(R.string.signature));
          cd_maintenanceStaff_2.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(maintenanceStaff2Photo)) {
            // Signature images skip Glide's disk and memory caches, so each load fetches the
            // current file from the file server.
            Glide.with(
                getActivity())
                .load(MyApplication.curApp.getFileserver() + maintenanceStaff2Photo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mMaintenanceStaff_2);
          }
        }
      }
    } else if (TextUtils.isEmpty(maintenanceStaff2)) {
      staffs = maintenanceStaff1;
      if (personalBean != null) {
        if (!"1".equals(personalBean.getMainMode())) {
          mTvMaintenanceStaff_1.setText(maintenanceStaff1 + getString(R.string.signature));
          cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(maintenanceStaff1Photo)) {
            Glide.with(
                getActivity())
                .load(MyApplication.curApp.getFileserver() + maintenanceStaff1Photo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mMaintenanceStaff_1);
          }
        }
      }
    } else {
      staffs = maintenanceStaff1 + "," + maintenanceStaff2;
      if (personalBean != null) {
        if (!"1".equals(personalBean.getMainMode())) {
          mTvMaintenanceStaff_1.setText(
              maintenanceStaff1 + getString(R.string.signature));
          cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(maintenanceStaff1Photo)) {
            Glide.with(
                getActivity())
                .load(MyApplication.curApp.getFileserver() + maintenanceStaff1Photo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mMaintenanceStaff_1);
          }
          mTvMaintenanceStaff_2.setText(
              maintenanceStaff2 + getString(R.string.signature));
          cd_maintenanceStaff_2.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(maintenanceStaff2Photo)) {
            Glide.with(
                getActivity())
                .load(MyApplication.curApp.getFileserver() + maintenanceStaff2Photo)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mMaintenanceStaff_2);
          }
        }
      }
    }
    mMaintenanceStaff.setText(staffs);
    // Record photos use full disk caching; a loaded photo clears its placeholder text but does not
    // set mPicture1File or mPicture2File.
    if (!TextUtils.isEmpty(item.getMainRecordPic1())) {
      Glide.with(
          getActivity())
          .load(MyApplication.curApp.getFileserver() + item.getMainRecordPic1())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(mPicture1);
      mPicturaText1.setText("");
    }
    if (!TextUtils.isEmpty(item.getMainRecordPic2())) {
      Glide.with(
          getActivity())
          .load(MyApplication.curApp.getFileserver() + item.getMainRecordPic2())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(mPicture2);
      mPicturaText2.setText("");
    }
    // Any stored value other than QUALIFIED selects not-conform; an empty value leaves both radio
    // buttons as the layout set them.
    if (!TextUtils.isEmpty(item.getKnowRunCondition())) {
      if (ParamConstant.QUALIFIED.equals(item.getKnowRunCondition())) {
        mKnowRunConditionConformBtn.setChecked(true);
        mknowRunConditionNotConformBtn.setChecked(false);
      } else {
        mKnowRunConditionConformBtn.setChecked(false);
        mknowRunConditionNotConformBtn.setChecked(true);
      }
    }
    if (!TextUtils.isEmpty(item.getKnowFailureCondition())) {
      if (ParamConstant.QUALIFIED.equals(item.getKnowFailureCondition())) {
        mKnowFailureConditionConformBtn.setChecked(true);
        mKnowFailureConditionNotConformBtn.setChecked(false);
      } else {
        mKnowFailureConditionConformBtn.setChecked(false);
        mKnowFailureConditionNotConformBtn.setChecked(true);
      }
    }
    if (!TextUtils.isEmpty(item.getSignInTime())) {
      maintenanceArriveEdit.setText(item.getSignInTime());
    }
    if (!TextUtils.isEmpty(item.getRecordNo())) {
      maintenanceFormIdEdit.setText(item.getRecordNo());
    }

    if (personalBean != null && !"1".equals(personalBean.getMainMode())) {
      cv_know_run_condition.setVisibility(View.VISIBLE);
    } else {
      cv_know_failure_condition.setVisibility(View.GONE);
    }
    cv_maintenance_type.setVisibility(View.VISIBLE);
    cv_maintenance_note.setVisibility(View.GONE);

    // Stored codes are comma-separated; each is mapped back to its display label through
    // StrKit.findKey and re-joined with commas, for example codes "p1,p2" become "label1,label2",
    // the text getVals later turns back into codes.
    if (item.getFaultpart() != null && !TextUtils.isEmpty(item.getFaultpart())) {
      String[] fp = item.getFaultpart().split(",");
      String s1 = "";
      for (int i = 0; i < fp.length; i++) {
        if (i == fp.length - 1) {
          s1 += StrKit.findKey(fp[i], myApplication.failure_parts_map);
        } else {
          s1 += StrKit.findKey(fp[i], myApplication.failure_parts_map) + ",";
        }
      }
      if (!TextUtils.isEmpty(s1)) {
        mFailurePartsEdit.setText(s1);
      }
    }
    if (item.getFailurePhenomenon() != null && !TextUtils.isEmpty(item.getFailurePhenomenon())) {
      String[] fp = item.getFailurePhenomenon().split(",");
      String s1 = "";
      for (int i = 0; i < fp.length; i++) {
        if (i == fp.length - 1) {
          s1 += StrKit.findKey(fp[i], myApplication.failure_status_map);
        } else {
          s1 += StrKit.findKey(fp[i], myApplication.failure_status_map) + ",";
        }
      }
      if (!TextUtils.isEmpty(s1)) {
        mFailurePhenomenonEdit.setText(s1);
      }
    }
    if (!TextUtils.isEmpty(item.getHiddenTroubleTreatment())) {
      mHiddenTroubleTreatmentEdit.setText(item.getHiddenTroubleTreatment());
    }
    // Same label mapping for processing results; meeting the replacement-part label sets isAddPart
    // to 0.
    if (item.getResultdesc() != null && !TextUtils.isEmpty(item.getResultdesc())) {
      String[] fp = item.getResultdesc().split(",");
      String s1 = "";
      for (int i = 0; i < fp.length; i++) {
        if (StrKit.findKey(fp[i], myApplication.failure_process_status_map)
            .equals(getString(R.string.replacement_part))) {
          isAddPart = 0;
        }
        if (i == fp.length - 1) {
          s1 += StrKit.findKey(fp[i], myApplication.failure_process_status_map);
        } else {
          s1 += StrKit.findKey(fp[i], myApplication.failure_process_status_map) + ",";
        }
      }
      if (!TextUtils.isEmpty(s1)) {
        mrResultOfHandlingEdit.setText(s1);
      }
    }

    if (!TextUtils.isEmpty(item.getQuotationOrderNo())) {
      mQuotationOrderNoEdit.setText(item.getQuotationOrderNo());
    }
    if (!TextUtils.isEmpty(item.getDeliveryOrderNo())) {
      mDeliveryOrderNo.setText(item.getDeliveryOrderNo());
    }
    if (!TextUtils.isEmpty(item.getOtherRemark())) {
      mOtherRemarkEdit.setText(item.getOtherRemark());
    }
    // Builds the type text for cet_maintenance_type by appending each enabled cycle's label,
    // separated by a space, in the order half-month, quarter, half-year, year; quarter and year
    // flags alone give "<quarter label> <year label>".
    if (!TextUtils.isEmpty(item.getHalfmonthMainType())) {
      if ("1".equals(item.getHalfmonthMainType())) {
        halfmonthMainType = "1";
        maintenance = getString(R.string.half_month_maintenance);
      }
    }
    if (!TextUtils.isEmpty(item.getQuarterMainType())) {
      if ("1".equals(item.getQuarterMainType())) {
        quarterMainType = "1";
        if (!TextUtils.isEmpty(maintenance)) {
          maintenance = maintenance + " " + getString(R.string.quarter_maintenance);
        } else {
          maintenance = getString(R.string.quarter_maintenance);
        }
      }
    }
    if (!TextUtils.isEmpty(item.getHalfyearMainType())) {
      if ("1".equals(item.getHalfyearMainType())) {
        halfyearMainType = "1";
        if (!TextUtils.isEmpty(maintenance)) {
          maintenance = maintenance + " " + getString(R.string.half_year_maintenance);
        } else {
          maintenance = getString(R.string.half_year_maintenance);
        }
      }
    }
    if (!TextUtils.isEmpty(item.getYearMainType())) {
      if ("1".equals(item.getYearMainType())) {
        yearMainType = "1";
        if (!TextUtils.isEmpty(maintenance)) {
          maintenance = maintenance + " " + getString(R.string.year_maintenance);
        } else {
          maintenance = getString(R.string.year_maintenance);
        }
      }
    }
    if (!TextUtils.isEmpty(maintenance)) {
      cet_maintenance_type.setText(maintenance);
    }

    // A next date from the record, or else the lastTime fallback from the intent, fills the date
    // field and also forces that cycle's type flag to "1", even when the record's type for that
    // cycle was "0".
    if (!TextUtils.isEmpty(item.getHalfmonthMainDate())
        || !TextUtils.isEmpty(lastTime1)) {
      halfmonthMainType = "1";
      String halfmDate = "";
      if (!TextUtils.isEmpty(item.getHalfmonthMainDate())) {
        halfmDate = item.getHalfmonthMainDate();
      } else if (!TextUtils.isEmpty(lastTime1)) {
        halfmDate = lastTime1;
      }
      mHalfMDate.setText(halfmDate);
    }
    if (!TextUtils.isEmpty(item.getQuarterMainDate()) || !TextUtils.isEmpty(lastTime2)) {
      quarterMainType = "1";
      String quarterDate = "";
      if (!TextUtils.isEmpty(item.getQuarterMainDate())) {
        quarterDate = item.getQuarterMainDate();
      } else if (!TextUtils.isEmpty(lastTime2)) {
        quarterDate = lastTime2;
      }
      mQuarterDate.setText(quarterDate);
    }
    if (!TextUtils.isEmpty(item.getHalfyearMainDate()) || !TextUtils.isEmpty(lastTime3)) {
      halfyearMainType = "1";
      String halfyDate = "";
      if (!TextUtils.isEmpty(item.getHalfyearMainDate())) {
        halfyDate = item.getHalfyearMainDate();
      } else if (!TextUtils.isEmpty(lastTime3)) {
        halfyDate = lastTime3;
      }
      mHalfYDate.setText(halfyDate);
    }
    if (!TextUtils.isEmpty(item.getYearMainDate()) || !TextUtils.isEmpty(lastTime4)) {
      yearMainType = "1";
      String yearDate = "";
      if (!TextUtils.isEmpty(item.getYearMainDate())) {
        yearDate = item.getYearMainDate();
      } else if (!TextUtils.isEmpty(lastTime4)) {
        yearDate = lastTime4;
      }
      mYearDate.setText(yearDate);
    }
    // The stored result code is shown as its label through findKey. QUALIFIED hides the safety
    // rows, UNQUALIFIED shows rows 1, 2 and 7, and any other or empty code falls back to the
    // qualified label with the rows hidden.
    if (!TextUtils.isEmpty(item.getMaintenanceResult())) {
      mMaintenanceResultEdit.setText(findKey(item.getMaintenanceResult(), myApplication.resultMap));
    }
    if (ParamConstant.QUALIFIED.equals(item.getMaintenanceResult())) {
      cv_safe_1.setVisibility(View.GONE);
      cv_safe_2.setVisibility(View.GONE);
      cv_safe_7.setVisibility(View.GONE);
      if (personalBean != null) {
        if (!"1".equals(personalBean.getMainMode())) {
          cv_safe_3.setVisibility(View.GONE);
          cv_safe_4.setVisibility(View.GONE);
          cv_safe_5.setVisibility(View.GONE);
          cv_safe_6.setVisibility(View.GONE);
        }
      }
    } else if (ParamConstant.UNQUALIFIED.equals(item.getMaintenanceResult())) {
      cv_safe_1.setVisibility(View.VISIBLE);
      cv_safe_2.setVisibility(View.VISIBLE);
      cv_safe_7.setVisibility(View.VISIBLE);
    } else {
      mMaintenanceResultEdit.setText(findKey(ParamConstant.QUALIFIED, myApplication.resultMap));
      cv_safe_1.setVisibility(View.GONE);
      cv_safe_2.setVisibility(View.GONE);
      cv_safe_7.setVisibility(View.GONE);
      if (personalBean != null) {
        if (!"1".equals(personalBean.getMainMode())) {
          cv_safe_3.setVisibility(View.GONE);
          cv_safe_4.setVisibility(View.GONE);
          cv_safe_5.setVisibility(View.GONE);
          cv_safe_6.setVisibility(View.GONE);
        }
      }
    }
    if (!TextUtils.isEmpty(item.getHalfMonthMtnum())) {
      maintenanceNumbers_edit.setText(item.getHalfMonthMtnum());
    }
    if (!TextUtils.isEmpty(item.getQuarterMtnum())) {
      quarterEdit.setText(item.getQuarterMtnum());
    }
    if (!TextUtils.isEmpty(item.getHalfYearMtnum())) {
      halfYearEdit.setText(item.getHalfYearMtnum());
    }
    if (!TextUtils.isEmpty(item.getYearMtnum())) {
      yearEdit.setText(item.getYearMtnum());
    }
    if (!TextUtils.isEmpty(item.getNoticeTime())) {
      maintenanceNoteEdit.setText(item.getNoticeTime());
    }
    // A record with no completion time hides the completion row.
    if (!TextUtils.isEmpty(item.getCompletionTime())) {
      maintenanceCompEdit.setText(item.getCompletionTime());
    } else {
      cv_maintenanceComp.setVisibility(View.GONE);
    }
  }

  /**
   * First step of the two-step date and time pick: stores the date as year-month-day with the
   * month shifted from 0-based to 1-based and no zero padding, then opens the time picker. For
   * example year Y, month 0 and day 5 give "Y-1-5". flag returns to -1 only in cases 1, 3, 4 and
   * 5.
   */
  @Override
  public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
    switch (flag) {
      // 半月维保
      case 1:
        mTime = year + "-" + (month + 1) + "-" + day + "";
        mTimePickerDialog.show();
        flag = -1;
        break;
      // 维保到达时间
      case 3:
        mTime = year + "-" + (month + 1) + "-" + day + "";
        mTimePickerDialog.show();
        flag = -1;
        break;
      // 维保完成时间
      case 4:
        mTime = year + "-" + (month + 1) + "-" + day + "";
        mTimePickerDialog.show();
        flag = -1;
        break;
      // 维保通告时间
      case 5:
        mTime = year + "-" + (month + 1) + "-" + day + "";
        mTimePickerDialog.show();
        flag = -1;
        break;
      // 季度维保
      case 6:
        mTime = year + "-" + (month + 1) + "-" + day + "";
        mTimePickerDialog.show();
        break;
      // 半年维保
      case 7:
        mTime = year + "-" + (month + 1) + "-" + day + "";
        mTimePickerDialog.show();
        break;
      // 年度维保
      case 8:
        mTime = year + "-" + (month + 1) + "-" + day + "";
        mTimePickerDialog.show();
        break;
      // 维保完成时间
      case 9:
        mTime = year + "-" + (month + 1) + "-" + day + "";
        mTimePickerDialog.show();
        break;
      default:
        break;
    }
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    // Appends two spaces and the unpadded hour and minute, so hour 9 and minute 5 turn "Y-1-5"
    // into "Y-1-5  9:5".
    mTime += "  " + hourOfDay + ":" + minute;

    switch (flag1) {
      // 半月维保
      case 1:
        mHalfMDate.setText(mTime);
        flag1 = -1;
        break;
      // 维保到达时间
      case 3:
        maintenanceArriveEdit.setText(mTime);
        flag1 = -1;
        break;
      // 维保完成时间
      case 4:
        maintenanceCompEdit.setText(mTime);
        flag1 = -1;
        break;
      // 维保通告时间
      case 5:
        maintenanceNoteEdit.setText(mTime);
        flag1 = -1;
        break;
      // 季度维保
      case 6:
        mQuarterDate.setText(mTime);
        break;
      // 半年维保
      case 7:
        mHalfYDate.setText(mTime);
        break;
      // 年度维保
      case 8:
        mYearDate.setText(mTime);
        break;
      // 维保完成时间
      case 9:
        maintenanceCompEdit.setText(mTime);
        break;
      default:
        break;
    }
    // flag1 and mTime are cleared after every case, so the next pick starts from empty text.
    flag1 = -1;
    mTime = "";
    // Both dialogs are dismissed and rebuilt from mCalendar, so every later pick opens on the date
    // and time captured in initViews rather than on the last choice.
    if (mRepairPickerDialog != null && mTimePickerDialog != null) {
      mRepairPickerDialog.dismiss();
      mTimePickerDialog.dismiss();
      mRepairPickerDialog = null;
      mTimePickerDialog = null;
      mRepairPickerDialog = DatePickerDialog.newInstance(this, mCalendar.get(Calendar.YEAR),
          mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
      mTimePickerDialog = new TimePickerDialog(getContext(), this, mCalendar.get(Calendar.HOUR_OF_DAY),
          mCalendar.get(Calendar.MINUTE), true);
    }
  }

  /**
   * Dispatches every click on the form. The MethodInfo enter and end calls bracket the handler, so
   * each early return inside calls onClickEventEnd before returning. The switch runs only when
   * ButtonUtil.isFastClick returns true.
   */
  @Override
  public void onClick(View v) {
    MethodInfo.onClickEventEnter(v, RecordTableFragment.class);
    if (ButtonUtil.isFastClick()) {
      switch (v.getId()) {
        // 日期
        case R.id.et_next_halfm_time:
          flag = 1;
          flag1 = 1;
          mRepairPickerDialog.show(getFragmentManager(), "lin");
          break;
        case R.id.et_next_quarter_time:
          flag = 6;
          flag1 = 6;
          mRepairPickerDialog.show(getFragmentManager(), "lin");
          break;
        case R.id.et_next_halfy_time:
          flag = 7;
          flag1 = 7;
          mRepairPickerDialog.show(getFragmentManager(), "lin");
          break;
        case R.id.et_next_year_time:
          flag = 8;
          flag1 = 8;
          mRepairPickerDialog.show(getFragmentManager(), "lin");
          break;
        // List pickers return their choices in onActivityResult under the request code given here;
        // the chosen labels are stored as comma-joined text.
        case R.id.cet_result_of_handling:// 处理结果
          Intent dealResult =
              new Intent(getActivity(), ChooseListActivity.class);
          dealResult.putStringArrayListExtra("data", myApplication.failure_process_status_list);
          dealResult.putExtra("title", getString(R.string.processing_results));
          startActivityForResult(dealResult, DEAL_REQUEST);
          break;
        // The accessories screen receives the record id and the registration code resolved in
        // setDataToView; sbzcdm is still null if no record has loaded yet.
        case R.id.btn_add_accessories:// 增配附属设备
          Intent intentt = new Intent(getActivity(), AddFailureReportParActivity.class);
          intentt.putExtra("recordInfo", mRecordId);
          intentt.putExtra("deviceCode", sbzcdm);
          startActivity(intentt);
          break;
        case R.id.maintenanceDate_edit:
          flag = 2;
          mRepairPickerDialog.show(getFragmentManager(), "lin");
          break;
        case R.id.maintenanceComp_edit:// 维保完成时间
          flag = 9;
          flag1 = 9;
          mRepairPickerDialog.show(getFragmentManager(), "lin");
          break;
        case R.id.failurePhenomenon_edit:// 故障现象
          Intent phenomenon = new Intent(getActivity(), ChooseListActivity.class);
          phenomenon.putStringArrayListExtra("data", myApplication.failure_status_list);
          phenomenon.putExtra("title", getString(R.string.failurePhenomenon_1));
          startActivityForResult(phenomenon, CHOOSE_REQUEST);
          break;
        case R.id.failureparts_edit:// 故障部位
          Intent parts = new Intent(getActivity(), ChooseListActivity.class);
          parts.putStringArrayListExtra("data", myApplication.failure_parts_list);
          parts.putExtra("type", "0");
          parts.putExtra("title", getString(R.string.Location_of_failure));
          startActivityForResult(parts, RESULTDESC);
          break;
        case R.id.maintenanceStaff_edit:// 维保人员
          MSDialogFragment mMSDialogFragment =
              new MSDialogFragment(chooseStaffs, 2);
          mMSDialogFragment.show(getFragmentManager(), "MSDialogFragment");
          // The dialog's list replaces chooseStaffs. The first checked entry becomes staff one and
          // each later checked entry overwrites staff two, so checked indices 0, 2 and 3 give
          // staff one from 0 and staff two from 3. Both cards are hidden first and shown again,
          // outside simple mode, for the staff found.
          mMSDialogFragment.setmCallback(new MSDialogFragment.Callback() {
            @Override
            public void onMSDialogListener(List<ChooseBean> backDate) {
              chooseStaffs = backDate;
              cd_maintenanceStaff_1.setVisibility(View.GONE);
              cd_maintenanceStaff_2.setVisibility(View.GONE);
              boolean hasStaff1 = false;
              boolean hasStaff2 = false;
              for (int i = 0; i < chooseStaffs.size(); i++) {
                if (!hasStaff1) {
                  if (chooseStaffs.get(i).isCheck()) {
                    maintenanceStaff1 = chooseStaffs.get(i).getText();
                    maintenanceStaff1Code = chooseStaffs.get(i).getCode();
                    hasStaff1 = true;
                  }
                } else {
                  if (chooseStaffs.get(i).isCheck()) {
                    maintenanceStaff2 = chooseStaffs.get(i).getText();
                    maintenanceStaff2Code = chooseStaffs.get(i).getCode();
                    hasStaff2 = true;
                  }
                }
              }

              if (hasStaff2) {
                mMaintenanceStaff.setText(maintenanceStaff1 + "," + maintenanceStaff2);
                if (personalBean != null) {
                  if (!ParamConstant.SIMPLEMODEL.equals(personalBean.getMainMode())) {
                    cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
                    cd_maintenanceStaff_2.setVisibility(View.VISIBLE);
                    mTvMaintenanceStaff_1.setText(maintenanceStaff1 + getString(R.string.signature_1));
                    mTvMaintenanceStaff_2.setText(maintenanceStaff2 + getString(R.string.signature_1));
                  }
                }
              } else if (hasStaff1) {
                mMaintenanceStaff.setText(maintenanceStaff1);
                if (personalBean != null) {
                  if (!ParamConstant.SIMPLEMODEL.equals(personalBean.getMainMode())) {
                    cd_maintenanceStaff_1.setVisibility(View.VISIBLE);
                    mTvMaintenanceStaff_1.setText(maintenanceStaff1 + getString(R.string.signature_1));
                  }
                }
              }
            }
          });
          break;
        // 设备维保结果
        case R.id.maintenanceResult_edit:
          // Result picker shown as a full-height dialog; setCancelable(false) blocks cancelling by
          // back key or outside touch, so the key listener dismisses on back itself.
          LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
          final Dialog mMainResultDdialog =
              new Dialog(getActivity(), R.style.FullHeightDialog);
          mMainResultDdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
              if (keyCode == KeyEvent.KEYCODE_BACK) {
                mMainResultDdialog.dismiss();
                return true;
              } else {
                return false;
              }
            }
          });
          mMainResultDdialog.setCancelable(false);
          View mMainResultView;
          if (!(mLayoutInflater instanceof LayoutInflater)) {
            mMainResultView = mLayoutInflater.inflate(R.layout.drop_down_item, null);
          } else {
            mMainResultView = XMLParseInstrumentation.inflate(mLayoutInflater, R.layout.drop_down_item, null);
          }
          mMainResultDdialog.setContentView(mMainResultView);
          ListView mMaintenanceResultListView =
              (ListView) mMainResultView.findViewById(R.id.choose_item_list);
          mChooseAdapter.setData(mMainResultList);
          mMaintenanceResultListView.setAdapter(mChooseAdapter);
          if (mMainResultList.size() > 0) {
            mMainResultDdialog.show();
          }
          // The chosen label is mapped to its code through resultMap: qualified hides the safety
          // rows, unqualified shows rows 1, 2 and 7 and in simple mode hides rows 3 to 6; a label
          // mapping to neither code only updates the text.
          mMaintenanceResultListView.setOnItemClickListener((parent, view, position, id) -> {
            MethodInfo.onItemClickEnter(parent, position, RecordTableFragment.class);
            String items = (String) parent.getAdapter().getItem(position);
            if (!TextUtils.isEmpty(items)) {
              mMaintenanceResultEdit.setText(items);
              if (ParamConstant.QUALIFIED.equals(StrKit.findVals(items, myApplication.resultMap))) {
                cv_safe_1.setVisibility(View.GONE);
                cv_safe_2.setVisibility(View.GONE);
                cv_safe_7.setVisibility(View.GONE);
                if (personalBean != null) {
                  if (!ParamConstant.SIMPLEMODEL.equals(personalBean.getMainMode())) {

                    cv_safe_3.setVisibility(View.GONE);
                    cv_safe_4.setVisibility(View.GONE);
                    cv_safe_5.setVisibility(View.GONE);
                    cv_safe_6.setVisibility(View.GONE);
                  }
                }
              } else if (ParamConstant.UNQUALIFIED.equals(
                  StrKit.findVals(items, myApplication.resultMap))) {
                cv_safe_1.setVisibility(View.VISIBLE);
                cv_safe_2.setVisibility(View.VISIBLE);
                cv_safe_7.setVisibility(View.VISIBLE);
                if (personalBean != null) {
                  if (ParamConstant.SIMPLEMODEL.equals(personalBean.getMainMode())) {

                    cv_safe_3.setVisibility(View.GONE);
                    cv_safe_4.setVisibility(View.GONE);
                    cv_safe_5.setVisibility(View.GONE);
                    cv_safe_6.setVisibility(View.GONE);
                  }
                }
              }
              mMainResultDdialog.dismiss();
            }
            MethodInfo.onItemClickEnd();
          });
          break;
        // 安全管理员ID
        case R.id.safetyOfficerId_edit:
          if (chooseManagers.size() > 0) {
            MSDialogFragment mMSDialogFragment2 = new MSDialogFragment(
                chooseManagers, 1);
            mMSDialogFragment2.show(getFragmentManager(), "MSDialogFragment");
            mMSDialogFragment2.setmCallback(new MSDialogFragment.Callback() {
              @Override
              public void onMSDialogListener(List<ChooseBean> backDate) {
                for (ChooseBean chooseManager : backDate) {
                  if (chooseManager.isCheck()) {
                    safetyOfficerId_edit.setText(chooseManager.getText());
                    safetyOfficerId = chooseManager.getCode();
                    break;
                  }
                }
              }
            });
          } else {
            SweetAlertDialog sw = new SweetAlertDialog(getContext(),
                SweetAlertDialog.WARNING_TYPE);
            sw.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            sw.setTitleText(getString(R.string.no_managers));
            sw.setContentText(getString(R.string.no_managers_tip));
            sw.setConfirmText(getString(R.string.confirm));
            sw.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
              @Override
              public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
              }
            });
            sw.show();
          }
          break;
        // After completion, isShare 2, the button builds a share link. Otherwise, in sign-leave
        // mode "1", GPS must be enabled and the location client must exist; the spinner then shows
        // while a fix is awaited and onLocationChanged calls submit(). Without sign-leave mode
        // submit() runs at once.
        case R.id.btn_submit:
          if (isShare == 2) {
            createShareLink();
          } else {
            if ("1".equals(myApplication.getPersonal().getSignLeaveMode())) {
              LocationManager lm = (LocationManager) getContext().getSystemService(
                  Context.LOCATION_SERVICE);
              // Only the GPS provider is checked; a device with it switched off gets a toast and
              // no submit.
              if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                ToastUtils.show(getContext(), getString(R.string.open_gps));
                MethodInfo.onClickEventEnd();
                return;
              }
              if (mLocationClient == null) {
                ToastUtils.show(getContext(), getString(R.string.Permissions_tips_4));
                MethodInfo.onClickEventEnd();
                return;
              }
              mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.submiting));
              mLocationClient.startLocation();
              isLocation = true;
            } else {
              submit();
            }
          }
          break;
        // Save keeps the draft status: online it posts through sendContent with auto-record
        // switched on, offline it writes the local record through save(false, ...).
        case R.id.btn_save:
          upOrdowm = 1;
          if (NetUtils.isNetworkConnected(getActivity())) {
            myApplication.setRecordAuto(true);
            sendContent(ParamConstant.STATUS_DRAFT, 0);
          } else {
            save(false, ParamConstant.STATUS_DRAFT, 0);
          }
          break;
        // Only the logged-in user whose id equals the staff code may sign that card; the signature
        // pad reports back through onEvent.
        case R.id.iv_maintenanceStaff_1:
        case R.id.cd_maintenanceStaff_1:
          if (TextUtils.isEmpty(maintenanceStaff1)) {
            ToastUtils.show(getActivity(), getString(R.string.name_is_null));
          } else if (!MyApplication.curApp.getPersonal().getId().equals(
              maintenanceStaff1Code)) {
            ToastUtils.show(getActivity(), getString(R.string.toast_tip_140));
          } else {
            sign1(signPath_w_1, "sign1", maintenanceStaff1);
          }
          break;
        case R.id.iv_maintenanceStaff_2:
        case R.id.cd_maintenanceStaff_2:
          if (TextUtils.isEmpty(maintenanceStaff2)) {
            ToastUtils.show(getActivity(), getString(R.string.name_is_null));
          } else if (!MyApplication.curApp.getPersonal().getId().equals(
              maintenanceStaff2Code)) {
            ToastUtils.show(getActivity(), getString(R.string.toast_tip_140));
          } else {
            sign1(signPath_w_2, "sign2", maintenanceStaff2);
          }
          break;
        // Type dialog: when nothing is ticked the previous types stay. Otherwise the four flags
        // are replaced, the date rows are hidden, each ticked cycle gets a default next date from
        // DateUtils, and its label is appended with spaces in the same order setDataToView uses.
        case R.id.cet_maintenance_type:// 维保类型
          MTDialogFragment_1 mMTDialogFragment = new MTDialogFragment_1();
          mMTDialogFragment.show(getFragmentManager(), "MTDialogFragment");
          mMTDialogFragment.setMtDialogListener(new MTDialogFragment_1.MTDialogListener() {
            @Override
            public void onMTDialogListener(
                boolean ischeck1, boolean ischeck2, boolean ischeck3, boolean ischeck4) {
              int i = 0;
              String halfmonthType = "0";
              String quarterType = "0";
              String halfyearType = "0";
              String yearType = "0";
              if (ischeck1) {
                halfmonthType = "1";
                i = 1;
              }
              if (ischeck2) {
                quarterType = "1";
                i = 1;
              }
              if (ischeck3) {
                halfyearType = "1";
                i = 1;
              }
              if (ischeck4) {
                yearType = "1";
                i = 1;
              }
              // 未选择任何类型时保留原有类型
              if (i == 1) {
                halfmonthMainType = halfmonthType;
                quarterMainType = quarterType;
                halfyearMainType = halfyearType;
                yearMainType = yearType;
                mCVHalfMDate.setVisibility(View.GONE);
                mCVQuarterDate.setVisibility(View.GONE);
                mCVHalfYDate.setVisibility(View.GONE);
                mCVYearDate.setVisibility(View.GONE);
                cet_maintenance_type.setText("");
                String halfmonth = null;
                if (halfmonthMainType.equals("1")) {
                  halfmonth = getString(R.string.half_month_maintenance);
                  mHalfMDate.setText(DateUtils.getDayDate(0));
                }
                if (quarterMainType.equals("1")) {
                  mQuarterDate.setText(DateUtils.getNMonthDate(0));
                  if (!TextUtils.isEmpty(halfmonth)) {
                    halfmonth = halfmonth + " " + getString(R.string.quarter_maintenance);
                  } else {
                    halfmonth = getString(R.string.quarter_maintenance);
                  }
                }
                if (halfyearMainType.equals("1")) {
                  mHalfYDate.setText(DateUtils.getNMonthDate(0));
                  if (!TextUtils.isEmpty(halfmonth)) {
                    halfmonth = halfmonth + " " + getString(R.string.half_year_maintenance);
                  } else {
                    halfmonth = getString(R.string.half_year_maintenance);
                  }
                }
                if (yearMainType.equals("1")) {
                  mYearDate.setText(DateUtils.getNMonthDate(0));
                  if (!TextUtils.isEmpty(halfmonth)) {
                    halfmonth = halfmonth + " " + getString(R.string.year_maintenance);
                  } else {
                    halfmonth = getString(R.string.year_maintenance);
                  }
                }
                if (!TextUtils.isEmpty(halfmonth)) {
                  cet_maintenance_type.setText(halfmonth);
                }
              }
            }
          });
          break;
      }
    }

    MethodInfo.onClickEventEnd();
  }

  /**
   * Needs a safety officer name in the form. Each query value is Base64-encoded with
   * Base64.DEFAULT, which adds line breaks, and every line break is stripped so the value fits one
   * URL parameter; for example unitCode "AB" encodes to "QUI=" plus a newline and "QUI=" is sent.
   * The link, the registration code and the serial number loaded by setDataToView go to
   * CreateQRDialogFragment.
   */
  private void createShareLink() {
    if (TextUtils.isEmpty(safetyOfficerId_edit.getText())) {
      ToastUtils.show(getContext(), getString(R.string.toast_tips_5));
    } else {
      String recordId = Base64.encodeToString(mRecordId.getBytes(StandardCharsets.UTF_8),
              Base64.DEFAULT)
          .replaceAll("\r\n", "")
          .replaceAll("\r", "")
          .replaceAll("\n", "");
      String status = Base64.encodeToString("1".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)
          .replaceAll("\r\n", "")
          .replaceAll("\r", "")
          .replaceAll("\n", "");
      String fromId = Base64.encodeToString("1".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)
          .replaceAll("\r\n", "")
          .replaceAll("\r", "")
          .replaceAll("\n", "");
      String isActive =
          Base64.encodeToString("3".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)
              .replaceAll(
                  "\r\n", "")
              .replaceAll("\r", "")
              .replaceAll("\n", "");
      // The encoded form is kept in a local, so the unitCode field stays as loaded.
      String encodedUnitCode =
          Base64.encodeToString(unitCode.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
      encodedUnitCode =
          encodedUnitCode.replaceAll("\r\n", "").replaceAll("\r", "").replaceAll("\n", "");
      String qrLink =
          myApplication.getIp_h5_local()
              + "/h5/#/pages/maintainDetails/index"
              + "?recordId="
              + recordId
              + "&status="
              + status
              + "&fromId="
              + fromId
              + "&isActive="
              + isActive
              + "&unitCode="
              + encodedUnitCode;
      String linkName = getString(R.string.link_name_2);
      String context = getString(R.string.qr_name_2);
      String bottomHint = getString(R.string.qr_hint_2);
      CreateQRDialogFragment dialogFragment = new CreateQRDialogFragment(
          qrLink, registrationCode, serialNumber,
          context, bottomHint, linkName);
      dialogFragment.show(getFragmentManager(), "CreateQRDialogFragment");
    }
  }

  /**
   * Opens the signature pad with the record id, the sign type ("sign1" or "sign2"), the staff name
   * and any previous signature file; onEvent matches the returned bean by record id and type.
   */
  private void sign1(String signPath, String signtype, String maintenanceStaff) {
    SignPadBean signPadBean = new SignPadBean();
    signPadBean.setSignId(mRecordId);
    signPadBean.setSignBitmapPath(signPath);
    signPadBean.setSignType(signtype);
    signPadBean.setName(maintenanceStaff);
    Intent in = new Intent(getActivity(), SignPadActivity.class);
    in.putExtra(getString(R.string.sign_pad), signPadBean);
    getActivity().startActivity(in);
  }

  /**
   * Checks the form, then picks how the record is sent based on the personal signMode. Checks stop
   * at the first failure with a toast, in this order: type, result, staff, per-staff signatures,
   * any signature outside simple mode, minimum time since sign-in, and simple-mode photos.
   */
  private void submit() {
    if (TextUtils.isEmpty(cet_maintenance_type.getText().toString())) {
      ToastUtils.show(getActivity(), getString(R.string.maintenance_type_is_not_null));
      return;
    }
    if (TextUtils.isEmpty(mMaintenanceResultEdit.getText().toString())) {
      ToastUtils.show(getActivity(), getString(R.string.maintenance_result_is_not_null));
      return;
    }
    if (TextUtils.isEmpty(mMaintenanceStaff.getText().toString())) {
      ToastUtils.show(getActivity(), getString(R.string.maintenancestaff_is_not_null));
      return;
    }

    // The staff count comes from the comma-split display text: one name needs signature one (local
    // file or server photo), two names need both; for example "A,B" with only signPath_w_1 set
    // stops with B's signature message.
    String rufuses[] = mMaintenanceStaff.getText().toString().split(",");
    if (rufuses != null && rufuses.length > 0) {
      if ((rufuses.length == 1) && TextUtils.isEmpty(signPath_w_1) && TextUtils.isEmpty(
          maintenanceStaff1Photo)) {
        ToastUtils.show(getContext(), rufuses[0] + getString(R.string.signature_not_null));
        return;
      }
      if (rufuses.length == 2 && TextUtils.isEmpty(signPath_w_1) && TextUtils.isEmpty(
          maintenanceStaff1Photo)) {
        ToastUtils.show(getContext(), rufuses[0] + getString(R.string.signature_not_null));
        return;
      }
      if (rufuses.length == 2 && TextUtils.isEmpty(signPath_w_2) && TextUtils.isEmpty(
          maintenanceStaff2Photo)) {
        ToastUtils.show(getContext(), rufuses[1] + getString(R.string.signature_null));
        return;
      }
    }

    if (personalBean != null && !"1".equals(personalBean.getMainMode())
        && TextUtils.isEmpty(signPath_w_1) && TextUtils.isEmpty(signPath_w_2)
        && TextUtils.isEmpty(maintenanceStaff1Photo)
        && TextUtils.isEmpty(maintenanceStaff2Photo)) {
      ToastUtils.show(getActivity(),
          getString(R.string.maintenancestaff_signature_is_not_null));
      return;
    }
    //判断维保间隔时长
    if (personalBean != null
        && !TextUtils.isEmpty(personalBean.getStsduration())
        && !"0".equals(personalBean.getStsduration())) {
      try {
        long signTimeMills =
            DateUtils.parseDatetime(signInTime, "yyyy-MM-dd HH:mm:ss").getTime();
        long nowTimeMills = DateUtils.millis();
        if (nowTimeMills - signTimeMills
            < Long.valueOf(personalBean.getStsduration()) * 60 * 1000) {
          ToastUtils.show(getContext(), getString(R.string.toast_tips_6));
          return;
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    if (personalBean != null && "1".equals(personalBean.getMainMode())) {
      if (mPicture1File == null) {
        ToastUtils.show(getActivity(),
            getString(R.string.three_in_one_picture_is_not_null));
        return;
      }
      if (mPicture2File == null) {
        ToastUtils.show(getActivity(),
            getString(R.string.maintenance_record_picture_is_not_null));
        return;
      }
    }
    SweetAlertDialog pDialog = new SweetAlertDialog(
        getActivity(), SweetAlertDialog.WARNING_TYPE);

    // upOrdowm 2 marks the coming sendContent as a real submit, which enables the post-submit
    // steps in its callback and in the save handler.
    upOrdowm = 2;
    // signMode "2": a confirmation dialog, then a direct submit that takes the completion time
    // from its field (flag2 1); without a network it only shows a toast.
    if (personalBean != null && "2".equals(personalBean.getSignMode())) {
      flag2 = 1;
      if (NetUtils.isNetworkConnected(getActivity())) {
        pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(getString(R.string.confirm_to_submit));
        pDialog.setConfirmText(getString(R.string.confirm));
        pDialog.setCancelText(getString(R.string.cancel));
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
          @Override
          public void onClick(SweetAlertDialog sweetAlertDialog) {
            sweetAlertDialog.dismiss();
            sendContent(ParamConstant.STATUS_COMPLETE, 0);
          }
        });
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
          @Override
          public void onClick(SweetAlertDialog sweetAlertDialog) {
            sweetAlertDialog.dismiss();
          }
        });
        pDialog.show();
      } else {
        ToastUtils.show(getActivity(), getString(R.string.notNet));
      }
    } else if (personalBean != null && "1".equals(personalBean.getSignMode())) {
      flag2 = 2;
      if (ContextCompat.checkSelfPermission(getActivity(),
          Manifest.permission.CAMERA)
          != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(getActivity(), new String[] {
            Manifest.permission.CAMERA
        }, RecordTableFragment.CAMERA_CODE);
      } else {
        qrcode_scan();
      }
    } else {
      pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
      pDialog.setTitleText(getString(R.string.confirm_to_submit));
      pDialog.setConfirmText(getString(R.string.confirm));
      pDialog.setCancelText(getString(R.string.cancel));
      pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
          sweetAlertDialog.dismiss();
          myApplication.setRecordAuto(true);
          AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
          builder.setTitle(R.string.sweetAlert_title_1);

          SpannableString titles = new SpannableString(getString(R.string.qr_code_1));
          // Both choices are tinted with the login button colour across their full length.
          titles.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_btn_color)), 0, titles.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          SpannableString titles2 = new SpannableString(getString(R.string.qr_code_2));
          titles2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_btn_color)), 0, titles2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          builder.setItems(new SpannableString[] {titles, titles2}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              if (which == 0) {
                flag2 = 1;
                if (NetUtils.isNetworkConnected(getActivity())) {
                  sendContent(ParamConstant.STATUS_COMPLETE, 0);
                } else {
                  ToastUtils.show(getActivity(), getString(R.string.notNet));
                }
              } else {
                flag2 = 2;
                flag3 = 0;
                if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                  ActivityCompat.requestPermissions(getActivity(), new String[] {
                      Manifest.permission.CAMERA
                  }, RecordTableFragment.CAMERA_CODE);
                } else {
                  qrcode_scan();
                }
              }
            }
          });
          builder.setNegativeButton(R.string.cancel, null);
          builder.show();
        }
      });
      pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
        @Override
        public void onClick(SweetAlertDialog sweetAlertDialog) {
          sweetAlertDialog.dismiss();
        }
      });
      pDialog.show();
    }
  }

  /**
   * Starts the camera writing to a new timestamped file in the cache folder; the code tells
   * onActivityResult which photo slot receives it. mkdir creates only the last folder level. On
   * Android N and later a FileProvider content URI with read permission is used, because file URIs
   * cannot be handed to other apps there, and the authority must match a provider declared in the
   * manifest.
   */
  private void openTakePhoto(int code) {
    if (FileUtils.checkSDcard()) {
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用相机
      File folderFile = new File(MyConstant.CACHE_FOLDER_FILE);
      if (!folderFile.exists()) {
        folderFile.mkdir();
      }

      file = new File(MyConstant.CACHE_FOLDER_FILE, getPhotoFileName());

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.example.fileprovider", file);
        mUri = contentUri;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, code);
      } else {
        mUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(intent, code);
      }
    } else {
      Toast.makeText(getActivity(), R.string.toast_tips_7, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 根据系统时间产生图片文件名
   */
  private String getPhotoFileName() {
    // Names follow yyyyMMdd_HHmmss.png, so two captures in the same second get the same name and
    // the second overwrites the first.
    Date date = new Date(System.currentTimeMillis());
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
    return format.format(date) + ".png";
  }

  /**
   * Returns mHandler, the same handler OnMultiTouchListener posts to, so its removeCallback
   * cancels on the same queue.
   */
  public Handler getMainLoopHandler() {
    return mHandler;
  }

  /**
   * 保存事件
   * isNet：是否联网
   * status：记录状态
   */
  public void save(final boolean isNet, final String status, int recordType) {
    Thread thread = new Thread(new Runnable() {
      @Override public void run() {
        TZSB_Info2 record;
        if ("notMofify".equals(operate)) {
          record = mRepairRecordDb.getTzsb_info2();
        } else {
          record = new TZSB_Info2();
        }
        // 维保单编号
        record.setRecordNo(maintenanceFormIdEdit.getText().toString());
        // 服务性质
        record.setServiceNature(
            findVals(maintenanceNatureEdit.getText().toString(),
                myApplication.serviceNatureMap));
        // 了解运行状况
        if (mKnowRunConditionGroup.getCheckedRadioButtonId() == R.id.knowRunCondition_conform) {
          record.setKnowRunCondition(ParamConstant.QUALIFIED);
        } else {
          record.setKnowRunCondition(ParamConstant.UNQUALIFIED);
        }
        // 了解故障状况
        if (mKnowFailureConditionGroup.getCheckedRadioButtonId()
            == R.id.knowFailureCondition_conform) {
          record.setKnowFailureCondition(ParamConstant.QUALIFIED);
        } else {
          record.setKnowFailureCondition(ParamConstant.UNQUALIFIED);
        }
        record.setSignLeaveMode(signLeaveMode);

        record.setHalfmonthMainType(halfmonthMainType);
        record.setQuarterMainType(quarterMainType);
        record.setHalfyearMainType(halfyearMainType);
        record.setYearMainType(yearMainType);
        // 接报时间
        record.setNoticeTime(maintenanceNoteEdit.getText().toString());
        // 第一次到达现场时间
        record.setSignInTime(getContent(signTime));
        // 最后一次离开现场时间
        if (flag2 == 1) {
          record.setCompletionTime(maintenanceCompEdit.getText().toString());
        } else if (flag2 == 2) {
          record.setCompletionTime(DateUtils.currentDatetime());
        }
        // 维保结果
        record.setMaintenanceResult(
            findVals(mMaintenanceResultEdit.getText().toString(), myApplication.resultMap));
        // 下次维保日期
        record.setHalfmonthMainDate(mHalfMDate.getText().toString());
        record.setQuarterMainDate(mQuarterDate.getText().toString());
        record.setHalfyearMainDate(mHalfYDate.getText().toString());
        record.setYearMainDate(mYearDate.getText().toString());

        record.setMaintenanceStaff1SignTxt(maintenanceStaff1SignTxt);
        record.setMaintenanceStaff2SignTxt(maintenanceStaff2SignTxt);
        record.setBusinessId(businessId);

        //保存员工工号和创建人工号
        record.setMaintenanceStaff1(getContent(maintenanceStaff1Code));
        record.setMaintenanceStaff2(getContent(maintenanceStaff2Code));
        // 维保人员1员工签名
        record.setMaintenanceStaff1Photo(signPath_w_1);
        // 维保人员2员工签名
        record.setMaintenanceStaff2Photo(signPath_w_2);
        // 安全员
        record.setSafetyOfficerId(safetyOfficerId);
        // 三合一图
        if (mPicture1File != null) {
          record.setMainRecordPic1(mPicture1File.getAbsolutePath());
        }

        // 维保记录图
        if (mPicture2File != null) {
          record.setMainRecordPic2(mPicture2File.getAbsolutePath());
        }
        // 安全员签名
        record.setSafetyOfficerPhoto(signPath_s);
        // 故障现象
        String s = getVals(mFailurePhenomenonEdit, myApplication.failure_status_map);
        // 故障部位
        String s1 = getVals(mFailurePartsEdit, myApplication.failure_parts_map);
        // 处理结果
        String s2 = getVals(mrResultOfHandlingEdit, myApplication.failure_process_status_map);
        record.setFailurePhenomenon(getContent(s));
        record.setFaultpart(getContent(s1));
        record.setResultdesc(s2);
        record.setHiddenTroubleTreatment(mHiddenTroubleTreatmentEdit.getText().toString());
        record.setQuotationOrderNo(mQuotationOrderNoEdit.getText().toString());
        record.setDeliveryOrderNo(mDeliveryOrderNo.getText().toString());
        record.setOtherRemark(mOtherRemarkEdit.getText().toString());
        // 记录状态
        record.setStatus(status);
        // 是否联网
        record.setNet(isNet);

        // The item is saved before it is linked, so mRepairRecordDb refers to a stored row; only
        // the result of the second save decides which message is sent.
        record.save();
        mRepairRecordDb.setTzsb_info2(record);
        boolean isSucess = mRepairRecordDb.save();
        if (isSucess) {
          Message msg = new Message();
          msg.what = 1;
          mHandler.sendMessage(msg);
        } else {
          Message msg = new Message();
          msg.what = 2;
          mHandler.sendMessage(msg);
        }
      }
    });
    thread.start();
  }

  /**
   * Builds one multipart POST to the update endpoint from the form and the shared fields, then on
   * success deletes cached files and, after a real submit, locks the form. It returns without any
   * request when a run count is required and empty, or when no maintenance result is chosen.
   */
  public void sendContent(final String status, int recordType) {
    mRequestParams = RequestParamsCustom.createRequestParams(
        myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/updateMaintenanceRecordByMtInfo");
    //是否手机强制签到离开现场
    if ("1".equals(myApplication.getPersonal().getSignLeaveMode())) {
      // Sign-leave coordinates go out only for a complete status and only once onLocationChanged
      // has filled both values.
      if (ParamConstant.STATUS_COMPLETE.equals(status) && submitLatitude != null && submitLongitude != null) {
        //将签离经纬度及与签到点的距离提交到后台
        mRequestParams.addBodyParameter("submitLatitude", submitLatitude.toString());
        mRequestParams.addBodyParameter("submitLongitude", submitLongitude.toString());
        mRequestParams.addBodyParameter("submitSbdistance", String.valueOf(submitSbdistance));
      }
    }
    if ("1".equals(myApplication.getPersonal().getRecordRunTimes())) {
      if (TextUtils.isEmpty(mMaintenanceNumberEdit.getText().toString())) {
        ToastUtils.show(getContext(), getString(R.string.toast_tips_8));
        return;
      } else {
        mRequestParams.addBodyParameter("runTimes", mMaintenanceNumberEdit.getText().toString());
      }
    }
    // 签离方式
    mRequestParams.addBodyParameter("signLeaveMode", signLeaveMode);
    // 记录状态
    mRequestParams.addBodyParameter("status", status);

    // 故障现象
    String s = getVals(mFailurePhenomenonEdit, myApplication.failure_status_map);
    // 故障部位
    String s1 = getVals(mFailurePartsEdit, myApplication.failure_parts_map);
    // 处理结果
    String s2 = getVals(mrResultOfHandlingEdit, myApplication.failure_process_status_map);
    mRequestParams.addBodyParameter("failurePhenomenon",
        getContent(s));
    mRequestParams.addBodyParameter("faultpart",
        getContent(s1));
    mRequestParams.addBodyParameter("resultdesc",
        getContent(s2));
    // 其他参数写入请求
    for (String key : mRecordTableMap.keySet()) {
      Object view = mRecordTableMap.get(key);
      String value;
      if (view instanceof EditText) {
        value = getContent(((EditText) view).getText().toString());
      } else if (view instanceof ClearEditText) {
        value = getContent(((ClearEditText) view).getText().toString());
      } else {
        value = "";
      }
      mRequestParams.addBodyParameter(key, value);
    }
    mRequestParams.addBodyParameter("halfmonthMainType", halfmonthMainType);
    mRequestParams.addBodyParameter("quarterMainType", quarterMainType);
    mRequestParams.addBodyParameter("halfyearMainType", halfyearMainType);
    mRequestParams.addBodyParameter("yearMainType", yearMainType);
    mRequestParams.addBodyParameter("signInTime", signTime);
    if (flag2 == 1) {
      mRequestParams.addBodyParameter("completionTime", maintenanceCompEdit.getText().toString());
    } else if (flag2 == 2) {
      mRequestParams.addBodyParameter("completionTime", DateUtils.currentDatetime());
    }
    if (mKnowRunConditionGroup.getCheckedRadioButtonId() == R.id.knowRunCondition_conform) {
      mRequestParams.addBodyParameter("knowRunCondition",
          ParamConstant.QUALIFIED);
    } else {
      mRequestParams.addBodyParameter("knowRunCondition",
          ParamConstant.UNQUALIFIED);
    }
    mRequestParams.addBodyParameter("recordId", mRecordId);
    // serviceNature is always "1" here, while save() derives it from the nature label.
    mRequestParams.addBodyParameter("serviceNature", "1");
    if (!TextUtils.isEmpty(mMaintenanceResultEdit.getText().toString())) {
      mRequestParams.addBodyParameter("maintenanceResult",
          findVals(mMaintenanceResultEdit.getText().toString(), myApplication.resultMap));
      mRequestParams.addBodyParameter("maintenanceStaff1",
          getContent(maintenanceStaff1Code));
      mRequestParams.addBodyParameter("maintenanceStaff2",
          getContent(maintenanceStaff2Code));
      if (!TextUtils.isEmpty(safetyOfficerId)) {
        mRequestParams.addBodyParameter("safetyOfficerId", safetyOfficerId);
      }
      // 维保人员1
      if (!TextUtils.isEmpty(signPath_w_1)) {
        mRequestParams.addBodyParameter("maintenance_staff1_photo",
            new File(signPath_w_1));
        String s5 =
            "Android v" + AppManager.getAppVersionName(getContext())
                + " " + businessId + " 1 " + DateUtils.getCurDateStr();
        mRequestParams.addBodyParameter("maintenanceStaff1SignInfo", s5);
      }
      // 维保人员2
      if (!TextUtils.isEmpty(signPath_w_2)) {
        mRequestParams.addBodyParameter("maintenance_staff2_photo",
            new File(signPath_w_2));
        String s6 =
            "Android v" + AppManager.getAppVersionName(getContext())
                + " " + businessId + " 1 " + DateUtils.getCurDateStr();
        mRequestParams.addBodyParameter("maintenanceStaff2SignInfo", s6);
      }
      // 三合一图
      if (mPicture1File != null) {
        mRequestParams.addBodyParameter("main_record_pic1",
            mPicture1File);
      }
      // 维保记录图
      if (mPicture2File != null) {
        mRequestParams.addBodyParameter("main_record_pic2",
            mPicture2File);
      }
      mRequestParams.addBodyParameter("businessId", businessId);
      String submit = status == ParamConstant.STATUS_COMPLETE ? getString(R.string.submit)
          : getString(R.string.saveing);
      // The spinner is closed in onFinished, which runs after both success and error.
      mDialogUtils.startDialog(R.layout.dialogview, submit);
      x.http().post(
          mRequestParams,
          new CustomCommonCallback<String>() {
            @Override public void onError(Throwable ex, boolean isOnCallback) {
              super.onError(ex, isOnCallback);
            }

            @Override public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override public void onFinished() {
              if (mDialogUtils.isDialogShow()) {
                mDialogUtils.closeDialog();
              }
            }

            @Override public void onDecrypSuccess(String result) {
              if (!TextUtils.isEmpty(result)) {
                try {
                  Log.e("bm", result);
                  Type type = new TypeToken<WbIncreaseResult>() {
                  }.getType();
                  WbIncreaseResult obj = GsonInstrumentation.fromJson(mGson, result, type);
                  Toast.makeText(getActivity(), obj.getMessage(),
                      Toast.LENGTH_SHORT).show();
                  // The listener, when set, is told on every parsed response, success or not, with
                  // the code found by looking up the whole type text in typeMap.
                  if (mListener != null) {
                    mListener.dataTransmission(
                        findVals(cet_maintenance_type.getText().toString(), myApplication.typeMap));
                  }
                  // On success the local photo files and the last camera file are deleted;
                  // signature files are deleted and their paths cleared only for a complete
                  // status, so a draft save keeps them for the next attempt.
                  if (obj.getCode().contains("SUCC")) {
                    // 删除图片缓存
                    if (mPicture1File != null) {
                      FileUtils.deleteFolderFile(file.getAbsolutePath());
                      FileUtils.deleteFolderFile(mPicture1File.getAbsolutePath());
                    }
                    if (mPicture2File != null) {
                      FileUtils.deleteFolderFile(file.getAbsolutePath());
                      FileUtils.deleteFolderFile(mPicture2File.getAbsolutePath());
                    }

                    // 删除签名缓存
                    if (status
                        .equals(ParamConstant.STATUS_COMPLETE)) {
                      FileUtils.deleteFolderFile(signPath_w_1);
                      FileUtils.deleteFolderFile(maintenanceStaff1SignTxt);
                      FileUtils.deleteFolderFile(maintenanceStaff2SignTxt);
                      FileUtils.deleteFolderFile(signPath_w_2);
                      signPath_w_1 = null;
                      signPath_w_2 = null;
                      maintenanceStaff1SignTxt = null;
                      maintenanceStaff2SignTxt = null;
                    }
                    // After a real submit the host is marked submitted, editing is disabled, and
                    // the footer either becomes a share link button, when a safety officer is
                    // named, or disappears; isShare 2 routes later clicks to createShareLink, and
                    // EventBus subscribers get the complete status with the business id.
                    if (upOrdowm == 2) {
                      if (getActivity() instanceof ElevatorBasicActivity) {
                        ((ElevatorBasicActivity) getActivity()).setSubmit(true);
                      }
                      setClick(false);
                      if (!TextUtils.isEmpty(safetyOfficerId_edit.getText().toString())) {
                        mSaveBtn.setVisibility(View.GONE);
                        mSubmitBtn.setText(R.string.share_link);
                      } else {
                        footer_layout.setVisibility(View.GONE);
                      }
                      isShare = 2;

                      IsSubmitBean bean = new IsSubmitBean();
                      bean.setStatus(ParamConstant.STATUS_COMPLETE);
                      bean.setBusinessId(businessId);
                      EventBus.getDefault().post(bean);
                    }
                  }
                } catch (Exception e) {
                  // A response that fails to parse shows the exception message instead of ending
                  // the callback with an uncaught error.
                  e.printStackTrace();
                  ToastUtils.show(getActivity(), e.getMessage());
                }
              }
              // Auto-record is switched off after every success response, pairing with the
              // setRecordAuto(true) calls made before sending.
              myApplication.setRecordAuto(false);
            }
          });
    } else {
      ToastUtils.show(getContext(), getString(R.string.toast_tips_9));
    }
  }

  /**
   * Converts comma-joined display labels into comma-joined codes through StrKit.findVals, keeping
   * the order; for example "L1,L2" becomes "c1,c2". An empty field splits into one empty string,
   * so the result is whatever findVals returns for "".
   */
  private String getVals(EditText view, Map<String, String> map) {
    String[] s = view.getText().toString().split(",");
    String s2 = "";
    for (int i = 0; i < s.length; i++) {
      if (i == s.length - 1) {
        s2 += StrKit.findVals(s[i], map);
      } else {
        s2 += StrKit.findVals(s[i], map) + ",";
      }
    }
    return s2;
  }

  /**
   * Linear lookup of key in map; returns its value, or "" when the key is absent.
   */
  private String findVals(String key, Map<String, String> map) {
    for (String key1 : map.keySet()) {
      String value = map.get(key1);
      if (key1.equals(key)) {
        return value;
      }
    }
    return "";
  }

  /**
   * Reverse lookup: returns the first key, in the map's iteration order, whose value equals val,
   * or "" when none does; with duplicate values that order decides which key wins.
   */
  private String findKey(String val, Map<String, String> map) {
    for (String value : map.keySet()) {
      if (map.get(value).equals(val)) {
        return value;
      }
    }
    return "";
  }

  /**
   * Maps null and "" to "" and returns any other text unchanged.
   */
  private String getContent(String s) {
    if (TextUtils.isEmpty(s)) {
      return "";
    } else {
      return s;
    }
  }

  /**
   * 二维码扫描
   */
  public void qrcode_scan() {
    Intent qrcode_scan = new Intent(getActivity(), CaptureActivity.class);
    startActivityForResult(qrcode_scan, QRCODE_SCAN_REQUEST);
  }

  /**
   * Action doNext takes after the camera permission is granted: 1 takes photo one, 2 takes photo
   * two, any other value starts a QR scan.
   */
  private int flag3 = 0;

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    doNext(requestCode, grantResults);
  }

  /**
   * Runs the action that was waiting for the camera permission; a refusal shows a toast and drops
   * the action.
   */
  private void doNext(int requestCode, int[] grantResults) {
    if (requestCode == CAMERA_CODE) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (flag3 == 1) {
          openTakePhoto(TAKE_PHOTO_1);
        } else if (flag3 == 2) {
          openTakePhoto(TAKE_PHOTO_2);
        } else {
          qrcode_scan();
        }
      } else {
        ToastUtils.showShort(getActivity(), getString(R.string.toast_tips_11));
      }
    }
  }

  /**
   * Handles the results of the camera, scanner and list pickers; anything other than RESULT_OK is
   * ignored, so a cancelled pick leaves the form unchanged.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    String s = "";
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case TAKE_PHOTO_1:
          // Passing View.VISIBLE, which is 0, clears all system UI visibility flags on the content
          // view.
          ll_content.setSystemUiVisibility(View.VISIBLE);

          // The capture is compressed in place, with the same input and output path and 30 passed
          // to compressImage, then decoded for the preview; the compressed file becomes
          // mPicture1File for upload.
          String path1 = file.getPath();
          String path2 = PictureUtil.INSTANCE.compressImage(path1, path1, 30);
          File file1 = new File(path2);
          Bitmap bitmap1 = BitmapFactoryInstrumentation.decodeFile(path2);
          mPicture1File = file1;
          mPicture1.setImageBitmap(bitmap1);
          mPicturaText1.setText("");
          break;
        case TAKE_PHOTO_2:
          ll_content.setSystemUiVisibility(View.VISIBLE);

          // Same handling as photo one, filling mPicture2File and the second preview.
          String path3 = file.getPath();
          String path4 = PictureUtil.INSTANCE.compressImage(path3, path3, 30);
          File file2 = new File(path4);
          Bitmap bitmap2 = BitmapFactoryInstrumentation.decodeFile(path4);
          mPicture2File = file2;
          mPicture2.setImageBitmap(bitmap2);
          mPicturaText2.setText("");
          break;

        case QRCODE_SCAN_REQUEST:
          String s1 = data.getExtras().getString("result");
          // Keeps the first part of the scan text that starts with 3 or 4 followed by 19 or 20
          // digits, preferring 20 because matching is greedy; for example "SN:4" followed by 20
          // digits yields a 21-character code, and no match leads to the not-standard toast.
          Pattern pattern = Pattern.compile("[3,4]{1}[0-9]{19,20}");
          Matcher mather = pattern.matcher(s1);
          if (mather.find()) {
            s1 = mather.group();
          } else {
            s1 = "";
          }
          if (TextUtils.isEmpty(s1)) {
            ToastUtils.show(getActivity(),
                getString(R.string.qr_code_no_standard));
          } else {
            // deviceCode is only assigned when an online load succeeds. After an offline load it
            // is null and does not match.
            boolean isvalid = (mDeviceInfo != null ? mDeviceInfo.getSbzcdm() : "").equals(s1)
                || s1.equals(deviceCode);
            // A match with the device sets signLeaveMode to "1" and submits as complete; flag2 was
            // set to 2 before the scan, so the completion time sent is the current time.
            if (isvalid) {
              if (NetUtils.isNetworkConnected(getActivity())) {
                signLeaveMode = "1";
                sendContent(ParamConstant.STATUS_COMPLETE, 0);
              } else {
                ToastUtils.show(getActivity(), getString(R.string.notNet));
              }
            } else {
              ToastUtils.showShort(getActivity(),
                  getString(R.string.matching_is_not_successful));
            }
          }
          break;

        // Joins the returned labels with commas; ["a", "b"] gives "a,b".
        case CHOOSE_REQUEST:
          if (data != null) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("back");
            for (int j = 0; j < stringArrayListExtra.size(); j++) {
              String key = stringArrayListExtra.get(j);
              s += key;
              if (j != stringArrayListExtra.size() - 1) {
                s += ",";
              }
            }
            mFailurePhenomenonEdit.setText(s);
          }
          break;

        case DEAL_REQUEST:
          // isAddPart restarts at 1 for each new selection; a selection without the
          // replacement-part label hides cv_safe_6, and nothing here shows it again.
          List<String> backDate = data.getStringArrayListExtra("back");
          isAddPart = 1;
          for (int i = 0; i < backDate.size(); i++) {
            if (backDate.get(i).equals(getString(R.string.replacement_part))) {
              isAddPart = 0;
            }
            String key = backDate.get(i);
            s += key;
            if (i != backDate.size() - 1) {
              s += ",";
            }
          }
          if (isAddPart != 0) {
            cv_safe_6.setVisibility(View.GONE);
          }
          mrResultOfHandlingEdit.setText(s);
          break;
        case RESULTDESC:
          // Fault parts are joined the same way and later converted to codes by getVals.
          List<String> faultpart = data.getStringArrayListExtra("back");
          for (int i = 0; i < faultpart.size(); i++) {
            String key = faultpart.get(i);
            s += key;
            if (i != faultpart.size() - 1) {
              s += ",";
            }
          }
          mFailurePartsEdit.setText(s);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Optional receiver of the maintenance type code after each parsed server response; null means
   * nobody is notified.
   */
  private OnDataTransmissionListener mListener;

  public interface OnDataTransmissionListener {
    void dataTransmission(String data);
  }

  public void setOnDataTransmissionListener(OnDataTransmissionListener mListener) {
    this.mListener = mListener;
  }

  /**
   * Registers with EventBus so onEvent receives signatures; onDestroy unregisters it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  /**
   * Destroys the location client and deletes local signature files, so unsent signatures do not
   * outlive the fragment.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (mLocationClient != null) {
      mLocationClient.onDestroy();
    }
    FileUtils.deleteFolderFile(signPath_w_1);
    FileUtils.deleteFolderFile(maintenanceStaff1SignTxt);
    FileUtils.deleteFolderFile(maintenanceStaff2SignTxt);
    FileUtils.deleteFolderFile(signPath_w_2);
    EventBus.getDefault().unregister(this);
  }

  @Override protected int setContentView() {
    return R.layout.record_table;
  }

  public LinearLayout getFooter_layout() {
    return footer_layout;
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  /**
   * Enables or disables the listed controls only; date fields, photo frames and the type and note
   * fields keep their current state.
   */
  private void setClick(boolean isClick) {
    mKnowRunConditionConformBtn.setEnabled(isClick);
    mknowRunConditionNotConformBtn.setEnabled(isClick);
    mMaintenanceResultEdit.setEnabled(isClick);
    mMaintenanceStaff.setEnabled(isClick);
    cd_maintenanceStaff_1.setEnabled(isClick);
    mMaintenanceStaff_1.setEnabled(isClick);
    cd_maintenanceStaff_2.setEnabled(isClick);
    mMaintenanceStaff_2.setEnabled(isClick);
    mFailurePartsEdit.setEnabled(isClick);
    mFailurePhenomenonEdit.setEnabled(isClick);
    mHiddenTroubleTreatmentEdit.setEnabled(isClick);
    safetyOfficerId_edit.setEnabled(isClick);
    mOtherRemarkEdit.setEnabled(isClick);
    mMaintenanceNumberEdit.setEnabled(isClick);
  }

  /**
   * 初始化定位
   */
  private void initLocation() {
    try {
      mLocationClient = new AMapLocationClient(getContext());
      AMapLocationClientOption clientOption = new AMapLocationClientOption();
      clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
      mLocationClient.setLocationOption(clientOption);
      mLocationClient.setLocationListener(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Acts only while isLocation is set by the submit button. The new position is passed through
   * LocalUtil and its distance to the collected device position is truncated to an int; only a
   * distance above 0 ends the wait, closes the spinner and calls submit(), otherwise the spinner
   * stays for the next update.
   */
  @Override public void onLocationChanged(AMapLocation aMapLocation) {
    if (!isLocation) {
      return;
    }
    submitLatitude =
        LocalUtil.Companion.extendTo12DecimalsWithRandom(aMapLocation.getLatitude());
    submitLongitude =
        LocalUtil.Companion.extendTo12DecimalsWithRandom(aMapLocation.getLongitude());
    // 计算当前位置与设备采集位置的距离
    submitSbdistance = (int) (DistanceUtils.getDistanceFromPointToPoint(
        submitLatitude, submitLongitude, collectLatitude, collectLongitude));
    if (submitSbdistance > 0) {
      isLocation = false;
      mDialogUtils.closeDialog();
      submit();
    }
  }

  /**
   * Signature pad results arrive here through EventBus; beans for another record id are ignored.
   * The path is stored for upload and the bitmap shown in the matching card.
   */
  @Subscribe public void onEvent(SignPadBean signPadBean) {
    if (signPadBean != null) {
      if (signPadBean.getSignId().equals(mRecordId)) {
        switch (signPadBean.getSignType()) {
          case "sign1":
            signPath_w_1 = signPadBean.getSignBitmapPath();
            if (!TextUtils.isEmpty(signPath_w_1)) {
              Bitmap user_bitmap_1 = BitmapFactoryInstrumentation.decodeFile(signPath_w_1);
              mMaintenanceStaff_1.setImageBitmap(user_bitmap_1);
            }
            break;
          case "sign2":
            signPath_w_2 = signPadBean.getSignBitmapPath();
            if (!TextUtils.isEmpty(signPath_w_2)) {
              Bitmap user_bitmap_2 = BitmapFactoryInstrumentation.decodeFile(signPath_w_2);
              mMaintenanceStaff_2.setImageBitmap(user_bitmap_2);
            }
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * Counts taps: each ACTION_UP increments the counter, cancels the pending runnable and posts a
   * new one after the interval; only the runnable of the last tap finds its time equal to
   * lastTouchTime, reports the count and resets it. For example two taps 200 ms apart cancel the
   * first check and report 2 about 400 ms after the second tap.
   */
  public abstract class OnMultiTouchListener implements View.OnTouchListener {

    // 记录点击弹起的最新时间
    private long lastTouchTime = 0;
    // 点击次数计数器
    private final AtomicInteger touchCount = new AtomicInteger(0);

    // 延时执行对象
    private Runnable mRun = null;

    /**
     * 移除原来的回调
     */
    public void removeCallback() {
      if (mRun != null) {
        getMainLoopHandler().removeCallbacks(mRun);
        mRun = null;
      }
    }

    public abstract void onMultiTouch(View v, MotionEvent event, int touchCount);

    @Override public boolean onTouch(final View v, final MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        // 每一次抬起,记录一下时间
        final long now = System.currentTimeMillis();
        lastTouchTime = now;
        // 只要由于抬起,就可以让点击次数递增了
        touchCount.incrementAndGet();
        // 先清理原来的回调,可能是因为双击引起的
        removeCallback();
        // 重新设置未来的某时刻执行的代码块
        mRun = new Runnable() {
          @Override public void run() {
            // 如果两次时间一样,说明在延时时间内都木有被再次点击过,那么我们可以确定是 n 连击了
            if (now == lastTouchTime) {
              onMultiTouch(v, event, touchCount.get());
              touchCount.set(0);
            }
          }
        };
        // Posts on mHandler, the handler getMainLoopHandler returns, so removeCallback cancels on
        // the same queue.
        mHandler.postDelayed(mRun, getMultiTouchInterval());
      }
      // 注意:这里无论如何都要返回 true,
      // 如果返回了 false, 那么 ACTION_UP 将不会被调用
      return true;
    }

    /**
     * @return 最大的能够识别的双击间隔
     */
    protected int getMultiTouchInterval() {
      // Taps further apart than 400 ms are reported separately, each with a count of 1.
      return 400;
    }
  }

  public interface DialogListener {
    void refreshActivity(Object data);
  }
}
