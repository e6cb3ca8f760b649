package shared.rx.binding.widget;

import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;

/** RxBinding's text changes of a text field, under the name the wish page imports. */
public final class RxTextInput {

    private RxTextInput() {
    }

    public static InitialValueObservable<CharSequence> textChanges(TextView view) {
        return RxTextView.textChanges(view);
    }
}
