package j.app.common.utils.helper;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/** A Flowable's subscriber that takes everything at once; the caller handles onNext and onError. */
public abstract class ResultObserver<T> implements Subscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onComplete() {
    }
}
