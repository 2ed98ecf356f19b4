/*
 * Binds the activity's six view fields by looking up each id under a root view, and clears them
 * again in unbind. One binding object serves one activity, and after unbind it refuses to run a
 * second time.
 */
package com.cymedor.qlsc.core.ui.me.synthetic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.utils.view.RoundCornerImageView;

public class SynthesisOfNumberActivity_ViewBinding implements Unbinder {
  private SynthesisOfNumberActivity target;

  @UiThread
  public SynthesisOfNumberActivity_ViewBinding(SynthesisOfNumberActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SynthesisOfNumberActivity_ViewBinding(SynthesisOfNumberActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has a different type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.tvConfirmNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_num, "field 'tvConfirmNum'", TextView.class);
      target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundCornerImageView.class);
      target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
      target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynthesisOfNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.listContent = null;
    target.tvConfirmNum = null;
    target.iv_img = null;
    target.tv_goods_name = null;
    target.tv_num = null;
    target.tv_goods_price = null;
  }
}
