/*
 * Describes one order entry by id, collection name and image, price, order type and an is_status
 * flag, all strings. No field is assigned within the class, so each getter returns null until the
 * object is filled from outside.
 */
package com.cymedor.qlsc.core.bean.order;

public class GetOrderBean {

    private String is_status;
    private String id;
    private String collection_img;
    private String price;
    private String collection_name;
    private String order_type;

    public String getIs_status() {
        return is_status;
    }

    public String getId() {
        return id;
    }

    public String getCollection_img() {
        return collection_img;
    }

    public String getPrice() {
        return price;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public String getOrder_type() {
        return order_type;
    }
}
