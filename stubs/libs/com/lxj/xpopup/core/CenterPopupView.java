// Stands in for XPopup's CenterPopupView (com.lxj.xpopup.core), which no registry serves: a BasePopupView whose Dialog sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
