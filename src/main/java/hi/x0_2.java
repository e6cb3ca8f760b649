package hi;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

/** RxBinding's text changes under the app's short name {@link #n}. */
public final class x0_2 {
    private x0_2() {
    }

    /** Emits the view's text now and after every change. */
    public static Observable<CharSequence> n(TextView view) {
        return RxTextView.textChanges(view);
    }
}
