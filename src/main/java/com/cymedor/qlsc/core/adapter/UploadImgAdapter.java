/*
 * Shows images in a list, loading each ImageBean's image into iv_pic, with a delete icon whose
 * visibility is fixed for the whole adapter. Taps on iv_delete reach the host as child click
 * events.
 */
package com.cymedor.qlsc.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.ImageBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class UploadImgAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    /**
     * Stays false unless the one-argument constructor sets it; the no-argument constructor keeps
     * the icon hidden but still registers its clicks.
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
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_pic), item.getImg());

        // A hidden icon is set INVISIBLE rather than GONE, so each row keeps its space.
        helper.setVisible(R.id.iv_delete, showDel);

    }
}
