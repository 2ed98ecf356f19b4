/*
 * Wrapper whose data key holds a list of GoodsBean items.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.util.List;

public class GoodsListBean {

    private List<GoodsBean> data;

    public List<GoodsBean> getData() {
        return data;
    }
}
