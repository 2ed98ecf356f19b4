/*
 * Binds each SynthesisRuleJsonBean to an item_list_turn_add row, showing its number over its total
 * and its price; taps on a row's ok view are reported as child clicks.
 */
package com.cymedor.qlsc.core.adapter.turnadd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisRuleJsonBean;

public class TrunNumberAdapter extends BaseQuickAdapter<SynthesisRuleJsonBean, BaseViewHolder> {
    public TrunNumberAdapter() {
        super(R.layout.item_list_turn_add);
        // Registering the ok view sends its taps to the adapter's item-child-click listener.
        addChildClickViewIds(R.id.ok);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SynthesisRuleJsonBean item) {

        // For collection_no 5 and total text "100" the row shows "#5/100".
        baseViewHolder.setText(R.id.tv_num, "#" + item.getCollection_no() + "/" + item.getTotal_num_text());

        // Appending "" gives setText a String, so a numeric price uses the text overload, not the
        // string-resource-id one.
        baseViewHolder.setText(R.id.tv_goods_price, item.getPrice()+"");

    }
}
