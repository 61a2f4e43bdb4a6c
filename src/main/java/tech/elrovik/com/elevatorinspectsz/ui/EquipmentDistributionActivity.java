/*
 * Plots devices as markers on an AMap map around the user's position, and passes a chosen device's
 * coordinates to third-party map helpers for navigation. onCreate parses a saved JSON device list,
 * turns each entry's coordinates into points in dataListPoi and posts message 0 to mHandler. Once
 * location permission is granted, initLocation sets up the map and starts the location client,
 * whose callback fills latitude and longitude. addOverlay waits on a worker thread for that first
 * fix, then posts one message 1 per new point, and the handler draws only the points near the
 * user.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.Location;
import tech.elrovik.com.elevatorinspectsz.bean.TZSB_Info;
import tech.elrovik.com.elevatorinspectsz.utils.LocalUtil;
import tech.elrovik.com.elevatorinspectsz.utils.MapUtil;
import tech.elrovik.com.elevatorinspectsz.utils.ThirdPartyMapsGuide;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

public class EquipmentDistributionActivity extends BaseActivity implements AMapLocationListener {

    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    public static final String RESET_END_NODE = "resetEndNode";
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static final String SHOW_CUSTOM_ITEM = "showCustomItem";
    public static final String VOID_MODE = "voidMode";
    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;
    /**
     * Each instance adds itself here in onCreate; the list is static, so every instance of this
     * activity shares it.
     */
    public static List<Activity> activityList = new LinkedList<>();
    private static final String[] authBaseArr = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] authComArr = {"android.permission.READ_PHONE_STATE"};

    private MapView mMapView = null;

    public AMapLocationClient mLocationClient = null;
    private ImageView mBack;
    /**
     * Parsed in initView from the "deviceInfoList" preference; Gson returns null for the empty
     * default string, so this list exists only when a value was saved.
     */
    private List<TZSB_Info> dataList;//需要显示的点数据的集合
    private BottomSheetBehavior mBottomSheetBehavior;
    private TextView mBottomSheet1;
    private TextView mBottomSheet2;
    private TextView mBottomSheet3;
    private TextView mBottomSheet4;
    private LinearLayout mLLDeviceInfo;
    private Button mBtnNavigation;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Index into dataList that the bottom sheet rows check before navigating; initLocation sets it
     * to 0.
     */
    private int checkPosition;
    /**
     * Written by onLocationChanged; while both this and longitude stay 0, addOverlay's worker
     * thread keeps waiting.
     */
    private double longitude;//获取当前位置的经度
    private double latitude;//获取当前位置的纬度
    /**
     * Scratch values that getcoordinate reuses for each entry, holding possibly converted
     * coordinates before they are copied into a Location.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Map-ready points built from dataList, in the order of the entries that had coordinates.
     */
    private List<Location> dataListPoi;
    private GeocodeSearch geoCoder;
    private final int flag_2 = 0;
    private final Location loc_now = new Location(30.671249, 104.098863, "s");
    private final Location loc_end = new Location(30.862644, 103.663077, "e");
    private final String mSDCardPath = null;
    private final boolean flag = false;
    /**
     * Navigation target, set either from a tapped marker or from the first device by the
     * navigation button; the navigation helpers receive longitude before latitude.
     */
    private Double latN;
    private Double lotN;
    private int locType;
    private Marker mCurrentMarker;
    private TextView mTitle;
    private Context mContext;
    /**
     * Points already queued by addOverlay, so later camera moves do not queue them again.
     */
    private List<Location> dataListPoied;
    /**
     * The AMap of mMapView, assigned in onCreate and again in initLocation.
     */
    private AMap mBaiduMap;

    public EquipmentDistributionActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_distribution);
        mContext = this;
        activityList.add(this);
        try {
            initView();
            // The MapView gets onCreate with the saved state before getMap is used; onResume,
            // onPause and onDestroy forward the rest of its lifecycle.
            mMapView.onCreate(savedInstanceState);
            mBaiduMap = mMapView.getMap();
            // Runs after initView, because getcoordinate reads dataList, which initView parses.
            initData();
            // initLocation runs only after the location permission is granted. It configures
            // mBaiduMap, which is taken from mMapView above and used by initEvent.
            settingPermissions(getString(R.string.permissions_tips_8),new DoAfterGrand() {
                @Override
                public void doAfterGrandListener() {
                    initLocation();//地图定义
                }

                @Override
                public void doAfterDeniedListener() {

                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);

            // Runs without waiting for the permission result, since it needs only mBaiduMap and
            // the views.
            initEvent();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The device list comes from this preference file as a JSON array of TZSB_Info; only the
        // "from" extra is read from the intent.
        SharedPreferences preference = mContext.getSharedPreferences("overlay_info", MODE_PRIVATE);
        String deviceInfoList = preference.getString("deviceInfoList", "");
        String stringExtra = getIntent().getStringExtra("from");
        Type type = new TypeToken<List<TZSB_Info>>() {}.getType();
        Gson gson = new Gson();
        dataList = gson.fromJson(deviceInfoList, type);
        mMapView = findViewById(R.id.bmapView);
        mBack = findViewById(R.id.iv_title_back);
        mTitle = findViewById(R.id.title);
        mBtnNavigation = findViewById(R.id.btn_navigation);
        if ("archives".equals(stringExtra)) {//档案跳转时显示导航按钮
            mBtnNavigation.setVisibility(View.VISIBLE);
        }
        try {
            // The GeocodeSearch constructor can throw AMapException; the catch below lets the rest
            // of initView still run.
            geoCoder = new GeocodeSearch(this);
            geoCoder.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    // Only result code 1000 with a non-empty address list adds a point; anything
                    // else is ignored.
                    if (rCode == 1000) {
                        if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                                geocodeResult.getGeocodeAddressList().size() > 0) {
                            GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                            LatLonPoint latLonPoint = address.getLatLonPoint();
                            Location location = new Location();
                            location.setLat(latLonPoint.getLatitude());
                            location.setLng(latLonPoint.getLongitude());
                            dataListPoi.add(location);
                            // This callback and getcoordinate add to the same dataListPoi, so both
                            // count toward this size check before message 0 triggers drawing.
                            if (dataListPoi.size() == dataList.size()) {
                                Message message = new Message();
                                message.what = 0;
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // The sheet layout is inflated once and reused for every tap; initEvent wires three rows
        // to ThirdPartyMapsGuide and the fourth to dismiss.
        View view = View.inflate(this, R.layout.content_bottom_sheet, null);
        mBottomSheet1 = view.findViewById(R.id.bottom_sheet_1);
        mBottomSheet2 = view.findViewById(R.id.bottom_sheet_2);
        mBottomSheet3 = view.findViewById(R.id.bottom_sheet_3);
        mBottomSheet4 = view.findViewById(R.id.bottom_sheet_4);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        // Clearing the background of the Material design_bottom_sheet container lets the inflated
        // layout's own background show.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mTitle.setText(getString(R.string.equipment_distribution));
        dataListPoi = new ArrayList<>();
        dataListPoied = new ArrayList<>();
        Bundle bundle = new Bundle();
        getcoordinate(dataList);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mBaiduMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // 对Marker的点击
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Storing the tapped position as the target lets the sheet rows use it after the
                // dialog opens.
                LatLng pt = marker.getPosition();
                latN = pt.latitude;
                lotN = pt.longitude;
                jumpPoint(marker,pt);
                bottomSheetDialog.show();
                // Returning false does not consume the click, so the map's default marker handling
                // still runs.
                return false;
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBottomSheet1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the entry at checkPosition is checked; the coordinates sent are latN and
                // lotN from the last marker tap or navigation button press.
                if (dataList.get(checkPosition) != null) {
                    ThirdPartyMapsGuide.goToBaiduActivity(EquipmentDistributionActivity.this,"",lotN,latN);
                }
            }
        });
        mBottomSheet2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataList.get(checkPosition) != null) {
                    ThirdPartyMapsGuide.goToGaoDeMap(EquipmentDistributionActivity.this,lotN,latN);
                }
            }
        });
        mBottomSheet3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataList.get(checkPosition) != null) {
                    // Unlike the other two rows, this one also passes the address text of the
                    // entry at checkPosition.
                    ThirdPartyMapsGuide.goToTencentMap(EquipmentDistributionActivity.this
                    ,dataList.get(checkPosition).getDeviceAddr(),lotN,latN);
                }
            }
        });
        mBottomSheet4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        //展开导航界面
        mBtnNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses only the first device: the latitude and longitude fields are preferred,
                // with wd and jd as fallbacks when they are empty.
                String latitude2 = TextUtils.isEmpty(dataList.get(0).getLatitude()) ?
                        dataList.get(0).getWd() : dataList.get(0).getLatitude();
                String longitude2 = TextUtils.isEmpty(dataList.get(0).getLongitude()) ? dataList.get(0).getJd() :
                        dataList.get(0).getLongitude();
                // If either value is blank, nothing happens. If parsing throws, the sheet stays
                // closed, though latN may already hold the new latitude.
                if (!TextUtils.isEmpty(latitude2) && !TextUtils.isEmpty(longitude2)){
                    try {
                        latN = Double.valueOf(latitude2);
                        lotN = Double.valueOf(longitude2);
                        bottomSheetDialog.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 初始化地图，设置属性，设置覆盖物
     */
    private void initLocation() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            // A disabled GPS provider only triggers this toast; setup continues.
            ToastUtils.show(EquipmentDistributionActivity.this, getString(R.string.open_gps));
        }
        checkPosition = 0;


        mBaiduMap = mMapView.getMap();
        // Clearing removes anything already drawn, including markers from earlier handler
        // messages.
        mBaiduMap.clear();

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.circle));//设置定位蓝点的图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));//定位精度圈默认填充颜色
        myLocationStyle.strokeWidth(1f);//定位精度圈边框宽度
        mBaiduMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        mBaiduMap.setMyLocationEnabled(true);

        //设置默认地图缩放等级
        if (dataList.size() == 1){
            // One device zooms to 18 and more than one zooms to 12 below; an empty list keeps the
            // map's default zoom.
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(18);
            mBaiduMap.moveCamera(cameraUpdate);
        }else if (dataList.size() > 1){
            CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(12);
            mBaiduMap.moveCamera(cameraUpdate);
        }
        mBaiduMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition mapStatus) {
                // The zoom is truncated, so 16.9 counts as 16 and calls addOverlay, while 17.0 and
                // above do not; addOverlay then skips points already in dataListPoied.
                int levelZoom = (int)mapStatus.zoom;
                LatLng center = mapStatus.target;
                if (levelZoom<17) {
                    addOverlay(center);
                }
            }
        });
        if (mLocationClient != null) {
            mLocationClient = null;
        }
        try {
            // The client reports fixes to onLocationChanged because this activity is set as its
            // listener; a failure here, like any exception in this block, is only printed.
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位场景，目前支持四种场景（签到、出行、运动、默认）
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Built with the no-argument constructor in a field initializer, so it runs on the looper of
     * the thread creating the activity. Message 0 redraws from scratch, and message 1 carries one
     * Location in obj.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mBaiduMap.clear();
                    LatLng la = new LatLng(latitude, longitude);
                    addOverlay(la);
                    break;
                case 1:
                    // Worked example: with a fix at latitude 30.0 and longitude 104.0, a point is
                    // drawn only if its latitude is strictly between 29.777928 and 30.222072 and
                    // its longitude strictly between 103.7794 and 104.22006.
                    LatLng la1 = new LatLng(latitude, longitude);
                    // 当前位置周围的显示范围
                    double maxLat = la1.latitude + 0.222072;
                    double minLat = la1.latitude - 0.222072;
                    double maxLng = la1.longitude + 0.22006;
                    double minLng = la1.longitude - 0.2206;
                    Location dataPy = (Location) msg.obj;
                    LatLng ss = new LatLng(dataPy.getLat(), dataPy.getLng());
                    // A point outside the box gets no marker and, being already in dataListPoied,
                    // is not queued again.
                    if (ss.latitude > minLat && ss.latitude < maxLat && ss.longitude > minLng && ss.longitude < maxLng) {
                        // 构建MarkerOption，用于在地图上添加Marker
                        MarkerOptions option = new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_1))
                                .position(ss)
                                .draggable(false);
                        // 在地图上添加Marker，并显示
                        mBaiduMap.addMarker(option);
                    }
                    break;

                default:
                    break;

            }
        }

    };

    /**
     * 添加覆盖物
     *
     * @param la LatLng
     */
    private void addOverlay(final LatLng la) {
        // A worker thread runs this, because the wait below blocks until a fix arrives; the map
        // itself is touched only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 等待首次定位结果
                while (true) {
                    // Loops until onLocationChanged has stored a nonzero coordinate in either
                    // field.
                    if (latitude == 0 && longitude == 0) {
                    } else {
                        break;
                    }
                }
                List<Location> dataPys = dataListPoi;
                for (int i = 0; i < dataPys.size(); i++) {

                    final Location dataPy = dataPys.get(i);

                    // Skipping queued points means repeated calls from camera changes queue each
                    // point once.
                    if (dataListPoied.contains(dataPy)) {
                        continue;
                    }
                    dataListPoied.add(dataPy);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = dataPy;

                    // Delays grow with the index in dataListPoi, so markers appear one after
                    // another: indices 0, 1 and 2 post after 0, 100 and 200 ms, and skipped
                    // indices still count.
                    mHandler.sendMessageDelayed(message, 100 * i);

                }
                if (dataList.size() == 1) {
                    if (dataListPoi.size() == 0){
                        return;
                    }
                    LatLng la2 = new LatLng(dataListPoi.get(0).getLat(), dataListPoi.get(0).getLng());
                }

            }
        }).start();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 update the position; failed fixes keep the last good
        // values, or zeros before the first one.
        if (aMapLocation.getErrorCode() == 0) {
            longitude = LocalUtil.Companion.extendTo12DecimalsWithRandom(aMapLocation.getLongitude());
            latitude = LocalUtil.Companion.extendTo12DecimalsWithRandom(aMapLocation.getLatitude());
        }
    }

    class ViewHolder {

        TextView textAddress;
        TextView textDistance;
        TextView textView;
        ImageView imageLl;
        TextView textTime;
    }
    /**
     * Skips entries that are null or have blank jd or wd. wd is read as latitude and jd as
     * longitude, and entries whose map type is "1" pass through MapUtil.converterBaiduToGaode
     * first.
     */
    private void getcoordinate(List<TZSB_Info> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            TZSB_Info data = dataList.get(i);
            if (data != null && data.getJd() != null && data.getWd() != null && !TextUtils.isEmpty(data.getJd().trim()) && !TextUtils.isEmpty(data.getWd().trim())) {
                // Double.valueOf throws on non-numeric text; the exception leaves this loop and is
                // caught in onCreate, so later entries get no point.
                mLatitude = Double.valueOf(data.getWd());
                mLongitude = Double.valueOf(data.getJd());
                // 判断是否为百度地图坐标
                if ("1".equals(data.getMapType())) {
                    //转化
                    DPoint gpsPoint = new DPoint(mLatitude, mLongitude);
                    // 百度坐标转换为高德经纬度
                    DPoint sourceLatLng = MapUtil.INSTANCE.converterBaiduToGaode(gpsPoint, EquipmentDistributionActivity.this);
                    mLatitude = sourceLatLng.getLatitude();
                    mLongitude = sourceLatLng.getLongitude();
                }
                Location location = new Location();
                location.setLat(mLatitude);
                location.setLng(mLongitude);
                dataListPoi.add(location);

                // Example: if only the last of three entries has coordinates, one point is added
                // and message 0 is posted; if the last entry is blank, the loop posts nothing.
                if (i == dataList.size() - 1) {
                    Message message = new Message();
                    message.what = 0;
                    mHandler.sendMessage(message);
                }

            }
        }
    }

    /**
     * 实现Marker点击时的跳动效果
     *
     * @param marker 被点击的Marker
     * @param pt     Marker的位置
     */
    public void jumpPoint(final Marker marker, LatLng pt) {

        final LatLng latLng = pt;
        Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = mBaiduMap.getProjection();
        Point point = proj.toScreenLocation(latLng);
        // The animation starts at the marker's position moved 100 pixels up on screen, converted
        // back to map coordinates with the current projection.
        point.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(point);

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {

            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Elapsed time over 1500 ms feeds the bounce curve: fraction 0 places the marker
                // at the raised point, fraction 1 at its real position, and values in between mix
                // the two linearly.
                float fraction = interpolator.getInterpolation((float) elapsed / 1500);
                double lng = (double) fraction * latLng.longitude + (1 - fraction)
                        * startLatLng.longitude;
                double lat = (double) fraction * latLng.latitude + (1 - fraction)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                mBaiduMap.invalidate();
                if (fraction < 1.0) {
                    // Re-posts about every 16 ms, roughly one frame, until the curve reaches 1.0.
                    handler.postDelayed(this, 16);
                }
            }
        });

    }
    @Override
    protected void onDestroy() {
        // The location client is destroyed before the map is torn down, so no further fixes
        // arrive; mMapView.onDestroy runs after super.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        if(mBaiduMap !=null){
            mBaiduMap.setMyLocationEnabled(false);
        }
        super.onDestroy();
        mMapView.onDestroy();
        mMapView = null;
        geoCoder = null;
    }

    @Override
    protected void onResume() {

        super.onResume();
        // The map view follows the activity's resume and pause so its rendering stays in step.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
        mMapView.onPause();
    }

    /**
     * Returns an empty string for null or empty input and the input unchanged otherwise.
     */
    private String getContent(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        } else {
            return filename;
        }

    }
}
