/*
 * Binds the eight WalletCenterActivity view fields to their layout views by id and clears them
 * again. The one-argument constructor takes the window's decor view as the search root. unbind
 * nulls both the fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.cymedor.qlsc.core.ui.me.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class WalletCenterActivity_ViewBinding implements Unbinder {
  private WalletCenterActivity target;

  public WalletCenterActivity_ViewBinding(WalletCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletCenterActivity_ViewBinding(WalletCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, so the layout must contain all eight ids.
    target.ll_huifu_go = Utils.findRequiredViewAsType(source, R.id.ll_huifu_go, "field 'll_huifu_go'", LinearLayout.class);
    target.ll_shuniu_go = Utils.findRequiredViewAsType(source, R.id.ll_shuniu_go, "field 'll_shuniu_go'", LinearLayout.class);
    target.ll_huifu_center = Utils.findRequiredViewAsType(source, R.id.ll_huifu_center, "field 'll_huifu_center'", LinearLayout.class);
    target.tv_is_open_wallet = Utils.findRequiredViewAsType(source, R.id.tv_is_open_wallet, "field 'tv_is_open_wallet'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_acct_balance_no = Utils.findRequiredViewAsType(source, R.id.tv_acct_balance_no, "field 'tv_acct_balance_no'", TextView.class);
    target.ll_acct_balance = Utils.findRequiredViewAsType(source, R.id.ll_acct_balance, "field 'll_acct_balance'", LinearLayout.class);
    target.tv_acct_balance = Utils.findRequiredViewAsType(source, R.id.tv_acct_balance, "field 'tv_acct_balance'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the IllegalStateException above.
    this.target = null;

    target.ll_huifu_go = null;
    target.ll_shuniu_go = null;
    target.ll_huifu_center = null;
    target.tv_is_open_wallet = null;
    target.tv_balance = null;
    target.tv_acct_balance_no = null;
    target.ll_acct_balance = null;
    target.tv_acct_balance = null;
  }
}
