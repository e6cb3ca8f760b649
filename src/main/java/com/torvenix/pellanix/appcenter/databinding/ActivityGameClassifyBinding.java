/*
 * Holds typed references to the views of the activity_game_classify layout: an action bar, a
 * divider view, a nested scroll view and the LinearLayout inside it. Static factories either
 * inflate that layout or bind an existing tree. The non-deprecated ones forward the default
 * binding component to the deprecated ones, which call ViewDataBinding. The final fields are set
 * once by the constructor.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

/**
 * Abstract, so a subclass supplies rebind behaviour; outside code relies only on these fields and
 * the factories.
 */
public abstract class ActivityGameClassifyBinding extends ViewDataBinding {

    @NonNull
    public final SyvimexActionBar actionBar;

    @NonNull
    public final LinearLayout gameClassifyLayout;

    @NonNull
    public final NestedScrollView nestedView;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * Views are stored in parameter order, which lists gameClassifyLayout before nestedView even
     * though the scroll view encloses it.
     */
    public ActivityGameClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, SyvimexActionBar actionBar, LinearLayout gameClassifyLayout, NestedScrollView nestedView, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.gameClassifyLayout = gameClassifyLayout;
        this.nestedView = nestedView;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivityGameClassifyBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place getRoot()
        // itself.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGameClassifyBinding inflateViewAttached(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent means no attachment happens whatever attachToParent says.
        return inflateViewAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGameClassifyBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameClassifyBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGameClassifyBinding>inflateInternal( inflater, R.layout.activity_game_classify, null, false, component);
    }

    @Deprecated
    public static ActivityGameClassifyBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view tree was inflated from activity_game_classify so that bind
        // returns this type.
        return (ActivityGameClassifyBinding)bind(component, view, R.layout.activity_game_classify);
    }

    @Deprecated
    @NonNull
    public static ActivityGameClassifyBinding inflateViewAttachedWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGameClassifyBinding>inflateInternal( inflater, R.layout.activity_game_classify, parent, attachToParent, component);
    }
}
