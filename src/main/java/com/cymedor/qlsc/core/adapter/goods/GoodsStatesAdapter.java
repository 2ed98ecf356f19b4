/*
 * Binds each owned collection number into an item_list_goods_states row with "#collection_no", a
 * "￥"-prefixed price and a status label whose selected state follows the status.
 */
package com.cymedor.qlsc.core.adapter.goods;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.MeCollectionNoListBean;

public class GoodsStatesAdapter extends BaseQuickAdapter<MeCollectionNoListBean.DataBean, BaseViewHolder> {

    public GoodsStatesAdapter() {
        super(R.layout.item_list_goods_states);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeCollectionNoListBean.DataBean item) {
        TextView tvStates = helper.getView(R.id.tv_states);
        helper.setText(R.id.tv_number,"#"+item.getCollection_no());
        // status must be non-null. Status "1" shows price, and every other status shows
        // consignment_price, so status "2" with consignment price 50 shows "￥50".
        if (item.getStatus().equals("1")){
            helper.setText(R.id.tv_price,"￥"+item.getPrice());
        }else {
            helper.setText(R.id.tv_price,"￥"+item.getConsignment_price());
        }
        tvStates.setText(item.getStatus_text());
        // Status "1" is drawn selected and any other status unselected.
        if (item.getStatus().equals("1")){
            tvStates.setSelected(true);
        }else {
            tvStates.setSelected(false);
        }
    }
}
