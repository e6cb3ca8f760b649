/*
 * Exposes typed handles to the five views of the password-reset layout,
 * R.layout.activity_reset_password, and declares no bindable variable. Static factories inflate
 * the layout through ViewDataBinding.inflateInternal or attach to an existing view through bind.
 * In both cases the result is a library-created subclass that passes the views to the constructor
 * in a fixed order.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract; a subclass supplies the views and the rebind logic.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView statusText;

  /**
   * The action bar, button, input, input container and status text are stored in that parameter
   * order, one final field each.
   */
  public ActivityResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, Button nextButton,
      TextInputEditText inputEditText, TextInputLayout inputLayout, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.nextButton = nextButton;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.statusText = statusText;
  }

  /**
   * Routes through the two-argument overload, which inflates with a null root and attachToRoot
   * false.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the default component and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false root only provides
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  /**
   * Uses the default component.
   */
  public static ActivityResetPasswordBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from R.layout.activity_reset_password, because the result of bind is cast
   * to this type.
   */
  @Deprecated
  public static ActivityResetPasswordBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
