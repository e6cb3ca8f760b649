/*
 * Declares the typed binding for the common game list layout, exposing its RecyclerView and
 * SmartRefreshLayout as final fields, with static bind and inflate entry points. Every overload
 * ends in ViewDataBinding.bind or inflateInternal with R.layout.fragment_common_game_list, filling
 * in DataBindingUtil's default component when the caller gives none. The result is cast to this
 * type, so the layout must resolve to a subclass of it.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class FragmentCommonGameListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    public FragmentCommonGameListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        // The base constructor records the component, root and local field count before the two
        // views handed in by the subclass are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentCommonGameListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommonGameListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCommonGameListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_common_game_list);
    }

    @NonNull
    public static FragmentCommonGameListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is detached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommonGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot keep LayoutInflater's meaning: root supplies layout params, and
        // true also adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommonGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCommonGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_game_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCommonGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCommonGameListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_common_game_list, null, false, bindingComponent);
    }
}
