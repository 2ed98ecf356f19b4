/*
 * Shows MessageCenterBean messages in item_list_message rows with the title, the creation time and
 * a read-state label.
 */
package com.cymedor.qlsc.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.me.MessageCenterBean;

/*
 * 消息中心
 * */
public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterBean, BaseViewHolder> {

    public MessageCenterAdapter() {
        super(R.layout.item_list_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // Only read_status "0" counts as unread (未读); any other value, including "1" or empty,
        // shows 已读 (read).
        if (item.getRead_status().equals("0")) {
            helper.setText(R.id.tv_type, "未读");
        } else {
            helper.setText(R.id.tv_type, "已读");
        }
    }
}
