/*
 * Binds PlaceOrderActivity's annotated view fields to views in its layout and clears them again on
 * unbind. The constructor looks up each id under a root view, casts it to the field's type and
 * assigns it; unbind nulls every field and allows only one call.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;

  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from the layout or
    // the view has a different type.
    target.tvAddressOnDelivery = Utils.findRequiredViewAsType(source, R.id.tv_address_on_delivery, "field 'tvAddressOnDelivery'", TextView.class);
    target.llAddressDelivery = Utils.findRequiredViewAsType(source, R.id.ll_address_delivery, "field 'llAddressDelivery'", LinearLayout.class);
    target.tvAddressDelivery = Utils.findRequiredViewAsType(source, R.id.tv_address_delivery, "field 'tvAddressDelivery'", TextView.class);
    target.tvNameDelivery = Utils.findRequiredViewAsType(source, R.id.tv_name_delivery, "field 'tvNameDelivery'", TextView.class);
    target.tvPhoneDelivery = Utils.findRequiredViewAsType(source, R.id.tv_phone_delivery, "field 'tvPhoneDelivery'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.cvDelivery = Utils.findRequiredViewAsType(source, R.id.cv_delivery, "field 'cvDelivery'", CardView.class);
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binder holds no
    // reference to the activity afterwards.
    this.target = null;

    target.tvAddressOnDelivery = null;
    target.llAddressDelivery = null;
    target.tvAddressDelivery = null;
    target.tvNameDelivery = null;
    target.tvPhoneDelivery = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.cvDelivery = null;
  }
}
