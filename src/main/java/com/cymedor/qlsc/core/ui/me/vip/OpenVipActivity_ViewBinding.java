/*
 * Connects OpenVipActivity's three bound view fields to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. unbind
 * nulls target first, so a second call finds it null and throws.
 */
package com.cymedor.qlsc.core.ui.me.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipActivity_ViewBinding(OpenVipActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in source as the named type.
    target.iv_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
    target.tv_open_vip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_yyzz = null;
    target.tv_open_vip = null;
    target.tv_num = null;
  }
}
