/*
 * Binds an OrderInfoAcyivity's view fields to the views in its layout and later clears them. The
 * constructor looks up each id under a root view and stores the typed view directly in the
 * activity's field. For that to compile, those fields must not be private. unbind() nulls the same
 * fields and may succeed only once per binding instance.
 */
package com.cymedor.qlsc.core.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class OrderInfoAcyivity_ViewBinding implements Unbinder {
  private OrderInfoAcyivity target;

  /**
   * Searches from the window's decor view, so the window must already hold the activity's content
   * when this runs, or the first lookup throws.
   */
  public OrderInfoAcyivity_ViewBinding(OrderInfoAcyivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or its view is not of the stated class.
   * The quoted field name only labels that error, and fields assigned before a failing lookup stay
   * set.
   */
  public OrderInfoAcyivity_ViewBinding(OrderInfoAcyivity target, View source) {
    this.target = target;

    target.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsContext = Utils.findRequiredViewAsType(source, R.id.tv_goods_context, "field 'tvGoodsContext'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderOn = Utils.findRequiredViewAsType(source, R.id.tv_order_on, "field 'tvOrderOn'", TextView.class);
    target.listContext = Utils.findRequiredViewAsType(source, R.id.list_context, "field 'listContext'", RecyclerView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_pay_type_text = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_text, "field 'tv_pay_type_text'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_order_type_text = Utils.findRequiredViewAsType(source, R.id.tv_order_type_text, "field 'tv_order_type_text'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoAcyivity target = this.target;
    // Nulling this.target before clearing the fields makes a second unbind() throw
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released even while the activity object lives on.
    target.tvStates = null;
    target.tvConnect = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsContext = null;
    target.tvOrderPrice = null;
    target.tvOrderOn = null;
    target.listContext = null;
    target.llGoods = null;
    target.ll_pay = null;
    target.tv_no = null;
    target.tv_pay = null;
    target.tv_pay_type_text = null;
    target.tv_create_time = null;
    target.tv_pay_time = null;
    target.tv_order_type_text = null;
  }
}
