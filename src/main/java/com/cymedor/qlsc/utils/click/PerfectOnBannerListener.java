/*
 * Throttles banner clicks by page position. A click on a new position fires at once, and a repeat
 * on the same position fires only after more than 1000 ms.
 */
package com.cymedor.qlsc.utils.click;

import com.youth.banner.listener.OnBannerListener;

import java.util.Calendar;

public abstract class PerfectOnBannerListener implements OnBannerListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    /**
     * Holds the last clicked position, not a view id; -1 lets the first click through.
     */
    private int id = -1;

    @Override
    public void OnBannerClick(Object data, int position) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (id != position) {
            id = position;
            lastClickTime = currentTime;
            onNoDoubleClick(data, position);
            return;
        }
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(data, position);
        }
    }

    protected abstract void onNoDoubleClick(Object data, int position);

}
