/*
 * Opens one of three external map apps at a latitude and longitude. Each method first checks with
 * RxAppTool.isInstallApp that the app's package is installed. If it is, the method starts an
 * Intent that carries only that app's URI; if not, it shows a short toast naming the missing app.
 * The three String constants hold the same app names that appear in those toasts.
 */
package com.cymedor.qlsc.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vondear.rxtool.RxAppTool;

public class MapUtils {
    public static final String BD_MAP = "百度地图";
    public static final String GD_MAP = "高德地图";
    public static final String TX_MAP = "腾讯地图";

    /**
     * 主要参数lat 纬度  lng 经度
     */
    public static void openBaiDuMap(Context context, double lat, double lng) {

        if (RxAppTool.isInstallApp(context, "com.baidu.BaiduMap")) {

            Intent intent = new Intent();
            // Latitude comes before longitude; for example, 39.9 and 116.4 give
            // location=39.9,116.4.
            intent.setData(Uri.parse("baidumap://map/geocoder?location=" + lat + "," + lng));//location
            context.startActivity(intent);
        } else {
            ToastUtils.showShortSafe("您未安装百度地图");
        }

    }

    public static void openGdMap(Context context, double lat, double lng) {

        if (RxAppTool.isInstallApp(context, "com.autonavi.minimap")) {

            Intent intent = new Intent();
            // slat and slon are left empty, so only the destination coordinates, dlat and dlon,
            // are supplied.
            intent.setData(Uri.parse("androidamap://route?sourceApplication=" +
                    "appName" + "&slat=&slon=&sname=我的位置" + "&dlat=" + lat + "&dlon=" + lng + "&dname=目的地" + "&dev=0&t=2"));
            context.startActivity(intent);
        } else {
            ToastUtils.showShortSafe("您未安装高德地图");
        }

    }

    public static void openTxMap(Context context, double lat, double lng) {

        if (RxAppTool.isInstallApp(context, "com.tencent.map")) {
            Intent intent = new Intent();
            // tocoord is lat then lng, joined by a comma, and fromcoord is left empty.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=" + "&to=目的地" + "&tocoord=" + lat + "," + lng + "&policy=0&referer=" + "appName"));
            context.startActivity(intent);
        } else {
            ToastUtils.showShortSafe("您未安装腾讯地图");
        }

    }

}
