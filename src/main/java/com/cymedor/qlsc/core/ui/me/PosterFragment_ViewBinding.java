/*
 * Binds a PosterFragment's four view fields to views found by id under a given root, and clears
 * them again on unbind. The constructor needs a layout that holds every id, since each lookup is
 * required. unbind then nulls the same fields and may run only once.
 */
package com.cymedor.qlsc.core.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class PosterFragment_ViewBinding implements Unbinder {
    private PosterFragment target;

    public PosterFragment_ViewBinding(PosterFragment target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.ivLinkCode = Utils.findRequiredViewAsType(source, R.id.iv_link_code, "field 'ivLinkCode'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PosterFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.ivLinkCode = null;
        target.tvName = null;
        target.rl_all = null;
    }
}
