/*
 * Fills four view fields of a MarketFragment from a root view: the tab strip, pager, top bar and
 * search icon. It clears them again on unbind. Missing or mistyped views make the lookup throw,
 * and a second unbind throws because the target is already null.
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

public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    target.psts = Utils.findRequiredViewAsType(source, R.id.psts, "field 'psts'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivGoodsSearch = Utils.findRequiredViewAsType(source, R.id.iv_goods_search, "field 'ivGoodsSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psts = null;
    target.viewPager = null;
    target.llTop = null;
    target.ivGoodsSearch = null;
  }
}
