/*
 * Shows one synthesis activity per row: name, date range, participant limit, target collection and
 * the group of chip class names, plus a status badge chosen by the is_overdue code.
 */
package com.cymedor.qlsc.core.adapter.synthetic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisinfoBean;

public class SyntheticListAdapter extends BaseQuickAdapter<SynthesisinfoBean, BaseViewHolder> {
    public SyntheticListAdapter() {
        super(R.layout.item_list_synthetic);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SynthesisinfoBean item) {
        baseViewHolder.setText(R.id.tv_title, item.getName());
        baseViewHolder.setText(R.id.tv_open_time_text, item.getStart_end_date());
        baseViewHolder.setText(R.id.tv_type_of_participants_text, item.getActivity_limit_name());
        baseViewHolder.setText(R.id.tv_composite_goods_name, item.getCollection_name());
        baseViewHolder.setText(R.id.tv_chip_goods_detail_names, item.getCollection_class_name_group());
        // is_overdue "0" and "2" both use the card_3f454f background with different labels, while
        // "1" uses bg_7e52da_1d35d7; any other value leaves the badge unset. The code must be
        // non-null, since equals is called on it.
        if (item.getIs_overdue().equals("0")) {
            baseViewHolder.setText(R.id.tv_open_time_status_text, "未开始");
            baseViewHolder.setBackgroundResource(R.id.tv_open_time_status_text, R.drawable.card_3f454f);
        } else if (item.getIs_overdue().equals("1")) {
            baseViewHolder.setText(R.id.tv_open_time_status_text, "立即合成");
            baseViewHolder.setBackgroundResource(R.id.tv_open_time_status_text, R.drawable.bg_7e52da_1d35d7);
        } else if (item.getIs_overdue().equals("2")) {
            baseViewHolder.setText(R.id.tv_open_time_status_text, "已结束");
            baseViewHolder.setBackgroundResource(R.id.tv_open_time_status_text, R.drawable.card_3f454f);
        }
    }
}
