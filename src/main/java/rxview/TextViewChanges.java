package rxview;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

/** RxBinding's text changes under the app's short name. */
public final class TextViewChanges {
    private TextViewChanges() {
    }

    /** Emits the view's text now and after every change. */
    public static Observable<CharSequence> textChanges(TextView view) {
        return RxTextView.textChanges(view);
    }
}
