/*
 * Declares the binding for the activity_bm_transaction layout, which exposes its one FrameLayout,
 * along with static factories that inflate or bind that layout. Each non-deprecated overload fills
 * in DataBindingUtil.getDefaultComponent() and calls its deprecated twin. That twin casts the
 * ViewDataBinding result to this type.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class ActivityBmTransactionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * localFieldCount is the number of observables the concrete subclass tracks. The frame layout
     * comes from that subclass's bindings array.
     */
    public ActivityBmTransactionBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static ActivityBmTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBmTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the result is a detached view tree whose root
        // layout params are not resolved against any parent.
        return (ActivityBmTransactionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_transaction, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityBmTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBmTransactionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root.
        return (ActivityBmTransactionBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_bm_transaction, root, attachToRoot, bindingComponent);
    }

    public static ActivityBmTransactionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBmTransactionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of an activity_bm_transaction layout for this cast to hold.
        return (ActivityBmTransactionBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_bm_transaction);
    }
}
