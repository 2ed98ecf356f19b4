/*
 * Shows one synthesis rule entry per row with its class name and required count, choosing between
 * the class image and an add placeholder by whether the entry's list holds items.
 */
package com.cymedor.qlsc.core.adapter.synthetic;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.synthesis.SynthesisRuleJsonBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

public class GoodsSyntheticAdapter extends BaseQuickAdapter<SynthesisRuleJsonBean, BaseViewHolder> {


    public GoodsSyntheticAdapter() {
        super(R.layout.item_goods_syntheti);


    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SynthesisRuleJsonBean item) {
        ImageView iv_yyzz = baseViewHolder.findView(R.id.iv_yyzz);

        // A null list leaves the image as it was; an empty list shows add_img.
        if(item.getList()!=null){
            if(item.getList().size()!=0){
                ImageLoadUitls.loadImage(baseViewHolder.getView(R.id.iv_yyzz), item.getCollection_class_img());
            }else {
                iv_yyzz.setImageResource(R.drawable.add_img);
            }
        }
        baseViewHolder.setText(R.id.tv_title, item.getCollection_class_name());
        // A number of 3 displays as "x3".
        baseViewHolder.setText(R.id.tv_num, "x"+item.getNumber());

    }
}
