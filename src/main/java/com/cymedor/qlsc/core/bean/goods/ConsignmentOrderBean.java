/*
 * Wrapper whose data key holds a list of ConsignmentOrderListBean entries.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.util.List;

public class ConsignmentOrderBean {

    private List<ConsignmentOrderListBean> data;

    public List<ConsignmentOrderListBean> getData() {
        return data;
    }
}
