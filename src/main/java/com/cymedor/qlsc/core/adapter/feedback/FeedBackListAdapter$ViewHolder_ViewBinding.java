/*
 * Links a feedback row's view holder to its seven child views by resource id when constructed.
 * unbind() later clears those references. Each lookup expects the view to exist with the given
 * type, and the quoted field name is used to describe the field if the lookup fails.
 */
package com.cymedor.qlsc.core.adapter.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedBackListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeedBackListAdapter.ViewHolder target;

    public FeedBackListAdapter$ViewHolder_ViewBinding(FeedBackListAdapter.ViewHolder target, View source) {
        // The target is kept so unbind() can null the same fields it filled here.
        this.target = target;

        target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.list_img = Utils.findRequiredViewAsType(source, R.id.list_img, "field 'list_img'", RecyclerView.class);
        target.list_msg_list = Utils.findRequiredViewAsType(source, R.id.list_msg_list, "field 'list_msg_list'", RecyclerView.class);
        target.tv_more_list = Utils.findRequiredViewAsType(source, R.id.tv_more_list, "field 'tv_more_list'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedBackListAdapter.ViewHolder target = this.target;
        // unbind() works only once. The first call clears the target, so a second call fails here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the stale state check above fails on any
        // later call.
        this.target = null;

        target.iv_user_photo = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_content = null;
        target.list_img = null;
        target.list_msg_list = null;
        target.tv_more_list = null;
    }
}
