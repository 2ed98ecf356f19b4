/*
 * Fills ConsignmentFragment's five view fields from its root view and clears them on unbind. The
 * constructor looks each id up with Utils.findRequiredViewAsType, which throws when a view is
 * missing or has another type. unbind nulls the fields and the stored target.
 */
package com.cymedor.qlsc.core.ui.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;

public class ConsignmentFragment_ViewBinding implements Unbinder {
  private ConsignmentFragment target;

  public ConsignmentFragment_ViewBinding(ConsignmentFragment target, View source) {
    this.target = target;

    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", LinearLayout.class);
    target.tv_zuozhe = Utils.findRequiredViewAsType(source, R.id.tv_zuozhe, "field 'tv_zuozhe'", TextView.class);
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsignmentFragment target = this.target;
    // Because target is nulled below, a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.refrensh = null;
    target.ll_pop = null;
    target.tv_zuozhe = null;
    target.tv_goods = null;
  }
}
