/*
 * Exposes the RecyclerView of fragment_app_vip_gift and a bindable AppVipGiftVM slot. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. When none is given, DataBindingUtil's default component is used. A concrete
 * subclass passes the looked-up RecyclerView to the constructor and implements setViewModel, which
 * writes the field that getViewModel reads.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.appdetails.AppVipGiftVM;

public abstract class FragmentAppVipGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public AppVipGiftVM mViewModel;

  public FragmentAppVipGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the concrete binding decides how the view model is stored; null is allowed, which
   * clears it.
   */
  public abstract void setViewModel(@Nullable AppVipGiftVM viewModel);

  @Nullable
  public AppVipGiftVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned view.
   */
  @NonNull
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppVipGiftBinding>inflateInternal(inflater, R.layout.fragment_app_vip_gift, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAppVipGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppVipGiftBinding>inflateInternal(inflater, R.layout.fragment_app_vip_gift, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_app_vip_gift instead of inflating a new one.
   */
  public static FragmentAppVipGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppVipGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppVipGiftBinding)bind(component, view, R.layout.fragment_app_vip_gift);
  }
}
