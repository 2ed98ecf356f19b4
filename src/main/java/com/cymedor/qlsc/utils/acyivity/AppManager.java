/*
 * Keeps a list of the app's activities in one eagerly created instance. addActivity first drops
 * entries whose activity has been garbage-collected, then appends the new one.
 */
package com.cymedor.qlsc.utils.acyivity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activities are held weakly, so nothing needs removing when one is destroyed.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        // No duplicate check: adding the same activity twice stores two references.
        activities.add(new WeakReference<>(activity));
    }
}
