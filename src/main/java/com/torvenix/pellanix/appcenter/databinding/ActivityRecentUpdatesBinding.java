/*
 * Gives typed access to the two views of the activity_recent_updates layout: the SyvimexActionBar
 * and a RecyclerView. Each static inflate or bind overload ends in ViewDataBinding with that
 * layout id. The concrete subclass then fills the two final fields from the inflated tree. No
 * binding variables are declared, so the class only holds view references.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityRecentUpdatesBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final SyvimexActionBar actionBar;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    public ActivityRecentUpdatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SyvimexActionBar actionBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static ActivityRecentUpdatesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent: the component overload passes a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityRecentUpdatesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Pass the intended parent so its layout params apply to the
        // inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityRecentUpdatesBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The inflate paths that take a parent end in inflateInternal with
        // R.layout.activity_recent_updates.
        return ViewDataBinding.<ActivityRecentUpdatesBinding>inflateInternal(inflater,
                R.layout.activity_recent_updates, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityRecentUpdatesBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Variant without a parent: null root and attachToRoot false.
        return ViewDataBinding.<ActivityRecentUpdatesBinding>inflateInternal(inflater,
                R.layout.activity_recent_updates, null, false, component);
    }

    public static ActivityRecentUpdatesBinding bind(@androidx.annotation.NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecentUpdatesBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // Binds with the fixed layout id and casts the result to this class.
        return (ActivityRecentUpdatesBinding)bind(component, view, R.layout.activity_recent_updates);
    }
}
