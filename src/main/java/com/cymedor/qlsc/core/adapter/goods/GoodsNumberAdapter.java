/*
 * Binds each collection entry into an item_list_goods_number row, showing its serial as
 * "#collection_no/collection_num", its consignment price and a status label. Only a status other
 * than "1" whose lock_status is also not "1" draws the label selected. A locked entry shows fixed
 * text in place of status_text.
 */
package com.cymedor.qlsc.core.adapter.goods;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.CollectionListBean;

public class GoodsNumberAdapter extends BaseQuickAdapter<CollectionListBean.ListBean.DataBean, BaseViewHolder> {

    public GoodsNumberAdapter() {
        super(R.layout.item_list_goods_number);
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectionListBean.ListBean.DataBean item) {
        TextView tvGoodsType = helper.getView(R.id.tv_goods_type);
        helper.setText(R.id.tv_number,"#"+item.getCollection_no()+"/"+item.getCollection_num());
        // status and lock_status must be non-null because equals is called on them directly.
        // lock_status is read only when status is not "1", so status "2" with lock "0" shows
        // status_text, selected.
        if (item.getStatus().equals("1")) {
            helper.setText(R.id.tv_goods_type, item.getStatus_text());
            helper.setText(R.id.tv_price, item.getConsignment_price());
            tvGoodsType.setSelected(false);

        } else {
            if (item.getLock_status().equals("1")) {
                helper.setText(R.id.tv_goods_type, "锁定中");
                helper.setText(R.id.tv_price, item.getConsignment_price());
                tvGoodsType.setSelected(false);
            } else {
                helper.setText(R.id.tv_goods_type, item.getStatus_text());
                helper.setText(R.id.tv_price,item.getConsignment_price() );
                tvGoodsType.setSelected(true);
            }
        }
    }
}
