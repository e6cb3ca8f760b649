/*
 * Declares the typed binding for fragment_publish_comment_list, exposing a RecyclerView and a
 * SmartRefreshLayout. The static inflate and bind methods each come in a default form and a
 * WithComponent form. The default form supplies DataBindingUtil's default component and delegates.
 * The WithComponent form calls the base class with the fixed layout id. The two final view fields
 * are filled once by the constructor.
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

public abstract class FragmentPublishCommentListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A subclass passes the recycler view first and the refresh layout second. _localFieldCount
     * goes to ViewDataBinding unchanged.
     */
    public FragmentPublishCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Delegates with the default component. The new tree has no parent.
     */
    @NonNull
    public static FragmentPublishCommentListBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with the default component. root and attachToRoot reach the inflater unchanged.
     */
    @NonNull
    public static FragmentPublishCommentListBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPublishCommentListBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached tree whose root layout
        // parameters are not taken from any container.
        return inflateInternal(inflater, R.layout.fragment_publish_comment_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPublishCommentListBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout with the caller's parent and attach flag.
        return inflateInternal(inflater, R.layout.fragment_publish_comment_list, root, attachToRoot, component);
    }

    /**
     * Binds an existing fragment_publish_comment_list tree, using the default component.
     */
    public static FragmentPublishCommentListBinding bindLayout(@NonNull View view) {
        return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPublishCommentListBinding bindLayoutWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds through the base class with this layout's id and casts to this type.
        return (FragmentPublishCommentListBinding)bind(component, view, R.layout.fragment_publish_comment_list);
    }

}
