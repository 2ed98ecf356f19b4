/*
 * Wraps one PaySignBean under a single data field.
 */
package com.cymedor.qlsc.core.bean.pay;

public class WxPaySignBean {

    private PaySignBean data;

    public PaySignBean getData() {
        return data;
    }
}
