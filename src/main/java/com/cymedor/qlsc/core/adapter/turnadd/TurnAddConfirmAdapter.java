/*
 * Fills each item_turn_add_confirm row from a GetCollectionListDataBean, with its image, name,
 * price, and total count followed by the 份 unit.
 */
package com.cymedor.qlsc.core.adapter.turnadd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.GetCollectionListDataBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class TurnAddConfirmAdapter extends BaseQuickAdapter<GetCollectionListDataBean, BaseViewHolder> {

    public TurnAddConfirmAdapter() {

        super(R.layout.item_turn_add_confirm);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetCollectionListDataBean item) {

        // The iv_img view is handed to ImageLoadUitls together with the item's img value, which
        // does the loading.
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getImg());
        helper.setText(R.id.tv_goods_name,  item.getName());
        helper.setText(R.id.tv_goods_price, item.getPrice());
        // A total of 3 shows as "3份"; the concatenation also keeps setText on its text overload
        // rather than a resource id.
        helper.setText(R.id.tv_num,  item.getTotal_num()+"份");


    }

}
