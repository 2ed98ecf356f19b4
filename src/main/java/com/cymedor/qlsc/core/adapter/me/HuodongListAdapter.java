/*
 * Binds ActivitylistBean.DataBean items to item_list_huodong rows with the image, title, date
 * range text and intro, and registers two child views for clicks.
 */
package com.cymedor.qlsc.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.huodong.ActivitylistBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

/*
 * 活动列表
 * */
public class HuodongListAdapter extends BaseQuickAdapter<ActivitylistBean.DataBean, BaseViewHolder> {

    public HuodongListAdapter() {
        super(R.layout.item_list_huodong);
        // Taps on ll_detail_url and on tv_ok are both routed to the adapter's child click
        // listener, where the host tells them apart by view id.
        addChildClickViewIds(R.id.ll_detail_url, R.id.tv_ok);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitylistBean.DataBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getImg());
        helper.setText(R.id.tv_title, item.getTitles());
        helper.setText(R.id.tv_range_date_text, item.getRange_date_text());

        helper.setText(R.id.tv_content,item.getIntro());
    }
}
