/*
 * Links a feedback type row's holder to its container, name text and icon views by resource id.
 * unbind() clears them again, and it may be called only once.
 */
package com.cymedor.qlsc.core.adapter.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymedor.qlsc.R;

public class TypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TypeListAdapter.ViewHolder target;

    public TypeListAdapter$ViewHolder_ViewBinding(TypeListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ll_FlashBackPage = Utils.findRequiredViewAsType(source, R.id.ll_FlashBackPage, "field 'll_FlashBackPage'", LinearLayout.class);
        target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        TypeListAdapter.ViewHolder target = this.target;
        // A second unbind() is rejected, because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_FlashBackPage = null;
        target.tv_item_name = null;
        target.iv_image = null;
    }
}
