/*
 * Serializable holder that exposes a bank card's id and bank_no through getters only.
 */
package com.cymedor.qlsc.core.adapter.me;

import java.io.Serializable;

public class BankCardBean implements Serializable {

    private String id;
    private String bank_no;

    public String getId() {
        return id;
    }

    public String getBank_no() {
        return bank_no;
    }
}
