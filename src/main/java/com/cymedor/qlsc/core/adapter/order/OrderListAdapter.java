/*
 * Fills one order list row per collection order with the image, pay status text, item name, paid
 * amount and creation time. The name carries the collection number except for order type "3".
 */
package com.cymedor.qlsc.core.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.order.CollectionorderListBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class OrderListAdapter extends BaseQuickAdapter<CollectionorderListBean.DataBean,BaseViewHolder> {

    public OrderListAdapter(){super(R.layout.item_list_order);}

    @Override
    protected void convert(BaseViewHolder helper, CollectionorderListBean.DataBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_goods_img), item.getCollection_class_img());
        helper.setText(R.id.tv_shop_name, item.getPay_status_text());
        // Order type "3" shows only the class name; any other type appends the number, so name "A"
        // with number 7 shows "A #7".
        if(item.getOrder_type().equals("3")){
            helper.setText(R.id.tv_goods_name,item.getCollection_class_name());
        }else {
            helper.setText(R.id.tv_goods_name,item.getCollection_class_name()+" #"+item.getCollection_no());
        }
        helper.setText(R.id.tv_price, "支付金额：￥"+item.getPrice());
        helper.setText(R.id.tv_time,item.getCreate_time());
    }

}
