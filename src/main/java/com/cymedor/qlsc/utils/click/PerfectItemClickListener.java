/*
 * Drops repeat item clicks that land within one second on the same view id. A click on another id
 * passes at once, and clicks on an adapter with no data are ignored.
 */
package com.cymedor.qlsc.utils.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Calendar;

public abstract class PerfectItemClickListener implements OnItemClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int id = -1;

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter.getData().size() <= 0) return;
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int mId = view.getId();
        // With one id, clicks at 0, 800 and 1200 ms fire at 0 and 1200. The 800 click is inside
        // the gap and does not move lastClickTime, so the gap still counts from 0.
        if (id != mId) {
            id = mId;
            lastClickTime = currentTime;
            onNoDoubleClick(adapter, view, position);
            return;
        }
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(adapter, view, position);
        }
    }

    protected abstract void onNoDoubleClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

}
