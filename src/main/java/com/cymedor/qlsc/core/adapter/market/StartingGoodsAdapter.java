/*
 * Binds GoodsBean items to item_list_starting_goods rows with the image, author, name, price and
 * quantity. It then shows or hides the purchase-status block and the author logo based on
 * product_type.
 */
package com.cymedor.qlsc.core.adapter.market;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.GoodsBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

/*
 * 起拍市场
 * */
public class StartingGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public StartingGoodsAdapter() {
        super(R.layout.item_list_starting_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getImg());
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_copyright_photo), item.getAuthor_logo());
        helper.setText(R.id.tv_copyright_name, item.getAuthor_name());
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_price, item.getPrice());
        // The total gets the unit suffix 份, so 20 becomes "20份".
        helper.setText(R.id.tv_num, item.getTotal_num() + "份");
        // Only product type "0" shows the status block and the author logo, and every other value
        // hides both. getProduct_type() must be non-null, and in this branch so must getStatus(),
        // because equals is called on them.
        if (item.getProduct_type().equals("0")) {//首发
            helper.setGone(R.id.ll_purchase_status, false);
            // Status "1" uses a fixed label with the green time icon. Statuses "2" and "3" use the
            // server's status_text with the same grey colour and the goods_type_img icon. Any
            // other status leaves the label, colour and icon untouched.
            if (item.getStatus().equals("1")) {
                helper.setText(R.id.tv_purchase_status, "即将开售");
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#41d85a"));
                helper.setBackgroundResource(R.id.iv_purchase_status,R.drawable.green_time);
            } else if (item.getStatus().equals("2")) {
                helper.setText(R.id.tv_purchase_status, item.getStatus_text());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#919191"));
                helper.setBackgroundResource(R.id.iv_purchase_status,R.drawable.goods_type_img);
            } else if (item.getStatus().equals("3")) {
                helper.setText(R.id.tv_purchase_status, item.getStatus_text());
                helper.setTextColor(R.id.tv_purchase_status, Color.parseColor("#919191"));
                helper.setBackgroundResource(R.id.iv_purchase_status,R.drawable.goods_type_img);
            }
            helper.setGone(R.id.iv_copyright_photo, false);
        } else {//二发
            // setGone with true removes the views from layout, so the row collapses where the
            // status block and logo were.
            helper.setGone(R.id.ll_purchase_status, true);
            helper.setGone(R.id.iv_copyright_photo, true);
        }
    }
}
