/*
 * Attaches RecommendFragment's views and retry click handlers from the inflated layout, and
 * detaches them again when the fragment's view is destroyed. The constructor looks up each
 * required view, assigns it to the fragment's field and, for the three panels, installs a click
 * listener that calls the matching retry method. unbind reverses all of this and may run only
 * once.
 */
package com.pellanix.forum.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.refresh.PageSwipeRefreshLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

public class RecommendFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private RecommendFragment target;

    /**
     * Panel views kept so that unbind can remove their click listeners.
     */
    private View offlineView;
    private View loadloseView;
    private View emptyViewView;

    @UiThread
    public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw if a view is missing or has the wrong type, so a
        // layout without these ids fails right here.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", PageSwipeRefreshLayout.class);
        target.forum_recycle = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'forum_recycle'", PageRecyclerView.class);
        target.csv = Utils.findRequiredViewAsType(source, R.id.csv, "field 'csv'", ContentStatusView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.id_activity_offline, "field 'offline' and method 'onRetryforOnffile'");
        target.offline = Utils.castView(view, R.id.id_activity_offline, "field 'offline'", LinearLayout.class);
        this.offlineView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap
        // triggers a single refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryforOnffile();
            }
        });

        view = Utils.findRequiredView(source, R.id.id_activity_loadlose, "field 'loadlose' and method 'onRetryforLoadLose'");
        target.loadlose = Utils.castView(view, R.id.id_activity_loadlose, "field 'loadlose'", LinearLayout.class);
        this.loadloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryforLoadLose();
            }
        });

        view = Utils.findRequiredView(source, R.id.id_activity_emptyView, "field 'emptyView' and method 'onRetryforEmpty'");
        target.emptyView = Utils.castView(view, R.id.id_activity_emptyView, "field 'emptyView'", LinearLayout.class);
        this.emptyViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetryforEmpty();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws IllegalStateException. Nulling the fields stops the fragment from
        // holding views after its view is destroyed, and removing the listeners breaks the links
        // from the views back to the fragment.
        RecommendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.forum_recycle = null;
        target.csv = null;
        target.offline = null;
        target.loadlose = null;
        target.emptyView = null;

        this.offlineView.setOnClickListener(null);
        this.offlineView = null;

        this.loadloseView.setOnClickListener(null);
        this.loadloseView = null;

        this.emptyViewView.setOnClickListener(null);
        this.emptyViewView = null;
    }
}
