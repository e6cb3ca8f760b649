/*
 * Holds typed references to the three views of the activity_game_browse_records layout: an action
 * bar, a recycler list and a SmartRefreshLayout wrapping it. Static factories either inflate the
 * layout or bind an existing tree. The non-deprecated ones pass the default binding component to
 * the deprecated ones, which work through ViewDataBinding. Its final fields are set once in the
 * constructor.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, so the rebind logic comes from a subclass and callers depend only on these fields and
 * factories.
 */
public abstract class ActivityGameBrowseRecordsBinding extends ViewDataBinding {

    @NonNull
    public final SyvimexActionBar actionBar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The views are stored in parameter order, recycler before refreshLayout, though the refresh
     * layout's id comes first in the layout.
     */
    public ActivityGameBrowseRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recycler, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityGameBrowseRecordsBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the caller must still put getRoot() into a window or parent.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameBrowseRecordsBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching only happens when parent is non-null and attachToParent is true.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGameBrowseRecordsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameBrowseRecordsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGameBrowseRecordsBinding>inflateInternal( inflater, R.layout.activity_game_browse_records, null, false, component);
    }

    @Deprecated
    public static ActivityGameBrowseRecordsBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes that binding the view under this layout id yields this type, so the
        // view must come from activity_game_browse_records.
        return (ActivityGameBrowseRecordsBinding)bind(component, view, R.layout.activity_game_browse_records);
    }

    @Deprecated
    @NonNull
    public static ActivityGameBrowseRecordsBinding inflateViewAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGameBrowseRecordsBinding>inflateInternal( inflater, R.layout.activity_game_browse_records, parent, attachToParent, component);
    }
}
