/*
 * Binds AddressBean items to item_list_address rows and registers the edit icon as a child-click
 * view, so the host's child click listener fires when it is tapped.
 */
package com.cymedor.qlsc.core.adapter.me;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.AddressBean;

/*
 * 我的收货地址
 * */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_list_address);
        addChildClickViewIds(R.id.iv_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getMobile());
        // The four address parts are joined with no separator, so parts "A", "B", "C" and "D" show
        // "ABCD".
        helper.setText(R.id.tv_address, item.getProvince_id_text()+item.getCity_id_text()+item.getCountry_id_text() + item.getAddress());

        // The default label is visible only when is_default is exactly "1"; otherwise it becomes
        // invisible but keeps its space in the layout.
        helper.setVisible(R.id.tv_default,item.getIs_default().equals("1"));
    }
}
