/*
 * Models the detail of one goods order: pay and order status codes, goods image and name,
 * quantity, total price, freight fee, order number and creation time, plus a nested shipping
 * address. The address is a separate AddressDetailBean object, so getAddress_detail returns null
 * when no address was filled in, even when the order fields are present.
 */
package com.cymedor.qlsc.core.bean.order;

public class NewWCOrderInfoBean {

    private String pay_status;
    private String order_status;
    private String goods_img;
    private String goods_name;
    private String num;
    /**
     * Total price and freight fee are separate strings, so any grand total must be parsed and
     * added by the caller.
     */
    private String goods_total_price;
    private String order_sn;
    private String create_time;
    private String freight_fee;
    private AddressDetailBean address_detail;

    public String getPay_status() {
        return pay_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getNum() {
        return num;
    }

    public String getGoods_total_price() {
        return goods_total_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFreight_fee() {
        return freight_fee;
    }

    public AddressDetailBean getAddress_detail() {
        return address_detail;
    }

    /**
     * Static nested address record holding the recipient name and mobile, province, city and
     * country_id_text names as text, and the street address.
     */
    public static class AddressDetailBean {

        private String name;
        private String mobile;
        private String province_id_text;
        private String city_id_text;
        private String country_id_text;
        private String address;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince_id_text() {
            return province_id_text;
        }

        public String getCity_id_text() {
            return city_id_text;
        }

        public String getCountry_id_text() {
            return country_id_text;
        }

        public String getAddress() {
            return address;
        }
    }
}
