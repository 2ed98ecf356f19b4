/*
 * Wires LoginActivity's view fields and click handlers to views found under a root view, and
 * removes that wiring on unbind. The constructor looks up each id in the source view, checks its
 * type and stores it on the target. Six of the views also get a debouncing click listener that
 * forwards to target.onViewClicked, and those views are kept in this binding's own fields so
 * unbind can detach the listeners. unbind works once per binding; a second call throws.
 */
package com.cymedor.qlsc.core.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.customeview.widgets.XEditText;
import com.cymedor.qlsc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; null then marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * These six fields hold the views that carry click listeners, kept apart from the target's
   * fields because iv_backs has no field on the target and unbind still needs every listener view
   * to clear it.
   */
  private View btnLoginClick;
  private View btnRegisterClick;
  private View btnForgetPwdClick;
  private View btnYzmLogorClick;
  private View btnGetAuthCodeClick;
  private View ivBacksClick;

  /**
   * Searches the activity window's decor view, so every id must already be present in the content
   * view; binding before setContentView makes the required lookups throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text only feeds that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", XEditText.class);
    // The view is looked up once as a plain View, then cast for the field and reused for the
    // listener, so the field and the listener always refer to the same view.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginClick = view;
    // Every handler forwards to the same onViewClicked, which has to tell the buttons apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_pwd, "field 'btnForgetPwd' and method 'onViewClicked'");
    target.btnForgetPwd = Utils.castView(view, R.id.btn_forget_pwd, "field 'btnForgetPwd'", TextView.class);
    btnForgetPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_yzm_logor, "field 'btnYzmLogor' and method 'onViewClicked'");
    target.btnYzmLogor = Utils.castView(view, R.id.btn_yzm_logor, "field 'btnYzmLogor'", TextView.class);
    btnYzmLogorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lyLogo = Utils.findRequiredViewAsType(source, R.id.ly_logo, "field 'lyLogo'", LinearLayout.class);
    target.lyCode = Utils.findRequiredViewAsType(source, R.id.ly_code, "field 'lyCode'", LinearLayout.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", XEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", XEditText.class);
    target.tvTitlex = Utils.findRequiredViewAsType(source, R.id.tv_titlex, "field 'tvTitlex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", TextView.class);
    btnGetAuthCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // iv_backs only gets a click listener and has no field on the target, which is why its lookup
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onViewClicked'");
    ivBacksClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated call reaches
    // the null check and throws instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbind.
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.btnForgetPwd = null;
    target.content = null;
    target.scrollView = null;
    target.root = null;
    target.btnYzmLogor = null;
    target.lyLogo = null;
    target.lyCode = null;
    target.etPhoneCode = null;
    target.etAuthCode = null;
    target.tvTitlex = null;
    target.btnGetAuthCode = null;

    // None of these six fields can be null here, because the constructor assigns all of them or
    // throws before the binding exists.
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;
    btnRegisterClick.setOnClickListener(null);
    btnRegisterClick = null;
    btnForgetPwdClick.setOnClickListener(null);
    btnForgetPwdClick = null;
    btnYzmLogorClick.setOnClickListener(null);
    btnYzmLogorClick = null;
    btnGetAuthCodeClick.setOnClickListener(null);
    btnGetAuthCodeClick = null;
    ivBacksClick.setOnClickListener(null);
    ivBacksClick = null;
  }
}
