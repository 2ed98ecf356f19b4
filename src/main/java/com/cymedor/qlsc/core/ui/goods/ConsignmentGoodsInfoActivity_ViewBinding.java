/*
 * Wires ConsignmentGoodsInfoActivity's fields and click handlers to its layout, and undoes that on
 * unbind. tv_pay is both a field and a click target, while tv_user_home is only a click target.
 * Both clicks pass through debouncing listeners to onViewClicked, which then applies its own
 * repeat check.
 */
package com.cymedor.qlsc.core.ui.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsignmentGoodsInfoActivity_ViewBinding implements Unbinder {
  private ConsignmentGoodsInfoActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View tvPayView;

  /**
   * The activity has no field for this view; this reference exists only so that unbind can detach
   * its listener.
   */
  private View userHomeView;

  public ConsignmentGoodsInfoActivity_ViewBinding(ConsignmentGoodsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsignmentGoodsInfoActivity_ViewBinding(final ConsignmentGoodsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps because the same view also receives a listener; the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_home, "method 'onViewClicked'");
    userHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsignmentGoodsInfoActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPay = null;
    target.goodsImg = null;
    target.tvGoodsName = null;
    target.tvNum = null;
    target.ivUserPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.webView = null;
    target.tvGoodsPrice = null;

    // Removing the listeners drops the click handlers' references to the target activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    userHomeView.setOnClickListener(null);
    userHomeView = null;
  }
}
