/*
 * Shows an emergency rescue location and the device's own position on an AMap 2D map. Loading is
 * deferred to lazyLoad, which asks for fine-location permission and, once it is granted, runs
 * initView, initData and initEvent in that order. initMap sets up the map style and creates the
 * location client. initData reads the rescue bean from the host activity's intent and marks it on
 * the map. initEvent attaches the location, camera and button listeners, which share the rescue
 * coordinates, the latest device fix and the current zoom through fields.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.LatLngBounds
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation

import kotlin.math.abs

import tech.elrovik.com.elevatorinspectsz.R
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyRescueBean
import tech.elrovik.com.elevatorinspectsz.databinding.FragmnetLocationInformationBinding
import tech.elrovik.com.elevatorinspectsz.ui.BaseActivity
import tech.elrovik.com.elevatorinspectsz.utils.DistanceUtils
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils

/**
 * 定位信息
 */
class LocationInformationFragment : BaseFragment() {
    /**
     * Taken from the MapView in initMap; it stays null until then, so every use goes through a
     * safe call.
     */
    private var mMap: AMap? = null
    private lateinit var binding: FragmnetLocationInformationBinding
    /**
     * Rescue point parsed in initData. It stays null if the bean or its coordinates are missing or
     * fail to parse.
     */
    private var rescuerLatitude: Double? = null
    private var rescuerLongitude: Double? = null
    /**
     * Latest successful device fix, written by the location listener.
     */
    private var mLatitude: Double? = null
    private var mLongitude: Double? = null
    /**
     * Zoom used by the recenter buttons; it stays at 15 until the first camera move finishes.
     */
    private var mapZoon: Float = 15f
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private var emergencyRescueBean: EmergencyRescueBean? = null
    /**
     * Distance at the last camera fit. Because it starts at 0.0, the first fix triggers a fit only
     * if it lies more than 50 from the rescue point.
     */
    private var distance = 0.0//两点之间的距离
    private var type: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned before isInit and isCanLoadData, so any code reached from them can
        // use it.
        binding = FragmnetLocationInformationBinding.inflate(inflater, container, false)
        isInit = true
        isCanLoadData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView needs onCreate with the saved state before the map is used. onResume,
        // onPause and onDestroy below forward the remaining lifecycle calls.
        binding.mapView?.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location client is stopped and dropped before the MapView is destroyed.
        locationClient?.onDestroy()
        locationClient = null
        binding.mapView?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView?.onPause()
    }

    override fun lazyLoad() {
        // Runs only while isLoad is false and the host is a BaseActivity; otherwise nothing loads.
        if (!isLoad) {
            if (activity is BaseActivity) {
                (activity as BaseActivity).settingPermissions(
                    "显示位置信息需要定位权限",
                    object : BaseActivity.DoAfterGrand {
                        override fun doAfterGrandListener() {
                            // Order matters: initMap creates locationClient and mMap, which
                            // initEvent attaches listeners to. Run before initMap, initEvent's
                            // safe calls would find null and attach nothing.
                            initView()
                            initData()
                            initEvent()
                        }

                        override fun doAfterDeniedListener() {
                            ToastUtils.show(context, "请先授予定位权限")
                        }
                    },
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }
    }

    private fun initEvent() {
        locationClient?.setLocationListener { location ->
            if (location != null) {
                // Null locations and failed fixes are ignored, leaving the last good fix in place.
                if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.d(
                        "LocationService",
                        "Location: " + location.address
                    )
                    mLatitude = location.latitude
                    mLongitude = location.longitude
                    if (mLatitude != null && mLongitude != null && rescuerLatitude != null && rescuerLongitude != null) {
                        val l = LatLng(mLatitude!!, mLongitude!!)
                        val l2 = LatLng(rescuerLatitude!!, rescuerLongitude!!)
                        var distance2 = DistanceUtils.getDistanceFromPointToPoint(
                            mLatitude!!, mLongitude!!,
                            rescuerLatitude!!, rescuerLongitude!!
                        )
                        // The camera is refitted only when the distance changed by more than 50
                        // since the last fit. For example, with last 0.0 and new 320 it fits and
                        // stores 320. A later 340 differs by 20 and is skipped, and 400 differs by
                        // 80 and refits.
                        if (abs(distance - distance2) > 50) {
                            distance = distance2
                            val bounds = LatLngBounds.Builder()
                                .include(l)
                                .include(l2)
                                .build()
                            // 150 is the padding in pixels around the bounds that hold both
                            // points.
                            mMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150))
                        }
                    }
                }
            }
        }
        /**
         * 地图滑动监听
         */
        mMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {

            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                // Keeps the user's zoom so the buttons below recenter without changing it.
                mapZoon = cameraPosition?.zoom!!
            }
        })
        binding.tvName1?.setOnClickListener {
            // tvName1 centres on the rescue point and tvName2 on the last device fix. Each does
            // nothing until its coordinates exist.
            if (rescuerLatitude != null && rescuerLongitude != null) {
                val MyLocation = LatLng(rescuerLatitude!!, rescuerLongitude!!)
                val up = CameraUpdateFactory.newLatLngZoom(MyLocation, mapZoon)
                mMap?.moveCamera(up)
            }
        }
        binding.tvName2?.setOnClickListener {
            if (mLatitude != null && mLongitude != null) {
                val MyLocation = LatLng(mLatitude!!, mLongitude!!)
                val up = CameraUpdateFactory.newLatLngZoom(MyLocation, mapZoon)
                mMap?.moveCamera(up)
            }
        }

    }

    private fun initView() {
        initMap()
    }

    private fun initData() {
        val intent = activity?.intent
        // Reads the Serializable item extra from the host activity's intent, not from fragment
        // arguments. A missing extra gives null and skips the marker.
        emergencyRescueBean =
            intent?.getSerializableExtra("item") as EmergencyRescueBean?
        try {
            // A parse failure jumps to the catch below, so a marker is placed only when both
            // values parse.
            rescuerLatitude = emergencyRescueBean?.latitude?.toDouble()
            rescuerLongitude = emergencyRescueBean?.longitude?.toDouble()
            if (rescuerLatitude != null && rescuerLongitude != null) {
                locationWithLaLo(rescuerLatitude!!, rescuerLongitude!!)
                // Type 1 selects the alarm-address icon.
                setMapMarke(rescuerLatitude!!, rescuerLongitude!!, 1)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun initMap() {
        mMap = binding.mapView?.map
        // Clearing removes markers from any earlier run before the style is reapplied.
        mMap?.clear()
        mMap?.mapType = AMap.MAP_TYPE_NORMAL
        //初始化定位
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactoryInstrumentation.decodeResource(resources, R.mipmap.icon_marka_1)
            )
        ) // 设置小蓝点的图标
        myLocationStyle.interval(2000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        // ARGB value with alpha 0x33, giving a translucent green accuracy circle; the stroke below
        // removes its outline.
        myLocationStyle.radiusFillColor(0x3300FF00)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.myLocationType(6)
        mMap?.setMyLocationStyle(myLocationStyle) //设置定位蓝点的Style
        mMap?.isMyLocationEnabled = true
        // Any previous client is destroyed before a new one replaces it, so calling initMap again
        // does not leave two clients running.
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(context)
        // 设置定位参数
        locationOption = AMapLocationClientOption()
        locationOption!!.locationPurpose =
            AMapLocationClientOption.AMapLocationPurpose.Sport
        // The options must be set before startLocation below for this purpose to apply.
        locationClient!!.setLocationOption(locationOption)
        // 启动定位
        locationClient!!.startLocation()
    }

    /**
     * 设置地图小标
     */
    fun setMapMarke(latitude: Double, longitude: Double, type: Int) {
        val latLng = LatLng(latitude, longitude)
        // Types other than 1 fall back to the location icon, the same as type 2.
        val res = when (type) {
            1 -> R.mipmap.baojing_2//报警地址
            2 -> R.mipmap.icon_marka_1//定位
            else -> {
                R.mipmap.icon_marka_1//定位
            }
        }
        val options = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(res))
            .draggable(true)
        // Markers accumulate across calls; only the clear in initMap removes them.
        mMap?.addMarker(options)
    }


    fun locationWithLaLo(latitude: Double, longitude: Double) {
    }
}
