/*
 * Declares the typed holder for the use-records layout: three final view references set once by
 * the constructor, plus static factories that inflate the layout or bind an existing view through
 * the data binding library. Every inflate overload funnels into inflateInternal with the layout
 * id. Both bind overloads go through the library's bind lookup. When no component is given, each
 * passes the default binding component.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 使用记录界面
 */
public abstract class ActivityUseRecordsBinding extends ViewDataBinding {

    @NonNull
    public final SyvimexActionBar actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The views arrive already located, because the Impl subclass supplies them from its slot
     * array; _localFieldCount is passed to the library unchanged.
     */
    public ActivityUseRecordsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from a container are not applied to the
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityUseRecordsBinding>inflateInternal(inflater,
                R.layout.activity_use_records, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means the inflated root is returned detached, and the caller must
        // add it to a view hierarchy itself.
        return ViewDataBinding.<ActivityUseRecordsBinding>inflateInternal(inflater, R.layout.activity_use_records, null, false, component);
    }

    public static ActivityUseRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUseRecordsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of an activity_use_records layout, since the
        // lookup is keyed by that layout id.
        return (ActivityUseRecordsBinding)bind(component, view, R.layout.activity_use_records);
    }
}
