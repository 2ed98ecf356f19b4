/*
 * Describes one line of goods in an order: identifiers, name, images, several prices and fees, a
 * quantity, spec details, a nested YhqBean and a discount payload. When read with Gson, JSON keys
 * match field names, except two fields that @SerializedName binds to differently named keys;
 * everything else is plain get and set.
 */
package com.cymedor.qlsc.core.bean.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes the nested yhq too, so an instance with a non-null yhq can be
 * serialized only if YhqBean is Serializable.
 */
public class OrderGoodsBean implements Serializable {

    private String order_id;
    private String goods_id;
    private String goods_name;
    /**
     * Gson maps the JSON key thumb to thumbX, while goods_thumb binds to its own key, so the two
     * fields can hold different values and either may be null.
     */
    @SerializedName("thumb")
    private String thumbX;
    private String goods_thumb;
    private String price;
    private String original_price;
    private String shipping_fee;
    private String goods_total;
    private String account_payable;
    /**
     * The JSON key shop_id binds to shop_idX, so renaming this field keeps the key, but removing
     * the annotation would make Gson look for shop_idX instead.
     */
    @SerializedName("shop_id")
    private String shop_idX;
    /**
     * The only numeric field: it stays 0 when the key is absent, and Gson fails on a value that is
     * not a number. Prices stay strings, so a line total such as 3 times "9.90" needs price parsed
     * first.
     */
    private int goods_num;
    /**
     * Kept as raw JSON text; it is not parsed in this class.
     */
    private String discount_json;
    private String goods_spec_price_name;
    private String spec_str;
    private String goods_spec;
    private String goods_spec_ids;//商品ids
    private YhqBean yhq;
    private String goods_price;

    public String getGoods_spec_ids() {
        return goods_spec_ids;
    }

    public void setGoods_spec_ids(String goods_spec_ids) {
        this.goods_spec_ids = goods_spec_ids;
    }

    public String getSpec_str() {
        return spec_str;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public void setSpec_str(String spec_str) {
        this.spec_str = spec_str;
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

    public String getThumbX() {
        return thumbX;
    }

    public void setThumbX(String thumbX) {
        this.thumbX = thumbX;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getGoods_total() {
        return goods_total;
    }

    public void setGoods_total(String goods_total) {
        this.goods_total = goods_total;
    }

    public String getAccount_payable() {
        return account_payable;
    }

    public void setAccount_payable(String account_payable) {
        this.account_payable = account_payable;
    }

    public String getShop_idX() {
        return shop_idX;
    }

    public void setShop_idX(String shop_idX) {
        this.shop_idX = shop_idX;
    }

    public String getDiscount_json() {
        return discount_json;
    }

    public void setDiscount_json(String discount_json) {
        this.discount_json = discount_json;
    }

    public String getGoods_spec_price_name() {
        return goods_spec_price_name;
    }

    public void setGoods_spec_price_name(String goods_spec_price_name) {
        this.goods_spec_price_name = goods_spec_price_name;
    }

    public YhqBean getYhq() {
        return yhq;
    }

    public void setYhq(YhqBean yhq) {
        this.yhq = yhq;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }
}
