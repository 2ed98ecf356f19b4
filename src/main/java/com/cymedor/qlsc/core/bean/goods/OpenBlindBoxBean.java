/*
 * Holds order identifiers, money amounts as text, a title and one nested goods object, each read
 * and written through plain accessors with no checks.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

public class OpenBlindBoxBean implements Serializable {
    private String order_id; //	String	订单ID
    private String order_no; // String	订单编号
    /**
     * Amounts here are Strings, so arithmetic on total_commodity_price or wallet needs a parse
     * first and a null check, since both start as null.
     */
    private String total_commodity_price; // String	商品总额
    private String title; // String	摘辉标题
    private String wallet; // String	钱包余额

    /**
     * When this object goes through Java serialization, a non-null goods is written too, so
     * OpenBlindBoxGoodsBean must then be serializable.
     */
    private OpenBlindBoxGoodsBean goods; // Object  商品对象

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getTotal_commodity_price() {
        return total_commodity_price;
    }

    public void setTotal_commodity_price(String total_commodity_price) {
        this.total_commodity_price = total_commodity_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public OpenBlindBoxGoodsBean getGoods() {
        return goods;
    }

    public void setGoods(OpenBlindBoxGoodsBean goods) {
        this.goods = goods;
    }
}
