/*
 * Declares the typed binding for the fragment_game_exclusive_coupon layout. It holds the voucher
 * hint row, the RecyclerView and the SmartRefreshLayout, which the concrete subclass casts from
 * the mapped views, and offers static inflate and bind entry points. Each convenience overload
 * fills in DataBindingUtil's default component and falls through to a deprecated overload that
 * takes a component explicitly, which passes this layout's id to ViewDataBinding.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentGameExclusiveCouponBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat voucherCombinationHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observed fields; the concrete subclass shown here passes 0.
   */
  public FragmentGameExclusiveCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat voucherCombinationHint, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voucherCombinationHint = voucherCombinationHint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, so the result has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<FragmentGameExclusiveCouponBinding>inflateInternal(inflater, R.layout.fragment_game_exclusive_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached.
    return ViewDataBinding.<FragmentGameExclusiveCouponBinding>inflateInternal(inflater, R.layout.fragment_game_exclusive_coupon, null, false, component);
  }

  public static FragmentGameExclusiveCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameExclusiveCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view inflated from this same layout and casts the result to this type.
    return (FragmentGameExclusiveCouponBinding)bind(component, view, R.layout.fragment_game_exclusive_coupon);
  }
}
