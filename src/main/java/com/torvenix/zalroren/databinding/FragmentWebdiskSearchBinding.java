/*
 * Holds five views of the fragment_webdisk_search layout (an edit field, an image button, a text
 * view, a RecyclerView and a SmartRefreshLayout) and offers static factories that inflate that
 * layout or wrap a tree built from it. The component-free overloads forward to the ones that take
 * DataBindingUtil's default component. Those call inflateInternal or ViewDataBinding.bind with
 * this layout's id and cast the result. The constructor receives the views already located and
 * sets each final field once.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zalroren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentWebdiskSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton searchButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatEditText searchEdit;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to
     * track.
     */
    public FragmentWebdiskSearchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageButton searchButton, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout, AppCompatTextView cancelText,
        AppCompatEditText searchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.cancelText = cancelText;
        this.searchEdit = searchEdit;
    }

    @NonNull
    public static FragmentWebdiskSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebdiskSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // This returns a detached tree, and the caller must add getRoot() to a container.
        return (FragmentWebdiskSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webdisk_search, null, false, bindingComponent)
            ;
    }

    @NonNull
    public static FragmentWebdiskSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebdiskSearchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true, the tree is also added to root, but the returned binding
        // still wraps the layout's own root.
        return (FragmentWebdiskSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webdisk_search, root, attachToRoot, bindingComponent)
            ;
    }

    public static FragmentWebdiskSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWebdiskSearchBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast expects the view tree to come from fragment_webdisk_search.
        return (FragmentWebdiskSearchBinding)bind(bindingComponent, view, R.layout.fragment_webdisk_search)
            ;
    }
}
