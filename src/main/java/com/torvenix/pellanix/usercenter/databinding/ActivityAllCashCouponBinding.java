/*
 * Gives typed access to the action bar, the list and the pull-to-refresh container of the
 * activity_all_cash_coupon layout. Callers either inflate the layout through an inflate overload
 * or wrap a view that was already inflated by calling bind. Each path ends in a ViewDataBinding
 * helper keyed by R.layout.activity_all_cash_coupon, which returns the concrete subclass for that
 * layout. No variables are declared, so this type offers only view fields and factories.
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

public abstract class ActivityAllCashCouponBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives the views that the subclass found in its mapped array. The final fields keep them
   * bound to that single view tree.
   */
  public ActivityAllCashCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityAllCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need the deprecated four-argument form only when
    // they supply their own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCashCouponBinding>inflateInternal(inflater, R.layout.activity_all_cash_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent and without attaching.
    // The caller has to place the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCashCouponBinding>inflateInternal(inflater, R.layout.activity_all_cash_coupon, null, false, component);
  }

  public static ActivityAllCashCouponBinding bind(@NonNull View view) {
    // The view is looked up by the cash coupon layout id, so it must have been inflated from that
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllCashCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllCashCouponBinding)bind(component, view, R.layout.activity_all_cash_coupon);
  }
}
