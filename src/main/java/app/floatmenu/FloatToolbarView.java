package app.floatmenu;

/**
 * The float tool bar that holds the menu's sub-views.
 */
public class FloatToolbarView {
    /** True while a sub-view scrolls or shows a grid, so the bar leaves the drag to it. */
    public static boolean subViewScrolling = false;
}
