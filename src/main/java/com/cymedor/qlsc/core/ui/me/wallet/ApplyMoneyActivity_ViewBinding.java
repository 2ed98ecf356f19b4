/*
 * Connects ApplyMoneyActivity to its layout, using ButterKnife: it finds each annotated view under
 * a root view, casts it and stores it in the activity's field. Three views (fill-all, submit and
 * the card row) get a debouncing listener that forwards to onViewClicked. unbind clears those
 * fields and listeners, and it may be called only once.
 */
package com.cymedor.qlsc.core.ui.me.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class ApplyMoneyActivity_ViewBinding implements Unbinder {
  private ApplyMoneyActivity target;

  private View btnTxAllView;

  private View btnSubmitView;

  private View llSelBankCardView;

  public ApplyMoneyActivity_ViewBinding(ApplyMoneyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyMoneyActivity_ViewBinding(final ApplyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.etTxJinE = Utils.findRequiredViewAsType(source, R.id.et_tx_jin_e, "field 'etTxJinE'", EditText.class);
    target.tvKtxed = Utils.findRequiredViewAsType(source, R.id.tv_ktxed, "field 'tvKtxed'", TextView.class);
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.btn_tx_all, "field 'btnTxAll' and method 'onViewClicked'");
    target.btnTxAll = Utils.castView(view, R.id.btn_tx_all, "field 'btnTxAll'", Button.class);
    btnTxAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTxsm = Utils.findRequiredViewAsType(source, R.id.tv_txsm, "field 'tvTxsm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZhifuLogo = Utils.findRequiredViewAsType(source, R.id.iv_zhifu_logo, "field 'ivZhifuLogo'", ImageView.class);
    target.tvZhifuName = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_name, "field 'tvZhifuName'", TextView.class);
    // The card row is not stored on the activity; it is kept here only so that unbind can remove
    // its listener.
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
    ApplyMoneyActivity target = this.target;
    // A second unbind throws, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTxJinE = null;
    target.tvKtxed = null;
    target.btnTxAll = null;
    target.tvTxsm = null;
    target.btnSubmit = null;
    target.ivZhifuLogo = null;
    target.tvZhifuName = null;

    // Clearing the listeners removes their references to the activity, so the views can no longer
    // call onViewClicked.
    btnTxAllView.setOnClickListener(null);
    btnTxAllView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llSelBankCardView.setOnClickListener(null);
    llSelBankCardView = null;
  }
}
