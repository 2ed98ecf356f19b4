/*
 * Holds an order's identifiers, total price, title and wallet as strings, plus one nested
 * MakeOrderGoodsBean, and is Serializable so it can be written out whole. Fields are set and read
 * without checks.
 */
package com.cymedor.qlsc.core.bean.order;

import java.io.Serializable;

public class MakeOrderBean implements Serializable {
    private String order_id;
    private String order_no;
    /**
     * The total is kept as text and is not computed from the goods here; callers parse it before
     * any arithmetic.
     */
    private String total_commodity_price;
    private String title;
    private String wallet;
    /**
     * A single goods object, not a list; serializing a bean whose goods is non-null needs
     * MakeOrderGoodsBean to be Serializable as well.
     */
    private MakeOrderGoodsBean goods;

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

    public MakeOrderGoodsBean getGoods() {
        return goods;
    }

    public void setGoods(MakeOrderGoodsBean goods) {
        this.goods = goods;
    }
}
