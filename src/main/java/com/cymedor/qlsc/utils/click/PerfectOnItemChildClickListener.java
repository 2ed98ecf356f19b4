/*
 * Applies the same throttle to item child clicks. Repeats on the same child view id within one
 * second are dropped, a different id passes at once, and an adapter with no data ignores all
 * clicks.
 */
package com.cymedor.qlsc.utils.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.Calendar;

public abstract class PerfectOnItemChildClickListener implements OnItemChildClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int id = -1;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getData().size() <= 0) return;
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int mId = view.getId();
        if (id != mId) {
            id = mId;
            lastClickTime = currentTime;
            onNoDoubleClick(adapter, view, position);
            return;
        }
        // A click exactly 1000 ms after the last accepted one is still dropped, because the test
        // is strictly greater.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(adapter, view, position);
        }
    }

    protected abstract void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

}
