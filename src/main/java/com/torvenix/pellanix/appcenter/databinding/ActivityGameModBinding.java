/*
 * Declares the fields for the activity_game_mod layout: an action bar, a RecyclerView and the
 * SmartRefreshLayout that holds it. It also provides static factories that inflate the layout or
 * wrap an existing root. Inflate calls without a component fall through to the overloads that take
 * DataBindingUtil's default component, and those overloads hand the layout id to inflateInternal.
 * The concrete subclass supplies all three views once, through the constructor.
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

public abstract class ActivityGameModBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order is actionBar, recyclerView, refreshLayout. Callers must pass the views in
   * that order whatever their slot numbers are.
   */
  public ActivityGameModBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree: the parent is null and attachToRoot is false, so the caller must add
    // the root to a view hierarchy itself.
    return ViewDataBinding.<ActivityGameModBinding>inflateInternal(inflater, R.layout.activity_game_mod, null, false, component);
  }

  @NonNull
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that the undeprecated overload needs no component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameModBinding>inflateInternal(inflater, R.layout.activity_game_mod, root, attachToRoot, component);
  }

  public static ActivityGameModBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameModBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_game_mod. ViewDataBinding.bind chooses the
    // binding class by that layout id.
    return (ActivityGameModBinding)ViewDataBinding.bind(component, view, R.layout.activity_game_mod);
  }
}
