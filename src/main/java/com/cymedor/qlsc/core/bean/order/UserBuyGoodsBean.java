/*
 * Wraps a list of UserBuyGoodsListBean; the getter returns the stored list itself, which is null
 * until set.
 */
package com.cymedor.qlsc.core.bean.order;

import java.io.Serializable;
import java.util.List;

public class UserBuyGoodsBean implements Serializable {
    private List<UserBuyGoodsListBean> list;

    public List<UserBuyGoodsListBean> getList() {
        return list;
    }

    public void setList(List<UserBuyGoodsListBean> list) {
        this.list = list;
    }
}
