package com.torvenix.pellanix.webmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.webmodule.R;

/**
 * Binding of the activity_bm_webview layout: the_web_page_screen:_a_stack_of_web_page_windows.
 */
public abstract class ActivityBmWebviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final com.torvenix.pellanix.webmodule.databinding.WebviewMultWindowBinding webviewMultWindowBinding;

  protected ActivityBmWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayout, com.torvenix.pellanix.webmodule.databinding.WebviewMultWindowBinding webviewMultWindowBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.webviewMultWindowBinding = webviewMultWindowBinding;
  }

  @NonNull
  public static ActivityBmWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBmWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBmWebviewBinding>inflateInternal(inflater, R.layout.activity_bm_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBmWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBmWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBmWebviewBinding>inflateInternal(inflater, R.layout.activity_bm_webview, null, false, component);
  }

  public static ActivityBmWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBmWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBmWebviewBinding)bind(component, view, R.layout.activity_bm_webview);
  }
}
