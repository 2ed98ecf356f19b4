// Stands in for the phone: starts the launcher activity under Robolectric, follows the activities it
// starts and drops those that close, answers the camera and the gallery with one picture, prints each
// screen's visible texts, taps and types by view id name (-Dtaps=tv_ok,et_phone=138...;
// sb_huakuai=100 moves a slider; ll_item#2 is the second view of that name, e.g. a list row; a name that is
// no id taps the view showing that text; a view that takes no click is touched in its middle; "enter" presses
// enter in the field typed last; "back" sends the back key to the top screen; "pull-down" and "pull-up" pull
// the list shown; "relaunch" starts the app again), allows the permissions the manifest asks for, and
// takes a screenshot (-Dshot=file.png). Run: mvn -q test -Dtest=Launch (the server must be running).
package com.cymedor.qlsc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** How each started activity was started, and the activity that asked for it. */
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();
    private final Map<Activity, Activity> askers = new HashMap<>();
    private View typed;
    private String lastToast;

    @Test
    public void run() throws Exception {
        String[] permissions = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Every permission the manifest requests is granted before the first screen opens, so no
        // permission dialog appears and the app never sees a refusal. A phone instead asks the
        // user for each dangerous permission at run time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        settle();
        print();
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.trim().isEmpty()) continue;
            tap(tap.trim());
            if (stack.isEmpty()) {
                System.out.println("=== the app has closed");
                return;
            }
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
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Lets the network replies and posted work through; opens every activity started, in order, and answers
     * what leaves the app; drops each finished activity wherever it stands, handing results back.
     */
    private void settle() throws Exception {
        // Each call runs at most 30 rounds of 200 ms of main-looper time, about 6 s in all. Work
        // posted further ahead stays queued until a later tap settles again, whereas a phone's
        // looper keeps running.
        for (int i = 0; i < 30 && !stack.isEmpty(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Robolectric hands back the last started first.
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                started.add(0, next);
            }
            for (ShadowActivity.IntentForResult request : started) {
                Activity asker = top();
                if (request.intent.getComponent() != null
                        && request.intent.getComponent().getPackageName().equals(asker.getPackageName())) {
                    open(request.intent);
                    requests.put(top(), request);
                    askers.put(top(), asker);
                } else {
                    answer(asker, request);
                }
            }
            Activity shown = top();
            for (int at = stack.size() - 1; at >= 0; at--) {
                Activity done = stack.get(at).get();
                if (!done.isFinishing()) continue;
                if (done == shown) stack.get(at).pause().stop();
                stack.remove(at).destroy();
                ShadowActivity.IntentForResult request = requests.remove(done);
                Activity asker = askers.remove(done);
                if (request != null && request.requestCode >= 0 && !asker.isDestroyed()) {
                    shadowOf(asker).receiveResult(request.intent, shadowOf(done).getResultCode(),
                            shadowOf(done).getResultIntent());
                }
            }
            if (!stack.isEmpty() && top() != shown) stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** Answers a request that leaves the app as a phone's user would: one picture taken or picked. */
    private void answer(Activity asker, ShadowActivity.IntentForResult request) throws Exception {
        Intent intent = request.intent;
        System.out.println("--- leaves the app: " + intent.getAction()
                + " " + (intent.getData() != null ? intent.getData() : intent.getType()));
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // Every request that leaves the app gets the same 400x400 plain JPEG. Only image
        // GET_CONTENT and IMAGE_CAPTURE are answered; any other such request gets no result at
        // all.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(70, 130, 180));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, picture);
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) && String.valueOf(intent.getType()).startsWith("image/")) {
            File file = new File(asker.getCacheDir(), "picked-" + System.currentTimeMillis() + ".jpg");
            Files.write(file.toPath(), picture.toByteArray());
            shadowOf(asker).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            shadowOf(asker.getContentResolver()).registerInputStreamSupplier(output,
                    () -> new ByteArrayInputStream(picture.toByteArray()));
            shadowOf(asker).receiveResult(intent, Activity.RESULT_OK, null);
        }
    }

    private void tap(String tap) throws Exception {
        System.out.println("--- " + tap);
        if (tap.equals("back")) {
            // The back key goes to the top activity's window only, so a dialog or popup above it
            // never receives it. On a phone, the focused window would get it.
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            settle();
            return;
        }
        if (tap.equals("enter") && typed != null) {
            // Only the key-down of enter is sent, with no key-up, straight to the field typed last
            // rather than to whichever view holds focus.
            typed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            settle();
            return;
        }
        if (tap.equals("relaunch")) {
            for (ActivityController<? extends Activity> c : stack) c.pause().stop().destroy();
            stack.clear();
            requests.clear();
            askers.clear();
            open(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
            settle();
            return;
        }
        if (tap.startsWith("pull-")) {
            for (View root : roots()) {
                SmartRefreshLayout layout = refreshLayout(root);
                if (layout == null) continue;
                if (tap.equals("pull-down")) layout.autoRefresh(); else layout.autoLoadMore();
                settle();
                return;
            }
            System.out.println("--- no list to pull on " + top().getClass().getSimpleName());
            return;
        }
        String target = tap.contains("=") ? tap.substring(0, tap.indexOf('=')) : tap;
        int index = 0;
        if (target.contains("#")) {
            index = Integer.parseInt(target.substring(target.indexOf('#') + 1)) - 1;
            target = target.substring(0, target.indexOf('#'));
        }
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(target, "id", "com.cymedor.qlsc");
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            find(root, id, id == 0 ? target : null, found);
            if (found.size() > index) break;
        }
        if (found.size() <= index) {
            System.out.println("--- no view " + target + " on " + top().getClass().getSimpleName());
            return;
        }
        View v = found.get(index);
        // Values are set in one step, not dragged or typed key by key. A slider's listener is told
        // the change did not come from the user, and a text field's watchers see one jump from the
        // old text to the new.
        if (v instanceof android.widget.SeekBar) {
            ((android.widget.SeekBar) v).setProgress(Integer.parseInt(tap.substring(tap.indexOf('=') + 1)));
        } else if (tap.contains("=")) {
            ((TextView) v).setText(tap.substring(tap.indexOf('=') + 1));
            typed = v;
        } else {
            View clicked = v;
            while (!clicked.isClickable() && !clicked.hasOnClickListeners() && clicked.getParent() instanceof View) {
                clicked = (View) clicked.getParent();
            }
            if (clicked.isClickable() || clicked.hasOnClickListeners()) {
                clicked.performClick();
            } else {
                // Nothing takes the click: a finger touches the middle of the view.
                int[] at = new int[2];
                v.getLocationInWindow(at);
                long now = SystemClock.uptimeMillis();
                // The fallback touch is one down and one up at the same instant and point, with no
                // movement between them, so a long press or a drag cannot be made this way.
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                            at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
                }
            }
        }
        settle();
    }

    /** The refresh layout shown under that view, if any. */
    private static SmartRefreshLayout refreshLayout(View v) {
        if (!v.isShown()) return null;
        if (v instanceof SmartRefreshLayout) return (SmartRefreshLayout) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                SmartRefreshLayout found = refreshLayout(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The windows on screen, the top one first: popups and dialogs, then the activity. */
    @SuppressWarnings("unchecked")
    private List<View> roots() throws Exception {
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> all = (List<View>) views.get(WindowManagerGlobal.getInstance());
        View decor = top().getWindow().getDecorView();
        List<View> roots = new ArrayList<>();
        for (View v : all.subList(all.indexOf(decor) + 1, all.size())) {
            Context c = v.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == top()) roots.add(v);
        }
        Collections.reverse(roots);
        roots.add(decor);
        return roots;
    }

    /** Views with that id, or, for a name that is no id, with that text. */
    private static void find(View v, int id, String text, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (text == null ? v.getId() == id
                : v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), id, text, found);
        }
    }

    private void print() throws Exception {
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("=== toast: " + toast);
        lastToast = toast;
        System.out.println("=== " + top().getClass().getName());
        for (View root : roots()) {
            if (root != top().getWindow().getDecorView() && root.isShown()) {
                System.out.println("=== window " + root.getClass().getSimpleName());
                dump(root, "");
            }
        }
        dump(top().getWindow().getDecorView(), "");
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
