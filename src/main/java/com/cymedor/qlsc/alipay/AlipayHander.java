package com.cymedor.qlsc.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.cymedor.qlsc.utils.ToastUtils;

import java.util.Map;

/**
 * On the main thread: status "9000" is a paid order and goes to the listener; anything else is
 * reported as a failed payment.
 */
public class AlipayHander extends Handler {

    public static final int SDK_PAY_FLAG = 1;

    private final OnAlipayListener listener;

    public AlipayHander(OnAlipayListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        if (msg.what != SDK_PAY_FLAG) {
            return;
        }
        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            listener.onSuccess(payResult);
        } else {
            ToastUtils.showShortSafe("支付失败");
        }
    }
}
