/*
 * Fills item_list_me_goods rows from GetCollectionListDataBean items with the image, name, price,
 * a 份-suffixed quantity and the author's logo and name.
 */
package com.cymedor.qlsc.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.goods.GetCollectionListDataBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;

/*
 * 我的藏品(列表
 * */
public class MeCollectionListAdaptre extends BaseQuickAdapter<GetCollectionListDataBean, BaseViewHolder> {

    public MeCollectionListAdaptre() {
        super(R.layout.item_list_me_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCollectionListDataBean item) {
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_img), item.getImg());
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_price, item.getPrice());
        // The quantity is written as the count followed by 份, so a total of 8 gives "8份".
        helper.setText(R.id.tv_num, item.getTotal_num() + "份");
        ImageLoadUitls.loadImage(helper.getView(R.id.iv_copyright_photo), item.getAuthor_logo());
        helper.setText(R.id.tv_copyright_name, item.getAuthor_name());
    }
}
