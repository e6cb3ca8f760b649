package j.x.b.f;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

/** RxBinding's text changes under the app's short name {@link #l}. */
public final class x0 {
    private x0() {
    }

    /** Emits the view's text now and after every change. */
    public static Observable<CharSequence> l(TextView view) {
        return RxTextView.textChanges(view);
    }
}
