/*
 * Fills a WCOrderListFragment's list and refresh layout fields from the source view passed in, the
 * fragment's inflated root, and nulls them on unbind. unbind drops the target first, so a second
 * call throws.
 */
package com.cymedor.qlsc.core.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;

public class WCOrderListFragment_ViewBinding implements Unbinder {
  private WCOrderListFragment target;

  public WCOrderListFragment_ViewBinding(WCOrderListFragment target, View source) {
    this.target = target;

    // Both lookups fail, naming the field, if the id is missing or the view has a different type.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WCOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
  }
}
