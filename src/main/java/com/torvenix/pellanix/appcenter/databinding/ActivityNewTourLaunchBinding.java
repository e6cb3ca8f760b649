/*
 * Holds typed references to the three views of the activity_new_tour_launch layout: a
 * SyvimexActionBar, a RecyclerView and the SmartRefreshLayout around it. The inflate overloads
 * inflate that layout by resource id through ViewDataBinding.inflateInternal, while bind wraps a
 * view tree already inflated from it. On every path the concrete subclass finds the views and
 * passes them to the constructor, which stores each in a final field.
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

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNewTourLaunchBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityNewTourLaunchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityNewTourLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewTourLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add,
    // for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityNewTourLaunchBinding>inflateInternal(inflater, R.layout.activity_new_tour_launch, null, false, component);
  }

  @NonNull
  public static ActivityNewTourLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewTourLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the inflated
    // tree is added to it.
    return ViewDataBinding.<ActivityNewTourLaunchBinding>inflateInternal(inflater, R.layout.activity_new_tour_launch, root, attachToRoot, component);
  }

  public static ActivityNewTourLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewTourLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from activity_new_tour_launch.
    return (ActivityNewTourLaunchBinding)bind(component, view, R.layout.activity_new_tour_launch);
  }
}
