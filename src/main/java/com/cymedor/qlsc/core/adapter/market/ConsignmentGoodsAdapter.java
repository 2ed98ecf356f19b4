/*
 * Fills item_list_consignment_goods rows from ConsignmentOrderListBean items: the collection
 * image, the author logo and name, a title built from the collection name and number, and the
 * consignment price.
 */
package com.cymedor.qlsc.core.adapter.market;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.ConsignmentOrderListBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

/*
 * 一口价市场
 * */
public class ConsignmentGoodsAdapter extends BaseQuickAdapter<ConsignmentOrderListBean, BaseViewHolder> {

    public ConsignmentGoodsAdapter() {
        super(R.layout.item_list_consignment_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsignmentOrderListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getCollection_img());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_copyright_photo), item.getAuthor_logo());
        helper.setText(R.id.tv_copyright_name, item.getAuthor_name());
        // The title joins the name and the collection number with " #", so name "Star" with number
        // 12 shows "Star #12".
        helper.setText(R.id.tv_goods_name, item.getCollection_name() + " #" + item.getCollection_no());
        helper.setText(R.id.tv_goods_price, item.getConsignment_price());
    }
}
