package com.cymedor.qlsc.core.adapter.home;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.GoodsBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class UserHomeAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public UserHomeAdapter() {
        super(R.layout.item_list_user_home_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getImg());
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_price, item.getPrice());
        helper.setText(R.id.tv_num, item.getTotal_num() + "份");
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_copyright_photo), item.getAuthor_logo());
        helper.setText(R.id.tv_copyright_name, item.getAuthor_name());
        // product_type and status must be non-null because equals is called on them directly.
        if (item.getProduct_type().equals("0")) {
            helper.setGone(R.id.ll_purchase_status, false);

            if (item.getStatus().equals("1")) {
                // status_text and pre_sale_date are joined with no separator, unlike the shop
                // card, which uses a fixed prefix and a space.
                helper.setText(R.id.tv_purchase_status, item.getStatus_text() + item.getPre_sale_date());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#41d85a"));
                helper.setBackgroundResource(R.id.iv_purchase_status, R.drawable.green_time);
            } else  if (item.getStatus().equals("2")) {
                helper.setText(R.id.tv_purchase_status, item.getStatus_text());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#919191"));
                helper.setBackgroundResource(R.id.iv_purchase_status, R.drawable.goods_type_img);
            }else  if (item.getStatus().equals("3")) {
                helper.setText(R.id.tv_purchase_status, item.getStatus_text());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#919191"));
                helper.setBackgroundResource(R.id.iv_purchase_status, R.drawable.goods_type_img);
            }

            helper.setGone(R.id.iv_copyright_photo, false);
        } else {
            helper.setGone(R.id.ll_purchase_status, true);
            helper.setGone(R.id.iv_copyright_photo, true);
        }
    }
}
