/*
 * Shows a grid of images, with a delete icon on each one that can be shown or hidden. Taps on the
 * delete icon go to the adapter's child-click listener, which the host sets.
 */
package com.cymedor.qlsc.core.adapter.feedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.ImageBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class UploadImgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    /**
     * Chosen only at construction: the no-argument constructor leaves the delete icons hidden.
     */
    private boolean showDel = false;

    public UploadImgAdapter() {
        super(R.layout.item_list_upload_img);
        addChildClickViewIds(R.id.iv_delete);
    }
    public UploadImgAdapter(boolean showDel) {
        super(R.layout.item_list_upload_img);
        this.showDel = showDel;
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic),item.getImg());
        // Every cell follows the same adapter-wide flag, so the delete icon is either shown or
        // hidden on all images together.
        helper.setVisible(R.id.iv_delete,showDel);
    }
}
