/*
 * Binds InviteListFragment's list and refresh-layout fields to views under the given root. unbind
 * sets both fields back to null and throws if the bindings were already cleared.
 */
package com.cymedor.qlsc.core.ui.huodong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;

public class InviteListFragment_ViewBinding implements Unbinder {
  private InviteListFragment target;

  public InviteListFragment_ViewBinding(InviteListFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteListFragment target = this.target;
    // target serves as the bound flag, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
