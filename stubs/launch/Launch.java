// Stands in for the phone: starts the launcher activity under Robolectric, follows the activities it
// starts, prints each screen's visible texts, taps and types by view id name (-Dtaps=tv_ok,et_phone=138...;
// ll_item#2 is the second view with that id; "enter" presses the enter key in the field typed last; a tap
// goes to the nearest clickable view, as a touch does) and takes a screenshot (-Dshot=file.png).
// Run: mvn -q test -Dtest=Launch (the server must be running).
package com.cymedor.qlsc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    private final List<Activity> stack = new ArrayList<>();
    private View typed;
    private String toast;

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        print();
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty()) continue;
            tap(tap.trim());
            print();
        }
        String shot = System.getProperty("shot");
        if (shot != null) {
            View root = top().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + shot);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(cls, intent).setup().get());
        settle();
    }

    private Activity top() {
        return stack.get(stack.size() - 1);
    }

    /** Lets the network replies, posted work and started activities through. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                for (Activity a : stack) {
                    next = shadowOf(a).getNextStartedActivity();
                    if (next != null) break;
                }
            }
            if (next != null && next.getComponent() != null) {
                open(next);
                return;
            }
            while (stack.size() > 1 && top().isFinishing()) {
                Activity finished = stack.remove(stack.size() - 1);
                ShadowActivity done = shadowOf(finished);
                if (done.getResultIntent() != null) {
                    shadowOf(top()).receiveResult(finished.getIntent(), done.getResultCode(), done.getResultIntent());
                }
            }
        }
    }

    private void tap(String tap) throws Exception {
        if (tap.equals("enter") && typed != null) {
            System.out.println("--- enter");
            typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            settle();
            return;
        }
        String name = tap.contains("=") ? tap.substring(0, tap.indexOf('=')) : tap;
        int[] nth = {name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) : 1};
        name = name.contains("#") ? name.substring(0, name.indexOf('#')) : name;
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.cymedor.qlsc");
        View v = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            v = find(dialog.getWindow().getDecorView(), id, nth);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (v == null && popup != null && popup.isShowing()) v = find(popup.getContentView(), id, nth);
        if (v == null) v = find(top().getWindow().getDecorView(), id, nth);
        if (v == null) {
            System.out.println("--- no view " + name + " on " + top().getClass().getSimpleName());
            return;
        }
        System.out.println("--- " + tap);
        if (tap.contains("=")) {
            ((TextView) v).setText(tap.substring(tap.indexOf('=') + 1));
            typed = v;
        } else {
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }
        settle();
    }

    /** The nth[0]-th view with that id, depth first. */
    private static View find(View root, int id, int[] nth) {
        if (root.getId() == id && --nth[0] == 0) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), id, nth);
            if (v != null) return v;
        }
        return null;
    }

    private void print() {
        Activity a = top();
        System.out.println("=== " + a.getClass().getName());
        dump(a.getWindow().getDecorView(), "");
        String latest = ShadowToast.getTextOfLatestToast();
        if (latest != null && !latest.equals(toast)) System.out.println("=== toast: " + (toast = latest));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("=== dialog");
            dump(dialog.getWindow().getDecorView(), "");
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("=== popup");
            dump(popup.getContentView(), "");
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "";
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // a view without a resource id
            }
            System.out.println(indent + id + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
