/*
 * Builds a driving-route deep link for one of three map apps and starts it through open, which
 * first asks MapUtil whether that app is installed and otherwise shows a toast naming the map.
 * Each builder puts latitude before longitude and tags the request with this app's package name.
 * The destination is labelled with the address, or with the fallback 终点 when the address is empty.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * 第三方地图导航
 * Opens driving directions to a point in Baidu, Gaode (AMap) or Tencent Maps. Coordinates are
 * the GCJ-02 ones the app's AMap views give. When the map app is not installed (MapUtil's check),
 * a toast says so.
 */
public class ThirdPartyMapsGuide {

    public static void goToBaiduActivity(Context context, String address, double longitude, double latitude) {
        // Baidu reads the point as latitude,longitude, and coord_type=gcj02 below declares which
        // coordinate system the numbers use. The name is URI-encoded so that spaces or a | in the
        // address cannot break the parameter.
        String destination = "latlng:" + latitude + "," + longitude
                + "|name:" + Uri.encode(nameOr(address, "终点"));
        String query = "destination=" + destination + "&coord_type=gcj02&mode=driving&src="
                + context.getPackageName();
        open(context, "com.baidu.BaiduMap", R.string.map_baidu, "baidumap://map/direction?" + query);
    }

    public static void goToGaoDeMap(Context context, double longitude, double latitude) {
        // Takes no address, so the destination is always labelled 终点.
        String app = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode("终点")
                + "&dev=0&t=0";
        open(context, "com.autonavi.minimap", R.string.map_gaode, app);
    }

    public static void goToTencentMap(Context context, String address, double longitude, double latitude) {
        String query = "type=drive&to=" + Uri.encode(nameOr(address, "终点"))
                + "&tocoord=" + latitude + "," + longitude + "&referer=" + context.getPackageName();
        open(context, "com.tencent.map", R.string.map_tencent, "qqmap://map/routeplan?" + query);
    }

    private static String nameOr(String address, String fallback) {
        return TextUtils.isEmpty(address) ? fallback : address;
    }

    private static void open(Context context, String packageName, int mapName, String appUri) {
        // mapName is a string resource that is formatted into map_not_installed, so the toast
        // names the missing app.
        if (!MapUtil.INSTANCE.isInstallApk(context, packageName)) {
            Toast.makeText(context, context.getString(R.string.map_not_installed,
                    context.getString(mapName)), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
        // setPackage pins the intent to the app just checked, so no other handler of the scheme is
        // chosen; FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
