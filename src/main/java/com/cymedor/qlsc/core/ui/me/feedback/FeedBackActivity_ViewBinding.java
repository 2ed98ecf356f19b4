/*
 * Looks up the six views of the feedback screen by id, assigns them to the activity's fields, and
 * nulls them all again on unbind. The one-argument constructor uses the window's decor view as the
 * root, so the layout must already be set; onCreate calls setContentView before ButterKnife.bind.
 * Unbind works once; a second call throws because target is already cleared.
 */
package com.cymedor.qlsc.core.ui.me.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the whole window, so each id must exist in the content layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, stopping the bind
    // at the first failure.
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.listUpload = Utils.findRequiredViewAsType(source, R.id.list_upload, "field 'listUpload'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.tv_more_list = Utils.findRequiredViewAsType(source, R.id.tv_more_list, "field 'tv_more_list'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.etContent = null;
    target.listUpload = null;
    target.tvSubmit = null;
    target.listContent = null;
    target.tv_more_list = null;
  }
}
