/*
 * A ScrollView subclass with only the inflation constructor, adding no behavior of its own.
 */
package com.cymedor.qlsc.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewWeb extends ScrollView {

    public ScrollViewWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
