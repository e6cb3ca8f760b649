/*
 * Exposes the views of the activity_bind_tel layout (an action bar, phone and code inputs with
 * their layouts, two buttons and two text views) as typed fields, together with the view model the
 * layout binds. Static factories inflate the layout or attach to an existing tree through the base
 * class, and the concrete subclass fills the fields. setViewModel is abstract; the subclass
 * implements it by storing the model, marking the binding dirty and scheduling a rebind, while
 * getViewModel just returns the field.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.BindTelVM;

public abstract class ActivityBindTelBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final Button sendCodeButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView infoText;

  /**
   * Written by setViewModel and read by the inverse text listeners at each edit; null until a view
   * model is set.
   */
  @Bindable
  public BindTelVM mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the base class observes, 7 for this layout.
   */
  public ActivityBindTelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, Button sendCodeButton, Button submitButton,
      TextInputEditText phoneEditText, TextInputEditText codeEditText, TextInputLayout codeLayout,
      TextInputLayout phoneLayout, TextView statusText, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
    this.phoneEditText = phoneEditText;
    this.codeEditText = codeEditText;
    this.codeLayout = codeLayout;
    this.phoneLayout = phoneLayout;
    this.statusText = statusText;
    this.infoText = infoText;
  }

  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without parent or attach; until a view model is set, the inputs and texts are bound
    // to null.
    return ViewDataBinding.<ActivityBindTelBinding>inflateInternal(inflater, R.layout.activity_bind_tel, null, false, component);
  }

  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindTelBinding>inflateInternal(inflater, R.layout.activity_bind_tel, root, attachToRoot, component);
  }

  public static ActivityBindTelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindTelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_bind_tel tree.
    return (ActivityBindTelBinding)bind(component, view, R.layout.activity_bind_tel);
  }

  /**
   * Gets the ViewModel.
   * @return The ViewModel.
   */
  @Nullable
  public BindTelVM getViewModel() {
    // Returns the field as last set, even before the rebind that setViewModel schedules has run.
    return mViewModel;
  }

  /**
   * Sets the ViewModel.
   * @param viewModel The ViewModel.
   */
  public abstract void setViewModel(@Nullable BindTelVM viewModel);
}
