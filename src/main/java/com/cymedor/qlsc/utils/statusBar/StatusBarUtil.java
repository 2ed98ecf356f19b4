/*
 * Sets the colour of the status-bar icons and, optionally, makes the status bar transparent with
 * the layout extended beneath it. It does this by editing the window flags and the decor view's
 * system UI flags.
 */
package com.cymedor.qlsc.utils.statusBar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * dark = dark status-bar icons (for a light background). transparent = draw the layout under a
     * transparent status bar, which StatusBarUtils then pads for.
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean transparent) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from the current flags so that flags already set are kept.
        int flags = decor.getSystemUiVisibility();
        if (transparent) {
            // The translucent flag draws a scrim, so it is cleared. The transparent colour set
            // below only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets content start at the top of the screen; LAYOUT_STABLE keeps
            // the insets the same when bars show or hide.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // Dark icons exist only from API 23; below that the icon colour is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing the flag gives light icons for a dark background.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
    }
}
