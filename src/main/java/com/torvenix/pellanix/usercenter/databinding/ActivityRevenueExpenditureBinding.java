/*
 * Declares typed view references for the activity_revenue_expenditure layout, namely an action
 * bar, a MagicIndicator and a ViewPager, and the static factories that create them. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout ID, and each bind overload
 * ends in the inherited bind with the same ID. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent. A concrete subclass sets the three final fields once
 * through the constructor.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityRevenueExpenditureBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields a
   * subclass can track.
   */
  public ActivityRevenueExpenditureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRevenueExpenditureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRevenueExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRevenueExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and with attachToRoot true the view
    // is also added to it.
    return ViewDataBinding.<ActivityRevenueExpenditureBinding>inflateInternal(inflater, R.layout.activity_revenue_expenditure, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRevenueExpenditureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRevenueExpenditureBinding>inflateInternal(inflater, R.layout.activity_revenue_expenditure, null, false, component);
  }

  public static ActivityRevenueExpenditureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRevenueExpenditureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from this layout.
    return (ActivityRevenueExpenditureBinding)bind(component, view, R.layout.activity_revenue_expenditure);
  }
}
