/*
 * Holds a balance and a description as strings, each with a getter and setter; the balance is not
 * parsed or checked.
 */
package com.cymedor.qlsc.core.bean.me;

public class WithdrawalpagBean {
    private String balance;
    private String desc_str;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDesc_str() {
        return desc_str;
    }

    public void setDesc_str(String desc_str) {
        this.desc_str = desc_str;
    }
}
