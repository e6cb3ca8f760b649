/*
 * Keeps launched activities in push order, the last pushed being the top, and shares them through
 * a lazily created instance. push first hands every activity, even one already listed, to the
 * result callback held by SdkConfig, then adds it only if absent. getActivity returns the top only
 * while it is neither finishing nor destroyed, and finishAll finishes each listed activity before
 * emptying the list.
 */
package autoclick2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于存放当前已经启动的页面
 */
public class ActivityStack {


    public static volatile ActivityStack instance;

    public List<Activity> activities = new ArrayList<>();

    public ActivityStack() {
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both saw null from each creating one.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void push(Activity activity) {
        if (SdkConfig.getInstance().getResultCallback() != null) {
            SdkConfig.getInstance().getResultCallback().onResult(activity);
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void finishAll() {
        if (activities.size() > 0) {
            for (int i = 0; i < activities.size(); i++) {
                Activity act = activities.get(i);
                act.finish();
            }
        }
        activities.clear();
    }

    public final Activity getTopActivity() {
        if (activities.size() > 0) {
            // The most recently pushed activity that has not been removed; null when the list is
            // empty.
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    public void remove(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }


    /**
     * 获取当前Activity
     */
    public Activity getActivity() {
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return null;
        } else {
            if (topActivity.isFinishing()) return null;
            if (topActivity.isDestroyed()) return null;
        }

        return topActivity;
    }

}
