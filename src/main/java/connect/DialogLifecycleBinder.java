/*
 * Ties a dialog's lifetime to one activity: once register() adds it to the application's activity
 * callbacks, it cancels a showing dialog when that activity pauses while finishing, and on that
 * activity's destruction unregisters itself and recycles the dialog. Events from every other
 * activity are ignored, and after destruction both references are null so later events do nothing.
 */
package connect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Activity 生命周期钩子：Activity finish 时自动关闭 Dialog。 */
public class DialogLifecycleBinder implements Application.ActivityLifecycleCallbacks {

    public Activity activity;
    public DialogHandle dialogHandle;

    public DialogLifecycleBinder(Activity activity, DialogHandle dialogHandle) {
        this.activity = activity;
        this.dialogHandle = dialogHandle;
    }

    /**
     * A null activity makes register and unregister no-ops; failures from the application are
     * printed, not thrown.
     */
    public void register() {
        if (activity == null) {
            return;
        }
        try {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unregister() {
        if (activity == null) {
            return;
        }
        try {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pausing while finishing comes before destruction, so the dialog is closed early; an
        // ordinary pause leaves it open.
        if (this.activity == activity && this.activity.isFinishing()) {
            if (this.dialogHandle != null) {
                if (dialogHandle.isShowing()) {
                    dialogHandle.cancel();
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity != activity) {
            return;
        }
        unregister();
        this.activity = null;
        if (this.dialogHandle == null) {
            return;
        }
        this.dialogHandle.recycle();
        this.dialogHandle = null;
    }
}
