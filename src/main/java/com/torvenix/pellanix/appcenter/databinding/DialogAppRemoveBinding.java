/*
 * Holds the three views of the remove-app dialog layout and provides inflate and bind entry points
 * for it. The short inflate and bind overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking forms. Those forms call inflateInternal or ViewDataBinding.bind
 * with R.layout.dialog_app_remove.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class DialogAppRemoveBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers can only use View methods on it without casting.
   */
  @NonNull
  public final View dialogClose;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView removeAppButton;

  /**
   * The subclass passes 0 local fields because nothing in this layout is observed.
   */
  public DialogAppRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dialogClose, TextView cancelButton, TextView removeAppButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogClose = dialogClose;
    this.cancelButton = cancelButton;
    this.removeAppButton = removeAppButton;
  }

  @NonNull
  public static DialogAppRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated dialog root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppRemoveBinding>inflateInternal(inflater, R.layout.dialog_app_remove, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching the result.
    return ViewDataBinding.<DialogAppRemoveBinding>inflateInternal(inflater, R.layout.dialog_app_remove, null, false, component);
  }

  public static DialogAppRemoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppRemoveBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from dialog_app_remove, because the result is cast to this
    // type.
    return (DialogAppRemoveBinding)bind(component, view, R.layout.dialog_app_remove);
  }
}
