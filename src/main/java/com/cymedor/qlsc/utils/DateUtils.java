/*
 * Formats Unix timestamps given in seconds as local date-time strings, in the device's default
 * time zone. Each value is multiplied by 1000 because SimpleDateFormat takes milliseconds.
 * now_date formats the current time, and the String overloads return "-" for text that is not a
 * whole number.
 */
package com.cymedor.qlsc.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String stampToStr(String stamp) {
        long stampL;
        try {
            stampL = Long.parseLong(stamp);
        } catch (NumberFormatException e) {
            return "-";
        }
        // Zero counts as no time, so "0" gives "-" instead of the epoch start.
        if (stampL == 0) return "-";
        return stampToStr(stampL);
    }

    public static String stampToStr(String stamp, String type) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(type);
            // There is no zero check here: "60" with type "HH:mm" becomes 60000 ms, one minute
            // past the epoch, shown in local time.
            Long l = Long.valueOf(stamp) * 1000;
            return sdf.format(l);
        } catch (NumberFormatException e) {
            return "-";
        }

    }

    private static String stampToStr(long stamp) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Long l = stamp * 1000;
        return sdf.format(l);
    }

    public static String toData(long stamp) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Long l = stamp * 1000;
        return sdf.format(l);
    }
    public static String now_date(){

        long currentTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(currentTime);
        return formatter.format(date);


    }
}
