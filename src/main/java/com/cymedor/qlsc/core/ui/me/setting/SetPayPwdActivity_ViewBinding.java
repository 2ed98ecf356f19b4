/*
 * Connects SetPayPwdActivity's annotated fields to their layout views, sends clicks on the submit
 * and get-code views to onViewClicked, and undoes all of it in unbind. The constructor looks each
 * view up by id under source and keeps the two clickable views, so that unbind can detach their
 * listeners. Clicks pass through DebouncingOnClickListener before reaching the activity, which
 * also applies its own AntiShake check.
 */
package com.cymedor.qlsc.core.ui.me.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  /**
   * Kept only so unbind can remove the submit view's listener.
   */
  private View view7f0a0425;

  /**
   * Kept only so unbind can remove the get-code view's listener.
   */
  private View view7f0a03bd;

  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // etPwd comes from the et_new_phone id; the quoted description is what the lookup reports if
    // the view is missing or has the wrong type.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a0425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f0a03bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyPhoneCode = Utils.findRequiredViewAsType(source, R.id.ly_phone_code, "field 'lyPhoneCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // A second call throws instead of clearing again; target is set to null first, which is how a
    // repeat call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdAgain = null;
    target.tvSubmit = null;
    target.tvPhone = null;
    target.etAuthCode = null;
    target.tvGetCode = null;
    target.lyPhoneCode = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    view7f0a0425.setOnClickListener(null);
    view7f0a0425 = null;
    view7f0a03bd.setOnClickListener(null);
    view7f0a03bd = null;
  }
}
