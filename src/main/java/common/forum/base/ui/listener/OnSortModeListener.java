package common.forum.base.ui.listener;

/** The sort order chosen in a board's header: the field (1 reply time, 2 post time) and the order. */
public interface OnSortModeListener {
    void onSortChanged(String sortField, String sortOrder, String forumId);
}
