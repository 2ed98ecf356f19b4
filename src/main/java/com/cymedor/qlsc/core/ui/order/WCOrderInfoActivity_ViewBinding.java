/*
 * Binds the order detail screen's widgets to fields of a WCOrderInfoActivity and clears them again
 * on unbind. Each widget is looked up by resource id in a source view through
 * Utils.findRequiredViewAsType. That call fails, naming the field, if the id is missing or the
 * view has another type. The one-argument constructor searches the activity window's decor view,
 * so it works only after the content view has been set. unbind may run once per binding.
 */
package com.cymedor.qlsc.core.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class WCOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as already cleared.
   */
  private WCOrderInfoActivity target;

  public WCOrderInfoActivity_ViewBinding(WCOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WCOrderInfoActivity_ViewBinding(WCOrderInfoActivity target, View source) {
    this.target = target;

    target.tv_order_status_cn = Utils.findRequiredViewAsType(source, R.id.tv_order_status_cn, "field 'tv_order_status_cn'", TextView.class);
    target.iv_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'iv_goods_img'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_buy_number = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tv_buy_number'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    // Unlike the other fields this one is cast to RelativeLayout, so the layout's rl_bottom view
    // must be a RelativeLayout or a subclass of it.
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_order_status_type = Utils.findRequiredViewAsType(source, R.id.tv_order_status_type, "field 'tv_order_status_type'", TextView.class);
  }

  @Override
  public void unbind() {
    WCOrderInfoActivity target = this.target;
    // The target reference is dropped before the fields are nulled, so a second unbind reaches
    // this guard and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_status_cn = null;
    target.iv_goods_img = null;
    target.tv_goods_name = null;
    target.tv_buy_number = null;
    target.tv_price = null;
    target.tv_order_no = null;
    target.tv_create_time = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_freight = null;
    target.tv_price2 = null;
    target.rl_bottom = null;
    target.tv_order_status_type = null;
  }
}
