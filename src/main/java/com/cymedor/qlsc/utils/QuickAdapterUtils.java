/*
 * Supplies the shared empty-list view.
 */
package com.cymedor.qlsc.utils;

import android.app.Activity;
import android.view.View;

import com.cymedor.qlsc.R;

public class QuickAdapterUtils {

    public static QuickAdapterUtils newInstance() {
        return new QuickAdapterUtils();
    }

    public View getNodataView(Activity context){
       // The view is inflated with a null root and not attached, so it has no parent and the
       // caller must add it to a layout.
       return context.getLayoutInflater().inflate(R.layout.view_list_empty, null, false);
    }
}
