/*
 * Binds TurnAddCenterActivity's five view fields to the views with matching ids and sets them back
 * to null on unbind; ButterKnife.bind(this) in the activity creates this binding.
 */
package com.cymedor.qlsc.core.ui.turnadd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.utils.view.RoundCornerImageView;

public class TurnAddCenterActivity_ViewBinding implements Unbinder {
  private TurnAddCenterActivity target;

  public TurnAddCenterActivity_ViewBinding(TurnAddCenterActivity target) {
    // With only the activity given, lookups search the window's decor view, which holds the
    // content from setContentView, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public TurnAddCenterActivity_ViewBinding(TurnAddCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or the view is of another type, and the
    // quoted field name goes into that error message.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundCornerImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
  }

  @Override
  public void unbind() {
    TurnAddCenterActivity target = this.target;
    // A second unbind throws instead of doing nothing, and target is cleared first so the binding
    // stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.iv_img = null;
    target.tv_goods_name = null;
    target.tv_num = null;
    target.tv_goods_price = null;
  }
}
