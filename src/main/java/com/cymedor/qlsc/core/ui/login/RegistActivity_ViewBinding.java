/*
 * Attaches RegistActivity's form views: phone, two password fields, auth code and etTuijianrenCode
 * inputs, a phone-code row, and three clickable views, btnRigister, btnXieyi and btnGetAuthCode,
 * whose clicks go to onViewClicked. It stores each view in the activity and keeps the clickable
 * ones for unbind, which clears the nine fields and removes the three listeners. Construct once
 * after setContentView; unbinding twice throws.
 */
package com.cymedor.qlsc.core.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.customeview.widgets.XEditText;
import com.cymedor.qlsc.R;

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View btnRigisterClick;
  private View btnGetAuthCodeClick;
  private View btnXieyiClick;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Falls back to the decor view as root, so it works only once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    // XEditText comes from the customeview widgets package; every input here must have that type
    // in the layout or the cast throws.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", XEditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", XEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", XEditText.class);
    target.lyPhoneCode = Utils.findRequiredViewAsType(source, R.id.ly_phone_code, "field 'lyPhoneCode'", LinearLayout.class);
    // One onViewClicked handles all three clickable views, so it must branch on the clicked view's
    // id.
    View view = Utils.findRequiredView(source, R.id.btn_rigister, "field 'btnRigister' and method 'onViewClicked'");
    // btnRigister is cast to TextView, not Button, so the activity field's type must accept a
    // TextView.
    target.btnRigister = Utils.castView(view, R.id.btn_rigister, "field 'btnRigister'", TextView.class);
    btnRigisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onViewClicked'");
    target.btnXieyi = Utils.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", TextView.class);
    btnXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'btnGetAuthCode' and method 'onViewClicked'");
    // btnGetAuthCode is cast to Button, so a plain TextView at this id fails the cast at bind
    // time.
    target.btnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'btnGetAuthCode'", Button.class);
    btnGetAuthCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This lookup comes after the listeners, but the order does not matter because every lookup
    // reads the same unchanged root.
    target.etTuijianrenCode = Utils.findRequiredViewAsType(source, R.id.et_tuijianren_code, "field 'etTuijianrenCode'", XEditText.class);
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A repeat call throws here, leaving the fields as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.etAuthCode = null;
    target.lyPhoneCode = null;
    target.btnRigister = null;
    target.btnXieyi = null;
    target.btnGetAuthCode = null;
    target.etTuijianrenCode = null;

    // Listeners are removed through the kept references before those are dropped, so the views
    // stop pointing at the activity.
    btnRigisterClick.setOnClickListener(null);
    btnRigisterClick = null;
    btnXieyiClick.setOnClickListener(null);
    btnXieyiClick = null;
    btnGetAuthCodeClick.setOnClickListener(null);
    btnGetAuthCodeClick = null;
  }
}
