/*
 * Binds TurnAddConfirmActivity's four view fields to the views with matching ids and sets them
 * back to null on unbind; ButterKnife.bind(this) in the activity creates this binding.
 */
package com.cymedor.qlsc.core.ui.turnadd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TurnAddConfirmActivity_ViewBinding implements Unbinder {
  private TurnAddConfirmActivity target;

  public TurnAddConfirmActivity_ViewBinding(TurnAddConfirmActivity target) {
    // Lookups search the window's decor view, so this binding only works once setContentView has
    // filled it.
    this(target, target.getWindow().getDecorView());
  }

  public TurnAddConfirmActivity_ViewBinding(TurnAddConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name goes into that error message.
    target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TurnAddConfirmActivity target = this.target;
    // Calling unbind twice throws; target is cleared before the fields so the binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user_photo = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.listContent = null;
  }
}
