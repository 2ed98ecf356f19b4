/*
 * Connects HuodongDetailActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each id under the source view, casts it and stores it in the activity's
 * package-visible field. Five views also get listeners that forward to onViewClicked, and those
 * views are kept here so unbind can detach the listeners. unbind nulls every field and listener,
 * and throws if the bindings were already cleared.
 */
package com.cymedor.qlsc.core.ui.huodong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.utils.view.FirstInViewPagerTabView;
import com.cymedor.qlsc.utils.view.RoundCornerImageView;

public class HuodongDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that the bindings are already cleared.
   */
  private HuodongDetailActivity target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View posterView;
  private View quxiaoView;
  private View authCodeView;
  private View downloadView;
  private View copyView;

  public HuodongDetailActivity_ViewBinding(HuodongDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public HuodongDetailActivity_ViewBinding(final HuodongDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundCornerImageView.class);
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
    target.tv_shiming_num = Utils.findRequiredViewAsType(source, R.id.tv_shiming_num, "field 'tv_shiming_num'", TextView.class);
    target.tv_fufei_num = Utils.findRequiredViewAsType(source, R.id.tv_fufei_num, "field 'tv_fufei_num'", TextView.class);
    target.tv_huoyue_num = Utils.findRequiredViewAsType(source, R.id.tv_huoyue_num, "field 'tv_huoyue_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // ll_poster is both a field and a click source, so it is found once and then cast separately
    // for the field.
    view = Utils.findRequiredView(source, R.id.ll_poster, "field 'llPoster' and method 'onViewClicked'");
    target.llPoster = Utils.castView(view, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
    posterView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before clicks are
    // re-enabled on the main thread. onViewClicked still applies its own AntiShake check after
    // that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", FirstInViewPagerTabView.class);
    // tv_quxiao, btn_get_auth_code, tv_download and tv_copy_connection are click sources only and
    // have no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
    quxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "method 'onViewClicked'");
    authCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_connection, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuodongDetailActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_titles = null;
    target.tv_shiming_num = null;
    target.tv_fufei_num = null;
    target.tv_huoyue_num = null;
    target.tv_time = null;
    target.psts = null;
    target.viewPager = null;
    target.llPoster = null;
    target.viewPager2 = null;
    target.tabView = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // target.
    posterView.setOnClickListener(null);
    posterView = null;
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    authCodeView.setOnClickListener(null);
    authCodeView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
