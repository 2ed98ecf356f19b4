/*
 * Declares a list adapter over JishouTypeListBean that inflates item_turn_add_confirm for each
 * row.
 */
package com.cymedor.qlsc.core.adapter.turnadd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.JishouTypeListBean;

public class TurnAddPeopleAdapter extends BaseQuickAdapter<JishouTypeListBean, BaseViewHolder> {

    public TurnAddPeopleAdapter() {

        super(R.layout.item_turn_add_confirm);

    }

    /**
     * Nothing is bound here, so every row shows the inflated layout as it stands.
     */
    @Override
    protected void convert(BaseViewHolder helper, JishouTypeListBean item) {



    }

}
