/*
 * Keeps a static list of weak references to activities, newest first, so every open screen can be
 * finished at once without the list keeping any of them alive.
 */
package com.beldano.variety.tuikit.circle.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleManager {
    private static List<WeakReference<Activity>> activitys = new ArrayList<WeakReference<Activity>>();//弱引用

    public static void addActivity(Activity activity) {
        activitys.add(0, new WeakReference<Activity>(activity));
    }

    /**
     * Walks backwards so removing an entry does not shift the ones still to be visited; every
     * entry pointing at the activity is removed.
     */
    public static void removeActivity(Activity activity) {
        // WeakReference has identity equality, so match on the referenced activity
        for (int i = activitys.size() - 1; i >= 0; i--) {
            if (activitys.get(i).get() == activity) {
                activitys.remove(i);
            }
        }
    }

    public static void closeAllActivitys() {
        // Runs from the oldest entry to the newest, pruning references whose activity has been
        // collected; finished activities stay listed until removeActivity is called for them.
        for (int i = activitys.size() - 1; i >= 0; i--) {
            Activity a = activitys.get(i).get();
            if (null == a) {
                activitys.remove(i);
                continue;
            } else {
                if (!a.isFinishing()) {
                    a.finish();
                }
            }
        }
    }


}
