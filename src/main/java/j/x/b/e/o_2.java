package j.x.b.e;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/** RxBinding's view events under the app's short names: {@link #e} clicks, {@link #p} long clicks. */
public final class o_2 {
    private o_2() {
    }

    public static Observable<Object> e(View view) {
        return RxView.clicks(view);
    }

    public static Observable<Object> p(View view) {
        return RxView.longClicks(view);
    }
}
