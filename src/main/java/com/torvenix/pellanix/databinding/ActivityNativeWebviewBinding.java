/*
 * Abstract holder for the two views of the activity_native_webview layout, an action bar and a
 * WebView, which a subclass constructor passes in once and which are exposed as final fields. The
 * static inflate overloads all end in ViewDataBinding.inflateInternal with that layout, and the
 * bind overloads end in ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityNativeWebviewBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final WebView webView;

  public ActivityNativeWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, WebView webView) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNativeWebviewBinding>inflateInternal(inflater, R.layout.activity_native_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the inflated root is returned detached.
    return ViewDataBinding.<ActivityNativeWebviewBinding>inflateInternal(inflater, R.layout.activity_native_webview, null, false, component);
  }

  public static ActivityNativeWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNativeWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_native_webview layout.
    return (ActivityNativeWebviewBinding)bind(component, view, R.layout.activity_native_webview);
  }
}
