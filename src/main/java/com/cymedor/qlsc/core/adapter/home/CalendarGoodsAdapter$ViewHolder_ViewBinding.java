/*
 * Binds the tv_time and list_content views of a CalendarGoodsAdapter.ViewHolder when constructed,
 * and clears them in unbind.
 */
package com.cymedor.qlsc.core.adapter.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class CalendarGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarGoodsAdapter.ViewHolder target;

  public CalendarGoodsAdapter$ViewHolder_ViewBinding(CalendarGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view must exist under this id with this type, or ButterKnife fails the bind here.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.list_content = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'list_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarGoodsAdapter.ViewHolder target = this.target;
    // Unbinding works only once, and a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.list_content = null;
  }
}
