/*
 * Holds the received-gifts fragment's RecyclerView and SmartRefreshLayout as final fields, and
 * provides static factories for the fragment_my_gift_received layout. Overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal to inflate, or ViewDataBinding.bind to attach to an existing
 * view, and return the binding typed as this class. The subclass constructor supplies both views
 * once.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyGiftReceivedBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The two views come already resolved from the subclass. _localFieldCount sizes the base
     * class's tracking of observable fields.
     */
    public FragmentMyGiftReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Passing null as the parent with attach false means the caller must add the returned root
        // to a parent itself.
        return ViewDataBinding.<FragmentMyGiftReceivedBinding>inflateInternal(inflater, R.layout.fragment_my_gift_received, null, false, component);
    }

    @NonNull
    public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Give the parent container here so the root's layout params come from it. attachToRoot
        // controls whether the root is also added.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every inflate overload produces fragment_my_gift_received.
        return ViewDataBinding.<FragmentMyGiftReceivedBinding>inflateInternal(inflater, R.layout.fragment_my_gift_received, root, attachToRoot, component);
    }

    public static FragmentMyGiftReceivedBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from fragment_my_gift_received, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyGiftReceivedBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The cast assumes the binding for this layout id is an instance of this class.
        return (FragmentMyGiftReceivedBinding)bind(component, view, R.layout.fragment_my_gift_received);
    }
}
