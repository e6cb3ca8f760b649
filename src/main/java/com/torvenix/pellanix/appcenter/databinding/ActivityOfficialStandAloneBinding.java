/*
 * Exposes the action bar, list and pull-to-refresh container of the activity_official_stand_alone
 * layout as final fields. Callers get an instance either by inflating that layout through an
 * inflate overload, which funnels into ViewDataBinding.inflateInternal with
 * R.layout.activity_official_stand_alone, or by passing an already inflated root to bind. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones that take it.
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

public abstract class ActivityOfficialStandAloneBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
   * Impl passes 0.
   */
  public ActivityOfficialStandAloneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityOfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the binding, not the view; the inflated tree is reached through getRoot().
    return ViewDataBinding.<ActivityOfficialStandAloneBinding>inflateInternal(inflater, R.layout.activity_official_stand_alone, null, false, component);
  }

  @NonNull
  public static ActivityOfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfficialStandAloneBinding>inflateInternal(inflater, R.layout.activity_official_stand_alone, root, attachToRoot, component);
  }

  public static ActivityOfficialStandAloneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficialStandAloneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of
    // activity_official_stand_alone.
    return (ActivityOfficialStandAloneBinding)bind(component, view, R.layout.activity_official_stand_alone);
  }
}
