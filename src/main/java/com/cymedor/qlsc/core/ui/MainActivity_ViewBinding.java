/*
 * Binds MainActivity's views once its layout is set. It finds the content frame and three tab text
 * views in the given root, stores them in the activity's fields, and sends clicks on the tabs to
 * onViewClicked through debouncing listeners. The view references kept for each listener let
 * unbind detach them later. Construct first, then unbind once; a second unbind throws.
 */
package com.cymedor.qlsc.core.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvHomeClick;
  private View tvMarketClick;
  private View tvMeClick;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.fyContent = Utils.findRequiredViewAsType(source, R.id.fy_content, "field 'fyContent'", FrameLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeClick = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onViewClicked'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    tvMeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_market, "field 'tvMarket' and method 'onViewClicked'");
    target.tvMarket = Utils.castView(view, R.id.tv_market, "field 'tvMarket'", TextView.class);
    tvMarketClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fyContent = null;
    target.tvHome = null;
    target.tvMe = null;
    target.tvMarket = null;

    // Listeners are removed from the kept views before the references are dropped, so the views no
    // longer hold the activity through a listener.
    tvHomeClick.setOnClickListener(null);
    tvHomeClick = null;
    tvMeClick.setOnClickListener(null);
    tvMeClick = null;
    tvMarketClick.setOnClickListener(null);
    tvMarketClick = null;
  }
}
