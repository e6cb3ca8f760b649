/*
 * Exposes typed handles for the activity_column_template layout: an action bar, a RecyclerView and
 * a SmartRefreshLayout. Static inflate overloads route to inflateInternal with that layout id.
 * bind overloads cast the library's result for an existing view tree, and the shorter forms supply
 * DataBindingUtil's default component. The Impl subclass finds the views and passes them to the
 * constructor, and this class only holds the references.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityColumnTemplateBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass must pass views in this parameter order. _localFieldCount is 0 because the layout
   * observes nothing.
   */
  public ActivityColumnTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityColumnTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityColumnTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityColumnTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so each path inflates activity_column_template.
    return ViewDataBinding.<ActivityColumnTemplateBinding>inflateInternal(inflater, com.torvenix.pellanix.appcenter.R.layout.activity_column_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityColumnTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach match the single-argument inflate.
    return ViewDataBinding.<ActivityColumnTemplateBinding>inflateInternal(inflater, com.torvenix.pellanix.appcenter.R.layout.activity_column_template, null, false, component);
  }

  public static ActivityColumnTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColumnTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's bind result for a view the caller already inflated from this layout.
    return (ActivityColumnTemplateBinding)bind(component, view, com.torvenix.pellanix.appcenter.R.layout.activity_column_template);
  }
}
