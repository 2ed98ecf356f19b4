/*
 * Renders RankPeopleBean entries as item_list_invite_rank rows with the avatar, rank text,
 * username and four counts. Top-three ranks also get a medal image, and every row gets a real-name
 * icon.
 */
package com.cymedor.qlsc.core.adapter.me;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.huodong.RankPeopleBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class InviteRankingListAdapter extends BaseQuickAdapter<RankPeopleBean, BaseViewHolder> {
    public InviteRankingListAdapter() {
        super(R.layout.item_list_invite_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankPeopleBean item) {

        // Both image views are fetched once and then changed directly through View methods rather
        // than through the helper.
        ImageView iv_rank = helper.getView(R.id.iv_rank);
        ImageView iv_shiming = helper.getView(R.id.iv_shiming);

        ImageLoadUitls.loadImage(helper.getView(R.id.iv_user_photo), item.getAvatar()); //头像
        // The rank string is shown as text here and also decides the medal below.
        helper.setText(R.id.tv_invite_user_id, item.getRank()); //名次

        helper.setText(R.id.tv_name, item.getUsername());

        helper.setText(R.id.yaoqing_num, item.getInvite_num());   //邀请人数

        helper.setText(R.id.shiming_num, item.getReal_num());     //实名人数

        helper.setText(R.id.fufei_num, item.getPay_num());    //已付费人数

        helper.setText(R.id.jifen_num, item.getScore_num());  //累积积分

        // The rank is matched as a string, so only exactly "1", "2" or "3" get the one, two or
        // three drawable as background; "4" or "01" fall to the last branch.
        if (item.getRank().equals("1")) {
            iv_rank.setVisibility(View.VISIBLE);
            iv_rank.setBackgroundResource(R.drawable.one);
        } else if (item.getRank().equals("2")) {
            iv_rank.setVisibility(View.VISIBLE);
            iv_rank.setBackgroundResource(R.drawable.two);
        } else if (item.getRank().equals("3")) {
            iv_rank.setVisibility(View.VISIBLE);
            iv_rank.setBackgroundResource(R.drawable.three);
        } else {
            // GONE is set explicitly because a reused row that last held a top-three entry would
            // otherwise still show that medal.
            iv_rank.setVisibility(View.GONE);
        }

        if (item.getIs_real().equals("1")) {
            iv_shiming.setImageResource(R.drawable.yishiming);
        } else {
            iv_shiming.setImageResource(R.drawable.weishiming);
        }

    }
}
