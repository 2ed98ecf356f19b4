/*
 * Binds InviteListBean.DataBean invitees to item_list_invite_people rows. Each row shows the
 * avatar, the name, the phone after PhoneUtils.settingphone, the creation time, a paid label and a
 * real-name icon.
 */
package com.cymedor.qlsc.core.adapter.me;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.huodong.InviteListBean;
import com.cymedor.qlsc.utils.ImageLoadUitls;
import com.cymedor.qlsc.utils.PhoneUtils;

public class InviteListAdapter extends BaseQuickAdapter<InviteListBean.DataBean, BaseViewHolder> {

    public InviteListAdapter() {
        super(R.layout.item_list_invite_people);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListBean.DataBean item) {

        // The view is looked up once so that both real-name branches below can set its image
        // directly.
        ImageView iv_shiming = helper.getView(R.id.iv_shiming);

        ImageLoadUitls.loadImage(helper.getView(R.id.iv_user_photo), item.getOther_user_avatar()); //头像

        helper.setText(R.id.tv_name, item.getOther_user_name());

        // The raw mobile number goes through settingphone, and only the result is displayed.
        String phone = PhoneUtils.settingphone(item.getOther_user_mobile());
        helper.setText(R.id.tv_phone, phone); //手机号

        helper.setText(R.id.tv_create_time, item.getCreate_time()); //被邀请人记录创建时间

        // Despite the getter's name, its value is compared with "1": exactly "1" shows 已付费 (paid),
        // and anything else shows 未付费 (unpaid).
        if (item.getIs_pay_text().equals("1")) {
            helper.setText(R.id.tv_is_pay_text, "已付费");
        } else {
            helper.setText(R.id.tv_is_pay_text, "未付费");
        }


        // Real-name status follows the same rule: "1" picks yishiming, and any other value picks
        // weishiming.
        if (item.getIs_real_text().equals("1")) {
            iv_shiming.setImageResource(R.drawable.yishiming);
        } else {
            iv_shiming.setImageResource(R.drawable.weishiming);
        }


    }
}
