/*
 * Abstract data-binding type for activity_same_resources that exposes its SyvimexActionBar,
 * RecyclerView and SmartRefreshLayout as final fields. inflateLayout creates the layout, and
 * bindView wraps one that is already inflated. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which hold the
 * layout id.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.zalroren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySameResourcesBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order is actionBar, recyclerView, refreshLayout, and the subclass must follow it
   * when it casts its slots.
   */
  public ActivitySameResourcesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivitySameResourcesBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates through the component overload with a null parent and attachToRoot false, so the
    // root is returned unattached.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySameResourcesBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySameResourcesBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation of activity_same_resources and returns the generated
    // binding as this type.
    return ViewDataBinding.<ActivitySameResourcesBinding>inflateInternal(inflater, R.layout.activity_same_resources, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySameResourcesBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySameResourcesBinding>inflateInternal(inflater, R.layout.activity_same_resources, null, false, component);
  }

  public static ActivitySameResourcesBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySameResourcesBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that bind returns for this view and layout id.
    return (ActivitySameResourcesBinding)bind(component, view, R.layout.activity_same_resources);
  }
}
