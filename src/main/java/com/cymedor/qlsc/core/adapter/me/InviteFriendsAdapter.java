/*
 * Lists FansListBean entries in item_list_invite_friends rows with the avatar, nickname, phone and
 * a real-name status icon.
 */
package com.cymedor.qlsc.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.me.FansListBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class InviteFriendsAdapter extends BaseQuickAdapter<FansListBean, BaseViewHolder>{

    public InviteFriendsAdapter() {
        super(R.layout.item_list_invite_friends);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansListBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_user_photo), item.getHeadimgurl()); //头像
        helper.setText(R.id.tv_1, item.getNickname()); //昵称
        helper.setText(R.id.tv_2, item.getPhone()); //手机号

        // Only is_real equal to "1" shows yishiming; "0", empty or any other value falls to
        // weishiming. Both branches set the image, so a reused row never keeps the icon it showed
        // before.
        if (item.getIs_real().equals("1")) {
            helper.setImageResource(R.id.iv_shiming, R.drawable.yishiming);
        } else {
            helper.setImageResource(R.id.iv_shiming, R.drawable.weishiming);
        }
    }
}
