// Stands in for the phone: starts the launcher activity under Robolectric, follows the activities it
// starts, prints each screen's visible texts, taps and types by view id name (-Dtaps=tv_ok,et_phone=138...,tv_goods_name#2 for the third such view)
// and takes a screenshot (-Dshot=file.png). Run: mvn -q test -Dtest=Launch (the server must be running).
package com.cymedor.qlsc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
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
    private android.widget.Toast lastToast;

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
                Activity done = stack.remove(stack.size() - 1);
                try { // hands a result back to the screen that asked for one
                    shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notAskedFor) {
                    // started without startActivityForResult
                }
            }
        }
    }

    private void tap(String tap) throws Exception {
        String name = tap.contains("=") ? tap.substring(0, tap.indexOf('=')) : tap;
        // name#n: the n-th view (from 0) with that id, e.g. the third row of a list
        int nth = name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) : 0;
        name = name.contains("#") ? name.substring(0, name.indexOf('#')) : name;
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.cymedor.qlsc");
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            find(dialog.getWindow().getDecorView(), id, found);
        }
        if (found.isEmpty()) find(top().getWindow().getDecorView(), id, found);
        View v = found.size() > nth ? found.get(nth) : null;
        if (v == null) {
            System.out.println("--- no view " + name + " on " + top().getClass().getSimpleName());
            return;
        }
        System.out.println("--- " + tap);
        if (tap.contains("=") && v instanceof android.widget.ProgressBar) { // drags a slider, e.g. sb_huakuai=100
            ((android.widget.ProgressBar) v).setProgress(Integer.parseInt(tap.substring(tap.indexOf('=') + 1)));
        } else if (tap.contains("=")) {
            ((TextView) v).setText(tap.substring(tap.indexOf('=') + 1));
        } else {
            // a finger on a plain view inside a list row taps the row
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }
        settle();
    }

    private static void find(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    private void print() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) System.out.println("=== toast: " + ShadowToast.getTextOfLatestToast());
        lastToast = toast;
        Activity a = top();
        System.out.println("=== " + a.getClass().getName());
        dump(a.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("=== dialog");
            dump(dialog.getWindow().getDecorView(), "");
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
