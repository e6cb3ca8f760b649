/*
 * Declares typed view references for the activity_set_account_pw layout and the static factories
 * that produce them. The fields are an action bar, a user-name field with its clear image, a
 * password field with a CheckBox toggle, an error TextView and a commit Button. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in the inherited bind,
 * both with this layout ID. Overloads without a component use DataBindingUtil.getDefaultComponent.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivitySetAccountPwBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText userNameEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final CheckBox passwordToggle;

  @NonNull
  public final ImageView userNameClear;

  @NonNull
  public final TextView showPasswordErr;

  /**
   * The parameters are matched by position, and their order differs from the layout's slot order,
   * so a subclass must pass each view in exactly this order: for example registerButton comes
   * second though its view sits in the last slot.
   */
  public ActivitySetAccountPwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, Button registerButton, EditText userNameEdit, EditText passwordEdit,
      CheckBox passwordToggle, ImageView userNameClear, TextView showPasswordErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.registerButton = registerButton;
    this.userNameEdit = userNameEdit;
    this.passwordEdit = passwordEdit;
    this.passwordToggle = passwordToggle;
    this.userNameClear = userNameClear;
    this.showPasswordErr = showPasswordErr;
  }

  @NonNull
  public static ActivitySetAccountPwBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetAccountPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetAccountPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySetAccountPwBinding>inflateInternal(inflater, R.layout.activity_set_account_pw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetAccountPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetAccountPwBinding>inflateInternal(inflater, R.layout.activity_set_account_pw, null, false, component);
  }

  public static ActivitySetAccountPwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetAccountPwBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from this layout.
    return (ActivitySetAccountPwBinding)bind(component, view, R.layout.activity_set_account_pw);
  }
}
