/*
 * Holds typed handles to eight views of the include_up_resource_operate layout: two
 * LinearLayoutCompat groups and six text views. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload in
 * ViewDataBinding.bind, so the views are found by the library and a subclass constructor. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(), and the
 * forms that take a component are deprecated. The root view is not held by this type, only the
 * inner views.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeUpResourceOperateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llRewardInfo;

  @NonNull
  public final LinearLayoutCompat llUserInfo;

  @NonNull
  public final AppCompatTextView tvCommunity;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvRewardCount;

  @NonNull
  public final AppCompatTextView tvRewardNumber;

  @NonNull
  public final AppCompatTextView tvUnloading;

  /**
   * Stores the eight views as given; with six parameters of the same text view type, the subclass
   * must keep the order exactly, since a swapped pair would still compile and bind the wrong view.
   */
  public IncludeUpResourceOperateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat llRewardInfo, LinearLayoutCompat llUserInfo,
      AppCompatTextView tvCommunity, AppCompatTextView tvCopy, AppCompatTextView tvReward,
      AppCompatTextView tvRewardCount, AppCompatTextView tvRewardNumber,
      AppCompatTextView tvUnloading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRewardInfo = llRewardInfo;
    this.llUserInfo = llUserInfo;
    this.tvCommunity = tvCommunity;
    this.tvCopy = tvCopy;
    this.tvReward = tvReward;
    this.tvRewardCount = tvRewardCount;
    this.tvRewardNumber = tvRewardNumber;
    this.tvUnloading = tvUnloading;
  }

  /**
   * attachToRoot keeps LayoutInflater's meaning: true adds the layout to root, false only borrows
   * root's layout parameters.
   */
  @NonNull
  public static IncludeUpResourceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpResourceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeUpResourceOperateBinding>inflateInternal(inflater, com.torvenix.zalroren.R.layout.include_up_resource_operate, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root must be added to a
   * container by the caller.
   */
  @NonNull
  public static IncludeUpResourceOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpResourceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeUpResourceOperateBinding>inflateInternal(inflater, com.torvenix.zalroren.R.layout.include_up_resource_operate, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_up_resource_operate rather than inflating another
   * copy.
   */
  public static IncludeUpResourceOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUpResourceOperateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind result is cast to this type, found through the layout id.
    return (IncludeUpResourceOperateBinding)bind(component, view, com.torvenix.zalroren.R.layout.include_up_resource_operate);
  }
}
