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
 * Binding for the activity_add_withdrawal_account layout (no screen reads its views through the binding).
 */
public abstract class ActivityAddWithdrawalAccountBinding extends ViewDataBinding {
  public ActivityAddWithdrawalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWithdrawalAccountBinding>inflateInternal(inflater, R.layout.activity_add_withdrawal_account, null, false, component);
  }

  @NonNull
  public static ActivityAddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddWithdrawalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWithdrawalAccountBinding>inflateInternal(inflater, R.layout.activity_add_withdrawal_account, root, attachToRoot, component);
  }

  public static ActivityAddWithdrawalAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWithdrawalAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddWithdrawalAccountBinding)bind(component, view, R.layout.activity_add_withdrawal_account);
  }
}
