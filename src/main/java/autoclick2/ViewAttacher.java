package autoclick2;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Puts the auto-clicker's panel on the window manager, and views into the panel, once each.
 */
public class ViewAttacher {

    /** Adds the panel as a window unless it already shows; onAttached (may be null) runs after. */
    public void attachPanel(View panel, WindowManager windowManager, WindowManager.LayoutParams params, Runnable onAttached) {
        if (panel == null || windowManager == null) return;
        if (panel.getParent() == null && !panel.isAttachedToWindow()) {
            windowManager.addView(panel, params);
        } else {
            windowManager.updateViewLayout(panel, params);
        }
        if (onAttached != null) onAttached.run();
    }

    /** Makes sure the panel shows and holds view. */
    public void attachView(View view, View panel, WindowManager windowManager, WindowManager.LayoutParams params, Runnable onAttached) {
        attachPanel(panel, windowManager, params, null);
        if (view != null && view.getParent() == null && panel instanceof ViewGroup) {
            ((ViewGroup) panel).addView(view);
        }
        if (onAttached != null) onAttached.run();
    }
}
