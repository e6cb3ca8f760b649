/*
 * Gives typed access to the two views of the activity_bm_more layout, a FrameLayout container and
 * a SyvimexActionBar, which the constructor stores once. inflate creates the layout with an
 * optional parent, and bind wraps an already inflated tree. The short overloads supply the
 * library's default component before delegating to inflateInternal or the library's bind.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityBmMoreBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final SyvimexActionBar actionBar;
    /**
     * The order, container then actionBar, must match the positional casts a subclass passes.
     */
    public ActivityBmMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, SyvimexActionBar actionBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionBar = actionBar;
    }

    @NonNull
    public static ActivityBmMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the (LayoutInflater, Object) overload: no parent, not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBmMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBmMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBmMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_more, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityBmMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBmMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_more, null, false, component);
    }

    public static ActivityBmMoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBmMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view's layout resolves to a subclass of this type.
        return (ActivityBmMoreBinding)bind(component, view, R.layout.activity_bm_more);
    }
}
