/*
 * Typed binding for fragment_have_exhausted. It holds the card-wrap and coupon rows with their
 * count and label texts, the scroll container and two RecyclerViews, plus the bindable
 * CouponPackageVM the layout reads. The view fields are final and assigned once in the constructor
 * from views the subclass maps. The view model is meant to be changed through the abstract setter
 * so the subclass can flag it dirty and request a rebind. Static inflate and bind overloads fill
 * in the default component and pass the layout id to ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM;

public abstract class FragmentHaveExhaustedBinding extends ViewDataBinding {

  @NonNull
  public final TextView cardWrapCountText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final LinearLayout cardWrapLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  /**
   * Public and written by the subclass setter; assigning it directly skips the setter, so no dirty
   * bit is set and no rebind is requested.
   */
  @Bindable
  public CouponPackageVM couponPackage;

  /**
   * The view arguments arrive in the order the subclass casts them, not in layout order.
   */
  public FragmentHaveExhaustedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardWrapCountText, TextView couponText,
      LinearLayout cardWrapLayout, LinearLayout couponLayout, NestedScrollView nestedScroll,
      RecyclerView cardRecyclerView, RecyclerView couponRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardWrapCountText = cardWrapCountText;
    this.couponText = couponText;
    this.cardWrapLayout = cardWrapLayout;
    this.couponLayout = couponLayout;
    this.nestedScroll = nestedScroll;
    this.cardRecyclerView = cardRecyclerView;
    this.couponRecyclerView = couponRecyclerView;
  }

  @Nullable
  public CouponPackageVM getCouponPackage() {
    return couponPackage;
  }

  /**
   * Abstract so the concrete binding can mark the new value dirty and schedule executeBindings.
   */
  public abstract void setCouponPackage(@Nullable CouponPackageVM couponPackage);

  @NonNull
  public static FragmentHaveExhaustedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHaveExhaustedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHaveExhaustedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end here or in the next method, with the layout id fixed to
    // fragment_have_exhausted.
    return ViewDataBinding.<FragmentHaveExhaustedBinding>inflateInternal(inflater, R.layout.fragment_have_exhausted, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHaveExhaustedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is returned unattached.
    return ViewDataBinding.<FragmentHaveExhaustedBinding>inflateInternal(inflater, R.layout.fragment_have_exhausted, null, false, component);
  }

  public static FragmentHaveExhaustedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHaveExhaustedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view from this layout and casts the result to this type.
    return (FragmentHaveExhaustedBinding)bind(component, view, R.layout.fragment_have_exhausted);
  }
}
