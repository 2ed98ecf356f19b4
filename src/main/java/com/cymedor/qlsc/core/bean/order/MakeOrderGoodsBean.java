/*
 * Carries the goods shown while making an order: thumbnail, money, goods name and order type, each
 * with a getter and setter. Serializable lets the whole object travel in an Intent extra, and
 * since every field is a String nothing more is needed for that.
 */
package com.cymedor.qlsc.core.bean.order;

import java.io.Serializable;

public class MakeOrderGoodsBean implements Serializable {

    private String thumb;
    /**
     * money is kept as text, so any sum must be parsed first.
     */
    private String money;
    private String goods_name;
    private String order_type;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
}
