/*
 * Shows one feedback entry's attached pictures. Each cell loads the item's image address into its
 * image view through the shared image loader.
 */
package com.cymedor.qlsc.core.adapter.feedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.feedback.ImgArrBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class FeedBackListImgAdapter  extends BaseQuickAdapter<ImgArrBean, BaseViewHolder> {
    public FeedBackListImgAdapter() {
        super(R.layout.item_list_feedback_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgArrBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img),item.getImg());
    }
}
