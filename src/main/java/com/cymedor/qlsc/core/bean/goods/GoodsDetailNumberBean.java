/*
 * Wraps one list of GoodsDetailNumberListBean entries. The list is null until setList is called,
 * and the getter returns the stored reference.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailNumberBean implements Serializable {
    private List<GoodsDetailNumberListBean> list;

    public List<GoodsDetailNumberListBean> getList() {
        return list;
    }

    public void setList(List<GoodsDetailNumberListBean> list) {
        this.list = list;
    }
}
