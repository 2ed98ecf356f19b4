/*
 * Wraps a list of goods-order summaries. Each DataBean entry keeps goods image and name, pay and
 * order status, total price, quantity and order number, and carries no address or times, unlike
 * NewWCOrderInfoBean.
 */
package com.cymedor.qlsc.core.bean.order;

import java.util.List;

public class NewWCOrderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so each entry can be created without an outer list instance.
     */
    public static class DataBean {

        private String goods_img;
        private String pay_status;
        private String order_status;
        private String goods_name;
        private String goods_total_price;
        private String num;
        /**
         * order_sn is the only identifier in this summary; there is no separate id field.
         */
        private String order_sn;

        public String getGoods_img() {
            return goods_img;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_total_price() {
            return goods_total_price;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
