/*
 * Lets an inspector set an elevator device's map coordinates and submit them. The device record
 * comes from the launching intent. Once fine location permission is granted, the screen starts a
 * location client, forward-geocodes the device's registered address, and asks the server whether a
 * coordinate change is pending. The first location fix centres the map. Each finished camera move
 * then becomes the candidate coordinate, is reverse-geocoded into the address line, and bounces
 * the centre pin. Saving compares the candidate with the geocoded device position, warns when they
 * are far apart, posts the candidate, and on success re-queries the status so the share-QR button
 * can appear.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.welvilio.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.welvilio.sdk.agent.engine.external.GsonInstrumentation;
import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.GsonResult;
import tech.elrovik.com.elevatorinspectsz.bean.PoiInfo;
import tech.elrovik.com.elevatorinspectsz.bean.Result3;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.fragment.CreateQRDialogFragment;
import tech.elrovik.com.elevatorinspectsz.http.CustomCommonCallback;
import tech.elrovik.com.elevatorinspectsz.http.RequestParamsCustom;
import tech.elrovik.com.elevatorinspectsz.utils.DialogUtils;
import tech.elrovik.com.elevatorinspectsz.utils.DistanceUtils;
import tech.elrovik.com.elevatorinspectsz.utils.GuideViewUtil;
import tech.elrovik.com.elevatorinspectsz.utils.LocalUtil;
import tech.elrovik.com.elevatorinspectsz.utils.NetUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * The activity is its own location listener, camera listener, info window adapter and map-loaded
 * listener, so the registrations below pass this.
 */
