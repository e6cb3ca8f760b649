/*
 * Keeps one process-wide, ordered list of activities behind a lazily created singleton, so other
 * code can reach the most recently added activity that is still alive, or finish all of them at
 * once. Each activity is added at most once and stays referenced until remoreActivity or finish
 * drops it.
 */
package com.syvimex.script.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityScriptManager {
    private static volatile ActivityScriptManager mInstance;

    private List<Activity> activities = new ArrayList();

    private ActivityScriptManager() {
    }

    public static ActivityScriptManager getInstance() {
        // Double-checked locking: the volatile field lets the second null check, made inside the
        // lock, see a fully built instance.
        if (mInstance == null) {
            synchronized (ActivityScriptManager.class) {
                if (mInstance == null) {
                    mInstance = new ActivityScriptManager();
                }
            }
        }
        return mInstance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Every tracked activity is asked to finish, then the list is emptied, so a later
     * getLastActivity returns null until a new activity is added.
     */
    public void finish() {
        if (activities.size() > 0) {
            for (int i = 0; i < activities.size(); i++) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    public Activity getActivity() {
        Activity activity = getLastActivity();
        if (activity == null) {
            return null;
        }
        // The last added entry may already be finishing or destroyed if nobody removed it; such an
        // activity yields null rather than falling back to an earlier entry.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }

        return activity;
    }

    public Activity getLastActivity() {
        if (activities.size() > 0) {
            // 取列表中的最后一个
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    public void remoreActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
