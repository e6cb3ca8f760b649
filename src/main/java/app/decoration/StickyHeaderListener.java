package app.decoration;

/**
 * Listener for sticky header changes.
 */
public interface StickyHeaderListener {

    /**
     * Called with the new sticky header position.
     *
     * @param newPosition the new sticky header
     */
    void onPositionChanged(int newPosition);

    /**
     * Called when the sticky header handling completes.
     */
    void onCompleted();

}
