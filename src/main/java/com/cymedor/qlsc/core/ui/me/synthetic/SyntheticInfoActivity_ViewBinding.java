/*
 * Binds SyntheticInfoActivity's four annotated views by id, writing them straight into its
 * package-visible fields. unbind clears those fields and allows only one call.
 */
package com.cymedor.qlsc.core.ui.me.synthetic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class SyntheticInfoActivity_ViewBinding implements Unbinder {
  private SyntheticInfoActivity target;

  public SyntheticInfoActivity_ViewBinding(SyntheticInfoActivity target) {
    // Without an explicit source view, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SyntheticInfoActivity_ViewBinding(SyntheticInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the id or the view has another type; the
    // quoted field name identifies the culprit.
    target.syntheticInfoRe = Utils.findRequiredViewAsType(source, R.id.synthetic_info_re, "field 'syntheticInfoRe'", RecyclerView.class);
    target.tv_composite_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_composite_goods_name, "field 'tv_composite_goods_name'", TextView.class);
    target.iv_composite_thumb = Utils.findRequiredViewAsType(source, R.id.iv_composite_thumb, "field 'iv_composite_thumb'", ImageView.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  public void unbind() {
    SyntheticInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syntheticInfoRe = null;
    target.tv_composite_goods_name = null;
    target.iv_composite_thumb = null;
    target.ok = null;
  }
}
