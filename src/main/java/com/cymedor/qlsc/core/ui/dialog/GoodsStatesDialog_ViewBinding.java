/*
 * Assigns the dialog's four view fields by id from a root view and nulls them on unbind.
 * Utils.findRequiredViewAsType fails when an id is missing or a view has the wrong type, so the
 * layout must provide all four.
 */
package com.cymedor.qlsc.core.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class GoodsStatesDialog_ViewBinding implements Unbinder {
  private GoodsStatesDialog target;

  @UiThread
  public GoodsStatesDialog_ViewBinding(GoodsStatesDialog target) {
    // Searches the window's decor view, which holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsStatesDialog_ViewBinding(GoodsStatesDialog target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsStatesDialog target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.ivDismiss = null;
    target.tvGoodsNum = null;
    target.tvGoodsName = null;
  }
}
