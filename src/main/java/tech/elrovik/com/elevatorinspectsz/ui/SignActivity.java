/*
 * Drives maintenance sign-in. onCreate reads the device and list type from the intent and fills
 * the views, and once location permission is granted it starts AMap location plus geocoding. Each
 * successful fix updates shared fields (jittered coordinates, address, distance to the device),
 * which sign and saveRecord read later. Signing needs a fix and warns when the distance exceeds
 * the personal no-spot limit. It then posts saveMaintenanceRecordInfo, or when offline saves local
 * draft entities. Both paths end in openRecord, which starts ElevatorBasicActivity and finishes
 * this screen.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.MaintenanceTypeBean;
import tech.elrovik.com.elevatorinspectsz.bean.PersonalBean;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.bean.WbIncreaseResult;
import tech.elrovik.com.elevatorinspectsz.constants.ParamConstant;
import tech.elrovik.com.elevatorinspectsz.databinding.ActivitySignBinding;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.db.TZSB_Info2;
import tech.elrovik.com.elevatorinspectsz.fragment.MTDialogFragment;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DateUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DistanceUtils;
import tech.elrovik.com.elevatorinspectsz.utils.LocalUtil;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * 维保签到：定位当前位置，选择本次保养类型，在后台新建维保记录后进入维保记录表。
 * 无网络时在本地留下草稿（记录号 "-1"，带签到时间与保养类型）并打开它，记录由 NetworkStateService 联网后补建。
 */
