package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for the item_game_exclusive_coupon layout (no screen reads its views through the binding).
 */
public abstract class ItemGameExclusiveCouponBinding extends ViewDataBinding {
  public ItemGameExclusiveCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameExclusiveCouponBinding>inflateInternal(inflater, R.layout.item_game_exclusive_coupon, null, false, component);
  }

  @NonNull
  public static ItemGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGameExclusiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameExclusiveCouponBinding>inflateInternal(inflater, R.layout.item_game_exclusive_coupon, root, attachToRoot, component);
  }

  public static ItemGameExclusiveCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameExclusiveCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameExclusiveCouponBinding)bind(component, view, R.layout.item_game_exclusive_coupon);
  }
}
