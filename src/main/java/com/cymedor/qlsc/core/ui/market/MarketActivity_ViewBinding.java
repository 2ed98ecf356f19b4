/*
 * Fills MarketActivity's five view fields and clears them on unbind. The one-argument constructor
 * uses the window's decor view as the lookup root. Each lookup throws if the id is missing or the
 * view has another type. unbind nulls every field and the stored target.
 */
package com.cymedor.qlsc.core.ui.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cymedor.qlsc.R;

public class MarketActivity_ViewBinding implements Unbinder {
  private MarketActivity target;

  public MarketActivity_ViewBinding(MarketActivity target) {
    // The decor view contains the content set by setContentView, so it is bound after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MarketActivity_ViewBinding(MarketActivity target, View source) {
    this.target = target;

    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.iv_backs = Utils.findRequiredViewAsType(source, R.id.iv_backs, "field 'iv_backs'", ImageView.class);
    target.ivGoodsSearch = Utils.findRequiredViewAsType(source, R.id.iv_goods_search, "field 'ivGoodsSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketActivity target = this.target;
    // Because target is nulled below, repeat unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psts = null;
    target.viewPager = null;
    target.llTop = null;
    target.iv_backs = null;
    target.ivGoodsSearch = null;
  }
}
