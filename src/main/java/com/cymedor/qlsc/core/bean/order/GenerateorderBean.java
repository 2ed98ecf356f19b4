/*
 * Holds the order number and price for a newly made order, with setters for both. It is
 * Serializable, so the whole object can be put into an Intent or Bundle extra.
 */
package com.cymedor.qlsc.core.bean.order;

import java.io.Serializable;

public class GenerateorderBean implements Serializable {

    private String order_sn;
    private String price;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
