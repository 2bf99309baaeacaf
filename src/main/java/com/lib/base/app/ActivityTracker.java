package com.lib.base.app;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keeps the created activities in start order; the last one is the current activity.
 */
public class ActivityTracker {
    /**
     * Created on first use; the list holds each activity until removeActivity is called for it.
     */
    private static ActivityTracker instance;
    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes by identity, since Activity does not override equals; an untracked activity is
        // ignored.
        activities.remove(activity);
    }

    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every activity above the newest one of the given class.
     */
    public void backTo(Class<? extends Activity> cls) {
        // Walks from newest to oldest. Only an exact class match stops it, not a subclass; with no
        // match every tracked activity is finished.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == cls) {
                return;
            }
            // finish does not shrink the list, so the indexes stay valid while the loop runs.
            activity.finish();
        }
    }
}
