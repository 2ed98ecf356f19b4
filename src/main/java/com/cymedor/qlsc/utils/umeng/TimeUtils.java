/*
 * Reads the current hour (0 to 23) and minute from a fresh default calendar on each call.
 */
package com.cymedor.qlsc.utils.umeng;

import java.util.Calendar;

public class TimeUtils {
    public static int currentTimeHour(){
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
    public static int currentTimeMinute(){
        return Calendar.getInstance().get(Calendar.MINUTE);
    }
}
