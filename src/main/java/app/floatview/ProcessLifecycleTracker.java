/*
 * Relays activity lifecycle calls to a single AppLifecycleListener held by a process-wide
 * singleton, and keeps a foreground flag. Create, pause and destroy are forwarded only when
 * isMainProcess passes, and creates at most once per 2000 ms; resume, stop and init always go
 * through. Nothing here registers with the platform; callers drive it through the dispatch
 * methods, and setListener replaces any earlier listener.
 */
package app.floatview;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.os.BuildCompat;

import java.util.List;

import lifecycle.AppLifecycleListener;

public class ProcessLifecycleTracker {
    /**
     * Looks the pid up among running app processes; returns null when the list is null or empty or
     * when no entry matches.
     */
    public static String getProcessName(Context context, int pid) {

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = manager.getRunningAppProcesses();

        if (runningAppProcessInfo == null || runningAppProcessInfo.size() <= 0) {

            return null;

        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfo) {

            try {

                if (processInfo.pid == pid) {

                    return processInfo.processName;

                }

            } catch (Exception e) {

                e.printStackTrace();

            }

        }

        return null;

    }
    public AppLifecycleListener listener;

    public static ProcessLifecycleTracker getInstance() {
        if (instance == null) {
            synchronized (ProcessLifecycleTracker.class) {
                if (instance == null) {
                    instance = new ProcessLifecycleTracker();
                }
            }
        }
        return instance;
    }

    public void dispatchCreate(Activity activity) {
        // Set before the process check, so the flag follows activities in any process.
        foreground = true;
        if (isMainProcess(activity.getApplication())) {
            // Example: a create 1500 ms after the last forwarded one is dropped, while one 2500 ms
            // after is forwarded. lastCreateTime advances even when no listener is set.
            if (System.currentTimeMillis() - lastCreateTime > 2000) {
                if (listener != null) {
                    listener.onActivityCreate(activity);
                }

                lastCreateTime = System.currentTimeMillis();
            }

        }
    }

    public void dispatchDestroy(Activity activity) {
        if (isMainProcess(activity.getApplication())) {
            if (listener != null) {
                listener.onActivityDestroy(activity);
            }
        }
    }

    public void dispatchPause(Activity activity) {
        // Cleared on every pause; a following resume or create sets it again, and volatile lets
        // other threads read the latest value.
        foreground = false;
        if (isMainProcess(activity.getApplication())) {
            if (listener != null) {
                listener.onActivityPause(activity);
            }
        }
    }

    public void dispatchResume(Activity activity) {
        foreground = true;
        if (listener != null) {
            listener.onActivityResume(activity);
        }
    }


    public void dispatchStop(Activity activity) {
        if (listener != null) {
            listener.onActivityStop(activity);

        }
    }


    public boolean isForeground() {
        return foreground;
    }

    public void setListener(AppLifecycleListener lister) {
        Log.w("dev", Process.myPid() + "--");
        this.listener = lister;
    }

    public static volatile ProcessLifecycleTracker instance;
    public long lastCreateTime;

    public volatile boolean foreground = false;

    public final boolean isMainProcess(Application application) {
        String packageName = application.getPackageName();
        int pid = Process.myPid();
        String processName = getProcessName(application.getApplicationContext(), pid);
        // From Android Q on, every process counts as main without comparing names; below Q the
        // process name must equal the package name, and an unknown name counts as not main.
        if (BuildCompat.isAtLeastQ()) {
            return true;
        } else {
            if (TextUtils.isEmpty(processName)) return false;
            else return processName.equals(packageName);
        }
    }

    public void dispatchInit(Application application) {
        if (listener != null) {
            listener.onInit(application);
        }
    }

}
