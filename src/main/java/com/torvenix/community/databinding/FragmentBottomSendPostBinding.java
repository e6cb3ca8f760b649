/*
 * Gives typed access to the single RecyclerView of the fragment_bottom_send_post layout. The
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout's id, and bind wraps a
 * root that was already inflated. Both build FragmentBottomSendPostBindingImpl. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentBottomSendPostBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so an adapter attached to it stays tied to this
     * binding's view tree.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Called by FragmentBottomSendPostBindingImpl with the view from slot 1.
     */
    public FragmentBottomSendPostBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentBottomSendPostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBottomSendPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Typical for a fragment's onCreateView, which passes the container with attachToRoot
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSendPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The shared end of the inflate overloads.
        return ViewDataBinding.<FragmentBottomSendPostBinding>inflateInternal(inflater, R.layout.fragment_bottom_send_post, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSendPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to a null parent with attachToRoot false.
        return ViewDataBinding.<FragmentBottomSendPostBinding>inflateInternal(inflater, R.layout.fragment_bottom_send_post, null, false, component);
    }

    public static FragmentBottomSendPostBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBottomSendPostBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Casts the binding found for fragment_bottom_send_post.
        return (FragmentBottomSendPostBinding)bind(component, view, R.layout.fragment_bottom_send_post);
    }
}
