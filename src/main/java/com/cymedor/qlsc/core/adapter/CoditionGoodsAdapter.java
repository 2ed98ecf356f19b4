/*
 * Adapter for JishouTypeListBean items in the item_pop_mall layout, where each row shows just the
 * item's name in tv_goods_name.
 */
package com.cymedor.qlsc.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.JishouTypeListBean;

public class CoditionGoodsAdapter extends BaseQuickAdapter<JishouTypeListBean, BaseViewHolder> {

    public CoditionGoodsAdapter() {
        super(R.layout.item_pop_mall);
    }

    @Override
    protected void convert(BaseViewHolder helper, JishouTypeListBean item) {
        helper.setText(R.id.tv_goods_name,item.getName());
    }
}
