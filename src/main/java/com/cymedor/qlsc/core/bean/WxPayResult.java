/*
 * Serializable holder for the WeChat Pay app-payment parameters sent by the server, plus the
 * merchant order number, with a getter and setter for every field.
 */
package com.cymedor.qlsc.core.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxPayResult implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is kept as a String, so it is passed on without any numeric parsing or overflow.
     */
    private String timestamp;
    @SerializedName("package")
    private String packageX;
    /**
     * The signature covers the other payment parameters, so changing any of them after parsing
     * makes the payment fail verification.
     */
    private String sign;
    /**
     * out_trade_no is not one of the payment request parameters; it identifies the merchant order
     * for a later lookup.
     */
    private String out_trade_no;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
