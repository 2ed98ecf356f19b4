/*
 * Shows each bank card as a masked number made of three fixed star groups and the card's last four
 * characters.
 */
package com.cymedor.qlsc.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;

/*
 * 我的银行卡
 * */
public class BankCardAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {

    public BankCardAdapter() {
        super(R.layout.item_list_bank_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        // A number shorter than four characters skips the text update entirely. For example,
        // "1234567890123456" yields "3456" and displays "**** **** **** 3456".
        if (item.getBank_no().length() >= 4) {
            String cardNo = item.getBank_no().substring(item.getBank_no().length() - 4, item.getBank_no().length());
            helper.setText(R.id.tv_bank_code_pre, "**** **** **** " + cardNo);
        }
    }
}
