/*
 * Opens a route to a destination in the Baidu or Gaode map app, and converts Baidu coordinates
 * into Gaode coordinates. Both navigation methods first check that the target package is
 * installed. If it is, they build an app-specific URI from the latitude, longitude and address and
 * start it as an activity; if not, they show a short toast. Coordinate conversion is offered in
 * two forms: a local formula on raw doubles, and the AMap SDK converter on a DPoint.
 */
package tech.elrovik.com.elevatorinspectsz.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint

import java.net.URISyntaxException

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 跳转地图应用工具类
 */

object MapUtil {
    /**
     * 判断手机是否安装了某个应用
     * @param context
     * @param pkgname 包名
     * @return boolean
     */
    fun isInstallApk(context: Context, pkgname: String): Boolean {
        // Scans every installed package and compares names exactly, so the result is true only on
        // an exact package-name match.
        val pinfo = context.packageManager.getInstalledPackages(0)
        for (i in pinfo.indices) {
            val pn = pinfo[i].packageName
            if (pn == pkgname) {
                return true
            }
        }
        return false
    }

    /**
     * 跳转到百度地图   包名：com.baidu.BaiduMap
     * @param context 上下文
     * @param latitude 纬度
     * @param longtitude 经度
     * @param address 目的地地址
     */
    fun goBaiduMap(context: Context, latitude: Double, longtitude: Double, address: String) {
        if (isInstallApk(context, "com.baidu.BaiduMap")) {
            try {
                context.startActivity(Intent.getIntent("intent://map/direction?destination=latlng:"
                        + latitude + "," + longtitude + "|name:"  //latlng 中间用逗号隔开，第一个是纬度第二个是经度，name 后面是地点名字
                        + address + "&mode=driving&region="// 以驾车模式启动导航
                        + "&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"))
            } catch (e: URISyntaxException) {
                // A malformed URI is only logged, so the user sees neither a toast nor a map.
                Log.e("goError", e.message.toString())
            }

        } else {
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 跳转到高德地图 --包名：com.autonavi.minimap
     * @param context 上下文
     * @param latitude 纬度
     * @param longtitude 经度
     * @param address 目的地地址
     */
    fun goGaodeMap(context: Context, latitude: Double, longtitude: Double, address: String) {
        if (isInstallApk(context, "com.autonavi.minimap")) {
            try {
                // The destination is passed as lat and lon query parameters, with the address as
                // poiname.
                context.startActivity(Intent.getIntent("androidamap://navi?sourceApplication=&" +
                        "poiname=" + address + "&lat=" + latitude + "&lon=" + longtitude + "&dev=0"))
            } catch (e: URISyntaxException) {
                Log.e("goError", e.message.toString())
            }
        } else {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 通过经纬度将百度地图的坐标系转换为高德地图的坐标系
     * @param latitude
     * @param longtitude
     * @return
     */
    fun converterBaiduToGaode(latitude: Double, longtitude: Double): Array<Double> {
        // Removes the fixed 0.0065/0.006 offset and then corrects the radius and angle in polar
        // form. For example, input latitude 22.006 and longitude 114.0065 give x = 114.0 and y =
        // 22.0 before that correction.
        val X_PI = Math.PI * 3000.0 / 180.0
        val x = longtitude - 0.0065
        val y = latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        val Longitude = z * cos(theta)
        val Latitude = z * sin(theta)
        // The order is latitude first and longitude second, the reverse of the input parameters'
        // x/y use.
        return arrayOf(Latitude, Longitude)
    }

    /**
     * 用高德地图的API将百度地图的坐标系转换为高德地图的坐标系
     * @param sourceLatLng 从百度地图获得的经纬度
     * @param context 上下文
     * @return DPoint 高德转换的类
     */
    fun converterBaiduToGaode(sourceLatLng: DPoint, context: Context): DPoint {
        //初始化坐标转换的类
        val converter = CoordinateConverter(context)
        //设置要转换的坐标系
        converter.from(CoordinateConverter.CoordType.BAIDU)
        //设置坐标点
        converter.coord(sourceLatLng)
        //执行转换
        val desLatLng = converter.convert()
        // The source coordinate type must be set before convert(), so the converter knows to treat
        // the point as Baidu coordinates.
        return desLatLng
    }
}
