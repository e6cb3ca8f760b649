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
 * Binding of the activity_voucher_acquisition layout.
 */
public abstract class ActivityVoucherAcquisitionBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tipText;

  @NonNull
  public final android.widget.TextView bottomBar;

  protected ActivityVoucherAcquisitionBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tipText, android.widget.TextView bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.tipText = tipText;
    this.bottomBar = bottomBar;
  }

  @NonNull
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.activity_voucher_acquisition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.activity_voucher_acquisition, null, false, component);
  }

  public static ActivityVoucherAcquisitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherAcquisitionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVoucherAcquisitionBinding)bind(component, view, R.layout.activity_voucher_acquisition);
  }
}
