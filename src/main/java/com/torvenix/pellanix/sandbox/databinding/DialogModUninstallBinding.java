/*
 * Declares typed view references for the dialog_mod_uninstall layout: twelve views, mostly
 * LinearLayout rows and TextView labels, plus one ImageView and one plain View. Static inflate
 * methods create the layout and binding together, and bind methods wrap an existing view tree.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * Object-taking forms, which call the library's inflateInternal or bind with
 * R.layout.dialog_mod_uninstall.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.sandbox.R;

public abstract class DialogModUninstallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appCleanData;

  @NonNull
  public final LinearLayout appShoruct;

  @NonNull
  public final LinearLayout appStart;

  @NonNull
  public final LinearLayout appTop;

  @NonNull
  public final LinearLayout appUpdate;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout confirmUninstall;

  /**
   * Typed as a plain View, so only View methods, such as click listeners, are available on it
   * without a cast.
   */
  @NonNull
  public final View dialogClose;

  @NonNull
  public final ImageView ivAppUpdate;

  @NonNull
  public final TextView tvAppTop;

  @NonNull
  public final TextView tvAppUpdate;

  @NonNull
  public final TextView tvCleanData;

  /**
   * Stores all twelve views in final fields. Callers must pass them in this exact order, from
   * appCleanData to tvCleanData, because adjacent parameters share a type and a swap would not be
   * caught at compile time.
   */
  public DialogModUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appCleanData, LinearLayout appShoruct, LinearLayout appStart,
      LinearLayout appTop, LinearLayout appUpdate, TextView cancel, LinearLayout confirmUninstall,
      View dialogClose, ImageView ivAppUpdate, TextView tvAppTop, TextView tvAppUpdate,
      TextView tvCleanData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCleanData = appCleanData;
    this.appShoruct = appShoruct;
    this.appStart = appStart;
    this.appTop = appTop;
    this.appUpdate = appUpdate;
    this.cancel = cancel;
    this.confirmUninstall = confirmUninstall;
    this.dialogClose = dialogClose;
    this.ivAppUpdate = ivAppUpdate;
    this.tvAppTop = tvAppTop;
    this.tvAppUpdate = tvAppUpdate;
    this.tvCleanData = tvCleanData;
  }

  /**
   * When attachToRoot is true the dialog view is added to root; otherwise root only shapes its
   * layout parameters.
   */
  @NonNull
  public static DialogModUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogModUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogModUninstallBinding>inflateInternal(inflater, R.layout.dialog_mod_uninstall, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the returned view tree is detached.
   */
  @NonNull
  public static DialogModUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogModUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogModUninstallBinding>inflateInternal(inflater, R.layout.dialog_mod_uninstall, null, false, component);
  }

  /**
   * The view must be inflated from dialog_mod_uninstall; the binding is found by that layout id
   * and then cast to this type.
   */
  public static DialogModUninstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogModUninstallBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogModUninstallBinding)bind(component, view, R.layout.dialog_mod_uninstall);
  }
}
