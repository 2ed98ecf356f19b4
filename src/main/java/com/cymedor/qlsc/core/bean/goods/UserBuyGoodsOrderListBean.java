/*
 * Describes one order entry with several identifiers, an amount, a quantity and a sell status kept
 * both as a code and as a display name, all as Strings.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

public class UserBuyGoodsOrderListBean implements Serializable {
    /**
     * Three separate identifiers; none is derived from another, so each must be set on its own.
     */
    private String id;
    private String other_order_id;
    private String order_id;//订单ID,
    private String goods_id;//	商品id
    private String goods_total;//	商品金额
    /**
     * Stored apart from sell_status_name. Setting one does not update the other, so the two can
     * disagree.
     */
    private String sell_status;
    /**
     * A quantity held as text; it is null until set and must be parsed before use as a count.
     */
    private String number;/** 数量 */
    private String sell_status_name;/** 明星寄售状态名称	*/

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOther_order_id() {
        return other_order_id;
    }

    public void setOther_order_id(String other_order_id) {
        this.other_order_id = other_order_id;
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

    public String getGoods_total() {
        return goods_total;
    }

    public void setGoods_total(String goods_total) {
        this.goods_total = goods_total;
    }

    public String getSell_status() {
        return sell_status;
    }

    public void setSell_status(String sell_status) {
        this.sell_status = sell_status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSell_status_name() {
        return sell_status_name;
    }

    public void setSell_status_name(String sell_status_name) {
        this.sell_status_name = sell_status_name;
    }
}
