/*
 * Holds twenty-two values as plain fields, each with a getter and setter that store and return the
 * value unchanged. All are Strings except is_buy, a long, so an unset String field reads null
 * while is_buy reads 0. The class does no parsing, validation or cross-field work, so every value
 * stays exactly as it was set. The hc_zfb accessors come before the field declarations, and the
 * tx_config and is_check accessors sit at the end, apart from their fields.
 */
package com.cymedor.qlsc.core.bean;

public class BasicBean {

    /**
     * status, tx_config and is_check are declared first, but their accessors are spread through
     * the class rather than next to them.
     */
    private String status;
    private String tx_config;
    private String is_check;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Java lets a method use hc_zfb even though its field is declared further down, so this order
     * compiles and behaves the same.
     */
    public String getHc_zfb() {
        return hc_zfb;
    }

    public void setHc_zfb(String hc_zfb) {
        this.hc_zfb = hc_zfb;
    }


    private String hc_zfb;//是否设置wap支付宝
    private String quick_pay;
    private String donation_switch;
    /**
     * The only primitive here: an instance never holds null for is_buy, and it starts at 0 until
     * setIs_buy runs.
     */
    private long is_buy;
    private String site_name;
    private String beian;//备案信息
    private String service_qq;//在线客服QQ
    private String service_mobile;//客服电话
    private String ali_pay;
    private String wx_pay;
    private String balance_pay;
    /**
     * The fee is kept as text, so any arithmetic on it needs parsing first, and a value that is
     * not a number stays in it unchanged.
     */
    private String transaction_fee;
    private String is_market;
    private String if_consignment;
    private String wechat_group_code;
    /**
     * floor_price and ceiling_price are both text; nothing here compares them, so their order
     * relies on whoever sets them.
     */
    private String floor_price;
    private String ceiling_price;
    private String cloud_pay;
    private String show_wallet;

    public String getQuick_pay() {
        return quick_pay;
    }

    public void setQuick_pay(String quick_pay) {
        this.quick_pay = quick_pay;
    }

    public String getDonation_switch() {
        return donation_switch;
    }

    public void setDonation_switch(String donation_switch) {
        this.donation_switch = donation_switch;
    }

    /**
     * Returns 0 for an instance on which setIs_buy was never called.
     */
    public long getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(long is_buy) {
        this.is_buy = is_buy;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getBeian() {
        return beian;
    }

    public void setBeian(String beian) {
        this.beian = beian;
    }

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }

    public String getAli_pay() {
        return ali_pay;
    }

    public void setAli_pay(String ali_pay) {
        this.ali_pay = ali_pay;
    }

    public String getWx_pay() {
        return wx_pay;
    }

    public void setWx_pay(String wx_pay) {
        this.wx_pay = wx_pay;
    }

    public String getBalance_pay() {
        return balance_pay;
    }

    public void setBalance_pay(String balance_pay) {
        this.balance_pay = balance_pay;
    }

    public String getTransaction_fee() {
        return transaction_fee;
    }

    public void setTransaction_fee(String transaction_fee) {
        this.transaction_fee = transaction_fee;
    }

    public String getIs_market() {
        return is_market;
    }

    public void setIs_market(String is_market) {
        this.is_market = is_market;
    }

    public String getIf_consignment() {
        return if_consignment;
    }

    public void setIf_consignment(String if_consignment) {
        this.if_consignment = if_consignment;
    }

    public String getWechat_group_code() {
        return wechat_group_code;
    }

    public void setWechat_group_code(String wechat_group_code) {
        this.wechat_group_code = wechat_group_code;
    }

    public String getFloor_price() {
        return floor_price;
    }

    public void setFloor_price(String floor_price) {
        this.floor_price = floor_price;
    }

    public String getCeiling_price() {
        return ceiling_price;
    }

    public void setCeiling_price(String ceiling_price) {
        this.ceiling_price = ceiling_price;
    }

    public String getCloud_pay() {
        return cloud_pay;
    }

    public void setCloud_pay(String cloud_pay) {
        this.cloud_pay = cloud_pay;
    }

    public String getShow_wallet() {
        return show_wallet;
    }

    public void setShow_wallet(String show_wallet) {
        this.show_wallet = show_wallet;
    }

    /**
     * tx_config is declared near the top of the class, though its accessors come last.
     */
    public String getTx_config() {
        return tx_config;
    }

    public void setTx_config(String tx_config) {
        this.tx_config = tx_config;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

}
