/*
 * Declares the typed binding for fragment_publish_post_list, exposing a RecyclerView and a
 * SmartRefreshLayout. Callers inflate a new tree or bind an existing one. Each form without a
 * component supplies DataBindingUtil's default component and forwards to its WithComponent
 * counterpart. That counterpart passes the fixed layout id to inflateInternal or bind. Both view
 * references are final and set once when the binding is constructed.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPublishPostListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the two views in the order given; a subclass must pass the recycler view first, then
     * the refresh layout.
     */
    public FragmentPublishPostListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Inflates with the default component and no parent.
     */
    @NonNull
    public static FragmentPublishPostListBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the default component; attachToRoot decides whether the tree is added to root.
     */
    @NonNull
    public static FragmentPublishPostListBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPublishPostListBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach produce a detached tree.
        return inflateInternal(inflater, R.layout.fragment_publish_post_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPublishPostListBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight through with the fixed layout id.
        return inflateInternal(inflater, R.layout.fragment_publish_post_list, root, attachToRoot, component);
    }

    /**
     * Binds an existing fragment_publish_post_list tree, using the default component.
     */
    public static FragmentPublishPostListBinding bindLayout(@NonNull View view) {
        return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPublishPostListBinding bindLayoutWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds with this layout's id and narrows the result to this type by a cast.
        return (FragmentPublishPostListBinding)bind(component, view, R.layout.fragment_publish_post_list);
    }

}
