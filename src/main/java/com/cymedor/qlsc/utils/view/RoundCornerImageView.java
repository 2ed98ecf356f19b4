package com.cymedor.qlsc.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same rounded-corner ImageView as utils.RoundCornerImageView, under the name these layouts use.
 */
public class RoundCornerImageView extends com.cymedor.qlsc.utils.RoundCornerImageView {

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
