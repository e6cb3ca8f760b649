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
 * Binding of the webview_mult_window layout: one_web_page_window:_title_bar,_pull_to_refresh_and_the_web_view.
 */
public abstract class WebviewMultWindowBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionbar;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.tencent.smtt.sdk.WebView webView;

  protected WebviewMultWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionbar, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.tencent.smtt.sdk.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @NonNull
  public static WebviewMultWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewMultWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewMultWindowBinding>inflateInternal(inflater, R.layout.webview_mult_window, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewMultWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewMultWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WebviewMultWindowBinding>inflateInternal(inflater, R.layout.webview_mult_window, null, false, component);
  }

  public static WebviewMultWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewMultWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebviewMultWindowBinding)bind(component, view, R.layout.webview_mult_window);
  }
}
