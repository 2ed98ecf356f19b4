/*
 * Holds an order's sell status code, its display name and the order type as strings; setters store
 * values as given, so the code and its name match only if both are set together.
 */
package com.cymedor.qlsc.core.bean.order;

import java.io.Serializable;

public class OrderStatusInfoBean implements Serializable {
    private String sell_status;
    private String order_type;
    private String sell_status_name;


    public String getSell_status() {
        return sell_status;
    }

    public void setSell_status(String sell_status) {
        this.sell_status = sell_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getSell_status_name() {
        return sell_status_name;
    }

    public void setSell_status_name(String sell_status_name) {
        this.sell_status_name = sell_status_name;
    }
}
