/*
 * Connects MeFragment's view fields and click handling to its layout through ButterKnife's
 * Unbinder contract. The constructor finds each view by id under the source view. It either stores
 * the view in a fragment field or keeps it here only as a click target, and some views get both.
 * Every click goes through a debouncing listener to the fragment's single onViewClicked method.
 * unbind may run only once: it drops the fragment reference, nulls every view field it set, and
 * detaches and forgets each click view, so no view keeps the fragment alive.
 */
package com.cymedor.qlsc.core.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.utils.RoundCornerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private MeFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener later. Some of these
   * views are also stored in fields on the fragment.
   */
  private View ivShimingClick;
  private View ivUserPhotoClick;
  private View tvCollectionOrderClick;
  private View tvAllOrderClick;
  private View tvConductOrderClick;
  private View tvCompleteOrderClick;
  private View tvMessageCenterClick;
  private View tvFankuiClick;
  private View tvWalletClick;
  private View tvInviteFriendsClick;
  private View tvSettingClick;
  private View tvHechengClick;
  private View tvZhuanzengCenterClick;
  private View tvGoodsOrderClick;
  private View ivCopyNumberClick;
  private View ivJishouImageClick;
  private View tvShopDzglClick;
  private View tvShopOrder1Click;
  private View tvShopOrder2Click;
  private View tvShopOrder3Click;
  private View tvShopOrder4Click;
  private View tvShopYjfkClick;
  private View tvShopSmrzClick;
  private View tvShopQbzxClick;
  private View tvShopXxzzClick;

  /**
   * Every findRequired call throws IllegalStateException when the id is missing under source. The
   * quoted text names the field or method in that message, so a layout without one of these ids
   * fails at bind time, not at first use.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. The cast throws if the view with that id
    // is not a LinearLayout.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is found once, cast into the
    // fragment's field, and the same View object is kept for its listener.
    View view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'ivUserPhoto' and method 'onViewClicked'");
    target.ivUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    ivUserPhotoClick = view;
    // The anonymous listener captures target, so the view holds a reference to the fragment until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener here calls the same method with the clicked view, so onViewClicked has to
        // tell the sources apart by that view.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shiming, "field 'ivShiming' and method 'onViewClicked'");
    target.ivShiming = Utils.castView(view, R.id.iv_shiming, "field 'ivShiming'", ImageView.class);
    ivShimingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The plain field bindings that follow have no listener, so unbind only needs to null them on
    // the fragment.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llBlindBox = Utils.findRequiredViewAsType(source, R.id.ll_blind_box, "field 'llBlindBox'", LinearLayout.class);
    target.tvBlindBox = Utils.findRequiredViewAsType(source, R.id.tv_blind_box, "field 'tvBlindBox'", TextView.class);
    target.tvBlindBoxx = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_x, "field 'tvBlindBoxx'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvCollectionx = Utils.findRequiredViewAsType(source, R.id.tv_collection_x, "field 'tvCollectionx'", TextView.class);
    target.list_collection = Utils.findRequiredViewAsType(source, R.id.list_collection, "field 'list_collection'", RecyclerView.class);
    target.list_box = Utils.findRequiredViewAsType(source, R.id.list_box, "field 'list_box'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.img_vip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'img_vip'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tvNotReadNumber = Utils.findRequiredViewAsType(source, R.id.tv_not_read_number, "field 'tvNotReadNumber'", TextView.class);
    // The error text names both the field and the method because this view serves both roles; a
    // wrong id or type is reported against both.
    view = Utils.findRequiredView(source, R.id.tv_invite_friends, "field 'tv_invite_friends' and method 'onViewClicked'");
    target.tv_invite_friends = Utils.castView(view, R.id.tv_invite_friends, "field 'tv_invite_friends'", TextView.class);
    tvInviteFriendsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hecheng, "field 'tv_hecheng' and method 'onViewClicked'");
    target.tv_hecheng = Utils.castView(view, R.id.tv_hecheng, "field 'tv_hecheng'", TextView.class);
    tvHechengClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // More plain field bindings; like the earlier run, they are only found, cast and stored on the
    // fragment.
    target.ll_down = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'll_down'", LinearLayout.class);
    target.llColl = Utils.findRequiredViewAsType(source, R.id.ll_coll, "field 'llColl'", LinearLayout.class);
    target.ll_number = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'll_number'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Cast to RoundCornerImageView, the type the fragment field is declared with, so the view
    // under this id must be of that class or the cast throws.
    view = Utils.findRequiredView(source, R.id.iv_jishou_image, "field 'iv_jishou_image' and method 'onViewClicked'");
    target.iv_jishou_image = Utils.castView(view, R.id.iv_jishou_image, "field 'iv_jishou_image'", RoundCornerImageView.class);
    ivJishouImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_js = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rl_js'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zhuanzeng_center, "field 'tv_zhuanzeng_center' and method 'onViewClicked'");
    target.tv_zhuanzeng_center = Utils.castView(view, R.id.tv_zhuanzeng_center, "field 'tv_zhuanzeng_center'", TextView.class);
    tvZhuanzengCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last view that is both a field and a click target. Seven views in all take this path.
    view = Utils.findRequiredView(source, R.id.tv_collection_order, "field 'tv_collection_order' and method 'onViewClicked'");
    target.tv_collection_order = Utils.castView(view, R.id.tv_collection_order, "field 'tv_collection_order'", TextView.class);
    tvCollectionOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, views are found only for their click. No fragment field refers to them, so the
    // private field is the binding's only handle for unbinding them. There are eighteen of these.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClicked'");
    tvAllOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conduct_order, "method 'onViewClicked'");
    tvConductOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_order, "method 'onViewClicked'");
    tvCompleteOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_center, "method 'onViewClicked'");
    tvMessageCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fankui, "method 'onViewClicked'");
    tvFankuiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    tvWalletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_order, "method 'onViewClicked'");
    tvGoodsOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The error text names only the method, since the fragment keeps no field for this view. A
    // missing id is still reported, as it is for the other click-only views.
    view = Utils.findRequiredView(source, R.id.iv_copy_number, "method 'onViewClicked'");
    ivCopyNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The tv_shop_* views use the same click-only pattern and the same shared handler as the views
    // above.
    view = Utils.findRequiredView(source, R.id.tv_shop_dzgl, "method 'onViewClicked'");
    tvShopDzglClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_order1, "method 'onViewClicked'");
    tvShopOrder1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_order2, "method 'onViewClicked'");
    tvShopOrder2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_order3, "method 'onViewClicked'");
    tvShopOrder3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_order4, "method 'onViewClicked'");
    tvShopOrder4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_yjfk, "method 'onViewClicked'");
    tvShopYjfkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_smrz, "method 'onViewClicked'");
    tvShopSmrzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_qbzx, "method 'onViewClicked'");
    tvShopQbzxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_xxzz, "method 'onViewClicked'");
    tvShopXxzzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Undoes the constructor: fields are cleared first, then listeners.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // The first call sets target to null, so any later call fails here instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 28 fragment fields the constructor assigned (21 field-only views plus the 7 that
    // are also click targets), so the fragment keeps no views from a destroyed layout.
    target.llTop = null;
    target.ivUserPhoto = null;
    target.ivShiming = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llBlindBox = null;
    target.tvBlindBox = null;
    target.tvBlindBoxx = null;
    target.llCollection = null;
    target.tvCollection = null;
    target.tvCollectionx = null;
    target.list_collection = null;
    target.list_box = null;
    target.refresh = null;
    target.llShop = null;
    target.img_vip = null;
    target.iv_vip = null;
    target.tvNotReadNumber = null;
    target.tv_invite_friends = null;
    target.tv_hecheng = null;
    target.ll_down = null;
    target.llColl = null;
    target.ll_number = null;
    target.tvNumber = null;
    target.iv_jishou_image = null;
    target.rl_js = null;
    target.tv_zhuanzeng_center = null;
    target.tv_collection_order = null;

    // Each listener is removed before its reference is dropped, because the listener captured
    // target. A view that outlives the binding then no longer points back to the fragment.
    ivUserPhotoClick.setOnClickListener(null);
    ivUserPhotoClick = null;
    ivShimingClick.setOnClickListener(null);
    ivShimingClick = null;
    tvInviteFriendsClick.setOnClickListener(null);
    tvInviteFriendsClick = null;
    tvHechengClick.setOnClickListener(null);
    tvHechengClick = null;
    ivJishouImageClick.setOnClickListener(null);
    ivJishouImageClick = null;
    tvZhuanzengCenterClick.setOnClickListener(null);
    tvZhuanzengCenterClick = null;
    tvCollectionOrderClick.setOnClickListener(null);
    tvCollectionOrderClick = null;
    // The click-only views are released the same way. Together with the seven above, all 25 click
    // fields end up null.
    tvAllOrderClick.setOnClickListener(null);
    tvAllOrderClick = null;
    tvConductOrderClick.setOnClickListener(null);
    tvConductOrderClick = null;
    tvCompleteOrderClick.setOnClickListener(null);
    tvCompleteOrderClick = null;
    tvMessageCenterClick.setOnClickListener(null);
    tvMessageCenterClick = null;
    tvFankuiClick.setOnClickListener(null);
    tvFankuiClick = null;
    tvWalletClick.setOnClickListener(null);
    tvWalletClick = null;
    tvSettingClick.setOnClickListener(null);
    tvSettingClick = null;
    tvGoodsOrderClick.setOnClickListener(null);
    tvGoodsOrderClick = null;
    ivCopyNumberClick.setOnClickListener(null);
    ivCopyNumberClick = null;
    tvShopDzglClick.setOnClickListener(null);
    tvShopDzglClick = null;
    tvShopOrder1Click.setOnClickListener(null);
    tvShopOrder1Click = null;
    tvShopOrder2Click.setOnClickListener(null);
    tvShopOrder2Click = null;
    tvShopOrder3Click.setOnClickListener(null);
    tvShopOrder3Click = null;
    tvShopOrder4Click.setOnClickListener(null);
    tvShopOrder4Click = null;
    tvShopYjfkClick.setOnClickListener(null);
    tvShopYjfkClick = null;
    tvShopSmrzClick.setOnClickListener(null);
    tvShopSmrzClick = null;
    tvShopQbzxClick.setOnClickListener(null);
    tvShopQbzxClick = null;
    tvShopXxzzClick.setOnClickListener(null);
    tvShopXxzzClick = null;
  }
}
