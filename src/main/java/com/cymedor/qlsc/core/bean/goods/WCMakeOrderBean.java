/*
 * Carries the summary of one placed order: goods name, image, quantity and order number as text,
 * plus a numeric total price.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

public class WCMakeOrderBean implements Serializable {
    private String goods_name;//	String	商品名称
    private String main_image;//	String	商品图片
    /**
     * A quantity as text, unlike total_price, so it needs parsing before any multiplication.
     */
    private String buy_number;//	String	购买数量
    private String order_no;//	String	订单编号
    /**
     * The only numeric field. As a primitive double it reads 0.0 when never set, so an absent
     * total looks the same as a zero total.
     */
    private double total_price;//	double	订单总价

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getMain_image() {
        return main_image;
    }

    public void setMain_image(String main_image) {
        this.main_image = main_image;
    }

    public String getBuy_number() {
        return buy_number;
    }

    public void setBuy_number(String buy_number) {
        this.buy_number = buy_number;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }
}
