package com.cymedor.qlsc.utils.click;

import java.util.Calendar;

/**
 * One window for the whole app: check(id) is true when the previous checked click had the same id
 * and came at most 1000 ms ago. A different id always passes.
 */
public class AntiShake {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = 0;
    private static Object lastId = null;

    public static synchronized boolean check(Object id) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (lastId == null || !lastId.equals(id)) {
            lastId = id;
            lastClickTime = currentTime;
            return false;
        }
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
