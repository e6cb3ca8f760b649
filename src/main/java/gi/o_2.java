package gi;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/** RxBinding's view events under the app's short names: {@link #e} clicks. */
public final class o_2 {
    private o_2() {
    }

    public static Observable<Object> e(View view) {
        return RxView.clicks(view);
    }
}
