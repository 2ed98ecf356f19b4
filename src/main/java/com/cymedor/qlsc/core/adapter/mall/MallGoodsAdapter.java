/*
 * Binds each WCGoodsListBean to an item_list_mall_goods row, showing its name, its price and an
 * image loaded through ImageLoadUitls.
 */
package com.cymedor.qlsc.core.adapter.mall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.WCGoodsListBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class MallGoodsAdapter extends BaseQuickAdapter<WCGoodsListBean, BaseViewHolder> {

    public MallGoodsAdapter() {
        super(R.layout.item_list_mall_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, WCGoodsListBean item) {
        // The name is prefixed with nine spaces, so the shown text always starts indented by that
        // much; the spaces are part of the displayed string itself.
        helper.setText(R.id.tv_goods_name, "         " + item.getName());
        helper.setText(R.id.tv_price, item.getPrice());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_image), item.getImg());
    }
}
