/*
 * Binds MeBoxListBean.DataBean blind-box entries to item_list_me_blind rows with the image, name,
 * price and a quantity line.
 */
package com.cymedor.qlsc.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.MeBoxListBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

/*
 * 我的盲盒列表
 * */
public class MeBoxListAdaptre extends BaseQuickAdapter<MeBoxListBean.DataBean, BaseViewHolder> {

    public MeBoxListAdaptre() {
        super(R.layout.item_list_me_blind);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeBoxListBean.DataBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getBlind_box_img());
        helper.setText(R.id.tv_goods_name, item.getBlind_box_name());
        helper.setText(R.id.tv_goods_price, item.getBlind_box_price());
        // The count is suffixed with 份, so a total of 3 displays "3份".
        helper.setText(R.id.tv_num, item.getTotal_num() + "份");
    }
}
