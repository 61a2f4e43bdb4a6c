package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 第三方地图导航
 * Opens driving directions to a point in Baidu, Gaode (AMap) or Tencent Maps. Coordinates are
 * the GCJ-02 ones the app's AMap views give. When the map app is not installed, the vendor's web
 * directions page opens instead.
 */
public class ThirdPartyMapsGuide {

    public static void goToBaiduActivity(Context context, String address, double longitude, double latitude) {
        String destination = "latlng:" + latitude + "," + longitude
                + "|name:" + Uri.encode(nameOr(address, "终点"));
        String query = "destination=" + destination + "&coord_type=gcj02&mode=driving&src="
                + context.getPackageName();
        open(context, "baidumap://map/direction?" + query,
                "https://api.map.baidu.com/direction?" + query + "&region=&output=html");
    }

    public static void goToGaoDeMap(Context context, double longitude, double latitude) {
        String app = "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode("终点")
                + "&dev=0&t=0";
        String web = "https://uri.amap.com/navigation?to=" + longitude + "," + latitude + ","
                + Uri.encode("终点") + "&mode=car&coordinate=gaode&callnative=1&src="
                + context.getPackageName();
        open(context, app, web);
    }

    public static void goToTencentMap(Context context, String address, double longitude, double latitude) {
        String query = "type=drive&to=" + Uri.encode(nameOr(address, "终点"))
                + "&tocoord=" + latitude + "," + longitude + "&referer=" + context.getPackageName();
        open(context, "qqmap://map/routeplan?" + query,
                "https://apis.map.qq.com/uri/v1/routeplan?" + query);
    }

    private static String nameOr(String address, String fallback) {
        return TextUtils.isEmpty(address) ? fallback : address;
    }

    private static void open(Context context, String appUri, String webUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(webUri));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }
}
