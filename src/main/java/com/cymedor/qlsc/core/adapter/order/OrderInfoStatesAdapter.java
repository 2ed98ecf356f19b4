/*
 * Binds each order status entry to one row of a vertical timeline: the status name goes into a
 * text view, connector lines above and below a dot are shown or hidden by the row's position, and
 * the dot's selected state marks the last entry. Position comes from the holder and the list size
 * from getData(), so every row depends on the whole list.
 */
package com.cymedor.qlsc.core.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.order.OrderStatusInfoBean;

public class OrderInfoStatesAdapter extends BaseQuickAdapter<OrderStatusInfoBean, BaseViewHolder> {

    public OrderInfoStatesAdapter() {
        super(R.layout.item_list_order_info_states);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStatusInfoBean item) {
        TextView tvXianTop = helper.getView(R.id.tv_xian_top);
        TextView tvXianBottom = helper.getView(R.id.tv_xian_bottom);
        ImageView tvDian = helper.getView(R.id.tv_dian);
        helper.setText(R.id.tv_order_stats1, item.getSell_status_name());
        // With a single status, both connector lines are hidden and its dot is selected, since
        // that row is both first and last.
        if (getData().size() == 1) {
            tvXianTop.setVisibility(View.INVISIBLE);
            tvXianBottom.setVisibility(View.INVISIBLE);
            tvDian.setSelected(true);
        } else {
            // Hide the connector line above the first and below the last status; the last status is highlighted
            if (helper.getAdapterPosition() == 0) {
                tvXianTop.setVisibility(View.INVISIBLE);
            } else {
                tvXianTop.setVisibility(View.VISIBLE);
            }
            if (helper.getAdapterPosition() == getData().size() - 1) {
                tvXianBottom.setVisibility(View.INVISIBLE);
                tvDian.setSelected(true);
            } else {
                tvXianBottom.setVisibility(View.VISIBLE);
                tvDian.setSelected(false);
            }
        }
    }
}
