/*
 * Carries good_id and order_no as Strings; being Serializable, an instance can go through Java
 * serialization, for example inside an Android Intent extra.
 */
package com.cymedor.qlsc.core.bean;

import java.io.Serializable;

public class LinshiBean implements Serializable {
    private String good_id;
    private String order_no;

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

}
