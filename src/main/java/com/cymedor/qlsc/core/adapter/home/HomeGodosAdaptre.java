package com.cymedor.qlsc.core.adapter.home;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.GoodsBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class HomeGodosAdaptre extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public HomeGodosAdaptre() {
        super(R.layout.item_list_shop_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getImg());
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_price, item.getPrice());
        helper.setText(R.id.tv_num, item.getTotal_num() + "份");
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_copyright_photo), item.getAuthor_logo());
        helper.setText(R.id.tv_copyright_name, item.getAuthor_name());
        // product_type and status must be non-null, because equals is called on them directly.
        // Type "0" takes its date from pre_sale_date. Other types take it from buy_start_date.
        if (item.getProduct_type().equals("0")) {
            // setGone with false keeps the status row visible. Both branches do this, so the row
            // never hides here.
            helper.setGone(R.id.ll_purchase_status, false);

            // Only statuses "1" to "4" set the label. Any other value leaves the text, color and
            // icon from whatever this recycled view last showed.
            if (item.getStatus().equals("1")) {
                // Status "1" shows the fixed prefix, a space and the pre-sale date in green with
                // the green clock icon.
                helper.setText(R.id.tv_purchase_status, "即将开售" + " " + item.getPre_sale_date());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#41d85a"));
                helper.setBackgroundResource(R.id.iv_purchase_status, R.drawable.green_time);
            } else if (item.getStatus().equals("2")) {
                helper.setText(R.id.tv_purchase_status, item.getStatus_text());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#919191"));
                helper.setBackgroundResource(R.id.iv_purchase_status, R.drawable.goods_type_img);
            } else if (item.getStatus().equals("3") || item.getStatus().equals("4")) {
                helper.setText(R.id.tv_purchase_status, item.getStatus_text());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#919191"));
                helper.setBackgroundResource(R.id.iv_purchase_status, R.drawable.goods_type_img);
            }

            helper.setGone(R.id.iv_copyright_photo, false);
        } else {
            helper.setGone(R.id.ll_purchase_status, false);
            // Same styles as type "0", but the upcoming-sale date comes from buy_start_date.
            // Statuses "3" and "4" have separate branches that produce identical output.
            if (item.getStatus().equals("1")) {
                helper.setText(R.id.tv_purchase_status, "即将开售" + " " + item.getBuy_start_date());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#41d85a"));
                helper.setBackgroundResource(R.id.iv_purchase_status, R.drawable.green_time);
            } else if (item.getStatus().equals("2")) {
                helper.setText(R.id.tv_purchase_status, item.getStatus_text());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#919191"));
                helper.setBackgroundResource(R.id.iv_purchase_status, R.drawable.goods_type_img);
            } else if (item.getStatus().equals("3")) {
                helper.setText(R.id.tv_purchase_status, item.getStatus_text());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#919191"));
                helper.setBackgroundResource(R.id.iv_purchase_status, R.drawable.goods_type_img);
            } else if (item.getStatus().equals("4")) {
                helper.setText(R.id.tv_purchase_status, item.getStatus_text());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#919191"));
                helper.setBackgroundResource(R.id.iv_purchase_status, R.drawable.goods_type_img);
            }
            helper.setGone(R.id.iv_copyright_photo, false);
        }
    }
}
