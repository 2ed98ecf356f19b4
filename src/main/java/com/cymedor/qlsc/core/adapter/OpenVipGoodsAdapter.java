/*
 * Binds VipcollectionlistDateBean items into item_list_open_vip rows that show the collection
 * number, total count and price, with a selector image that follows the item's selection flag.
 * Clicks on ll_item are registered as child clicks, so the host handles selection through the
 * adapter's child click listener.
 */
package com.cymedor.qlsc.core.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.me.VipcollectionlistDateBean;

public class OpenVipGoodsAdapter extends BaseQuickAdapter<VipcollectionlistDateBean, BaseViewHolder> {
    public OpenVipGoodsAdapter() {
        super(R.layout.item_list_open_vip);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VipcollectionlistDateBean item) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_selector);
        // For example, collection_no 3 and total_num 100 are shown as "#3/100".
        baseViewHolder.setText(R.id.tv_num, "#" + item.getCollection_no() + "/" + item.getTotal_num());
        baseViewHolder.setText(R.id.tv_goods_price, item.getPrice() + "");
        // Only the string "1" counts as selected and any other value clears the selector; a null
        // flag would throw here.
        if (item.getIs_select().equals("1")) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }
    }
}
