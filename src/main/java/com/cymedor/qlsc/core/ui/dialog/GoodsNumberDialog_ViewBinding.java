/*
 * Assigns the dialog's view fields by id from a root view and clears them again on unbind. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails when a view is missing or has
 * another type, so the layout must contain every id listed. The dialog itself binds with its
 * inflated content view; the one-argument constructor searches the window's decor view instead.
 */
package com.cymedor.qlsc.core.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;

public class GoodsNumberDialog_ViewBinding implements Unbinder {
  private GoodsNumberDialog target;

  @UiThread
  public GoodsNumberDialog_ViewBinding(GoodsNumberDialog target) {
    // The decor view holds the content once setContentView has run, so this form is meant for use
    // after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsNumberDialog_ViewBinding(GoodsNumberDialog target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view cannot be found or
    // cast.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    target.btnAccepet = Utils.findRequiredViewAsType(source, R.id.btn_accepet, "field 'btnAccepet'", CheckBox.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_userhave = Utils.findRequiredViewAsType(source, R.id.tv_userhave, "field 'tv_userhave'", TextView.class);
    target.tv_js_num = Utils.findRequiredViewAsType(source, R.id.tv_js_num, "field 'tv_js_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsNumberDialog target = this.target;
    // Clearing target first makes unbind work once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.ivDismiss = null;
    target.btnAccepet = null;
    target.tv_total_num = null;
    target.tv_userhave = null;
    target.tv_js_num = null;
  }
}
