/*
 * Connects MallGoodsListActivity's refresh layout and grid fields to their views by id when
 * ButterKnife.bind runs in onCreate, and sets them to null again on unbind. A missing or mistyped
 * view fails at lookup, and a second unbind throws.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;

public class MallGoodsListActivity_ViewBinding implements Unbinder {
  private MallGoodsListActivity target;

  public MallGoodsListActivity_ViewBinding(MallGoodsListActivity target) {
    // Lookups start from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MallGoodsListActivity_ViewBinding(MallGoodsListActivity target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
