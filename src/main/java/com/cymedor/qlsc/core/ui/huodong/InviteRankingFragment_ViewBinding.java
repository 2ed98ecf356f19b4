/*
 * Generated ButterKnife binding that assigns the fragment's listContent from the inflated view and
 * clears it again on unbind.
 */
package com.cymedor.qlsc.core.ui.huodong;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class InviteRankingFragment_ViewBinding implements Unbinder {
  private InviteRankingFragment target;

  public InviteRankingFragment_ViewBinding(InviteRankingFragment target, View source) {
    this.target = target;

    // Fails at once if the layout has no list_content view, or if that view is not a RecyclerView.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteRankingFragment target = this.target;
    // target is set to null by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
  }
}
