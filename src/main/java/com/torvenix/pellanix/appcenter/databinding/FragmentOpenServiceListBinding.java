/*
 * Declares the binding type for the fragment_open_service_list layout, exposing a LinearLayout
 * container, a RecyclerView and a SmartRefreshLayout as final fields set once by a subclass
 * constructor. Inflate overloads create the views from R.layout.fragment_open_service_list, and
 * bind overloads wrap views that already exist. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to a component-taking form. Every path ends in
 * ViewDataBinding and casts the result to this type.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOpenServiceListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount sizes the observed-field tracking in ViewDataBinding. The three views are
   * stored without checks, so a subclass must pass them in the order container, recycler, refresh
   * layout.
   */
  public FragmentOpenServiceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentOpenServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument component overload, which inflates with a null parent and
    // attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOpenServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent. With false, parent only gives layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpenServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to build, which keeps the cast
    // valid.
    return (FragmentOpenServiceListBinding)ViewDataBinding.<FragmentOpenServiceListBinding>inflateInternal(inflater, R.layout.fragment_open_service_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOpenServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching; layout params from a
    // container are not applied.
    return (FragmentOpenServiceListBinding)ViewDataBinding.<FragmentOpenServiceListBinding>inflateInternal(inflater, R.layout.fragment_open_service_list, null, false, component);
  }

  public static FragmentOpenServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenServiceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view inflated from fragment_open_service_list; a view from another layout would map
    // to a different binding class.
    return (FragmentOpenServiceListBinding)bind(component, view, R.layout.fragment_open_service_list);
  }
}
