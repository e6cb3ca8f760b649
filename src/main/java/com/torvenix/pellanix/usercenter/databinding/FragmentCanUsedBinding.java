/*
 * Holds typed references to the views of the fragment_can_used layout and to the coupon-package
 * view model that the layout displays. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind lookup, with the layout id fixed. The shorter
 * forms pass DataBindingUtil's default component. A subclass hands in views it has already
 * located, and these are stored in final fields. setVm is left abstract, and getVm simply returns
 * the mVm field, so it reflects whatever setVm last stored there.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM;

public abstract class FragmentCanUsedBinding extends ViewDataBinding {
  @Bindable
  public CouponPackageVM mVm;

  @NonNull
  public final TextView bmCardwrapCount;

  @NonNull
  public final TextView bmCouponTxt;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvCoupon;

  /**
   * The views arrive already resolved, in this fixed parameter order. _localFieldCount tells the
   * base class how many observable fields the subclass watches.
   */
  public FragmentCanUsedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bmCardwrapCount, TextView bmCouponTxt, LinearLayout leftLayout,
      LinearLayout rightLayout, NestedScrollView nestedView, RecyclerView rvCard,
      RecyclerView rvCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmCardwrapCount = bmCardwrapCount;
    this.bmCouponTxt = bmCouponTxt;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.nestedView = nestedView;
    this.rvCard = rvCard;
    this.rvCoupon = rvCoupon;
  }

  @NonNull
  public static FragmentCanUsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the returned view is detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCanUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCanUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCanUsedBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_can_used, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCanUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a standalone view tree whose root layout
    // parameters are not resolved against any container.
    return ViewDataBinding.<FragmentCanUsedBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_can_used, null, false, component);
  }

  /**
   * Binds an already inflated view instead of creating a new one. The cast in the overload below
   * assumes the view came from fragment_can_used.
   */
  public static FragmentCanUsedBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCanUsedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCanUsedBinding)bind(component, view, com.torvenix.pellanix.usercenter.R.layout.fragment_can_used);
  }

  @Nullable
  public CouponPackageVM getVm() {
    return mVm;
  }

  /**
   * Left abstract. The concrete binding stores the model in mVm and queues a rebind.
   */
  public abstract void setVm(@Nullable CouponPackageVM vm);
}
