/*
 * Observable whose subscribers first go through prepare and then receive getValue() once, while
 * delegate() returns a view that runs only prepare, so its subscribers get no initial value.
 */
package rx;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class ValueObservable<T> extends Observable<T> {

    public abstract void prepare(Observer<? super T> observer);

    public abstract T getValue();

    public final Observable<T> delegate() {
        return new DelegateObservable();
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        prepare(observer);
        observer.onNext(getValue());
    }

    public final class DelegateObservable extends Observable<T> {
        @Override
        public void subscribeActual(Observer<? super T> observer) {
            prepare(observer);
        }
    }
}
