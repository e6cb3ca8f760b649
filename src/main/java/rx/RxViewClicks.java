package rx;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/** RxBinding's view clicks under the app's short name. */
public final class RxViewClicks {
    private RxViewClicks() {
    }

    /** Emits on every click of view. */
    public static Observable<Object> clicks(View view) {
        return RxView.clicks(view);
    }
}
