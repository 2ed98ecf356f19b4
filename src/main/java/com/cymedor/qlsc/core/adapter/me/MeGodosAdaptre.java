/*
 * Declares a BaseQuickAdapter over MeBoxListBean.DataBean items that inflates the same
 * item_list_me_goods layout as MeCollectionListAdaptre.
 */
package com.cymedor.qlsc.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.MeBoxListBean;

/*
 * 我的藏品(详情)
 * */
public class MeGodosAdaptre extends BaseQuickAdapter<MeBoxListBean.DataBean, BaseViewHolder> {

    public MeGodosAdaptre() {
        super(R.layout.item_list_me_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeBoxListBean.DataBean item) {

    }
}
