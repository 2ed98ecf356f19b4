/*
 * ButterKnife binder that looks up TurnAddPeopleActivity's six bound views in its layout and
 * clears the fields again on unbind.
 */
package com.cymedor.qlsc.core.ui.turnadd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TurnAddPeopleActivity_ViewBinding implements Unbinder {
  private TurnAddPeopleActivity target;

  public TurnAddPeopleActivity_ViewBinding(TurnAddPeopleActivity target) {
    // Uses the activity's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TurnAddPeopleActivity_ViewBinding(TurnAddPeopleActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class; the quoted field
    // name goes into the error raised when the view is missing or of another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tv_zz_rule = Utils.findRequiredViewAsType(source, R.id.tv_zz_rule, "field 'tv_zz_rule'", TextView.class);
    target.ll_people = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'll_people'", LinearLayout.class);
    target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    TurnAddPeopleActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tv_zz_rule = null;
    target.ll_people = null;
    target.iv_user_photo = null;
    target.tv_name = null;
    target.tv_phone = null;
  }
}
