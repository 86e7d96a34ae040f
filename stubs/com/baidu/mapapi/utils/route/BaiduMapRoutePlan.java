// Stand-in for the Baidu map SDK's com.baidu.mapapi.utils.route.BaiduMapRoutePlan: opens a driving route in the
// Baidu map app (package com.baidu.BaiduMap) through its baidumap:// link; throws when that app is not installed.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.baidu.mapapi.model.LatLng;

public class BaiduMapRoutePlan {
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context)
            throws PackageManager.NameNotFoundException {
        context.getPackageManager().getPackageInfo(BAIDU_MAP_PACKAGE, 0);
        Uri uri = new Uri.Builder().scheme("baidumap").authority("map").path("direction")
                .appendQueryParameter("origin", latLng(option.startPoint))
                .appendQueryParameter("destination", "name:" + option.endName + "|latlng:" + latLng(option.endPoint))
                .appendQueryParameter("coord_type", "bd09ll")
                .appendQueryParameter("mode", "driving")
                .appendQueryParameter("src", context.getPackageName())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(BAIDU_MAP_PACKAGE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String latLng(LatLng point) {
        return point.latitude + "," + point.longitude;
    }
}
