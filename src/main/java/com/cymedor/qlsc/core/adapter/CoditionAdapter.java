/*
 * List adapter that shows each JishouTypeListBean as an item_pop_mall row, binding only its name
 * to tv_goods_name; data is supplied through the base adapter.
 */
package com.cymedor.qlsc.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.JishouTypeListBean;

public class CoditionAdapter extends BaseQuickAdapter<JishouTypeListBean,BaseViewHolder> {

    public CoditionAdapter() {
        super(R.layout.item_pop_mall);
    }

    @Override
    protected void convert(BaseViewHolder helper, JishouTypeListBean item) {
        helper.setText(R.id.tv_goods_name,item.getName());
    }
}
