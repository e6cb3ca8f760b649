/*
 * Binds the expired-items text, layout, scroll container and list of the fragment_expired layout,
 * along with a coupon-package view model held in mVm. The inflate and bind overloads all resolve
 * to ViewDataBinding.inflateInternal or the base bind lookup with the fragment_expired layout id.
 * They use DataBindingUtil's default component unless one is passed. A subclass supplies the
 * located views through the constructor and implements setVm. getVm returns whatever that
 * implementation last stored in mVm, or null until one is set.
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

public abstract class FragmentExpiredBinding extends ViewDataBinding {
  @Bindable
  public CouponPackageVM mVm;

  @NonNull
  public final TextView bmExpiredTxt;

  @NonNull
  public final LinearLayout expiredLayout;

  @NonNull
  public final NestedScrollView expiredScrollview;

  @NonNull
  public final RecyclerView rvExpires;

  /**
   * The views come in already located, and each is stored once in a final field. _localFieldCount
   * is the number of observable fields the subclass watches.
   */
  public FragmentExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bmExpiredTxt, LinearLayout expiredLayout, NestedScrollView expiredScrollview,
      RecyclerView rvExpires) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmExpiredTxt = bmExpiredTxt;
    this.expiredLayout = expiredLayout;
    this.expiredScrollview = expiredScrollview;
    this.rvExpires = rvExpires;
  }

  @NonNull
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. When it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentExpiredBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_expired, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a standalone view tree.
    return ViewDataBinding.<FragmentExpiredBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_expired, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_expired instead of inflating a new one.
   */
  public static FragmentExpiredBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpiredBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_expired.
    return (FragmentExpiredBinding)bind(component, view, com.torvenix.pellanix.usercenter.R.layout.fragment_expired);
  }

  @Nullable
  public CouponPackageVM getVm() {
    return mVm;
  }

  /**
   * Left to the concrete binding, which decides how assigning the model marks the binding dirty
   * and triggers a rebind.
   */
  public abstract void setVm(@Nullable CouponPackageVM vm);
}
