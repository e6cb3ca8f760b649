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
 * Binding for the activity_add_withdrawal_account layout: the inputs of a new Alipay withdrawal account and its buttons.
 */
public abstract class ActivityAddWithdrawalAccountBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;

  @NonNull
  public final android.widget.EditText etRealName;

  @NonNull
  public final android.widget.EditText etIdCard;

  @NonNull
  public final android.widget.EditText etAccount;

  @NonNull
  public final android.widget.EditText etConfirmAccount;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etSmsCode;

  @NonNull
  public final android.widget.TextView tvSendCode;

  @NonNull
  public final android.widget.TextView tvSubmit;

  public ActivityAddWithdrawalAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, android.widget.EditText etRealName, android.widget.EditText etIdCard, android.widget.EditText etAccount, android.widget.EditText etConfirmAccount, android.widget.EditText etPhone, android.widget.EditText etSmsCode, android.widget.TextView tvSendCode, android.widget.TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etRealName = etRealName;
    this.etIdCard = etIdCard;
    this.etAccount = etAccount;
    this.etConfirmAccount = etConfirmAccount;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.tvSendCode = tvSendCode;
    this.tvSubmit = tvSubmit;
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
