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
 * Find password, step one: the account to look up.
 */
public abstract class ActivityInputuserinfoForFindpwdBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;

  @NonNull
  public final android.widget.EditText accountInput;

  @NonNull
  public final android.widget.TextView errorText;

  @NonNull
  public final android.widget.Button submitButton;

  @NonNull
  public final android.widget.TextView qqText;

  public ActivityInputuserinfoForFindpwdBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, android.widget.EditText accountInput, android.widget.TextView errorText, android.widget.Button submitButton, android.widget.TextView qqText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.accountInput = accountInput;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.qqText = qqText;
  }

  @NonNull
  public static ActivityInputuserinfoForFindpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputuserinfoForFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInputuserinfoForFindpwdBinding>inflateInternal(inflater, R.layout.activity_inputuserinfo_for_findpwd, null, false, component);
  }

  @NonNull
  public static ActivityInputuserinfoForFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputuserinfoForFindpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputuserinfoForFindpwdBinding>inflateInternal(inflater, R.layout.activity_inputuserinfo_for_findpwd, root, attachToRoot, component);
  }

  public static ActivityInputuserinfoForFindpwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputuserinfoForFindpwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInputuserinfoForFindpwdBinding)bind(component, view, R.layout.activity_inputuserinfo_for_findpwd);
  }
}
