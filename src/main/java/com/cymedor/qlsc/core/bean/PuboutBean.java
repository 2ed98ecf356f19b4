/*
 * Holds sixteen values as plain fields, with getters and setters that store and return them
 * unchanged; fifteen are Strings and is_buy is a long. Every field is a String or a primitive, so
 * Java serialization writes an instance whole. tx_config, is_buy and if_consignment also appear in
 * BasicBean with the same types, but the classes are separate and nothing here copies one into the
 * other. Unset String fields read null and is_buy reads 0.
 */
package com.cymedor.qlsc.core.bean;

import java.io.Serializable;

public class PuboutBean implements Serializable {

    private String is_union;
    /**
     * These is_ fields are Strings, so a caller compares text rather than testing a boolean, and
     * an unset one is null, not false.
     */
    private String is_alipay;
    private String is_wx_pay;
    private String is_ye_pay;
    private String is_second_verify; //第三方登录是否需要验证码
    private String gxsl;
    private String code_status;
    private String name_verify;
    private String qq;
    private String kefu_mobile;
    /**
     * code_login, alipay_login and wx_login are also plain Strings, null until set and never
     * checked here.
     */
    private String code_login;
    private String alipay_login;
    private String wx_login;
    private String tx_config;
    /**
     * As a primitive long it is 0 rather than null before setIs_buy, and it is serialized as a
     * number.
     */
    private long is_buy;
    private String if_consignment;
    /**
     * The if_consignment accessors come straight after the fields, ahead of those for fields
     * declared earlier.
     */
    public String getIf_consignment() {
        return if_consignment;
    }

    public void setIf_consignment(String if_consignment) {
        this.if_consignment = if_consignment;
    }
    public String getIs_union() {
        return is_union;
    }

    public void setIs_union(String is_union) {
        this.is_union = is_union;
    }

    public String getIs_alipay() {
        return is_alipay;
    }

    public void setIs_alipay(String is_alipay) {
        this.is_alipay = is_alipay;
    }

    public String getIs_wx_pay() {
        return is_wx_pay;
    }

    public void setIs_wx_pay(String is_wx_pay) {
        this.is_wx_pay = is_wx_pay;
    }

    public String getIs_ye_pay() {
        return is_ye_pay;
    }

    public void setIs_ye_pay(String is_ye_pay) {
        this.is_ye_pay = is_ye_pay;
    }

    public String getIs_second_verify() {
        return is_second_verify;
    }

    /**
     * Stores the value exactly as given, with no check that limits it to particular values.
     */
    public void setIs_second_verify(String is_second_verify) {
        this.is_second_verify = is_second_verify;
    }

    public String getGxsl() {
        return gxsl;
    }

    public void setGxsl(String gxsl) {
        this.gxsl = gxsl;
    }

    public String getCode_status() {
        return code_status;
    }

    public void setCode_status(String code_status) {
        this.code_status = code_status;
    }

    public String getName_verify() {
        return name_verify;
    }

    public void setName_verify(String name_verify) {
        this.name_verify = name_verify;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getKefu_mobile() {
        return kefu_mobile;
    }

    public void setKefu_mobile(String kefu_mobile) {
        this.kefu_mobile = kefu_mobile;
    }

    public String getCode_login() {
        return code_login;
    }

    public void setCode_login(String code_login) {
        this.code_login = code_login;
    }

    public String getAlipay_login() {
        return alipay_login;
    }

    public void setAlipay_login(String alipay_login) {
        this.alipay_login = alipay_login;
    }

    public String getWx_login() {
        return wx_login;
    }

    public void setWx_login(String wx_login) {
        this.wx_login = wx_login;
    }

    public String getTx_config() {
        return tx_config;
    }

    public void setTx_config(String tx_config) {
        this.tx_config = tx_config;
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

}
