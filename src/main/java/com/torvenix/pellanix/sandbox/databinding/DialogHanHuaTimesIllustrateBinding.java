/*
 * Declares typed view references for the dialog_han_hua_times_illustrate layout: an OK button, an
 * image, a text view and a background view. Static inflate methods create the view tree and its
 * binding together, while bind methods attach a binding to a view tree that already exists. The
 * shorter overloads add DataBindingUtil's default component and delegate to the deprecated forms,
 * which call the library.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHanHuaTimesIllustrateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatImageView ivIllustrate;

  @NonNull
  public final AppCompatTextView tvIllustrate;

  @NonNull
  public final View viewBg;

  /**
   * Assigns each view exactly once to its final field. The order is btnOk, ivIllustrate,
   * tvIllustrate, then viewBg, and the generated subclass's constructor follows it.
   */
  public DialogHanHuaTimesIllustrateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOk, AppCompatImageView ivIllustrate,
      AppCompatTextView tvIllustrate, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivIllustrate = ivIllustrate;
    this.tvIllustrate = tvIllustrate;
    this.viewBg = viewBg;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters; when true, the dialog view
   * is also added to it.
   */
  @NonNull
  public static DialogHanHuaTimesIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogHanHuaTimesIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHanHuaTimesIllustrateBinding>inflateInternal(inflater, com.torvenix.pellanix.sandbox.R.layout.dialog_han_hua_times_illustrate, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned binding's root is detached and must be placed by the caller.
   */
  @NonNull
  public static DialogHanHuaTimesIllustrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogHanHuaTimesIllustrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHanHuaTimesIllustrateBinding>inflateInternal(inflater, com.torvenix.pellanix.sandbox.R.layout.dialog_han_hua_times_illustrate, null, false, component);
  }

  /**
   * The view must come from dialog_han_hua_times_illustrate; the library resolves the binding by
   * that layout id before the cast.
   */
  public static DialogHanHuaTimesIllustrateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogHanHuaTimesIllustrateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogHanHuaTimesIllustrateBinding)bind(component, view, com.torvenix.pellanix.sandbox.R.layout.dialog_han_hua_times_illustrate);
  }
}
