/*
 * Connects MallGoodsInfoActivity's @BindView fields to the views in its layout and disconnects
 * them again; ButterKnife.bind(this) in the activity's onCreate creates it. The constructor looks
 * up each id under the source view and assigns the result to the matching field, which is why
 * those fields are not private. unbind sets every one of the twelve fields to null and drops its
 * reference to the activity.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;
import com.youth.banner.Banner;

public class MallGoodsInfoActivity_ViewBinding implements Unbinder {
  private MallGoodsInfoActivity target;

  public MallGoodsInfoActivity_ViewBinding(MallGoodsInfoActivity target) {
    // With only the activity given, lookups start from its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MallGoodsInfoActivity_ViewBinding(MallGoodsInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvRecomReason = Utils.findRequiredViewAsType(source, R.id.tv_recom_reason, "field 'tvRecomReason'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSubhead = Utils.findRequiredViewAsType(source, R.id.tv_subhead, "field 'tvSubhead'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDecrease = Utils.findRequiredViewAsType(source, R.id.tv_decrease, "field 'tvDecrease'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.iv_backs = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'iv_backs'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MallGoodsInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvPay = null;
    target.tvPrice = null;
    target.tvGoodsPrice = null;
    target.tvRecomReason = null;
    target.tvNumber = null;
    target.tvSubhead = null;
    target.tvGoodsName = null;
    target.tvDecrease = null;
    target.tvAdd = null;
    target.iv_backs = null;
    target.webView = null;
  }
}
