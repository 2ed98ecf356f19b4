package com.cymedor.qlsc.alipay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs the Alipay payment off the main thread and hands the SDK's result map to the handler.
 */
public class AliPayThread extends Thread {

    private final Activity activity;
    private final String orderInfo;
    private final AlipayHander hander;

    public AliPayThread(Activity activity, String orderInfo, AlipayHander hander) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.hander = hander;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = Message.obtain();
        msg.what = AlipayHander.SDK_PAY_FLAG;
        msg.obj = result;
        hander.sendMessage(msg);
    }
}
