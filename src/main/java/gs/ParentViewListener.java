package gs;

/**
 * The float menu's holder: a sub-view asks it to go back to the view it was opened from.
 */
public interface ParentViewListener {
    void onBackParentView();
}
