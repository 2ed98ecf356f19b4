/*
 * Single-method callback that receives a PayResult built from a payment reply.
 */
package com.cymedor.qlsc.alipay;

public interface OnAlipayListener {
    void onSuccess(PayResult payResult);
}
