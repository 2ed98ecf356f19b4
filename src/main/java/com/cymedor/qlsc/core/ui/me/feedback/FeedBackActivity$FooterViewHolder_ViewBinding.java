/*
 * Binds the footer holder's upload ImageView from the source view on construction and clears it on
 * unbind, which works once: a second unbind finds target already null and throws
 * IllegalStateException.
 */
package com.cymedor.qlsc.core.ui.me.feedback;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class FeedBackActivity$FooterViewHolder_ViewBinding implements Unbinder {
  private FeedBackActivity.FooterViewHolder target;

  public FeedBackActivity$FooterViewHolder_ViewBinding(FeedBackActivity.FooterViewHolder target,
      View source) {
    this.target = target;

    // Throws if the source holds no view with this id or that view is not an ImageView.
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUpload = null;
  }
}
