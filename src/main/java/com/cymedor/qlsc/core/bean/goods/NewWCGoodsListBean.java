/*
 * Wrapper whose data key holds a list of WCGoodsListBean items.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.util.List;

public class NewWCGoodsListBean {

    private List<WCGoodsListBean> data;

    public List<WCGoodsListBean> getData() {
        return data;
    }
}
