/*
 * Holds typed references to the views of the activity_find_game layout: an action bar, four
 * recycler lists, a scroll container, a constraint layout and two text buttons. Static factories
 * either inflate the layout or bind an existing view tree. The non-deprecated ones forward the
 * default binding component to the deprecated ones, which call into ViewDataBinding. All view
 * fields are final and set once by the constructor, so they stay fixed for the life of the
 * binding.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

/**
 * Abstract, so the dirty-flag and rebind logic lives in a subclass; outside code uses only these
 * fields and the factories.
 */
public abstract class ActivityFindGameBinding extends ViewDataBinding {

    @NonNull
    public final SyvimexActionBar actionBar;

    @NonNull
    public final RecyclerView categoryRecycler;

    @NonNull
    public final RecyclerView characteristicRecycler;

    @NonNull
    public final RecyclerView classifyRecycler;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RecyclerView sizeRecycler;

    @NonNull
    public final NestedScrollView slContainer;

    @NonNull
    public final TextView tvFind;

    @NonNull
    public final TextView tvReset;

    /**
     * Views are taken in the declared parameter order, which is alphabetical here and differs from
     * their layout order; a subclass passing them by layout position would put lists in the wrong
     * fields.
     */
    public ActivityFindGameBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, RecyclerView categoryRecycler, RecyclerView characteristicRecycler, RecyclerView classifyRecycler, ConstraintLayout constraintLayout, RecyclerView sizeRecycler, NestedScrollView slContainer, TextView tvFind, TextView tvReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.categoryRecycler = categoryRecycler;
        this.characteristicRecycler = characteristicRecycler;
        this.classifyRecycler = classifyRecycler;
        this.constraintLayout = constraintLayout;
        this.sizeRecycler = sizeRecycler;
        this.slContainer = slContainer;
        this.tvFind = tvFind;
        this.tvReset = tvReset;
    }

    @NonNull
    public static ActivityFindGameBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must attach getRoot() to a hierarchy
        // before it shows.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindGameBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent means nothing is attached even when attachToParent is true, since the
        // inflater has no root to add to.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFindGameBinding bindView(@NonNull View view) {
        // Meant for a view tree inflated from activity_find_game; the cast in
        // bindViewWithComponent depends on it.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFindGameBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFindGameBinding>inflateInternal( inflater, R.layout.activity_find_game, null, false, component);
    }

    @Deprecated
    public static ActivityFindGameBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // bind resolves the binding from the layout id, and the cast assumes the result is of this
        // type.
        return (ActivityFindGameBinding)bind(component, view, R.layout.activity_find_game);
    }

    @Deprecated
    @NonNull
    public static ActivityFindGameBinding inflateViewAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFindGameBinding>inflateInternal( inflater, R.layout.activity_find_game, parent, attachToParent, component);
    }
}
