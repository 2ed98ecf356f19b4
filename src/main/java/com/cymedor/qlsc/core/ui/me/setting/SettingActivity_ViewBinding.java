/*
 * Binds SettingActivity's three view fields, and the click handling of its settings rows, to the
 * activity's views. The one-argument constructor searches the whole window through its decor view;
 * the two-argument one searches whatever root it is given. Both send every row click through a
 * debouncing listener to the activity's onViewClicked. unbind clears the fields, detaches each
 * listener, and may only be called once.
 */
package com.cymedor.qlsc.core.ui.me.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call detects this and throws.
   */
  private SettingActivity target;

  /**
   * Twelve click-only views, kept so unbind can detach their listeners. None of them is stored as
   * a field on the activity.
   */
  private View tvChangePayPwdClick;
  private View tvVersionInfoClick;
  private View tvXieyiClick;
  private View tvYinsixieyiClick;
  private View tvAboutUsClick;
  private View tvRealNameClick;
  private View tvAddressClick;
  private View tvLogoutClick;
  private View tvLoginPwdClick;
  private View tvCheckVersionClick;
  private View tvOpenVipClick;
  private View tvZhuxiaoClick;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the window's top-level view, so every id set through setContentView can be
    // found under it. The content view must already be set, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Field bindings come first, and each throws at once if the id is missing or the view has a
    // different type.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvPwdText = Utils.findRequiredViewAsType(source, R.id.tv_pwd_text, "field 'tvPwdText'", TextView.class);
    target.ll_open_vip = Utils.findRequiredViewAsType(source, R.id.ll_open_vip, "field 'll_open_vip'", LinearLayout.class);
    // Click-only lookup: the view is kept in a local and a private field and is never assigned to
    // the activity.
    View view = Utils.findRequiredView(source, R.id.tv_change_pay_pwd, "method 'onViewClicked'");
    tvChangePayPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All twelve rows share this handler, so onViewClicked has to branch on the clicked view
        // it receives.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_info, "method 'onViewClicked'");
    tvVersionInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'onViewClicked'");
    tvYinsixieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    tvAboutUsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_name, "method 'onViewClicked'");
    tvRealNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    tvAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'onViewClicked'");
    tvLoginPwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_version, "method 'onViewClicked'");
    tvCheckVersionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
    tvOpenVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'onViewClicked'");
    tvZhuxiaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Fails here on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three fields set in the constructor are nulled here. The click views are released
    // below through the binding's own fields.
    target.tvVersion = null;
    target.tvPwdText = null;
    target.ll_open_vip = null;

    // Each listener captured the activity, so detaching it before dropping the view reference
    // removes the link from the view back to the activity.
    tvChangePayPwdClick.setOnClickListener(null);
    tvChangePayPwdClick = null;
    tvVersionInfoClick.setOnClickListener(null);
    tvVersionInfoClick = null;
    tvXieyiClick.setOnClickListener(null);
    tvXieyiClick = null;
    tvYinsixieyiClick.setOnClickListener(null);
    tvYinsixieyiClick = null;
    tvAboutUsClick.setOnClickListener(null);
    tvAboutUsClick = null;
    tvRealNameClick.setOnClickListener(null);
    tvRealNameClick = null;
    tvAddressClick.setOnClickListener(null);
    tvAddressClick = null;
    tvLogoutClick.setOnClickListener(null);
    tvLogoutClick = null;
    tvLoginPwdClick.setOnClickListener(null);
    tvLoginPwdClick = null;
    tvCheckVersionClick.setOnClickListener(null);
    tvCheckVersionClick = null;
    tvOpenVipClick.setOnClickListener(null);
    tvOpenVipClick = null;
    tvZhuxiaoClick.setOnClickListener(null);
    tvZhuxiaoClick = null;
  }
}
