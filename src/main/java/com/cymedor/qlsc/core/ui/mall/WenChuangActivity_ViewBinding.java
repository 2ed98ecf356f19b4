/*
 * Binds WenChuangActivity's refresh layout and RecyclerView fields by id, by default from the
 * window's decor view, so setContentView must already have run. unbind clears both fields and
 * rejects a second call.
 */
package com.cymedor.qlsc.core.ui.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;

public class WenChuangActivity_ViewBinding implements Unbinder {
  private WenChuangActivity target;

  public WenChuangActivity_ViewBinding(WenChuangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WenChuangActivity_ViewBinding(WenChuangActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has another type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WenChuangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
