/*
 * Runs AsyncTasks on a replaceable static executor that defaults to the AsyncTask thread pool;
 * setExecutor swaps it, for example for a test executor, and resetExecutor restores the default.
 */
package app.util2;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import app.common.Preconditions;

import java.util.concurrent.Executor;

public class TaskRunner {

    public static Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    public static void setExecutor(Executor executor) {
        TaskRunner.executor = executor;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void resetExecutor() {
        executor = AsyncTask.THREAD_POOL_EXECUTOR;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static <P> void executeTask(AsyncTask<P, ?, ?> task, P... params) {
        Preconditions.checkNotNull(task, "Unable to execute null AsyncTask.");
        // Both checks run before executeOnExecutor, which AsyncTask requires to be called on the
        // main thread.
        Preconditions.checkMainThread("AsyncTask must be executed on the main thread");
        task.executeOnExecutor(executor, params);
    }

}
