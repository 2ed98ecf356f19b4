/*
 * Connects SplashActivity to its layout. Four text views, tvNo, tvOk, tvXieyi and tvYinsixieyi,
 * are stored in the activity and have their clicks routed to the single onViewClicked handler, and
 * a LinearLayout is bound without a listener. Each clickable view is also held here so unbind can
 * remove its listener. Binding must follow setContentView, and unbind may run only once.
 */
package com.cymedor.qlsc.core.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvNoClick;
  private View tvOkClick;
  private View tvXieyiClick;
  private View tvYinsixieyiClick;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Takes the decor view as root, which holds views only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    // One onViewClicked serves all four views, so the handler must tell them apart by the clicked
    // view's id.
    View view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "field 'tvYinsixieyi' and method 'onViewClicked'");
    target.tvYinsixieyi = Utils.castView(view, R.id.tv_yinsixieyi, "field 'tvYinsixieyi'", TextView.class);
    tvYinsixieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llXieyi has no listener, so unbind only clears its field and no extra view reference is kept
    // for it.
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvOk = null;
    target.tvXieyi = null;
    target.tvYinsixieyi = null;
    target.llXieyi = null;

    // Listener removal runs after the activity fields are cleared and uses this object's own
    // references, which is why they were kept at bind time.
    tvNoClick.setOnClickListener(null);
    tvNoClick = null;
    tvOkClick.setOnClickListener(null);
    tvOkClick = null;
    tvXieyiClick.setOnClickListener(null);
    tvXieyiClick = null;
    tvYinsixieyiClick.setOnClickListener(null);
    tvYinsixieyiClick = null;
  }
}
