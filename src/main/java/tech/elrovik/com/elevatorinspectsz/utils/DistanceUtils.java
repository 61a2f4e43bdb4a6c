package tech.elrovik.com.elevatorinspectsz.utils;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

import java.math.BigDecimal;

/**
 * 距离换算工具类
 */
public class DistanceUtils {
    /**
     * a,b两点经纬度(double)
     * @param lat_a
     * @param lng_a
     * @param lat_b
     * @param lng_b
     * @return 用户定位的坐标点和图纸上的坐标点距离
     */
    public static double getDistanceFromPointToPoint(double lat_a, double lng_a, double lat_b, double lng_b){
        // An int is enough here: 6366000 is far below the int range, and the product with the acos
        // result is computed as a double.
        int EARTH_RADIUS = 6366000; //地球半径,单位：m
        // Dividing by about 57.294 converts degrees to radians, for example 90 / 57.294 is about
        // 1.571.
        double radLat1 = (lat_a / 57.2940041824623);
        double radLng1 = (lng_a / 57.2940041824623);
        double radLat2 = (lat_b / 57.2940041824623);
        double radLng2 = (lng_b / 57.2940041824623);
        // Spherical law of cosines: the acos gives the central angle in radians, and multiplying
        // by the radius turns it into meters.
        double d=Math.acos(Math.cos(radLat1) * Math.cos(radLng1) * Math.cos(radLat2) * Math.cos(radLng2) +
                Math.cos(radLat1) * Math.sin(radLng1) * Math.cos(radLat2) * Math.sin(radLng2) +
                Math.sin(radLat1) * Math.sin(radLat2))*EARTH_RADIUS;
        return d;
    }
    /**
     * a,b两点经纬度(double)
     * @param lat_a
     * @param lng_a
     * @param lat_b
     * @param lng_b
     * @return 用户定位的坐标点和图纸上的坐标点距离
     */
    public static double getDistanceFromPointToPoint2(double lat_a, double lng_a, double lat_b, double lng_b){
        LatLng latLng1 = new LatLng(lat_a,lng_a);
        LatLng latLng2 = new LatLng(lat_b,lng_b);
        // Delegates to the map SDK, which returns the straight-line distance in meters between the
        // two points.
        return AMapUtils.calculateLineDistance(latLng1,latLng2);//得到两点间距离
    }
    /**
     * @Method: keepPrecision
     * @Description: 精度转换
     *通过BigDecimal类结合setScale方法保留指定位数的小数，
     * 并且可以去除double数据的精度失真的问题。
     *     其中scale是保留小数的位数，
     *     BigDecimal.ROUND_HALF_UP，表示四舍五入，
     *     也是数据转换中的正常模式
     *
     * @param number: 转换的参数
     * @param precision: 精度
     * @return : java.lang.String，转换失败时返回"-1"
     *  */
    public static String keepPrecision(String number,int precision){
        try {
            // With HALF_UP and precision 2, "2.345" becomes "2.35". Parsing from a String avoids
            // binary double error.
            BigDecimal ss = new BigDecimal(number).setScale(precision, BigDecimal.ROUND_HALF_UP);
            return ss.toPlainString();
        }catch (Exception e){
            e.printStackTrace();
        }
        // A null or unparsable number, or a negative precision that still needs rounding, lands
        // here and gives "-1".
        return "-1";
    }
}
