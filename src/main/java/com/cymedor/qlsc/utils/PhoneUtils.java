/*
 * Gathers device and app details as strings. Most come straight from android.os.Build, system
 * Resources and Locale; the app version comes from UserManager and the IMEI from the static
 * TelephonyManager field. settingphone masks phone numbers for display.
 */
package com.cymedor.qlsc.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.cymedor.qlsc.core.bean.user.UserManager;

import java.util.Locale;

public class PhoneUtils {
    /**
     * getIMEI returns null while tm is null.
     */
    private static Activity act;
    private static TelephonyManager tm;

    /**
     * 获取手机品牌
     * @return
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取手机型号
     * @return
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }
    /*
        * 获取手机屏幕宽度
        */
    public static String getWidth(){
        // Reads the system Resources display metrics, so no Context is needed; the pixel count is
        // returned as text, such as "1080".
        int phonewidth=Resources.getSystem().getDisplayMetrics().widthPixels;
        return ""+phonewidth;
    }
    /*
      * 获取手机屏幕高度
      */
    public static String getHeight(){
        int phoneheigth=Resources.getSystem().getDisplayMetrics().heightPixels;
        return ""+phoneheigth;
    }
    /**
     * 获取手机系统语言
     *
     * @return
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
    /**
     * 获取手机IMEI
     *
     * @return
     */
    public static String getIMEI() {
        if (null == tm) {
            return null;
        }
        return tm.getDeviceId();
    }

    //获取系统名称
    public static String getos_name () {
        // A fixed value, not read from the device.
        return "android";

    }

    //获取系统版本
    public static String getos_ver() {
        return Build.VERSION.RELEASE;
    }

    //获取app版本
    public static String getapp_ver () {
        return UserManager.getInstance().getversion();

    }

    public static String settingphone(String phone) {//电话号码添加隐藏
        // Any run of 11 digits keeps its first 3 and last 4, e.g. "13812345678" becomes
        // "138****5678"; text without such a run comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
