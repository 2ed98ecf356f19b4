/*
 * Connects FeedBackInfoActivity's eight view fields to the views in its layout, and clears them
 * again. The constructor looks up each id under a root view, checks its type and stores it on the
 * target. unbind may be called only once and nulls the same eight fields.
 */
package com.cymedor.qlsc.core.ui.me.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedBackInfoActivity_ViewBinding implements Unbinder {
  private FeedBackInfoActivity target;

  @UiThread
  public FeedBackInfoActivity_ViewBinding(FeedBackInfoActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the content set by
    // setContentView and must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackInfoActivity_ViewBinding(FeedBackInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type, and the quoted field
    // name is used in that failure message.
    target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.list_img = Utils.findRequiredViewAsType(source, R.id.list_img, "field 'list_img'", RecyclerView.class);
    target.list_msg_list = Utils.findRequiredViewAsType(source, R.id.list_msg_list, "field 'list_msg_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is detached before its fields are cleared, so a second unbind finds null and
    // throws.
    FeedBackInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity object from holding on to its old view tree.
    target.refrensh = null;
    target.tvSubmit = null;
    target.iv_user_photo = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.list_img = null;
    target.list_msg_list = null;
  }
}
