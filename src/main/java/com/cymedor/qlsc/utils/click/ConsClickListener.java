/*
 * Throttles clicks through a last-accepted time shared in UserManager. One accepted click
 * therefore blocks every ConsClickListener instance until the gap has passed.
 */
package com.cymedor.qlsc.utils.click;

import android.view.View;

import com.cymedor.qlsc.core.bean.user.UserManager;

import java.util.Calendar;

public abstract class ConsClickListener implements View.OnClickListener {
    /**
     * Read once when the class loads, so later changes to the click time in UserManager are not
     * seen.
     */
    public static final long MIN_CLICK_DELAY_TIME = UserManager.getInstance().getClickTime();

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        lastClickTime = UserManager.getInstance().getConsTime();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            UserManager.getInstance().setConsTime(currentTime);
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
