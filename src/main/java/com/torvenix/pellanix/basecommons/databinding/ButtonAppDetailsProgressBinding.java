/*
 * Typed binding for the button_app_details_progress layout, exposing a ProgressBar, a FrameLayout
 * and a text view. The FrameLayout field is named root, but it is a plain field separate from
 * getRoot(), though the Impl subclass fills both from the same view. Entry points mirror the other
 * bindings: inflate overloads reach ViewDataBinding.inflateInternal and bind overloads reach
 * ViewDataBinding.bind. The short forms use DataBindingUtil's default component.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonAppDetailsProgressBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar appProgressBar;

  /**
   * Holds slot 0 of the mapped tree, which is the layout's root view, so it equals getRoot() for
   * bindings built by the Impl subclass.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView tvAppStatus;

  /**
   * The parameter named root becomes the FrameLayout field, while _root is the view handed to
   * ViewDataBinding; the Impl subclass passes the same view for both.
   */
  public ButtonAppDetailsProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar appProgressBar, FrameLayout root,
      AppCompatTextView tvAppStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appProgressBar = appProgressBar;
    this.root = root;
    this.tvAppStatus = tvAppStatus;
  }

  @NonNull
  public static ButtonAppDetailsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ButtonAppDetailsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonAppDetailsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.torvenix.pellanix.basecommons.R.layout.button_app_details_progress, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ButtonAppDetailsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.torvenix.pellanix.basecommons.R.layout.button_app_details_progress, null, false, bindingComponent);
  }

  public static ButtonAppDetailsProgressBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonAppDetailsProgressBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ButtonAppDetailsProgressBinding)ViewDataBinding.bind(bindingComponent, view, com.torvenix.pellanix.basecommons.R.layout.button_app_details_progress);
  }
}
