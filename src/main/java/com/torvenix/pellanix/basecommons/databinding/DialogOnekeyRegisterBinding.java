/*
 * Exposes the container and four text views of the one-key registration dialog. It supplies
 * factories that inflate dialog_onekey_register or bind to a view already built from it. All
 * overloads go to ViewDataBinding.inflateInternal or the base bind with that layout id, use the
 * default component when none is given and cast the returned binding to this type.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class DialogOnekeyRegisterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final TextView tvDialogShowPassword;

  @NonNull
  public final TextView tvDialogShowUsername;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvSaveToAlbum;

  /**
   * Fields are assigned once here from views that were already looked up. Parameter order, not
   * layout order, decides which view lands in which field, so callers must pass password before
   * username.
   */
  public DialogOnekeyRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDialogContainer, TextView tvDialogShowPassword,
      TextView tvDialogShowUsername, TextView tvIKnow, TextView tvSaveToAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDialogContainer = llDialogContainer;
    this.tvDialogShowPassword = tvDialogShowPassword;
    this.tvDialogShowUsername = tvDialogShowUsername;
    this.tvIKnow = tvIKnow;
    this.tvSaveToAlbum = tvSaveToAlbum;
  }

  @NonNull
  public static DialogOnekeyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnekeyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root comes back detached and the caller places it.
    return (DialogOnekeyRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_onekey_register, null, false, bindingComponent);
  }

  @NonNull
  public static DialogOnekeyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOnekeyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the root to the given parent; false only uses the parent for layout
    // params.
    return (DialogOnekeyRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_onekey_register, root, attachToRoot, bindingComponent);
  }

  public static DialogOnekeyRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOnekeyRegisterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogOnekeyRegisterBinding)bind(bindingComponent, view, R.layout.dialog_onekey_register);
  }
}
