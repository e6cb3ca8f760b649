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
 * Binding of the fragment_bm_web_view layout: a_web_page_in_a_tab.
 */
public abstract class FragmentBmWebViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final com.torvenix.pellanix.webmodule.utils.NestedScrollWebView nestedScrollWebView;

  protected FragmentBmWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayout, com.torvenix.pellanix.webmodule.utils.NestedScrollWebView nestedScrollWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.nestedScrollWebView = nestedScrollWebView;
  }

  @NonNull
  public static FragmentBmWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBmWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBmWebViewBinding>inflateInternal(inflater, R.layout.fragment_bm_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBmWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBmWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBmWebViewBinding>inflateInternal(inflater, R.layout.fragment_bm_web_view, null, false, component);
  }

  public static FragmentBmWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBmWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBmWebViewBinding)bind(component, view, R.layout.fragment_bm_web_view);
  }
}
