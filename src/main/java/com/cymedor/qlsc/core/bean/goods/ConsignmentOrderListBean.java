/*
 * Holds one consignment order line as plain properties with getters and setters and no logic,
 * combining collection fields, goods fields and an author reference. Values come back exactly as
 * last set, and every field except author is a String.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the runtime computes one from the fields,
 * and a field change breaks reading older serialized copies.
 */
public class ConsignmentOrderListBean implements Serializable {
    private String collection_no;
    private String collection_class_id;
    private String consignment_price;
    /**
     * collection_name and goods_name, and likewise collection_img and goods_thumb, are separate
     * fields; setting one does not fill the other.
     */
    private String collection_name;
    private String author_logo;
    private String collection_img;
    private String collection_total_num;
    private String id;
    private String order_id;
    private String goods_id;
    private String goods_name;
    private String goods_thumb;
    /**
     * goods_total and number are text, so any amount derived from them needs both parsed first;
     * the class derives nothing itself.
     */
    private String goods_total;
    private String number;
    /**
     * author_name and author_logo sit beside the author object and are never synced with it, so
     * the two can disagree.
     */
    private String author_name;
    /**
     * author stays null until setAuthor is called. Serializing an instance with a non-null author
     * succeeds only if that AuthorBean object is itself serializable; otherwise ObjectOutputStream
     * throws NotSerializableException.
     */
    private AuthorBean author;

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

    public String getConsignment_price() {
        return consignment_price;
    }

    public void setConsignment_price(String consignment_price) {
        this.consignment_price = consignment_price;
    }

    public String getCollection_name() {
        return collection_name;
    }

    public void setCollection_name(String collection_name) {
        this.collection_name = collection_name;
    }

    public String getAuthor_logo() {
        return author_logo;
    }

    public void setAuthor_logo(String author_logo) {
        this.author_logo = author_logo;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getCollection_img() {
        return collection_img;
    }

    public void setCollection_img(String collection_img) {
        this.collection_img = collection_img;
    }

    public String getCollection_total_num() {
        return collection_total_num;
    }

    public void setCollection_total_num(String collection_total_num) {
        this.collection_total_num = collection_total_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getGoods_total() {
        return goods_total;
    }

    public void setGoods_total(String goods_total) {
        this.goods_total = goods_total;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

}
