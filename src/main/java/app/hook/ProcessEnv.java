package app.hook;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The process the sandbox code runs in: its context and package name. The context is the
 * process's Application, taken when this class loads.
 */
public final class ProcessEnv {

    public static Context context = ActivityThread.currentApplication();

    private ProcessEnv() {
    }

    public static Context getHostContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }
}
