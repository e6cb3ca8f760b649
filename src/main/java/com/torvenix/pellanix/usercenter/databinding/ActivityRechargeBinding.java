/*
 * Holds typed references to the recharge screen's views and a bindable view-model slot, and offers
 * static factories that create or attach the binding. Inflation goes through
 * ViewDataBinding.inflateInternal and attaching goes through bind; both are keyed by
 * R.layout.activity_recharge. The library then builds the concrete subclass, whose constructor
 * fills every final field once. After that, callers assign the model with setVm and read it back
 * with getVm.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.BmRechargeVM;

/**
 * Abstract because the subclass decides how the views are looked up and what happens on rebind;
 * the fields here are only the shared, typed view handles.
 */
public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final EditText appInput;

  @NonNull
  public final XRadioGroup payNumGroup;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CheckBox scanCodeCheckBox;

  @NonNull
  public final Button payButton;

  @NonNull
  public final RecyclerView payRecyclerView;

  @NonNull
  public final RadioButton defaultRadioButton;

  @NonNull
  public final TextView contactServiceText;

  /**
   * Null until a subclass's setVm stores a model; getVm returns it as is, with no copy.
   */
  @Bindable
  public BmRechargeVM vm;

  /**
   * The view arguments are stored exactly as passed, so the caller must pass them in parameter
   * order; _localFieldCount tells the base class how many observable fields the subclass watches.
   */
  public ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, EditText appInput, XRadioGroup payNumGroup, TextView hintText,
      CheckBox scanCodeCheckBox, Button payButton, RecyclerView payRecyclerView,
      RadioButton defaultRadioButton, TextView contactServiceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.appInput = appInput;
    this.payNumGroup = payNumGroup;
    this.hintText = hintText;
    this.scanCodeCheckBox = scanCodeCheckBox;
    this.payButton = payButton;
    this.payRecyclerView = payRecyclerView;
    this.defaultRadioButton = defaultRadioButton;
    this.contactServiceText = contactServiceText;
  }

  /**
   * Abstract so the subclass controls what assigning the model does; setVariable with the vm id is
   * routed here.
   */
  public abstract void setVm(@Nullable BmRechargeVM vm);

  @Nullable
  public BmRechargeVM getVm() {
    return vm;
  }

  /**
   * Uses the default component and passes no parent, so the returned hierarchy is not attached to
   * any ViewGroup.
   */
  @NonNull
  public static ActivityRechargeBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with the default component filled in.
   */
  @NonNull
  public static ActivityRechargeBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater.inflate: with attachToRoot true the inflated views
   * are added to root, and with false root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  /**
   * Equivalent to calling the four-argument inflateLayout with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  /**
   * The view must come from R.layout.activity_recharge, because the result of bind is cast to this
   * type.
   */
  public static ActivityRechargeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
