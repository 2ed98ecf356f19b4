/*
 * Wraps a list of VipcollectionlistDateBean entries under one data field.
 */
package com.cymedor.qlsc.core.bean.me;

import java.util.List;

public class VipgetcollectionlistBean {

    private List<VipcollectionlistDateBean> data;

    public List<VipcollectionlistDateBean> getData() {
        return data;
    }
}
