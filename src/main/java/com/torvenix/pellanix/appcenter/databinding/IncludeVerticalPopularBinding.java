package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of the include_vertical_popular layout: the_popular_collections_of_the_search_page.
 */
public abstract class IncludeVerticalPopularBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linearLayout;

  protected IncludeVerticalPopularBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static IncludeVerticalPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVerticalPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeVerticalPopularBinding>inflateInternal(inflater, R.layout.include_vertical_popular, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeVerticalPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeVerticalPopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeVerticalPopularBinding>inflateInternal(inflater, R.layout.include_vertical_popular, null, false, component);
  }

  public static IncludeVerticalPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeVerticalPopularBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeVerticalPopularBinding)bind(component, view, R.layout.include_vertical_popular);
  }
}
