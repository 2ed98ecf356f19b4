/*
 * Wraps a list of MessageCenterBean rows under a single data field.
 */
package com.cymedor.qlsc.core.bean.me;

import java.util.List;

public class NewMseeageCenterBean {

    private List<MessageCenterBean> data;

    public List<MessageCenterBean> getData() {
        return data;
    }
}
