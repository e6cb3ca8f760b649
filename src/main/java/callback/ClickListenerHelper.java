package callback;

import android.view.View;

/**
 * The click listener a data-binding class sets on a view: it passes each click on, with the id
 * the binding gave this listener, to the binding's {@link Listener}.
 */
public final class ClickListenerHelper implements View.OnClickListener {
    public interface Listener {
        void onClick(int sourceId, View view);
    }

    private final Listener listener;
    private final int sourceId;

    public ClickListenerHelper(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
