/*
 * Holds the values for one consignment page as eleven String properties with plain getters and
 * setters. The class computes nothing: price, average_price, buy_money and transaction_fee are
 * stored independently, so any relation between them holds only if the code that fills the object
 * keeps it.
 */
package com.cymedor.qlsc.core.bean.goods;

/**
 * Not Serializable, and it has no equals or hashCode overrides, so two instances with the same
 * values are distinct keys in a map or set.
 */
public class ConsignmentpagedetailBean {

    private String id;
    private String collection_name;
    private String collection_no;
    private String collection_class_id;
    /**
     * The money values are text, so parse them before arithmetic: concatenating "1" and "2" gives
     * "12", not 3.
     */
    private String price;
    private String average_price;
    private String buy_money;
    private String transaction_fee;
    /**
     * notice is kept exactly as given, with no trimming or length check.
     */
    private String notice;
    private String collection_img;
    private String collection_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    public String getCollection_no() {
        return collection_no;
    }

    public void setCollection_no(String collection_no) {
        this.collection_no = collection_no;
    }

    public String getCollection_class_id() {
        return collection_class_id;
    }

    public void setCollection_class_id(String collection_class_id) {
        this.collection_class_id = collection_class_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public String getBuy_money() {
        return buy_money;
    }

    public void setBuy_money(String buy_money) {
        this.buy_money = buy_money;
    }

    public String getTransaction_fee() {
        return transaction_fee;
    }

    public void setTransaction_fee(String transaction_fee) {
        this.transaction_fee = transaction_fee;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getCollection_img() {
        return collection_img;
    }

    public void setCollection_img(String collection_img) {
        this.collection_img = collection_img;
    }

    public String getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(String collection_num) {
        this.collection_num = collection_num;
    }
}
