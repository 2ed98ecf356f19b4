/*
 * Lists BalanceListBean.DataBean balance records in item_list_money_detail rows with a remark, a
 * time and a signed amount.
 */
package com.cymedor.qlsc.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.me.BalanceListBean;

/*
 * 我的资金明细
 * */
public class MoneyDetailAdapter extends BaseQuickAdapter<BalanceListBean.DataBean, BaseViewHolder> {

    public MoneyDetailAdapter() {
        super(R.layout.item_list_money_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListBean.DataBean item) {
        // Audit status "4" swaps the usual desc for audit_desc as the remark, and every other
        // status shows desc.
        if(item.getAudit_status().equals("4")){
            helper.setText(R.id.tv_remark, item.getAudit_desc());
        }else{
            helper.setText(R.id.tv_remark, item.getDesc());
        }
        helper.setText(R.id.tv_time, item.getCreate_time());
        // Type "1" is shown with "+" and any other type with "-", so actual_transfer "50.00" with
        // type "2" shows "-50.00".
        if (item.getType().equals("1")) {
            helper.setText(R.id.tv_price, "+" + item.getActual_transfer());
        } else {
            helper.setText(R.id.tv_price, "-" + item.getActual_transfer());
        }
    }
}
