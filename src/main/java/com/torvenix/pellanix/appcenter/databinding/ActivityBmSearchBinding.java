/*
 * Declares typed handles for the bm-search layout, a frame layout and the nested search-bar
 * binding, plus static ways to get an instance. Every inflate overload ends in inflateInternal
 * with the activity_bm_search layout id. The bind overloads cast the library's bind result for a
 * view that is already inflated. The shorter overloads supply DataBindingUtil's default component,
 * and the Impl subclass finds the views and passes them to the constructor.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.databinding.IncludeViewSearchBinding;

public abstract class ActivityBmSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final IncludeViewSearchBinding includeViewSearch;

  public ActivityBmSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, IncludeViewSearchBinding includeViewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.includeViewSearch = includeViewSearch;
  }

  @NonNull
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false,
    // so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // returned root view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBmSearchBinding>inflateInternal(inflater, com.torvenix.pellanix.appcenter.R.layout.activity_bm_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBmSearchBinding>inflateInternal(inflater, com.torvenix.pellanix.appcenter.R.layout.activity_bm_search, null, false, component);
  }

  public static ActivityBmSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBmSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so the library produces this type for a view inflated
    // from activity_bm_search.
    return (ActivityBmSearchBinding)bind(component, view, com.torvenix.pellanix.appcenter.R.layout.activity_bm_search);
  }
}
