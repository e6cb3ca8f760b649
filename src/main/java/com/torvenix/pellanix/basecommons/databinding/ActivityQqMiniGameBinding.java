/*
 * Gives typed entry points for turning the activity_qq_mini_game layout into a binding object,
 * either by inflating it or by wrapping a view that is already inflated. Every overload ends in
 * one of two ViewDataBinding helpers, inflateInternal or bind, and the short overloads fill in the
 * default binding component from DataBindingUtil. The layout exposes no child views as fields, so
 * the binding only carries its root.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQqMiniGameBinding extends ViewDataBinding {

    /**
     * Passes the component, the root view and the count of observed local fields straight to
     * ViewDataBinding; the Impl subclass supplies a count of 0 here.
     */
    public ActivityQqMiniGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityQqMiniGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQqMiniGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQqMiniGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.torvenix.pellanix.basecommons.R.layout.activity_qq_mini_game, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityQqMiniGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.torvenix.pellanix.basecommons.R.layout.activity_qq_mini_game, null, false, bindingComponent);
    }

    public static ActivityQqMiniGameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQqMiniGameBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityQqMiniGameBinding)ViewDataBinding.bind(bindingComponent, view, com.torvenix.pellanix.basecommons.R.layout.activity_qq_mini_game);
    }
}
