/*
 * Holds typed references to the free-gift layout's search field, clean button, recycler, refresh
 * layout, VIP text, played check box and search gift text, and offers bind and inflate factories
 * for that layout. Each factory passes R.layout.fragment_free_gift_one_yuan to
 * ViewDataBinding.bind or inflateInternal. When the caller gives no component, the factories use
 * DataBindingUtil's default one. The result is cast to this type, so the layout must resolve to a
 * subclass of it. The overloads without a component delegate to the deprecated ones that take one.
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

public abstract class FragmentFreeGiftOneYuanBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton searchCleanButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView becomeVipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox playedCheckBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView searchGiftText;

    public FragmentFreeGiftOneYuanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatEditText searchContent
            , androidx.appcompat.widget.AppCompatImageButton searchCleanButton
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
            , androidx.appcompat.widget.AppCompatTextView becomeVipText
            , androidx.appcompat.widget.AppCompatCheckBox playedCheckBox
            , androidx.appcompat.widget.AppCompatTextView searchGiftText
    ) {
        // The base constructor stores the component, root and local field count first, and then
        // the seven views, already cast by the subclass, are assigned in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchContent = searchContent;
        this.searchCleanButton = searchCleanButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.becomeVipText = becomeVipText;
        this.playedCheckBox = playedCheckBox;
        this.searchGiftText = searchGiftText;
    }

    public static FragmentFreeGiftOneYuanBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFreeGiftOneYuanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding class for the view; the cast relies on that class
        // extending this one.
        return (FragmentFreeGiftOneYuanBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_free_gift_one_yuan);
    }

    @NonNull
    public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is detached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot true also adds the inflated view to root,
        // as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The other inflate overloads all end here or in the detached variant below.
        return (FragmentFreeGiftOneYuanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_free_gift_one_yuan, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as passing a null parent and false, which produces a detached view.
        return (FragmentFreeGiftOneYuanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_free_gift_one_yuan, null, false, bindingComponent);
    }
}