public class SignActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    /**
     * Indexed by the Calendar day-of-week minus one, so SUNDAY, value 1, maps to index 0.
     */
    private static final int[] WEEKDAYS = {R.string.sunday, R.string.monday, R.string.tuesday,
            R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday};
    // 保养类型 1 半月 2 季度 3 半年 4 年度，与 wb_type 的字典值一一对应
    private static final String[] MAIN_TYPES = {"halfmonth", "quarter", "halfyear", "year"};
    /**
     * Parallel to MAIN_TYPES, to mTypes and to the four type views: index i is maintenance type i
     * + 1 everywhere.
     */
    private static final int[] MAIN_TYPE_NAMES = {R.string.Half_month_maintenance, R.string.quarter_maintenance,
            R.string.half_year_maintenance, R.string.year_maintenance};

    private ActivitySignBinding binding;
    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private GeocodeSearch geocoderSearch;
    private DialogUtils mDialog;
    private Gson mGson;

    /**
     * Null when the intent has no "item" extra; every use below checks for that.
     */
    private TZSB_Info item;
    private String name;
    private String company;
    private String number;
    private String wbType;
    /**
     * initViews fills this with four entries in MAIN_TYPES order. showTypes and the offline draft
     * index 0 to 3 directly, so a list returned by MTDialogFragment must keep that size and order.
     */
    private final ArrayList<MaintenanceTypeBean> mTypes = new ArrayList<>();

    // 当前位置
    private boolean isLocationSuccess = false;
    /**
     * Hold the values after extendTo12DecimalsWithRandom, and these are what get sent and passed
     * on; the camera and reverse geocoding use the raw fix.
     */
    private double mLatitude;
    private double mLongitude;
    private String signAddress = "";
    // 设备位置，0 表示未知
    private double deviceLatitude;
    private double deviceLongitude;
    // 距设备的距离（米），-1 表示未知
    private int distance = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mGson = new Gson();
        mDialog = new DialogUtils(this);
        mDialog.setOnBackKeyListener();

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        company = intent.getStringExtra("company");
        number = intent.getStringExtra("number");
        wbType = intent.getStringExtra("wb_type");
        item = (TZSB_Info) intent.getSerializableExtra("item");

        binding.bmapView.onCreate(savedInstanceState);
        aMap = binding.bmapView.getMap();
        initViews();
        // Location starts only after the permission is granted. On denial nothing starts,
        // isLocationSuccess stays false, and sign refuses with toast_tips_15.
        settingPermissions(getString(R.string.Permissions_tips_4), new DoAfterGrand() {
            @Override
            public void doAfterGrandListener() {
                initLocation();
            }

            @Override
            public void doAfterDeniedListener() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void initViews() {
        binding.text.setText(R.string.sign_1);
        binding.signDeviceNameTxt.setText(getContent(name));
        binding.signDeviceCompanyTxt.setText(getContent(company));
        binding.signDeviceNumberTxt.setText(getContent(number));
        if (item != null) {
            binding.signDevicePositionTxt.setText(getContent(item.getSbsydd()));
            // A paperless value of "1" shows the notice; any other value, including null, hides
            // it.
            if ("1".equals(item.getPaperless())) {
                binding.tvPaperless.setVisibility(View.VISIBLE);
                binding.tvPaperless.setText(R.string.sign_paperless);
            } else {
                binding.tvPaperless.setVisibility(View.GONE);
            }
            // Missing or unparsable coordinates become 0, which makes initLocation geocode the
            // device address instead.
            deviceLatitude = parse(item.getLatitude());
            deviceLongitude = parse(item.getLongitude());
        } else {
            binding.tvPaperless.setVisibility(View.GONE);
        }
        refreshTime();

        // 本次保养类型，默认取列表的维保类型，次数为 1
        int checked = 0;
        // When wb_type matches none of MAIN_TYPES, index 0 (half month) stays checked; "quarter",
        // for example, checks index 1.
        for (int i = 0; i < MAIN_TYPES.length; i++) {
            if (MAIN_TYPES[i].equals(wbType)) {
                checked = i;
            }
        }
        for (int i = 0; i < MAIN_TYPES.length; i++) {
            MaintenanceTypeBean bean = new MaintenanceTypeBean();
            // Type codes are the 1-based strings "1" to "4".
            bean.setMaintenanceType(String.valueOf(i + 1));
            bean.setMaintenanceNumber(1);
            bean.setCheched(i == checked);
            mTypes.add(bean);
        }
        showTypes();

        // 现场微调没有可用的页面
        binding.siteFineTuning.setVisibility(View.GONE);
        binding.btnMaintenanceRecord.setText(R.string.maintenance_record_2);
        binding.footerLayout.btnSave.setVisibility(View.GONE);
        binding.footerLayout.btnSubmit.setText(R.string.sign_1);

        binding.llEtMaintenanceType.setOnClickListener(this);
        binding.signChangePositionLayout.setOnClickListener(this);
        binding.btnMaintenanceRecord.setOnClickListener(this);
        binding.footerLayout.btnSubmit.setOnClickListener(this);
    }

    private void refreshTime() {
        String date = DateUtils.getCurDateStr("yyyy-MM-dd");
        binding.signDateTxt.setText(date);
        binding.signTimeTxt.setText(DateUtils.getCurDateStr("HH:mm"));
        // The result is used as a Calendar day constant; a value outside SUNDAY to SATURDAY leaves
        // the weekday text as it was.
        int week = DateUtils.getWeek(date);
        if (week >= Calendar.SUNDAY && week <= Calendar.SATURDAY) {
            binding.signWeekTxt.setText(WEEKDAYS[week - 1]);
        }
    }

    private void showTypes() {
        // Only checked types are shown, each with its name and count through
        // sign_maintenance_type.
        TextView[] views = {binding.cetMaintenanceType1, binding.cetMaintenanceType2,
                binding.cetMaintenanceType3, binding.cetMaintenanceType4};
        for (int i = 0; i < views.length; i++) {
            MaintenanceTypeBean bean = mTypes.get(i);
            if (bean.isCheched()) {
                views[i].setVisibility(View.VISIBLE);
                views[i].setText(getString(R.string.sign_maintenance_type, getString(MAIN_TYPE_NAMES[i]),
                        bean.getMaintenanceNumber()));
            } else {
                views[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化地图与定位
     */
    private void initLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A disabled GPS provider only shows a hint, and the location client is still started
        // below.
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            ToastUtils.show(this, getString(R.string.open_gps));
        }
        try {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                    // Only code 1000 with a result replaces signAddress and the shown position;
                    // anything else shows toast_tips_16 and keeps the earlier address.
                    if (code == 1000 && regeocodeResult != null) {
                        signAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        binding.signCurrentPositionTxt.setText(signAddress);
                    } else {
                        ToastUtils.show(SignActivity.this, getString(R.string.toast_tips_16));
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
                    // 设备没有坐标时按地址解析出的第一个位置计算距离
                    if (code == 1000 && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                            && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        deviceLatitude = address.getLatLonPoint().getLatitude();
                        deviceLongitude = address.getLatLonPoint().getLongitude();
                        showDistance();
                    }
                }
            });
            // The address geocode runs only when a device coordinate is 0 and the item has an
            // address. The query joins the area name and the address, and passes the area name as
            // the city.
            if ((deviceLatitude == 0 || deviceLongitude == 0) && item != null && !TextUtils.isEmpty(item.getSbsydd())) {
                geocoderSearch.getFromLocationNameAsyn(new GeocodeQuery(getContent(item.getSbsyqymc()) + item.getSbsydd(),
                        getContent(item.getSbsyqymc())));
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.circle));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // A transparent stroke and fill leave only the circle icon, with no accuracy ring around
        // it.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        // Zoom 18 is set now and applied again with each fix.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            // 签到场景：单次高精度定位
            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            // The fix is asked to carry an address; when it comes back empty, onLocationChanged
            // falls back to a reverse geocode.
            locationOption.setNeedAddress(true);
            mLocationClient.setLocationOption(locationOption);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }
        // Only error code 0 counts. A failed fix shows toast_tips_15 and keeps any earlier
        // coordinates and isLocationSuccess.
        if (amapLocation.getErrorCode() == 0) {
            isLocationSuccess = true;
            mLatitude = LocalUtil.Companion.extendTo12DecimalsWithRandom(amapLocation.getLatitude());
            mLongitude = LocalUtil.Companion.extendTo12DecimalsWithRandom(amapLocation.getLongitude());
            // The shown date, time and weekday are refreshed to the moment of the fix.
            refreshTime();
            if (!TextUtils.isEmpty(amapLocation.getAddress())) {
                signAddress = amapLocation.getAddress();
                binding.signCurrentPositionTxt.setText(signAddress);
            } else if (geocoderSearch != null) {
                // The reverse geocode searches within 200 around the raw point in the AMap
                // coordinate system, and its result reaches onRegeocodeSearched.
                geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(
                        new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()), 200, GeocodeSearch.AMAP));
            }
            // Called after each fix and after the device geocode, so whichever arrives last
            // computes the distance.
            showDistance();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 18));
        } else {
            ToastUtils.show(this, getString(R.string.toast_tips_15));
        }
    }

    private void showDistance() {
        // Needs a fix and nonzero device coordinates. The cast truncates; for example, 1234.7
        // becomes 1234. Until then distance stays -1, which sign treats as unknown.
        if (isLocationSuccess && deviceLatitude != 0 && deviceLongitude != 0) {
            distance = (int) DistanceUtils.getDistanceFromPointToPoint(deviceLatitude, deviceLongitude, mLatitude, mLongitude);
            binding.signDistanceTxt.setText(getString(R.string.sign_distance, distance));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_et_maintenance_type) {
            // The dialog gets the current list and the device number. Its result replaces mTypes
            // completely and redraws the type rows.
            MTDialogFragment dialogFragment = MTDialogFragment.newInstance(mTypes, number);
            dialogFragment.setMtDialogListener(new MTDialogFragment.MTDialogListener() {
                @Override
                public void onMTDialogListener(List<MaintenanceTypeBean> data) {
                    mTypes.clear();
                    mTypes.addAll(data);
                    showTypes();
                }
            });
            dialogFragment.show(getSupportFragmentManager(), "MTDialogFragment");
        } else if (id == R.id.sign_changePosition_layout) {
            // 重新定位
            if (mLocationClient != null) {
                ToastUtils.show(this, getString(R.string.toast_tips_27));
                // Starting the same client again asks for another fix, and onLocationChanged then
                // refreshes the position, address and distance.
                mLocationClient.startLocation();
            }
        } else if (id == R.id.btn_maintenance_record) {
            if (item != null) {
                Intent intent = new Intent(this, ElevatorFileActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        } else if (id == R.id.btn_submit) {
            sign();
        }
    }

    private void sign() {
        if (!isLocationSuccess) {
            ToastUtils.show(this, getString(R.string.toast_tips_15));
            return;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        // 超出不在现场距离时提示
        int nospotDistance = -1;
        PersonalBean personal = myApplication.getPersonal();
        if (personal != null) {
            // The personal limit is parsed as a double and truncated; missing or unparsable text
            // gives 0, which turns the warning off.
            nospotDistance = (int) parse(personal.getNospotDistance());
        }
        // The warning needs a known distance and a positive limit; for example, distance 350 with
        // limit 300 shows sign_not_on_site. Either way the user can still confirm.
        if (distance >= 0 && nospotDistance > 0 && distance > nospotDistance) {
            dialog.setTitleText(getString(R.string.sign_not_on_site, distance));
        } else {
            dialog.setTitleText(getString(R.string.sweet_title_1));
        }
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                saveRecord();
            }
        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 新建维保记录，成功后进入维保记录表
     */
    private void saveRecord() {
        // Both values are taken once here, so the request or draft and the opened record share the
        // same sign-in time and date.
        final String signInTime = DateUtils.currentDatetime();
        final String today = DateUtils.getDayDate(0);
        if (!NetUtils.isNetworkConnected(this)) {
            ToastUtils.show(this, getString(R.string.sign_offline));
            // 草稿按修改（notMofify）打开，维保记录表读出其签到时间与保养类型，并保存在它上面
            TZSB_Info2 draft = new TZSB_Info2();
            draft.setDeviceCode(number);
            draft.setStatus(ParamConstant.STATUS_DRAFT);
            draft.setSignInTime(signInTime);
            // Each flag is "1" when that type is checked, in MAIN_TYPES order; counts and dates
            // are not stored in the draft.
            draft.setHalfmonthMainType(mTypes.get(0).isCheched() ? "1" : "0");
            draft.setQuarterMainType(mTypes.get(1).isCheched() ? "1" : "0");
            draft.setHalfyearMainType(mTypes.get(2).isCheched() ? "1" : "0");
            draft.setYearMainType(mTypes.get(3).isCheched() ? "1" : "0");
            // The draft is saved first, so it already exists when the record that references it is
            // saved.
            draft.save();
            RepairRecordBean record = new RepairRecordBean();
            // "-1" marks a record with no server id, and openRecord uses the same value to open it
            // in modify mode.
            record.setWbRecordId("-1");
            record.setDeviceCode(number);
            record.setmLatitude(String.valueOf(mLatitude));
            record.setmLongitude(String.valueOf(mLongitude));
            record.setTzsb_info2(draft);
            record.save();
            openRecord("-1", today);
            return;
        }
        // The loading dialog is closed in onFinished, which runs after success, error or cancel.
        mDialog.startDialog(R.layout.dialogview, getString(R.string.loading));
        RequestParams params = RequestParamsCustom.createRequestParams(myApplication.getLOCALHOST_IP() + "/elmt/maintenanceRecordSz/saveMaintenanceRecordInfo");
        params.addBodyParameter("deviceCode", getContent(number));
        params.addBodyParameter("longitudeNew", String.valueOf(mLongitude));
        params.addBodyParameter("latitudeNew", String.valueOf(mLatitude));
        params.addBodyParameter("deviceAddrNew", getContent(signAddress));
        params.addBodyParameter("status", ParamConstant.STATUS_DRAFT);
        params.addBodyParameter("serviceNature", "1");
        params.addBodyParameter("signInTime", signInTime);
        // maintenanceType sends the list's wb_type, while the per-type fields below send what was
        // chosen on this screen.
        params.addBodyParameter("maintenanceType", getContent(wbType));
        String[] typeKeys = {"halfmonthMainType", "quarterMainType", "halfyearMainType", "yearMainType"};
        String[] numKeys = {"halfMonthMtnum", "quarterMtnum", "halfYearMtnum", "yearMtnum"};
        String[] dateKeys = {"halfmonthMainDate", "quarterMainDate", "halfyearMainDate", "yearMainDate"};
        // The key arrays are indexed like mTypes. A checked type sends "1" with its count and
        // today's date; an unchecked one sends "0" and empty strings. For example, with only
        // quarter checked at count 2, the request carries quarterMainType=1, quarterMtnum=2 and
        // quarterMainDate=today.
        for (int i = 0; i < mTypes.size(); i++) {
            MaintenanceTypeBean bean = mTypes.get(i);
            params.addBodyParameter(typeKeys[i], bean.isCheched() ? "1" : "0");
            params.addBodyParameter(numKeys[i], bean.isCheched() ? String.valueOf(bean.getMaintenanceNumber()) : "");
            params.addBodyParameter(dateKeys[i], bean.isCheched() ? today : "");
        }
        x.http().post(params, new CustomCommonCallback<String>() {
            @Override
            public void onDecrypSuccess(String result) {
                // An empty body, or JSON that parses to null, ends without a message; the dialog
                // still closes in onFinished.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                Type type = new TypeToken<WbIncreaseResult>() {
                }.getType();
                WbIncreaseResult increaseResult = mGson.fromJson(result, type);
                if (increaseResult == null) {
                    return;
                }
                ToastUtils.show(SignActivity.this, getContent(increaseResult.getMessage()));
                // The record opens only when the code contains SUCC and a formId came back. Any
                // other reply only shows its message and stays on this screen.
                if (increaseResult.getCode() != null && increaseResult.getCode().contains("SUCC")
                        && !TextUtils.isEmpty(increaseResult.getFormId())) {
                    openRecord(increaseResult.getFormId(), today);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Network failures keep the screen and all chosen values, so sign can be pressed
                // again.
                ToastUtils.show(SignActivity.this, getString(R.string.network_Error));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (mDialog.isDialogShow()) {
                    mDialog.closeDialog();
                }
            }
        });
    }

    /**
     * 进入维保记录表；recordId 为 "-1" 时是离线签到留下的草稿，按修改打开
     */
    private void openRecord(String recordId, String today) {
        Intent intent = new Intent(this, ElevatorBasicActivity.class);
        intent.putExtra("device_code", number);
        // deviceVariety is null when no item was passed.
        intent.putExtra("deviceVariety", item == null ? null : item.getSbpz());
        intent.putExtra("wb_type", wbType);
        intent.putExtra("recordId", recordId);
        intent.putExtra("deviceInfo", item);
        intent.putExtra("latitudeNew", String.valueOf(mLatitude));
        intent.putExtra("longitudeNew", String.valueOf(mLongitude));
        intent.putExtra("signAddress", signAddress);
        // Only the offline draft gets operate "notMofify"; a server record opens with no operate
        // extra.
        if ("-1".equals(recordId)) {
            intent.putExtra("operate", "notMofify");
        }
        // 选中的保养类型带上保养日期，维保记录表据此勾选类型
        for (int i = 0; i < mTypes.size(); i++) {
            // Keys are 1-based; for example, a checked quarter type at index 1 sends lastTime2.
            if (mTypes.get(i).isCheched()) {
                intent.putExtra("lastTime" + (i + 1), today);
            }
        }
        startActivity(intent);
        // finish removes this screen, so going back from the record does not return to sign-in.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs each activity lifecycle call passed on to it, here and in onPause,
        // onSaveInstanceState and onDestroy.
        binding.bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.bmapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.bmapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if initLocation ran after the permission was granted and created
        // it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        binding.bmapView.onDestroy();
    }

    /**
     * Empty or non-numeric text gives 0, which callers treat as unknown for coordinates and as no
     * limit for the no-spot distance.
     */
    private double parse(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String getContent(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
