/*
 * Declares the base binding for the platform coupon screen, holding its hint bar, list and refresh
 * container, and creates instances from the fragment_platform_coupon layout. The inflate overloads
 * without a component pass the default binding component to the deprecated variants, which call
 * inflateInternal. bind attaches the binding to a view already inflated from the same layout.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

public abstract class FragmentPlatformCouponBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * The subclass has already located the views. _localFieldCount tells the base class how many
     * observable fields it may register.
     */
    public FragmentPlatformCouponBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat linearLayout, androidx.recyclerview.widget.RecyclerView recyclerView,
        com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


    @androidx.annotation.NonNull
    public static FragmentPlatformCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return FragmentPlatformCouponBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentPlatformCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentPlatformCouponBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_platform_coupon, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static FragmentPlatformCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return FragmentPlatformCouponBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentPlatformCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // Attaches the new view to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<FragmentPlatformCouponBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_platform_coupon, root, attachToRoot, bindingComponent);
    }
    public static FragmentPlatformCouponBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlatformCouponBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Looks up the binding for the view under this layout id and casts it to this type.
        return (FragmentPlatformCouponBinding)bind(bindingComponent, view, com.torvenix.pellanix.usercenter.R.layout.fragment_platform_coupon);
    }
}
