/*
 * Connects the activity's annotated view fields to the views in its layout and later clears them.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup is by id, passes the field name for the error message, and casts the
 * view to the field's type. unbind detaches the activity first and then nulls every field it set,
 * so the activity must not use these views after unbinding.
 */
package com.cymedor.qlsc.core.ui.huodong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HuoDongListActivity_ViewBinding implements Unbinder {
  private HuoDongListActivity target;

  public HuoDongListActivity_ViewBinding(HuoDongListActivity target) {
    // This searches the whole window, so setContentView must run before this constructor; in
    // onCreate, ButterKnife.bind comes after it.
    this(target, target.getWindow().getDecorView());
  }

  public HuoDongListActivity_ViewBinding(HuoDongListActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or wrong view type fails here instead of leaving a
    // null field; the field refresh is bound to the id refrensh.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refresh'", SmartRefreshLayout.class);
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_shiming_num = Utils.findRequiredViewAsType(source, R.id.tv_shiming_num, "field 'tv_shiming_num'", TextView.class);
    target.tv_fufei_num = Utils.findRequiredViewAsType(source, R.id.tv_fufei_num, "field 'tv_fufei_num'", TextView.class);
    target.tv_huoyue_num = Utils.findRequiredViewAsType(source, R.id.tv_huoyue_num, "field 'tv_huoyue_num'", TextView.class);
    target.ll_get_code = Utils.findRequiredViewAsType(source, R.id.ll_get_code, "field 'll_get_code'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ivShiming = Utils.findRequiredViewAsType(source, R.id.iv_shiming, "field 'ivShiming'", ImageView.class);
    target.iv_yaoqing_code = Utils.findRequiredViewAsType(source, R.id.iv_yaoqing_code, "field 'iv_yaoqing_code'", ImageView.class);
    target.iv_yaoqing_close = Utils.findRequiredViewAsType(source, R.id.iv_yaoqing_close, "field 'iv_yaoqing_close'", ImageView.class);
    target.ll_poster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'll_poster'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HuoDongListActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listContent = null;
    target.ivUserPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tv_shiming_num = null;
    target.tv_fufei_num = null;
    target.tv_huoyue_num = null;
    target.ll_get_code = null;
    target.tv_num = null;
    target.ivShiming = null;
    target.iv_yaoqing_code = null;
    target.iv_yaoqing_close = null;
    target.ll_poster = null;
  }
}
