/*
 * Declares typed view references for the free-receive dialog layout and the static ways to get
 * them. The inflate overloads inflate dialog_free_receive_han_hua through the library and return
 * the generated binding. The bind overloads wrap a view already inflated from that layout.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * Object-taking forms.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFreeReceiveHanHuaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnReceive;

  @NonNull
  public final LinearLayoutCompat linearTop;

  @NonNull
  public final AppCompatTextView tvFreeTimes;

  @NonNull
  public final AppCompatTextView tvUseTo;

  @NonNull
  public final View viewBg;

  /**
   * Sets each final field once, so the references never change afterwards. Callers must pass the
   * views in this parameter order: btnReceive first, viewBg last.
   */
  public DialogFreeReceiveHanHuaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnReceive, LinearLayoutCompat linearTop, AppCompatTextView tvFreeTimes,
      AppCompatTextView tvUseTo, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReceive = btnReceive;
    this.linearTop = linearTop;
    this.tvFreeTimes = tvFreeTimes;
    this.tvUseTo = tvUseTo;
    this.viewBg = viewBg;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true; then the inflated dialog is
   * also added to it.
   */
  @NonNull
  public static DialogFreeReceiveHanHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogFreeReceiveHanHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFreeReceiveHanHuaBinding>inflateInternal(inflater, com.torvenix.pellanix.sandbox.R.layout.dialog_free_receive_han_hua, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the result is a detached view tree with no
   * parent-derived layout parameters.
   */
  @NonNull
  public static DialogFreeReceiveHanHuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogFreeReceiveHanHuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFreeReceiveHanHuaBinding>inflateInternal(inflater, com.torvenix.pellanix.sandbox.R.layout.dialog_free_receive_han_hua, null, false, component);
  }

  /**
   * Expects the root of a view inflated from dialog_free_receive_han_hua. The library resolves the
   * binding from that layout id, and the result is then cast to this type.
   */
  public static DialogFreeReceiveHanHuaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogFreeReceiveHanHuaBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFreeReceiveHanHuaBinding)bind(component, view, com.torvenix.pellanix.sandbox.R.layout.dialog_free_receive_han_hua);
  }
}
