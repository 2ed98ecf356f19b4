/*
 * Wrapper whose data key holds a list of GetCollectionListDataBean items.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.util.List;

public class GetCollectionListBean {

    private List<GetCollectionListDataBean> data;

    public List<GetCollectionListDataBean> getData() {
        return data;
    }
}
