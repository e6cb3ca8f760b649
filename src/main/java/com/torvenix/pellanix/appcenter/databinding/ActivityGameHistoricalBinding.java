/*
 * Holds typed references to the two views of the activity_game_historical layout, an action bar
 * and a recycler list. Static factories either inflate the layout or bind an existing tree. The
 * non-deprecated ones supply the default binding component to the deprecated ones, which do the
 * work through ViewDataBinding. Both fields are final and set once by the constructor.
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

/**
 * Abstract, so dirty-flag and rebind handling must come from a subclass; callers use only the
 * fields and factories.
 */
public abstract class ActivityGameHistoricalBinding extends ViewDataBinding {

    @NonNull
    public final SyvimexActionBar actionBar;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Passes the first three arguments to ViewDataBinding and stores the action bar and recycler
     * exactly as given.
     */
    public ActivityGameHistoricalBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recycler = recycler;
    }

    @NonNull
    public static ActivityGameHistoricalBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates detached, so getRoot() must still be added to a hierarchy by the caller.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameHistoricalBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens only when parent is non-null and attachToParent is true.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGameHistoricalBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameHistoricalBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGameHistoricalBinding>inflateInternal( inflater, R.layout.activity_game_historical, null, false, component);
    }

    @Deprecated
    public static ActivityGameHistoricalBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view came from activity_game_historical, so bind returns this type.
        return (ActivityGameHistoricalBinding)bind(component, view, R.layout.activity_game_historical);
    }

    @Deprecated
    @NonNull
    public static ActivityGameHistoricalBinding inflateViewAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGameHistoricalBinding>inflateInternal( inflater, R.layout.activity_game_historical, parent, attachToParent, component);
    }
}
