/*
 * Lists synthesis rule entries with their number and price, marking each row's selector from the
 * entry's is_select flag; taps on ll_item reach the caller as child clicks.
 */
package com.cymedor.qlsc.core.adapter.synthetic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisRuleJsonBean;

public class SyntheticNumberAdapter extends BaseQuickAdapter<SynthesisRuleJsonBean, BaseViewHolder> {

    public SyntheticNumberAdapter() {
        super(R.layout.item_list_synthetic_num);
        addChildClickViewIds(R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SynthesisRuleJsonBean item) {
        ImageView ivSelector = baseViewHolder.getView(R.id.iv_selector);
        // Collection number 12 with total text "100" shows "#12/100"; the price is turned into a
        // string by concatenation with an empty string.
        baseViewHolder.setText(R.id.tv_num, "#" + item.getCollection_no() + "/" + item.getTotal_num_text());
        baseViewHolder.setText(R.id.tv_goods_price, item.getPrice() + "");
        if (item.getIs_select().equals("1")) {
            ivSelector.setSelected(true);
        } else {
            ivSelector.setSelected(false);
        }

    }
}
