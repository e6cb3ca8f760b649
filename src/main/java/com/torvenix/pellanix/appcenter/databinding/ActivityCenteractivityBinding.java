/*
 * Exposes typed handles for the activity_centeractivity layout: an action bar, a coupon row
 * container, a RecyclerView and a SmartRefreshLayout. The static inflate and bind overloads reach
 * the library's inflateInternal or bind with that fixed layout id. The shorter overloads fill in
 * DataBindingUtil's default component. The Impl subclass locates each view and passes it to the
 * constructor, and this class only stores the references, which are final and annotated non-null.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCenteractivityBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final LinearLayout linearCoupon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameter order defines the contract with the subclass, which must pass views in this order.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  public ActivityCenteractivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, LinearLayout linearCoupon,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.linearCoupon = linearCoupon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityCenteractivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCenteractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCenteractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields a view tree from
    // activity_centeractivity.
    return ViewDataBinding.<ActivityCenteractivityBinding>inflateInternal(inflater, com.torvenix.pellanix.appcenter.R.layout.activity_centeractivity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCenteractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach match the single-argument inflate.
    return ViewDataBinding.<ActivityCenteractivityBinding>inflateInternal(inflater, com.torvenix.pellanix.appcenter.R.layout.activity_centeractivity, null, false, component);
  }

  public static ActivityCenteractivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCenteractivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree the caller already inflated, rather than creating a new one.
    return (ActivityCenteractivityBinding)bind(component, view, com.torvenix.pellanix.appcenter.R.layout.activity_centeractivity);
  }
}
