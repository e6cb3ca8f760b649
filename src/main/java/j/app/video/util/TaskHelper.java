package j.app.video.util;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs a task's call in the background and hands its result or error to the task on the main thread. */
public class TaskHelper {

    public interface Task<T> {
        T call() throws Throwable;

        void onSuccess(T result);

        void onError(Throwable e);
    }

    public static <T> void execute(Task<T> task) {
        Single.fromCallable(() -> {
            try {
                return task.call();
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(task::onSuccess, task::onError);
    }
}
