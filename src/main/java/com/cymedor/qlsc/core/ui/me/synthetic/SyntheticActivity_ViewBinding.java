/*
 * Binds the refresh layout and the list of SyntheticActivity by id under a root view, and nulls
 * them in unbind, which can run only once per binding.
 */
package com.cymedor.qlsc.core.ui.me.synthetic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;

public class SyntheticActivity_ViewBinding implements Unbinder {
  private SyntheticActivity target;

  @UiThread
  public SyntheticActivity_ViewBinding(SyntheticActivity target) {
    // Roots the lookup at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyntheticActivity_ViewBinding(SyntheticActivity target, View source) {
    this.target = target;

    // The layout id is refrensh while the field is named refresh.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyntheticActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
  }
}
