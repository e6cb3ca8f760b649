/*
 * Holds the two views of the fragment_up_resource layout, a RecyclerView and a SmartRefreshLayout,
 * and offers static factories that inflate that layout or wrap a view tree already inflated from
 * it. The short inflate overloads and bind(View) forward to versions that take DataBindingUtil's
 * default component. Those versions route through inflateInternal or ViewDataBinding.bind with the
 * layout id. Both fields are final, so the pair stays fixed for the binding's life.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zalroren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentUpResourceBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The concrete subclass passes the list and refresh views it finds by id. Their parameter
     * order puts the list first, which differs from their slot order.
     */
    public FragmentUpResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentUpResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpResourceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // This returns a detached tree, and the caller adds getRoot() to its container.
        return (FragmentUpResourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_up_resource, null, false, bindingComponent)
            ;
    }

    @NonNull
    public static FragmentUpResourceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpResourceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (FragmentUpResourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_up_resource, root, attachToRoot, bindingComponent)
            ;
    }

    public static FragmentUpResourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpResourceBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast requires the view tree to come from fragment_up_resource.
        return (FragmentUpResourceBinding)bind(bindingComponent, view, R.layout.fragment_up_resource)
            ;
    }
}
