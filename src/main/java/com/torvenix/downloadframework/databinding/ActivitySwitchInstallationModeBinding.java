/*
 * Typed binding for the activity_switch_installation_mode layout that exposes its action bar, save
 * button and two check boxes as final fields. Each inflate and bind overload that takes no
 * component passes DataBindingUtil.getDefaultComponent() to the overload that does. Those
 * overloads hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * resolve the concrete class through DataBinderMapperImpl. For this layout the mapper returns
 * ActivitySwitchInstallationModeBindingImpl, which finds the views and calls the constructor here.
 * Callers reach the views through the fields once a factory method returns.
 */
package com.torvenix.downloadframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.downloadframework.R;

public abstract class ActivitySwitchInstallationModeBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatCheckBox cbAssistant;

  @NonNull
  public final AppCompatCheckBox cbSecretFree;

  /**
   * Stores views the subclass has already found; _localFieldCount is the number of observable
   * fields tracked, and the Impl passes 0.
   */
  public ActivitySwitchInstallationModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, AppCompatButton btnSave,
      AppCompatCheckBox cbAssistant, AppCompatCheckBox cbSecretFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSave = btnSave;
    this.cbAssistant = cbAssistant;
    this.cbSecretFree = cbSecretFree;
  }

  @NonNull
  public static ActivitySwitchInstallationModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchInstallationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The cast holds because the mapper returns ActivitySwitchInstallationModeBindingImpl for this
    // layout id.
    return (ActivitySwitchInstallationModeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_switch_installation_mode, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivitySwitchInstallationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params; attachToRoot decides whether the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySwitchInstallationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivitySwitchInstallationModeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_switch_installation_mode, root, attachToRoot, _bindingComponent);
  }

  /**
   * Binds to an inflated view whose tag must be "layout/activity_switch_installation_mode_0", or
   * the mapper throws.
   */
  public static ActivitySwitchInstallationModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchInstallationModeBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id picks the mapper's case.
    return (ActivitySwitchInstallationModeBinding) ViewDataBinding.bind(_bindingComponent, view,
        R.layout.activity_switch_installation_mode);
  }
}
