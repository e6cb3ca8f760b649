package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

/**
 * Binding for dialog_installation_method: the two install-mode choices.
 */
public abstract class DialogInstallationMethodBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvAssistantInstallation;

  @NonNull
  public final AppCompatTextView tvBrowserInstallation;

  protected DialogInstallationMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvAssistantInstallation,
      AppCompatTextView tvBrowserInstallation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAssistantInstallation = tvAssistantInstallation;
    this.tvBrowserInstallation = tvBrowserInstallation;
  }

  @NonNull
  public static DialogInstallationMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInstallationMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInstallationMethodBinding>inflateInternal(inflater, R.layout.dialog_installation_method, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInstallationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInstallationMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInstallationMethodBinding>inflateInternal(inflater, R.layout.dialog_installation_method, null, false, component);
  }

  public static DialogInstallationMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInstallationMethodBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInstallationMethodBinding)bind(component, view, R.layout.dialog_installation_method);
  }
}
