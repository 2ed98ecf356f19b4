/*
 * Click throttle whose mode string picks the rule. "1" ignores every click. "0" throttles per
 * listener and view id. "2" and "3" throttle through times shared in UserManager and show a short
 * busy toast when a click is dropped. Any other mode does nothing.
 */
package com.cymedor.qlsc.utils.click;

import android.view.View;

import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.utils.ToastUtils;

import java.util.Calendar;

public abstract class PayClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY_TIME = UserManager.getInstance().getClickTime();

    private long lastClickTime = 0;
    private long lastClickTime1 = 0;

    /**
     * Mode flag; onClick calls equals on it, so it must not be null.
     */
    private String type = "0";

    public PayClickListener(String type) {
        this.type = type;
    }

    private int id = -1;

    @Override
    public void onClick(View v) {
        if (type.equals("1")) return;
        if (type.equals("0")) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            int mId = v.getId();
            // A click on a different view id than the last one always passes and restarts the gap,
            // e.g. id A at 0 ms then id B at 100 ms both fire.
            if (id != mId) {
                id = mId;
                lastClickTime = currentTime;
                onNoDoubleClick(v);
                return;
            }
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        } else if (type.equals("2")) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            lastClickTime = UserManager.getInstance().getPayTime();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                UserManager.getInstance().setPayTime(currentTime);
                onNoDoubleClick(v);
            } else {
                ToastUtils.showShortSafe("太火爆啦~请稍后再来");
            }
        } else if (type.equals("3")) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Shares the stamp with ConsClickListener, so a click accepted there also blocks this
            // mode.
            lastClickTime = UserManager.getInstance().getConsTime();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                UserManager.getInstance().setConsTime(currentTime);
                onNoDoubleClick(v);
            } else {
                ToastUtils.showShortSafe("太火爆啦~请稍后再来");
            }
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
