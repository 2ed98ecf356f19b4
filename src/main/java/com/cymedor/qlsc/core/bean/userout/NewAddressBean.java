/*
 * Wraps a list of AddressBean entries from the shared bean package under one data field.
 */
package com.cymedor.qlsc.core.bean.userout;

import com.cymedor.qlsc.core.bean.AddressBean;

import java.util.List;

public class NewAddressBean {

    private List<AddressBean> data;

    public List<AddressBean> getData() {
        return data;
    }
}
