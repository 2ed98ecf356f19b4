/*
 * Binds the header layout's banner and four LinearLayout entries to a
 * WenChuangActivity.HeaderViewHolder. Each is looked up by id inside the header view passed in,
 * and the lookup throws if a view is missing or has the wrong type. unbind nulls those five fields
 * and fails if called a second time.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;
import com.youth.banner.Banner;

public class WenChuangActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private WenChuangActivity.HeaderViewHolder target;

  public WenChuangActivity$HeaderViewHolder_ViewBinding(final WenChuangActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The source is the inflated header view, not the activity window, so these ids resolve only
    // inside the header.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_haowu = Utils.findRequiredViewAsType(source, R.id.ll_haowu, "field 'll_haowu'", LinearLayout.class);
    target.ll_new_goods = Utils.findRequiredViewAsType(source, R.id.ll_new_goods, "field 'll_new_goods'", LinearLayout.class);
    target.ll_gexing = Utils.findRequiredViewAsType(source, R.id.ll_gexing, "field 'll_gexing'", LinearLayout.class);
    target.ll_look = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'll_look'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WenChuangActivity.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ll_haowu = null;
    target.ll_new_goods = null;
    target.ll_gexing = null;
    target.ll_look = null;
  }
}
