/*
 * Connects NickNameActivity's nickname field and its tvLogout view to the inflated layout, and
 * clears both when released.
 */
package com.cymedor.qlsc.core.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.customeview.widgets.XEditText;
import com.cymedor.qlsc.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Uses the decor view as the search root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(NickNameActivity target, View source) {
    this.target = target;

    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", XEditText.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // Release can happen only once. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.tvLogout = null;
  }
}
