// Stand-in for the QQ mini-game SDK (not served): only the members this app calls.
package com.tencent.qqmini.sdk.core.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();
    private static final ExecutorService NET = Executors.newCachedThreadPool();

    public static Handler getUIHandler() {
        return UI_HANDLER;
    }

    public static void executeOnDiskIOThreadPool(Runnable task) {
        DISK_IO.execute(task);
    }

    public static void runNetTask(Runnable task) {
        NET.execute(task);
    }
}
