/*
 * Connects InviteFriendsActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields, and attaches debouncing click listeners that
 * forward to onViewClicked. The five clickable views are kept in fields so that unbind can detach
 * their listeners. unbind may succeed only once; it clears the activity's view fields and these
 * references.
 */
package com.cymedor.qlsc.core.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.utils.view.FirstInViewPagerTabView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private InviteFriendsActivity target;

  /**
   * Holds the ll_poster view so unbind can remove its click listener.
   */
  private View view2131362304;

  /**
   * Holds the tv_quxiao view for listener removal in unbind.
   */
  private View view2131362825;

  /**
   * Holds the btn_get_auth_code view for listener removal in unbind.
   */
  private View view2131361964;

  /**
   * Holds the tv_download view for listener removal in unbind.
   */
  private View view2131362739;

  /**
   * Holds the tv_copy_connection view for listener removal in unbind.
   */
  private View view2131362733;

  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, with a message naming the field, when the id is missing or the
    // view has a different type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_context, "field 'listContent'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", FirstInViewPagerTabView.class);
    // ll_poster is both a field and a click target. It is looked up once, then cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_poster, "field 'llPoster' and method 'onViewClicked'");
    target.llPoster = Utils.castView(view, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
    view2131362304 = view;
    // Each listener forwards the clicked view to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvYishimingNum = Utils.findRequiredViewAsType(source, R.id.tv_yishiming_num, "field 'tvYishimingNum'", TextView.class);
    target.tvWeishimingNum = Utils.findRequiredViewAsType(source, R.id.tv_weishiming_num, "field 'tvWeishimingNum'", TextView.class);
    // These views are bound only for clicks and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onViewClicked'");
    view2131362825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "method 'onViewClicked'");
    view2131361964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
    view2131362739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_connection, "method 'onViewClicked'");
    view2131362733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
    target.viewPager = null;
    target.tabView = null;
    target.llPoster = null;
    target.tvNum = null;
    target.tvYishimingNum = null;
    target.tvWeishimingNum = null;

    // Removing the listeners means the views no longer reference the activity through them.
    view2131362304.setOnClickListener(null);
    view2131362304 = null;
    view2131362825.setOnClickListener(null);
    view2131362825 = null;
    view2131361964.setOnClickListener(null);
    view2131361964 = null;
    view2131362739.setOnClickListener(null);
    view2131362739 = null;
    view2131362733.setOnClickListener(null);
    view2131362733 = null;
  }
}
