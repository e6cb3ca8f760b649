/*
 * Typed binding for the activity_tip_off layout whose only exposed view is a FrameLayout, which
 * the Impl subclass fills from slot 0, the root itself. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both keyed by this
 * layout id. DataBindingUtil's default component is used when none is given.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTipOffBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Takes the FrameLayout as already resolved; no lookup happens here.
   */
  public ActivityTipOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the one-argument inflate, this overload lets a parent provide layout params and
   * optionally receive the inflated root.
   */
  @NonNull
  public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.torvenix.pellanix.basecommons.R.layout.activity_tip_off, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityTipOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.torvenix.pellanix.basecommons.R.layout.activity_tip_off, null, false, bindingComponent);
  }

  public static ActivityTipOffBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant accepting an explicit component; the one-argument bind forwards here with
   * the default.
   */
  @Deprecated
  public static ActivityTipOffBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityTipOffBinding)ViewDataBinding.bind(bindingComponent, view, com.torvenix.pellanix.basecommons.R.layout.activity_tip_off);
  }
}
