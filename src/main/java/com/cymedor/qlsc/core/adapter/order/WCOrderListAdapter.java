/*
 * Fills one row per goods order, turning the numeric pay_status and order_status codes into a
 * fixed Chinese status label, then showing goods name, total price and quantity.
 */
package com.cymedor.qlsc.core.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.order.NewWCOrderListBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class WCOrderListAdapter extends BaseQuickAdapter<NewWCOrderListBean.DataBean, BaseViewHolder> {
    public WCOrderListAdapter() {
        super(R.layout.item_list_order_wc);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewWCOrderListBean.DataBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_goods_img), item.getGoods_img());
        // Codes are compared as strings: pay_status "1", "3" and "4" each choose a label directly,
        // while "2" defers to order_status. Both fields must be non-null because equals is called
        // on them.
        if(item.getPay_status().equals("1")){
            helper.setText(R.id.tv_shop_name,"待付款");
        }else if(item.getPay_status().equals("2")){
            // Within pay_status "2", order_status values "1" to "4" pick one of four labels; any
            // other value sets no text.
            if(item.getOrder_status().equals("1")){
                helper.setText(R.id.tv_shop_name,"待发货");
            }else if(item.getOrder_status().equals("2")){
                helper.setText(R.id.tv_shop_name,"待收货");
            }else if(item.getOrder_status().equals("3")){
                helper.setText(R.id.tv_shop_name,"已完成");
            }else if(item.getOrder_status().equals("4")){
                helper.setText(R.id.tv_shop_name,"已取消");
            }
        }else if(item.getPay_status().equals("3")){
            helper.setText(R.id.tv_shop_name,"退款中");
        }else if(item.getPay_status().equals("4")){
            helper.setText(R.id.tv_shop_name,"退款完成");
        }
        helper.setText(R.id.tv_goods_name,item.getGoods_name());
        helper.setText(R.id.tv_price,"支付金额：￥"+item.getGoods_total_price());
        helper.setText(R.id.tv_buy_number,"购买数量："+item.getNum());
    }
}
