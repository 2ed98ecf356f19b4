/*
 * Connects BankCardAddActivity's seven view fields to their layout ids, routes submit-button
 * clicks to onViewClicked, and undoes all of it in unbind. The constructor looks up each required
 * view under the given root; the one-argument form uses the activity's decor view. The submit view
 * is kept so that unbind can remove its listener. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.cymedor.qlsc.core.ui.me.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  /**
   * Held only so that unbind can detach the click listener from this view.
   */
  private View btnSubmitView;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    target.etBankType = Utils.findRequiredViewAsType(source, R.id.et_bank_type, "field 'etBankType'", EditText.class);
    target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'etBankAddress'", EditText.class);
    target.et_id_card_num = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'et_id_card_num'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    // The button is looked up once and serves both the field and the click listener; castView then
    // checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores a second click that comes in quick succession, and
    // onViewClicked adds its own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.etName = null;
    target.etBankNum = null;
    target.etBankType = null;
    target.etBankAddress = null;
    target.et_id_card_num = null;
    target.et_user_phone = null;
    target.btnSubmit = null;

    // Removes the listener so the button no longer calls into the released activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
