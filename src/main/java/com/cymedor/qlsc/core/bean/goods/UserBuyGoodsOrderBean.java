/*
 * Wraps a single list of order entries. setList stores the caller's reference as is, so later
 * edits to that list show through getList.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;
import java.util.List;

public class UserBuyGoodsOrderBean implements Serializable {
    private List<UserBuyGoodsOrderListBean> list;

    public List<UserBuyGoodsOrderListBean> getList() {
        return list;
    }

    public void setList(List<UserBuyGoodsOrderListBean> list) {
        this.list = list;
    }
}
