/*
 * Binds one reply row: the replier's name, time and text go into text views, and their avatar is
 * loaded into the photo view. It is used as the nested reply list inside each feedback entry.
 */
package com.cymedor.qlsc.core.adapter.feedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.feedback.ReplyBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class FeedBAckMagListAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> {
    public FeedBAckMagListAdapter() {
        super(R.layout.item_list_feedback_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        helper.setText(R.id.tv_name,item.getUsername());
        helper.setText(R.id.tv_time,item.getCreate_time());
        helper.setText(R.id.tv_content,item.getContent());
        // The avatar goes through the header-image loader rather than the plain image loader used
        // for feedback pictures.
        ImageLoadUitls.loadHeaderImage(helper.getView(R.id.iv_user_photo), item.getAvatar());
    }
}
