package callback;

import android.view.View;

/**
 * The click listener a data-binding class sets on a view: it passes each click on, with the id
 * the binding gave this listener, to the binding's handler.
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final Listener listener;
    private final int sourceId;

    public ClickListenerFactory(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public ClickListenerFactory(Listener listener, int sourceId) {
        this.handler = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (handler != null) {
            handler.onClick(sourceId, view);
        } else {
            listener.onCallbackClick(sourceId, view);
        }
    }
}
