/*
 * Renders one unreleased collection item with image, name, price, release time and total count.
 * Tapping the row opens the goods detail screen for that item.
 */
package com.cymedor.qlsc.core.adapter.home;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.UnissuedcollectionlistBean;
import com.cymedor.qlsc.core.ui.goods.GoodsInfoActivity;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PerfectClickListener;

public class CollectionGodosAdaptre extends BaseQuickAdapter<UnissuedcollectionlistBean.DataBean.ListBeanX, BaseViewHolder> {

    public CollectionGodosAdaptre() {
        super(R.layout.item_list_synthetic2);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnissuedcollectionlistBean.DataBean.ListBeanX item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getImg());
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_price, item.getPrice());
        helper.setText(R.id.tv_goods_time, "发售时间： " + item.getHour_minute_second());
        // total_num gets a fixed unit suffix, so 100 shows "100份".
        helper.setText(R.id.tv_num, item.getTotal_num() + "份");

        LinearLayout row = helper.getView(R.id.ly_1);
        // The listener is replaced on each bind, so a recycled row opens the item it currently
        // shows rather than an earlier one.
        row.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Passes the item id and the literal "0" to the detail screen.
                GoodsInfoActivity.start(getContext(), item.getId(),"0");
            }
        });
    }
}
