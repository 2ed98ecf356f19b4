/*
 * Assigns the tab strip, pager and top container of a WCOrderListActivity from a source view by
 * resource id, and nulls them on unbind. The one-argument form searches the window's decor view.
 * unbind clears target before the fields, so calling it twice throws.
 */
package com.cymedor.qlsc.core.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cymedor.qlsc.R;

public class WCOrderListActivity_ViewBinding implements Unbinder {
  private WCOrderListActivity target;

  public WCOrderListActivity_ViewBinding(WCOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WCOrderListActivity_ViewBinding(WCOrderListActivity target, View source) {
    this.target = target;

    // The cast to SlidingTabLayout requires the psts view in the layout to be of that type.
    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WCOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psts = null;
    target.viewPager = null;
    target.llTop = null;
  }
}
