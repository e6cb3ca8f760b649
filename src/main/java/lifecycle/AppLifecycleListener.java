package lifecycle;

import android.app.Activity;
import android.app.Application;

/**
 * Callbacks of the process-wide activity lifecycle tracker, one per lifecycle step, plus the
 * tracker's start.
 */
public interface AppLifecycleListener {
    void onInit(Application application);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityDestroy(Activity activity);
}
