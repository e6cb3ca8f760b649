/*
 * Contract for an overlay that can be dismissed, queried for visibility, and released.
 */
package app.ui.dialog;

public interface Floatable {

    void cancel();

    boolean isShowing();

    void recycle();
}
