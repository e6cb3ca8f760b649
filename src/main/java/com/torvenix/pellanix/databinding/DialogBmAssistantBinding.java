/*
 * Abstract binding for the dialog_bm_assistant layout, exposing its two images and four text views
 * as final fields that the subclass constructor sets once. It declares no bindable variables. The
 * inflate overloads funnel into ViewDataBinding.inflateInternal and the bind overloads into
 * ViewDataBinding.bind, both with that layout id, using DataBindingUtil.getDefaultComponent() when
 * no component is passed.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;

public abstract class DialogBmAssistantBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCloseDialog;

  @NonNull
  public final AppCompatImageView ivHeadBg;

  @NonNull
  public final AppCompatTextView tvAssistantContent;

  @NonNull
  public final AppCompatTextView tvAssistantTitle;

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final AppCompatTextView tvSee;

  public DialogBmAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCloseDialog, AppCompatImageView ivHeadBg,
      AppCompatTextView tvAssistantContent, AppCompatTextView tvAssistantTitle,
      AppCompatTextView tvPrompt, AppCompatTextView tvSee) {
    // The base class records the root and local field count; the fields below are assigned after
    // it returns, so they are still null during the super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.ivHeadBg = ivHeadBg;
    this.tvAssistantContent = tvAssistantContent;
    this.tvAssistantTitle = tvAssistantTitle;
    this.tvPrompt = tvPrompt;
    this.tvSee = tvSee;
  }

  @NonNull
  public static DialogBmAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBmAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBmAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null.
    return ViewDataBinding.<DialogBmAssistantBinding>inflateInternal(inflater, R.layout.dialog_bm_assistant, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBmAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBmAssistantBinding>inflateInternal(inflater, R.layout.dialog_bm_assistant, null, false, component);
  }

  public static DialogBmAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBmAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must be the root of a dialog_bm_assistant layout.
    return (DialogBmAssistantBinding)bind(component, view, R.layout.dialog_bm_assistant);
  }
}
