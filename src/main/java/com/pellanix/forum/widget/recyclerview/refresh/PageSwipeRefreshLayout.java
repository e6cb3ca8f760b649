package com.pellanix.forum.widget.recyclerview.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh of the forum lists: SwipeRefreshLayout with a one-method listener and the
 * names its screens use to show or stop the spinner.
 */
public class PageSwipeRefreshLayout extends SwipeRefreshLayout {

    public PageSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public PageSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called when the user pulls to refresh. */
    public void setListener(Listener listener) {
        setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    public void setRefreshState(boolean refreshing) {
        setRefreshing(refreshing);
    }

    public void showRefreshing(boolean refreshing) {
        setRefreshing(refreshing);
    }

    public interface Listener {
        void onRefresh();
    }
}
