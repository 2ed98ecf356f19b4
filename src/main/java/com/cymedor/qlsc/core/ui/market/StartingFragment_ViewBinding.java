/*
 * Fills StartingFragment's listContent and refrensh from a given root view, and clears both again
 * in unbind, which throws if it runs twice.
 */
package com.cymedor.qlsc.core.ui.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cymedor.qlsc.R;

public class StartingFragment_ViewBinding implements Unbinder {
    private StartingFragment target;

    /**
     * There is no decor-view constructor here; the caller passes the fragment's root view.
     */
    public StartingFragment_ViewBinding(StartingFragment target, View source) {
        this.target = target;

        target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RecyclerView.class);
        target.refrensh = Utils.findRequiredViewAsType(source, R.id.refrensh, "field 'refrensh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StartingFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listContent = null;
        target.refrensh = null;
    }
}
