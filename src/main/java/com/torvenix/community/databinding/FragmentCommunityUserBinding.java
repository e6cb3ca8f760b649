/*
 * Declares the typed binding for the fragment_community_user layout, which holds a RecyclerView
 * inside a SmartRefreshLayout. Its static entry points come in pairs. Each plain method fills in
 * DataBindingUtil's default component and forwards to its WithComponent variant. That variant
 * passes the fixed layout id to the base class's inflateInternal or bind. The two view references
 * are final and set once, in the constructor a concrete subclass calls.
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

public abstract class FragmentCommunityUserBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The two views arrive already located and cast by the caller. _localFieldCount tells
     * ViewDataBinding how many observable fields it must track.
     */
    public FragmentCommunityUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Same as inflateLayoutWithComponent, using the default component.
     */
    @NonNull
    public static FragmentCommunityUserBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing root with attachToRoot false lets the root view take layout parameters from the
     * parent without being added to it.
     */
    @NonNull
    public static FragmentCommunityUserBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityUserBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container.
        return inflateInternal(inflater, R.layout.fragment_community_user, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityUserBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_community_user, root, attachToRoot, component);
    }

    /**
     * Binds a view that was inflated from this same layout, using the default component.
     */
    public static FragmentCommunityUserBinding bindLayout(@NonNull View view) {
        return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityUserBinding bindLayoutWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base binding returned by bind to this layout's type.
        return (FragmentCommunityUserBinding)bind(component, view, R.layout.fragment_community_user);
    }

}