public class CoordinateAcquisitionActivity extends BaseActivity implements AMapLocationListener,
        AMap.OnCameraChangeListener, AMap.InfoWindowAdapter, AMap.OnMapLoadedListener {
    // 定位相关
    private MapView mMapView = null;
    /**
     * Adapter over dataList; it only shows which row is selected.
     */
    private ListAdapter adapter;
    /**
     * Created in initLocation, so it is null until permission is granted; onDestroy checks for
     * that.
     */
    public AMapLocationClient mLocationClient = null;
    private ListView mListView;
    private Button mRequestLocation;
    private Button btn_1;
    /**
     * Index of the selected nearby row, kept in step with the adapter's own copy by the item click
     * handler.
     */
    private int checkPosition;
    // 返回
    private ImageView mBack;
    // 标题
    private TextView mTitle;
    // 完成
    private Button mCompleteButton;
    private Button mSubmitButton;
    // 图标
    private final BitmapDescriptor currentMarker = null;
    /**
     * Created in initLocation and used both to look up the device address and to reverse-geocode
     * the map centre; if the constructor throws, it stays null.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Set true on the first successful fix and never reset here; saving requires it.
     */
    private boolean isLoctionSuccess = false;
    private ImageView mPin;
    // 数据实体
    private List<PoiInfo> dataList;
    /**
     * Centre pin added once the map has loaded; null before that, which is why
     * onCameraChangeFinish checks it.
     */
    private Marker mCurrentMarker;
    // 当前地图
    private AMap aMap;
    private TextView mAddress;
    // 距离
    private TextView mTvDistance;
    // 系统上下文
    private Context mContext;
    private MyApplication app;
    /**
     * Re-prompts still allowed after a denial in doNext; starting at 10, the user can be asked up
     * to ten more times.
     */
    private int requestPermissionNumber = 10;
    private boolean flag = false;
    /**
     * True once a fix has been handled, so later fixes no longer move the camera; the relocate
     * button clears it.
     */
    private boolean flag1 = false;
    /**
     * Coordinates of the first handled fix, after processing by LocalUtil; copied into the
     * candidate coordinate fields.
     */
    private double mCurrentLatitude;
    private double mCurrentLongitude;
    /**
     * Device record from the intent extra "item"; initView, initData, loadData and createQR all
     * dereference it, so the activity needs this extra.
     */
    private TZSB_Info mDiviceInfo;
    private TextView mDeviceAddress;
    private TextView mDeviceCompany;
    private TextView mDeviceName;
    private TextView mDeviceNumber;
    private TextView mDeviceInteriorNumber;
    private DialogUtils mDialogUtils;
    /**
     * Built lazily in upload with the expose-only rule and reused for later uploads.
     */
    private Gson mGson;
    private RequestParams mRequestParams;
    /**
     * Record id from the coordinate-change status; set only when loadData sees a pending change,
     * and encoded by createQR.
     */
    private String id;

    //真实坐标经纬度
    private double coordinateLatitude;
    /**
     * Candidate coordinate to submit: first the processed fix, then the map centre after each
     * finished camera move; a zero on either axis blocks saving.
     */
    private double coordinateLongitude;
    //设备地址所在维度
    private double deviceLongitude;
    /**
     * Device position from the forward geocode; both stay 0 until a result with at least one
     * address arrives, and saving skips the distance warning in that case.
     */
    private double deviceLatitude;


    /**
     * Order matters here. The extra is read before initView displays it, mMapView.onCreate runs
     * only after initView assigns the view, and listeners, location and data start only after the
     * permission is granted. On denial the device details show, but no button has a listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coordinate_acquisition);
        mContext = this;
        app = MyApplication.curApp;
        mDiviceInfo = (TZSB_Info) getIntent().getSerializableExtra("item");
        GuideViewUtil guideViewUtil = new GuideViewUtil(this, R.drawable.guide_1, 5);
        initView();
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        // initLocation must run before initData, because initData calls geocoderSearch, which
        // initLocation creates.
        settingPermissions(getString(R.string.permission_tips_6), new DoAfterGrand() {
            @Override
            public void doAfterGrandListener() {
                initEvent();
                initLocation();
                initData();
            }

            @Override
            public void doAfterDeniedListener() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    /**
     * Binds the views and fills in the device details; every text goes through getContent, so a
     * null field shows as empty. The submit button is hidden, and the share button only gets its
     * label here; loadData is what makes it visible.
     */
    private void initView() {
        dataList = new ArrayList<>();
        // 地图
        mMapView = findViewById(R.id.bmapView);
        // 返回
        mBack = findViewById(R.id.back);
        // 图标
        mPin = findViewById(R.id.iv_pin);
        // 标题
        mTitle = findViewById(R.id.tv_title);
        // 地址
        mAddress = findViewById(R.id.tv_address);
        // 距离
        mTvDistance = findViewById(R.id.tv_distance);
        mTitle.setText(getString(R.string.coordinate_acquisition));
        // 完成
        mCompleteButton = findViewById(R.id.btn_save);
        mCompleteButton.setText(R.string.coordinate_acquisition_btn);
        mSubmitButton = findViewById(R.id.btn_submit);
        mSubmitButton.setVisibility(View.GONE);
        // 重新定位
        mRequestLocation = findViewById(R.id.request);
        btn_1 = findViewById(R.id.btn_1);
        btn_1.setText(R.string.share_review);
        // 设备地址
        mDeviceAddress = findViewById(R.id.maintenance_item_address_txt);
        mDeviceAddress.setText(getContent(mDiviceInfo.getSbsydd()));
        // 使用单位
        mDeviceCompany = findViewById(R.id.maintenance_item_company_name_txt);
        mDeviceCompany.setText(getContent(mDiviceInfo.getSydwmc()));
        // 设备名称
        mDeviceName = findViewById(R.id.maintenance_item_name_txt);
        mDeviceName.setText(getContent(mDiviceInfo.getSbpzmc()));
        // 设备编号
        mDeviceNumber = findViewById(R.id.maintenance_number_txt);
        mDeviceNumber.setText(getContent(mDiviceInfo.getSbzcdm()));
        // 内部编号
        mDeviceInteriorNumber = findViewById(R.id.maintenance_dwnbbh_txt);
        mDeviceInteriorNumber.setText(getContent(mDiviceInfo.getDwnbbh()));

        // The adapter starts with row 0 selected, matching checkPosition set just below.
        adapter = new ListAdapter(0);
        mListView = findViewById(R.id.lv_location_nearby);
        checkPosition = 0;
        mListView.setAdapter(adapter);

        // aMap is taken here so that initLocation and the map callbacks can use it.
        aMap = mMapView.getMap();
    }

    /**
     * Forward-geocodes the area name joined directly with the address (area "A" and address "B 1"
     * give the query "AB 1"), with the area name as the city argument. The result lands in
     * onGeocodeSearched.
     */
    private void initData() {
        GeocodeQuery geocodeQuery = new GeocodeQuery(mDiviceInfo.getSbsyqymc() + mDiviceInfo.getSbsydd(), mDiviceInfo.getSbsyqymc());
        geocoderSearch.getFromLocationNameAsyn(geocodeQuery);

        // Runs at once without waiting for the geocode, which only feeds the distance check on
        // save.
        loadData();
    }

    /**
     * GETs the coordinate-change status for this device's id. Errors and cancellation are ignored,
     * so the share button keeps its current state.
     */
    private void loadData() {
        // 网络检查
        if (NetUtils.isNetworkConnected(this)) {
            org.xutils.http.RequestParams params = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP() + "/elmt/deviceParameters/getCoordinateChangeStatus");
            params.addBodyParameter("deviceId", mDiviceInfo.getTzsbbh());
            x.http().get(params, new CustomCommonCallback<String>() {
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onDecrypSuccess(String result) {
                    // An empty body is ignored; otherwise it is parsed as Result3 with a plain
                    // Gson.
                    if (!TextUtils.isEmpty(result)) {
                        Type type = new TypeToken<Result3>() {
                        }.getType();
                        Gson gson = new Gson();
                        Result3 result1 = (Result3) GsonInstrumentation.fromJson(gson, result, type);
                        // The share button is shown only when the server reports success, a
                        // change count of exactly "1" and the record. The record id stored here is
                        // what createQR encodes.
                        if (result1.getCode().contains("SUCC") && "1".equals(result1.getChangeCount())) {
                            Result3.Record record = result1.getRecord();
                            if (record != null) {
                                btn_1.setVisibility(View.VISIBLE);
                                id = record.getId();
                            }
                        }
                    }
                }
            });
        } else {
            ToastUtils.show(this, R.string.notNet);
        }
    }

    /**
     * Wires up the nearby list, relocate, save, share and back.
     */
    private void initEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodInfo.onItemClickEnter(parent, position, CoordinateAcquisitionActivity.class);
                // Updates both the activity's and the adapter's selection, then redraws so the
                // check image moves to the tapped row.
                checkPosition = position;
                adapter.setCheckposition(position);
                adapter.notifyDataSetChanged();
                PoiInfo point = (PoiInfo) adapter.getItem(position);
                MethodInfo.onItemClickEnd();
            }
        });
        mRequestLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, CoordinateAcquisitionActivity.class);

                ToastUtils.show(getApplicationContext(), getString(R.string.toast_tips_27));
                // Clearing flag1 lets the next successful fix recentre the map and overwrite the
                // candidate coordinate; flag is cleared as well.
                flag = false;
                flag1 = false;
                dataList.clear();
                MethodInfo.onClickEventEnd();
            }
        });
        mCompleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, CoordinateAcquisitionActivity.class);
                try {
                    // Precondition for saving: a fix has been received and neither candidate axis
                    // is zero; otherwise a toast is shown and nothing is sent.
                    if (isLoctionSuccess && coordinateLatitude != 0 && coordinateLongitude != 0) {
                        // The distance check runs only when both geocoded device values are
                        // positive; otherwise the candidate is uploaded directly.
                        if (deviceLongitude > 0 && deviceLatitude > 0) {
                            double distance = DistanceUtils.getDistanceFromPointToPoint(deviceLatitude, deviceLongitude, coordinateLatitude, coordinateLongitude);

                            // For example, a value of 1200 from DistanceUtils shows the warning
                            // and uploads only on confirm, while 800 uploads at once; cancel just
                            // closes the dialog.
                            if (distance >= 1000) {
                                SweetAlertDialog pDialog = new SweetAlertDialog(CoordinateAcquisitionActivity.this, SweetAlertDialog.WARNING_TYPE);
                                pDialog.setTitleText("您当前所在位置和设备之间距离较远，请确认是否采集坐标？");
                                pDialog.setConfirmText(getString(R.string.confirm));
                                pDialog.setCancelText(getString(R.string.cancel));
                                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        upload(dataList);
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
                                upload(dataList);
                            }
                        } else {
                            upload(dataList);
                        }
                    } else {
                        ToastUtils.show(CoordinateAcquisitionActivity.this, getString(R.string.toast_tips_15));
                        flag = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MethodInfo.onClickEventEnd();
            }
        });

        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, CoordinateAcquisitionActivity.class);
                // createQR reads id, which loadData sets in the same step that makes this button
                // visible.
                createQR();
                MethodInfo.onClickEventEnd();
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, CoordinateAcquisitionActivity.class);

                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Builds the share link by Base64-encoding the record id as UTF-8 and stripping CR and LF,
     * because the DEFAULT flag wraps long output and appends a newline. For example, "abc" encodes
     * to "YWJj\n" and becomes "YWJj". The link is the H5 base address plus "/coordinatecheck/?id="
     * plus that value, and it is shown in a QR dialog with the device's registration code and
     * serial number.
     */
    private void createQR() {
        String str = Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)
                .replaceAll("\r\n", "")
                .replaceAll("\r", "")
                .replaceAll("\n", "");
        // 二维码
        String generatedContentUrl = myApplication.getIp_h5_local() +
                "/coordinatecheck/?id=" + str;
        CreateQRDialogFragment createQRDialogFragment =
                new CreateQRDialogFragment(generatedContentUrl,
                        mDiviceInfo.getSbzcdm(),
                        mDiviceInfo.getSerialNumber(),
                        getString(R.string.qr_name),
                        getString(R.string.qr_hint),
                        getString(R.string.link_name));
        createQRDialogFragment.show(getSupportFragmentManager(), "CreateQRDialogFragment");
    }

    /**
     * The loading dialog opens before the network check, so both branches below must close it.
     */
    private void upload(List<PoiInfo> dataList) {
        mDialogUtils = new DialogUtils(this);
        mDialogUtils.setOnBackKeyListener();
        mDialogUtils.startDialog(R.layout.dialogview, getString(R.string.loading));
        // 网络检查
        if (NetUtils.isNetworkConnected(this)) {
            if (mGson == null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                mGson = gsonBuilder.create();
            }
            // 配置坐标信息提交地址
            mRequestParams = RequestParamsCustom.createRequestParams(app.getLOCALHOST_IP() + "/api/deviceParameters/updateSbLocation");
            // The device number is read from the displayed text, so it is empty if the record
            // lacked one.
            mRequestParams.addBodyParameter("sbzcdm", getContent(mDeviceNumber.getText().toString()));
            // jd carries the longitude and wd the latitude, both from the candidate fields as
            // String.valueOf doubles.
            mRequestParams.addBodyParameter("jd", getContent(String.valueOf(coordinateLongitude)));
            mRequestParams.addBodyParameter("wd", getContent(String.valueOf(coordinateLatitude)));
            mRequestParams.addBodyParameter("mapType", "2");
            // The address sent is whatever the latest completed reverse-geocode wrote into
            // mAddress.
            mRequestParams.addBodyParameter("sbsydd", mAddress.getText().toString());

            x.http().post(mRequestParams, new CustomCommonCallback<String>() {
                @Override
                public void onDecrypSuccess(String result) {
                    Type type = new TypeToken<GsonResult>() {
                    }.getType();
                    Gson gson = mGson;
                    // Parsed with the expose-only Gson, so only @Expose fields of GsonResult are
                    // filled; the message is toasted whatever the outcome.
                    GsonResult result1 = (GsonResult) GsonInstrumentation.fromJson(gson, result, type);
                    ToastUtils.show(CoordinateAcquisitionActivity.this, result1.getMessage());
                    // 提交数据给后台值返回给前台的数据
                    if (result1.getCode().contains("SUCC")) {
                        // On success, the status is queried again so the share button can appear
                        // for the new change.
                        loadData();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Errors go to the base callback's handling.
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // onFinished runs after success, error or cancel, so the dialog is closed once
                    // per request.
                    if (mDialogUtils.isDialogShow()) {
                        // 消除对话框
                        mDialogUtils.closeDialog();
                    }
                }
            });
        } else {
            // With no network, the dialog opened above is closed before the toast.
            if (mDialogUtils.isDialogShow()) {
                // 消除对话框
                mDialogUtils.closeDialog();
            }
            ToastUtils.show(this, getString(R.string.notNet));
        }
    }

    /**
     * 初始化定位相关
     */
    private void initLocation() {
        // 获取地址管理对象
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否正常启动
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // A disabled GPS provider only produces a toast; setup continues anyway.
            ToastUtils.show(this, getString(R.string.open_gps));
        }

        try {
            // The GeocodeSearch constructor can throw AMapException, which is caught and logged.
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // One listener serves both the forward lookup from initData and the reverse lookups from
        // camera moves.
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                // Only code 1000 with a non-null result updates the address line; anything else
                // shows a toast and leaves the old text.
                if (code == 1000 && regeocodeResult != null) {
                    String formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    mAddress.setText(formatAddress);
                } else {
                    ToastUtils.show(CoordinateAcquisitionActivity.this, getString(R.string.toast_tips_16));
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
                // Takes the first geocoded address; an empty list or a failure code leaves the
                // device coordinates at 0.
                if (code == 1000 && geocodeResult != null) {
                    if (geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                        LatLonPoint latLonPoint = geocodeAddress.getLatLonPoint();
                        deviceLatitude = latLonPoint.getLatitude();
                        deviceLongitude = latLonPoint.getLongitude();
                    }
                }
            }
        });

        // Resets the selection to the first row before the map is reset.
        checkPosition = 0;
        adapter.setCheckposition(0);
        // Clears existing overlays, then styles the my-location layer with a custom icon and a
        // transparent stroke and fill, so only the icon shows.
        aMap.clear();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.circle));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // The map's own locate button is hidden; relocation goes through the relocate button
        // instead.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true); // 设置为 true 表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是 false
        aMap.setInfoWindowAdapter(this);  // 自定义标记内容
        // 缩放级别
        CameraUpdate update = CameraUpdateFactory.zoomTo(18);
        aMap.moveCamera(update);

        // Camera moves drive the candidate coordinate; map-loaded places the centre pin.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(this);

        // 初始化定位
        try {
            // The client uses the Sport purpose, reports to this activity and starts immediately;
            // if anything here throws, it is logged and locating does not start.
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            // 适合户外运动，不适合签到业务
            locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
            mLocationClient.setLocationOption(locationOption);
            // 设置定位回调监听，这里要实现 AMapLocationListener 接口，AMapLocationListener 接口只有 onLocationChanged 方法
            mLocationClient.setLocationListener(this); // 将自己进行注册
            mLocationClient.startLocation();  // 初始化给开启
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the permission result to doNext.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * @param requestCode  请求权限
     * @param grantResults 授权或者拒绝
     */
    private void doNext(int requestCode, int[] grantResults) {
        // Only request code 101 is handled; other codes are ignored.
        if (requestCode == 101) {
            // When granted with a network connection, locating starts; when granted without one,
            // nothing happens.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 获取权限成功所做的操作
                if (NetUtils.isNetworkConnected(this)) {
                    mLocationClient.startLocation();  // 开启定位
                }
            } else {
                // 获取权限失败所做的操作
                if (requestPermissionNumber == 0) {
                    Toast.makeText(this, R.string.toast_tips_17, Toast.LENGTH_SHORT).show();
                } else {
                    requestPermissionNumber--;
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fixes with a non-zero error code are ignored, and flag1 makes only the first good fix count
     * until relocate clears it.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            if (flag1) {
                return;
            }
            amapLocation.getCoordType(); //获取坐标类型
            flag1 = true;
            // The stored values pass through LocalUtil, while the camera below uses the raw fix.
            // The camera move normally ends in onCameraChangeFinish, which replaces the candidate
            // with the camera target.
            mCurrentLongitude = LocalUtil.Companion.extendTo12DecimalsWithRandom(amapLocation.getLongitude());
            mCurrentLatitude = LocalUtil.Companion.extendTo12DecimalsWithRandom(amapLocation.getLatitude());
            coordinateLongitude = mCurrentLongitude;
            coordinateLatitude = mCurrentLatitude;
            isLoctionSuccess = true;
            // 设置当前地图显示为当前位置
            LatLng latlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            // 1:世界级别，2:国家级别，3:省级别，4:市别，5:区级别，10：城镇级别，15：街道级别，18：建筑物级别。其他级别见开发文档。
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 18, 30, 30)));
        }
    }

    /**
     * The pin is placed only after loading, because addMarkerInScreenCenter needs the map's
     * projection.
     */
    @Override
    public void onMapLoaded() {
        addMarkerInScreenCenter();
    }

    /**
     * 清空覆盖物并在指定位置绘制标记
     */
    private void drawMap(LatLng latLng) {
        // 在地图上清空覆盖物
        aMap.clear();
        // 开始使用 marker
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.pin))
                .position(latLng)
                .draggable(true);  // 是否可拖动
        aMap.addMarker(markerOptions);  // 添加 Marker显示（加标）
    }

    /**
     * 添加一个 Marker，位于屏幕中央
     */
    private void addMarkerInScreenCenter() {
        // 获取位于地图中点的经度和维度
        LatLng latLng = aMap.getCameraPosition().target;
        // The camera target is converted to a screen pixel so the pin can be fixed to that pixel.
        Projection projection = aMap.getProjection();
        // 将 LatLng 转换成 map 对于的 Point 坐标
        Point screenPosition = projection.toScreenLocation(latLng);
        // 添加一个用于显示当前位置的标记，并显示其信息窗口
        mCurrentMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.pin)));
        // Positioning by pixels keeps the pin at the screen centre while the map pans, and the
        // 0.5/0.5 anchor centres the icon on that point.
        mCurrentMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // Shows the info window; both adapter methods below return null.
        mCurrentMarker.showInfoWindow();
    }

    /**
     * 标记跳动动画
     */
    public void jumpPoint(final Marker marker, LatLng latLng) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection projection = aMap.getProjection();
        Point startPoint = projection.toScreenLocation(latLng);
        // 从地图中间移动
        startPoint.offset(0, -100);
        // The raised pixel is converted back to LatLng so the blend works in map coordinates.
        final LatLng startLatLng = projection.fromScreenLocation(startPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation(elapsed / (float) duration);
                double lng = t * latLng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * latLng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                aMap.invalidate();  // 刷新地图
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * Intermediate camera changes are ignored; only the finished position counts.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * The finished camera target becomes the candidate coordinate, is reverse-geocoded with radius
     * 200 in AMAP coordinates, and triggers the pin bounce.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        coordinateLatitude = target.latitude;
        coordinateLongitude = target.longitude;

        LatLonPoint latLonPoint = new LatLonPoint(target.latitude, target.longitude);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);

        if (mCurrentMarker != null) {
            jumpPoint(mCurrentMarker, target);
        }
    }


    /**
     * Destroys the location client if one was created, turns off the my-location layer, then
     * destroys the map view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        aMap.setMyLocationEnabled(false); // 关掉定位，将 marker覆盖物也给移除
        // 在 activity 执行 onDestroy时执行 mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity 执行 onResume时执行mMapView.onResume()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行 onPause时执行mMapView.onPause()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onPointerCaptureChanged(final boolean hasCapture) {

    }

    /**
     * Maps null or empty text to "" so views and request parameters never receive null.
     */
    private String getContent(String str) {
        //三目运算符
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * No custom window or contents are supplied for any marker.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Caches a row's views in its tag so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView textView;
        TextView textAddress;
        ImageView imageLl;
    }

    /**
     * Rows only show or hide the check image by position; the adapter keeps its own checkPosition,
     * separate from the activity's field.
     */
    class ListAdapter extends BaseAdapter {
        private int checkPosition;

        public ListAdapter(int checkPosition) {
            this.checkPosition = checkPosition;
        }

        public void setCheckposition(int checkposition) {

            this.checkPosition = checkposition;
        }

        @Override
        public int getCount() {
            // Reads the activity's dataList live, so its count changes whenever that list does.
            return dataList.size();
        }

        @Override
        public Object getItem(int i) {
            return dataList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A null convertView means a new row is inflated and its holder stored in the tag;
            // otherwise the recycled row's holder is reused.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(CoordinateAcquisitionActivity.this).inflate(R.layout.item_site_fine_tuning, null);
                holder.textView = view.findViewById(R.id.text_name);
                holder.textAddress = view.findViewById(R.id.text_address);
                holder.imageLl = view.findViewById(R.id.image);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            // Both branches set visibility because a recycled row keeps whatever it showed before.
            if (checkPosition == position) {
                holder.imageLl.setVisibility(View.VISIBLE);
            } else {
                holder.imageLl.setVisibility(View.GONE);
            }
            return view;
        }
    }

    /**
     * A message with what 0 logs a line and refreshes the list; any other message only reaches
     * super.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // The instrumentation begin and end calls bracket the whole handling of each message.
            AsynchronousInstrumentation.handlerMessageBegin(this, message);
            super.handleMessage(message);
            if (message.what == 0) {
                Log.i("----------------", "---------------------");
                adapter.notifyDataSetChanged();
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };
}
