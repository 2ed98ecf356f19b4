/*
 * Binds HuiChaoPayActivity's fields to views in its layout and sends clicks on the code button,
 * the add button and the bank-card row to its onViewClicked. Those three clickable views are kept
 * in private fields so unbind can remove their listeners. A second unbind throws.
 */
package com.cymedor.qlsc.core.ui.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.customeview.widgets.XEditText;
import com.cymedor.qlsc.R;

public class HuiChaoPayActivity_ViewBinding implements Unbinder {
  private HuiChaoPayActivity target;

  private View getAuthCodeView;

  private View addView;

  private View llSelBankCardView;

  /**
   * Binds against the decor view, so the layout must already be set when this runs.
   */
  public HuiChaoPayActivity_ViewBinding(HuiChaoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuiChaoPayActivity_ViewBinding(final HuiChaoPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", TextView.class);
    getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", XEditText.class);
    target.tvZhifuName = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_name, "field 'tvZhifuName'", TextView.class);
    // The card row has no field in the activity, only the click handler, so it is found but never
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_sel_bank_card, "method 'onViewClicked'");
    llSelBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuiChaoPayActivity target = this.target;
    // Fails on a repeated call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetAuthCode = null;
    target.btnAdd = null;
    target.etAuthCode = null;
    target.tvZhifuName = null;

    // The listeners capture the activity, so detaching them stops these views from keeping it
    // reachable.
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    addView.setOnClickListener(null);
    addView = null;
    llSelBankCardView.setOnClickListener(null);
    llSelBankCardView = null;
  }
}
