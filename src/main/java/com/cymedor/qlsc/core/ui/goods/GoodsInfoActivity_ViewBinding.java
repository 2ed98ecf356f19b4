/*
 * Wires GoodsInfoActivity's fields to its layout. Sixteen views are stored in activity fields, and
 * four views, ll_number, iv_copy_number, iv_backs and tv_user_home, send clicks to the shared
 * onViewClicked. iv_backs and tv_user_home are bound only for clicks and get no field. The four
 * clickable views are kept here so unbind can take their listeners off; construct after
 * setContentView and unbind once.
 */
package com.cymedor.qlsc.core.ui.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;
import com.cymedor.qlsc.utils.view.ScrollViewWeb;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  private GoodsInfoActivity target;

  private View ivBacksClick;
  private View ivCopyNumberClick;
  private View llNumberClick;
  private View tvUserHomeClick;

  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // The decor view is used as root, so the layout must already be set or every required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if its id is absent from the layout, so a missing
    // view surfaces here, not on first use.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    // CircleImageView comes from the hdodenhof library; the cast fails at bind time if the layout
    // holds another type at this id.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvNft = Utils.findRequiredViewAsType(source, R.id.tv_nft, "field 'tvNft'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    // The id constant here is R.id.webView, in camel case unlike the others, so the layout must
    // use that exact id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_yuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tv_yuyue'", TextView.class);
    target.iv_wechat_group_code = Utils.findRequiredViewAsType(source, R.id.iv_wechat_group_code, "field 'iv_wechat_group_code'", ImageView.class);
    // findRequiredView followed by castView splits lookup and cast, so the same view both fills
    // ll_number and receives the click listener.
    View view = Utils.findRequiredView(source, R.id.ll_number, "field 'll_number' and method 'onViewClicked'");
    target.ll_number = Utils.castView(view, R.id.ll_number, "field 'll_number'", LinearLayout.class);
    llNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Like ll_number, this view fills a field and also gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_copy_number, "field 'ivCopyNumber' and method 'onViewClicked'");
    target.ivCopyNumber = Utils.castView(view, R.id.iv_copy_number, "field 'ivCopyNumber'", ImageView.class);
    ivCopyNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ScrollViewWeb is the app's own scroll view type from its utils package; binding fails if the
    // layout uses a stock ScrollView here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollViewWeb.class);
    // The message names only the method because iv_backs has no field; the view is still required
    // and is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onViewClicked'");
    ivBacksClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_user_home is bound the same way, click-only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_user_home, "method 'onViewClicked'");
    tvUserHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // A second unbind throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released along with the layout; any use of them after
    // unbind meets null.
    target.goodsImg = null;
    target.ivUserPhoto = null;
    target.tvName = null;
    target.tvGoodsName = null;
    target.tvNft = null;
    target.tvNum = null;
    target.tvGoodsPrice = null;
    target.tvPay = null;
    target.webView = null;
    target.tv_yuyue = null;
    target.iv_wechat_group_code = null;
    target.ll_number = null;
    target.tvNumber = null;
    target.tvPhone = null;
    target.ivCopyNumber = null;
    target.scrollView = null;

    // Each listener is removed before its reference is dropped; the two click-only views are
    // reachable only through these kept references.
    llNumberClick.setOnClickListener(null);
    llNumberClick = null;
    ivCopyNumberClick.setOnClickListener(null);
    ivCopyNumberClick = null;
    ivBacksClick.setOnClickListener(null);
    ivBacksClick = null;
    tvUserHomeClick.setOnClickListener(null);
    tvUserHomeClick = null;
  }
}
