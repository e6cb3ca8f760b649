/*
 * Holds the two views of the fragment_up_user layout, a RecyclerView and a SmartRefreshLayout,
 * with static factories that inflate that layout or wrap a tree already built from it. The
 * component-free overloads forward to DataBindingUtil's default component and end in
 * inflateInternal or ViewDataBinding.bind with the fragment_up_user id. The constructor fills the
 * two final fields once.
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

public abstract class FragmentUpUserBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The list comes first and the refresh container second, although the subclass takes them from
     * slots 2 and 1.
     */
    public FragmentUpUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentUpUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and no attach give a detached tree for the caller to place.
        return (FragmentUpUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_up_user, null, false, bindingComponent)
            ;
    }

    @NonNull
    public static FragmentUpUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true, the tree is added to root as well, but the binding still
        // wraps the layout's own root.
        return (FragmentUpUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_up_user, root, attachToRoot, bindingComponent)
            ;
    }

    public static FragmentUpUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpUserBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentUpUserBinding)bind(bindingComponent, view, R.layout.fragment_up_user)
            ;
    }
}
