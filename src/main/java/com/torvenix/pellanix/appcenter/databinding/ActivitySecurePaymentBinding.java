package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of the activity_secure_payment layout.
 */
public abstract class ActivitySecurePaymentBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView channelTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView payRecyclerView;

  @NonNull
  public final android.widget.TextView tipText;

  protected ActivitySecurePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, android.widget.TextView priceText, android.widget.TextView channelTitle, androidx.recyclerview.widget.RecyclerView payRecyclerView, android.widget.TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.priceText = priceText;
    this.channelTitle = channelTitle;
    this.payRecyclerView = payRecyclerView;
    this.tipText = tipText;
  }

  @NonNull
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecurePaymentBinding>inflateInternal(inflater, R.layout.activity_secure_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecurePaymentBinding>inflateInternal(inflater, R.layout.activity_secure_payment, null, false, component);
  }

  public static ActivitySecurePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySecurePaymentBinding)bind(component, view, R.layout.activity_secure_payment);
  }
}
