package app.common.ui.util;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer of one API answer: the caller handles onNext; a failure is logged.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable t) {
        Log.w("BaseObserver", "request failed", t);
    }

    @Override
    public void onComplete() {
    }
}
