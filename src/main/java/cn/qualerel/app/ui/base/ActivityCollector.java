/*
 * Keeps one registry of activities for the whole process, keyed by class, so code can look up,
 * test or finish a screen without holding its own reference. BaseActivity adds every instance in
 * onCreate. The LinkedHashMap keeps the order in which activities were added, and
 * removeAllActivity finishes the unfinished entries in that order before it empties the map.
 */
package cn.qualerel.app.ui.base;

import android.app.Activity;
import android.os.Build;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 *
 * 说明：存放所有的Activity
 *
 ***/

public class ActivityCollector {

    /**
     * Each class has one slot, so adding a second instance of the same class replaces the first
     * one.
     */
    public static HashMap<Class<?>, Activity> activities = new LinkedHashMap<Class<?>, Activity>();

    public static void addActivity(Activity activity, Class<?> classActivity) {
        activities.put(classActivity, activity);
    }

    public static <T extends Activity> boolean isActivityExist(Class<T> classActivity) {
        Activity activity = getActivity(classActivity);
        // An activity counts as existing only if it is registered and not finishing. From API 17
        // on, a destroyed activity also counts as absent, because isDestroyed exists only from
        // that level.
        return activity != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? !activity.isFinishing() && !activity.isDestroyed() : !activity.isFinishing());
    }

    public static <T extends Activity> T getActivity(Class<T> classActivity) {
        return (T) activities.get(classActivity);
    }

    public static void removeActivity(Activity activity) {
        if (activities.containsValue(activity)) {
            // The key is the runtime class, so this only matches entries that were added under
            // activity.getClass(), which is how BaseActivity adds them.
            activities.remove(activity.getClass());
        }
    }

    public static void removeAllActivity() {
        if (activities != null && activities.size() > 0) {
            for (Map.Entry<Class<?>, Activity> entry : activities.entrySet()) {
                if (!entry.getValue().isFinishing()) {
                    entry.getValue().finish();
                }
            }
        }
        activities.clear();
    }
}
