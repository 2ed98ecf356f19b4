/*
 * Wires UserInfoActivity's fields and click handling to its layout and undoes both on unbind. The
 * constructor looks up each required id under the given root and assigns three text views and the
 * avatar. It attaches a debouncing listener to four views, and each listener calls onViewClicked.
 * The clickable views are kept in fields so unbind can detach their listeners before dropping
 * them.
 */
package com.cymedor.qlsc.core.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    private View civPhotoView;
    private View llUserLogoView;
    private View llNickNameView;
    private View llSexView;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // With no root given, the activity's window decor view is searched, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // civ_photo is both a bound field and a click target, so it is fetched once as a plain
        // View, cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.civ_photo, "field 'civPhoto' and method 'onViewClicked'");
        target.civPhoto = Utils.castView(view, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
        civPhotoView = view;
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // runs, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_logo, "method 'onViewClicked'");
        llUserLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'onViewClicked'");
        llNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        llSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second call throws because target was already cleared here, so the listeners below are
        // removed only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civPhoto = null;
        target.tvUserName = null;
        target.tvPhone = null;
        target.tvSex = null;

        civPhotoView.setOnClickListener(null);
        civPhotoView = null;
        llUserLogoView.setOnClickListener(null);
        llUserLogoView = null;
        llNickNameView.setOnClickListener(null);
        llNickNameView = null;
        llSexView.setOnClickListener(null);
        llSexView = null;
    }
}
