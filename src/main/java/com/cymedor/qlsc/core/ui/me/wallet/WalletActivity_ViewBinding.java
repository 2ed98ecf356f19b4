/*
 * Connects WalletActivity to its layout: the constructor looks up each required view by id, stores
 * seven of them in the activity's fields, and attaches a debouncing click listener to five views
 * that all call onViewClicked. unbind reverses this by nulling those fields and detaching the five
 * listeners held here.
 */
package com.cymedor.qlsc.core.ui.me.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or of the wrong type; the description
    // string names the field in that error.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    target.tvAliStates = Utils.findRequiredViewAsType(source, R.id.tv_ali_states, "field 'tvAliStates'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_binding_ali, "field 'llBindingAli' and method 'onViewClicked'");
    target.llBindingAli = Utils.castView(view, R.id.ll_binding_ali, "field 'llBindingAli'", LinearLayout.class);
    // The raw view is kept in a private field so that unbind can later remove its click listener.
    bindingAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_binding_wx, "field 'llBindingWx' and method 'onViewClicked'");
    target.llBindingWx = Utils.castView(view, R.id.ll_binding_wx, "field 'llBindingWx'", LinearLayout.class);
    bindingWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "field 'llBankCard' and method 'onViewClicked'");
    target.llBankCard = Utils.castView(view, R.id.ll_bank_card, "field 'llBankCard'", LinearLayout.class);
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_ti_xian and rl_money_info have no field in the activity, only the click method, so their
    // views are held solely here.
    view = Utils.findRequiredView(source, R.id.ll_ti_xian, "method 'onViewClicked'");
    tiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money_info, "method 'onViewClicked'");
    moneyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.tvStates = null;
    target.tvWxName = null;
    target.tvAliStates = null;
    target.llBindingAli = null;
    target.llBindingWx = null;
    target.llBankCard = null;

    bindingAliView.setOnClickListener(null);
    bindingAliView = null;
    bindingWxView.setOnClickListener(null);
    bindingWxView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    tiXianView.setOnClickListener(null);
    tiXianView = null;
    moneyInfoView.setOnClickListener(null);
    moneyInfoView = null;
  }

  private View bindingAliView;

  private View bindingWxView;

  private View bankCardView;

  private View tiXianView;

  private View moneyInfoView;
}
