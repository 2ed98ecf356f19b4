/*
 * Connects ConsignmentGoodsActivity's view fields to the views in its layout, and later clears
 * them. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root and assigns each field in turn. unbind nulls the same fields so the
 * activity no longer holds the views, and a binding can be unbound only once.
 */
package com.cymedor.qlsc.core.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class ConsignmentGoodsActivity_ViewBinding implements Unbinder {
  private ConsignmentGoodsActivity target;

  public ConsignmentGoodsActivity_ViewBinding(ConsignmentGoodsActivity target) {
    // Uses the whole window's view tree as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public ConsignmentGoodsActivity_ViewBinding(ConsignmentGoodsActivity target, View source) {
    this.target = target;

    // Throws when the id is absent from the root or the view is not of the requested type; the
    // quoted string names the field in that error.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFwf = Utils.findRequiredViewAsType(source, R.id.tv_fwf, "field 'tvFwf'", TextView.class);
    target.btnRigister = Utils.findRequiredViewAsType(source, R.id.btn_rigister, "field 'btnRigister'", TextView.class);
    target.tvPingjunjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjunjia, "field 'tvPingjunjia'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsignmentGoodsActivity target = this.target;
    // A second unbind call fails here, because the target reference is cleared before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsNumber = null;
    target.tvOriginalPrice = null;
    target.etPrice = null;
    target.tvPrice = null;
    target.tvServiceCharge = null;
    target.tvIncome = null;
    target.tvContent = null;
    target.tvFwf = null;
    target.btnRigister = null;
    target.tvPingjunjia = null;
  }
}
