/*
 * ButterKnife binder that fills UserHomeActivity's list, avatar and name fields from its layout
 * and clears them on unbind.
 */
package com.cymedor.qlsc.core.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHomeActivity_ViewBinding implements Unbinder {
  private UserHomeActivity target;

  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserHomeActivity_ViewBinding(UserHomeActivity target, View source) {
    this.target = target;

    // Field listContent is bound to id list_context; the quoted name appears in the error if that
    // view is missing.
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_context, "field 'listContent'", RecyclerView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    UserHomeActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContent = null;
    target.ivUserPhoto = null;
    target.tvName = null;
  }
}
