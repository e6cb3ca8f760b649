/*
 * Gives typed access to the fragment_web_view layout: the root LinearLayout, a FrameLayout content
 * area and a NestedScrollWebView. The inflate overloads build a fresh view tree, and bind wraps a
 * tree that is already inflated. Both go through ViewDataBinding, keyed by the layout id, and
 * return this abstract type with its concrete subclass behind it. Overloads without a component
 * fill in DataBindingUtil's default component before they delegate.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.webmodule.utils.NestedScrollWebView;

public abstract class FragmentWebViewBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollWebView webView;

  /**
   * Receives the three views after the subclass has resolved them from its bindings array. The
   * local field count goes to ViewDataBinding unchanged.
   */
  public FragmentWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutContent, LinearLayout rootLayout,
      NestedScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root at once. Otherwise root is only
    // used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the caller is responsible for attaching the returned root
    // view.
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view has to be the root of a fragment_web_view layout, because the layout id
    // selects the concrete binding.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
