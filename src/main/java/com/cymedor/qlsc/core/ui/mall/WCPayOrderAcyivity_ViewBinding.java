/*
 * Connects the views of a WCPayOrderAcyivity layout to the activity's fields and sends clicks on
 * its four pay buttons to one onViewClicked method. The constructor looks up each required view by
 * id in the given source view. It keeps the four clickable views in its own fields and gives each
 * a debouncing listener. unbind later clears the activity's fields and those listeners, and it may
 * be called only once. The one-argument constructor uses the window's decor view as the source, so
 * the activity's content view must already be set.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class WCPayOrderAcyivity_ViewBinding implements Unbinder {
  private WCPayOrderAcyivity target;

  /**
   * Each of these four fields keeps a clickable view found in the constructor, so unbind can
   * detach its listener after the activity's own field has been cleared.
   */
  private View view7f0a00b6;

  private View view7f0a00a6;

  private View view7f0a00b8;

  private View view7f0a00b5;

  public WCPayOrderAcyivity_ViewBinding(WCPayOrderAcyivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WCPayOrderAcyivity_ViewBinding(final WCPayOrderAcyivity target, View source) {
    this.target = target;

    View view;
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error. The view is held untyped first so the same instance can
    // be cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_we_chat_pay, "field 'btnWeChatPay' and method 'onViewClicked'");
    target.btnWeChatPay = Utils.castView(view, R.id.btn_we_chat_pay, "field 'btnWeChatPay'", TextView.class);
    view7f0a00b6 = view;
    // All four buttons share onViewClicked, which receives the clicked view and must tell the
    // buttons apart itself. The debouncing base class filters rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", TextView.class);
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yue_pay, "field 'btnYuePay' and method 'onViewClicked'");
    target.btnYuePay = Utils.castView(view, R.id.btn_yue_pay, "field 'btnYuePay'", TextView.class);
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_union, "field 'btnUnion' and method 'onViewClicked'");
    target.btnUnion = Utils.castView(view, R.id.btn_union, "field 'btnUnion'", TextView.class);
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_union = Utils.findRequiredViewAsType(source, R.id.ll_union, "field 'll_union'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WCPayOrderAcyivity target = this.target;
    // A second unbind fails here instead of clearing fields twice. Nulling target first marks the
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.btnWeChatPay = null;
    target.btnAlipay = null;
    target.tvPay = null;
    target.btnYuePay = null;
    target.btnUnion = null;
    target.ll_union = null;

    // Removing each listener drops the anonymous class, which captures target and so keeps the
    // activity reachable.
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
  }
}
