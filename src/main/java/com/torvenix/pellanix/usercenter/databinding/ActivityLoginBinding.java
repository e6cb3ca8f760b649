package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.LoginVM;

/**
 * Binding for the password login screen (activity_login), exposing its views and a LoginVM variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivChooseUser;

  @NonNull
  public final TextView tvUsernameError;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvRegisterNow;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWeiboLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final ImageView ivCountryIdentityLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Kept protected by convention only; set through setViewModel so dirty flags and notifications
   * fire.
   */
  @Bindable
  public LoginVM mViewModel;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, EditText etUsername, ImageView ivChooseUser,
      TextView tvUsernameError, EditText etPassword, CheckBox cbShowPassword,
      TextView tvPasswordError, Button btnLogin, TextView tvForgetPassword,
      TextView tvRegisterNow, TextView tvSmsLogin, ImageView ivQqLogin, ImageView ivWeiboLogin,
      ImageView ivWechatLogin, ImageView ivCountryIdentityLogin, CheckBox cbAgreement,
      TextView tvUserAgreement, TextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etUsername = etUsername;
    this.ivChooseUser = ivChooseUser;
    this.tvUsernameError = tvUsernameError;
    this.etPassword = etPassword;
    this.cbShowPassword = cbShowPassword;
    this.tvPasswordError = tvPasswordError;
    this.btnLogin = btnLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvRegisterNow = tvRegisterNow;
    this.tvSmsLogin = tvSmsLogin;
    this.ivQqLogin = ivQqLogin;
    this.ivWeiboLogin = ivWeiboLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.ivCountryIdentityLogin = ivCountryIdentityLogin;
    this.cbAgreement = cbAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LoginVM viewModel);
}
