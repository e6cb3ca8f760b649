package app.modules.base.framework.lifecycle;

import android.app.Application;
import android.content.Context;

/** What a module does at the Application's steps. Written from GameVideoApplication. */
public interface AppLifecycleDelegate {
    void attachBaseContext(Context base);

    void initAppContext(Application application);

    void onCreate(Application application);
}
