/*
 * Holds the gift-can-receive fragment's RecyclerView and SmartRefreshLayout as fields, and
 * provides static factories that inflate or bind the fragment_my_gift_can_receive layout. Each
 * overload without a component fills in DataBindingUtil's default component and forwards to the
 * overload that takes one. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * fixed layout id and return the result typed as this class. A subclass constructor supplies both
 * views, and since the fields are final they are set once.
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

public abstract class FragmentMyGiftCanReceiveBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass looks up the views before this runs. _localFieldCount tells ViewDataBinding how
     * many observable fields to track.
     */
    public FragmentMyGiftCanReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentMyGiftCanReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like inflate(inflater, null, false) with the default component. The layout is
        // inflated with no parent and is not attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyGiftCanReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<FragmentMyGiftCanReceiveBinding>inflateInternal(inflater, R.layout.fragment_my_gift_can_receive, null, false, component);
    }

    @NonNull
    public static FragmentMyGiftCanReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        // Use this form when a parent such as a fragment container is at hand, so the root gets
        // layout params from it. attachToRoot decides whether the root is also added to that
        // parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyGiftCanReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the inflated view is always fragment_my_gift_can_receive,
        // whatever parent is passed.
        return ViewDataBinding.<FragmentMyGiftCanReceiveBinding>inflateInternal(inflater, R.layout.fragment_my_gift_can_receive, root, attachToRoot, component);
    }

    public static FragmentMyGiftCanReceiveBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_my_gift_can_receive. It uses the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyGiftCanReceiveBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The cast assumes the binding returned for this layout id is an instance of this class.
        return (FragmentMyGiftCanReceiveBinding)bind(component, view, R.layout.fragment_my_gift_can_receive);
    }
}
