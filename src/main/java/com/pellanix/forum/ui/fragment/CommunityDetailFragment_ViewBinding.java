/*
 * Binds CommunityDetailFragment's six view fields by ID and attaches click listeners to the
 * offline, load-failed and empty panes, each calling that pane's retry method. The three pane
 * views are also kept in fields of their own, so unbind can remove their listeners after the
 * fragment's fields are nulled. Lookups fail at bind time if a required view is missing or of the
 * wrong type, and unbind may run only once.
 */
package com.pellanix.forum.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

public class CommunityDetailFragment_ViewBinding implements Unbinder {
    public CommunityDetailFragment target;

    /**
     * Local references to the three clickable panes; they outlive the fragment's fields so unbind
     * can still reach the views.
     */
    public View viewOffline;
    public View viewLoadLose;
    public View viewEmpty;

    @UiThread
    public CommunityDetailFragment_ViewBinding(final CommunityDetailFragment target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", PageSwipeRefreshLayout.class);
        target.forum_recycle = Utils.findRequiredViewAsType(source, R.id.forum_recycle, "field 'forum_recycle'", PageRecyclerView.class);
        // One lookup serves both the field and the click handler, so the error message names both.
        view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
        target.offline = Utils.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
        viewOffline = view;
        // The debouncing listener ignores repeated clicks that arrive almost at once, so a quick
        // double tap does not send two reload requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryforOnffile();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
        target.loadlose = Utils.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
        viewLoadLose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryforLoadLose();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_activity_emptyView, "field 'emptyView' and method 'onRetryforEmpty'");
        target.emptyView = Utils.castView(view, R.id.id_activity_emptyView, "field 'emptyView'", LinearLayout.class);
        viewEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryforEmpty();
            }
        });
        // The permission pane is bound as a field only and gets no click handler.
        target.permission = Utils.findRequiredViewAsType(source, R.id.view_default_page_permission, "field 'permission'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind throw instead of running the cleanup
        // twice.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.forum_recycle = null;
        target.offline = null;
        target.loadlose = null;
        target.emptyView = null;
        target.permission = null;

        // Listeners are removed through the kept view references because the fragment's pane
        // fields are already null at this point.
        viewOffline.setOnClickListener(null);
        viewOffline = null;
        viewLoadLose.setOnClickListener(null);
        viewLoadLose = null;
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
    }
}
