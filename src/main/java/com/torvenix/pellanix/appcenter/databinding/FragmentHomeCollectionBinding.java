/*
 * Binds the fragment_home_collection layout to final references for a RecyclerView and a
 * SmartRefreshLayout. There are two ways in: bind wraps an existing view, and inflate creates the
 * tree. Each overload without a component argument adds DataBindingUtil.getDefaultComponent() and
 * calls the matching overload that takes a component. Only those component overloads cast the
 * result to this type, using the fragment_home_collection layout id.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeCollectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass must pass the RecyclerView first and the refresh layout second. The types
     * differ, so a swap does not compile.
     */
    public FragmentHomeCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The view must come from fragment_home_collection, or the cast in the two-argument bind
     * fails.
     */
    public static FragmentHomeCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeCollectionBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        return (FragmentHomeCollectionBinding) bind(component, view, R.layout.fragment_home_collection);
    }

    @NonNull
    public static FragmentHomeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three-argument form is for adding to a container. The parent gives layout parameters,
     * and attachToParent decides whether the root is added to it right away.
     */
    @NonNull
    public static FragmentHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentHomeCollectionBinding) inflateInternal(inflater, R.layout.fragment_home_collection, parent, attachToParent, component);
    }

    /**
     * Same as the four-argument inflate with a null parent and attachToParent false.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeCollectionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return (FragmentHomeCollectionBinding) inflateInternal(inflater, R.layout.fragment_home_collection, null, false, component);
    }
}
