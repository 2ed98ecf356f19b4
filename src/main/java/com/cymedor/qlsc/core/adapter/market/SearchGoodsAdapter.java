/*
 * Fills item_list_search_goods rows from the same ConsignmentOrderListBean type as the consignment
 * list, with the same fields except the number after the name.
 */
package com.cymedor.qlsc.core.adapter.market;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.ConsignmentOrderListBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

/*
 * 搜索结果
 * */
public class SearchGoodsAdapter extends BaseQuickAdapter<ConsignmentOrderListBean, BaseViewHolder> {

    public SearchGoodsAdapter() {
        super(R.layout.item_list_search_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsignmentOrderListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getCollection_img());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_copyright_photo), item.getAuthor_logo());
        helper.setText(R.id.tv_copyright_name, item.getAuthor_name());
        // The suffix after " #" is collection_total_num here, not collection_no, so name "Star"
        // with a total of 100 shows "Star #100".
        helper.setText(R.id.tv_goods_name, item.getCollection_name() + " #" +item.getCollection_total_num());
        helper.setText(R.id.tv_goods_price, item.getConsignment_price());
    }
}
