/*
 * Carries the detail of one collection order. It holds the identifiers id, order_sn and
 * collection_no, the item name and image, the price, creation and payment times, and both raw
 * codes and display texts for pay status and order type. Every field is a string and none is
 * assigned inside the class.
 */
package com.cymedor.qlsc.core.bean.order;

public class CollectionorderdetailsBean {

    private String id;
    /**
     * pay_status is the raw code and pay_status_text its readable form; the two are stored
     * independently and nothing keeps them in agreement.
     */
    private String pay_status;
    private String pay_status_text;
    private String collection_class_img;
    /**
     * order_type holds the raw code while order_type_text holds its label, again with no check
     * that they match.
     */
    private String order_type;
    private String collection_name;
    private String collection_no;
    private String price;
    private String order_sn;
    private String pay_type_text;
    private String create_time;
    private String pay_date;
    private String order_type_text;

    public String getId() {
        return id;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_status_text() {
        return pay_status_text;
    }

    public String getCollection_class_img() {
        return collection_class_img;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public String getCollection_no() {
        return collection_no;
    }

    public String getPrice() {
        return price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_type_text() {
        return pay_type_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_date() {
        return pay_date;
    }

    public String getOrder_type_text() {
        return order_type_text;
    }
}
