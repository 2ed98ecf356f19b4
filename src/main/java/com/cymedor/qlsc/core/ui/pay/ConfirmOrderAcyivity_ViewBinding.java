/*
 * Wires ConfirmOrderAcyivity's view fields to views found in its layout, and routes clicks on six
 * buttons to its single onViewClicked method. The constructor looks up each required view by id
 * and casts it to the field's type. For the clickable ones it also keeps the view in a private
 * field, so unbind can later detach the listener. unbind may run only once: it clears every target
 * field and listener and drops the target.
 */
package com.cymedor.qlsc.core.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class ConfirmOrderAcyivity_ViewBinding implements Unbinder {
  private ConfirmOrderAcyivity target;

  /**
   * Each of these six View fields holds a button that was given a click listener, kept so unbind
   * can remove that listener without looking the view up again.
   */
  private View weChatPayView;

  private View alipayView;

  private View alipayHuichaoView;

  private View yuePayView;

  private View unionView;

  private View huichaoView;

  /**
   * Binds against the activity's decor view, so the whole window is searched; this must run after
   * the content view is set, or the lookups find nothing and throw.
   */
  public ConfirmOrderAcyivity_ViewBinding(ConfirmOrderAcyivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderAcyivity_ViewBinding(final ConfirmOrderAcyivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text only names the field in that error message.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    // The view is found and cast in two steps because the same view is needed both as the typed
    // field and as the listener owner saved just below.
    view = Utils.findRequiredView(source, R.id.btn_we_chat_pay, "field 'btnWeChatPay' and method 'onViewClicked'");
    target.btnWeChatPay = Utils.castView(view, R.id.btn_we_chat_pay, "field 'btnWeChatPay'", TextView.class);
    weChatPayView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them; all six buttons
    // call the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", TextView.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipayhuichao, "field 'btn_alipayhuichao' and method 'onViewClicked'");
    target.btn_alipayhuichao = Utils.castView(view, R.id.btn_alipayhuichao, "field 'btn_alipayhuichao'", TextView.class);
    alipayHuichaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox, text views and layouts bound from here on are only looked up and get no
    // listener, so unbind just nulls them.
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.tvCbCheck = Utils.findRequiredViewAsType(source, R.id.tv_cb_check, "field 'tvCbCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yue_pay, "field 'btnYuePay' and method 'onViewClicked'");
    target.btnYuePay = Utils.castView(view, R.id.btn_yue_pay, "field 'btnYuePay'", TextView.class);
    yuePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_union, "field 'btnUnion' and method 'onViewClicked'");
    target.btnUnion = Utils.castView(view, R.id.btn_union, "field 'btnUnion'", TextView.class);
    unionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_huichao, "field 'btn_huichao' and method 'onViewClicked'");
    target.btn_huichao = Utils.castView(view, R.id.btn_huichao, "field 'btn_huichao'", TextView.class);
    huichaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_union = Utils.findRequiredViewAsType(source, R.id.ll_union, "field 'll_union'", LinearLayout.class);
    target.ll_poster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'll_poster'", LinearLayout.class);
    target.ll_huichao = Utils.findRequiredViewAsType(source, R.id.ll_huichao, "field 'll_huichao'", LinearLayout.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  /**
   * A second call throws, because the first call already set the target to null.
   */
  @Override
  public void unbind() {
    ConfirmOrderAcyivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call fails at the check above instead
    // of touching a half-cleared activity.
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsNumber = null;
    target.btnWeChatPay = null;
    target.btnAlipay = null;
    target.btn_alipayhuichao = null;
    target.cbCheckAll = null;
    target.tvXieyi = null;
    target.tvPay = null;
    target.tvWallet = null;
    target.tvCbCheck = null;
    target.btnYuePay = null;
    target.btnUnion = null;
    target.btn_huichao = null;
    target.ll_union = null;
    target.ll_poster = null;
    target.ll_huichao = null;
    target.btn_ok = null;

    // The anonymous listeners capture the target, so each one is removed; otherwise the views
    // would keep the activity reachable.
    weChatPayView.setOnClickListener(null);
    weChatPayView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    alipayHuichaoView.setOnClickListener(null);
    alipayHuichaoView = null;
    yuePayView.setOnClickListener(null);
    yuePayView = null;
    unionView.setOnClickListener(null);
    unionView = null;
    huichaoView.setOnClickListener(null);
    huichaoView = null;
  }
}
