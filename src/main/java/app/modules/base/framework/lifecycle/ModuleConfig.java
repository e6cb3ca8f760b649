package app.modules.base.framework.lifecycle;

import android.app.Application;
import android.content.Context;

import java.util.List;

/** A module's part in the app's start: its lifecycle delegates and activity callbacks. Written from GameVideoApplication. */
public interface ModuleConfig {
    void addDelegates(Context context, List<AppLifecycleDelegate> delegates);

    void addLifecycleCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> lifecycleCallbacks);
}
