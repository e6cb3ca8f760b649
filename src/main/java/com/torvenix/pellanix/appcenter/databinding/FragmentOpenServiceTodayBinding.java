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
 * Binding of the fragment_open_service_today layout.
 */
public abstract class FragmentOpenServiceTodayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.HorizontalScrollView hsvDateTabContainer;

  @NonNull
  public final android.widget.LinearLayout llDateTab;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout todayRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView todayRecyclerView;

  protected FragmentOpenServiceTodayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.HorizontalScrollView hsvDateTabContainer, android.widget.LinearLayout llDateTab, com.scwang.smartrefresh.layout.SmartRefreshLayout todayRefreshLayout, androidx.recyclerview.widget.RecyclerView todayRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvDateTabContainer = hsvDateTabContainer;
    this.llDateTab = llDateTab;
    this.todayRefreshLayout = todayRefreshLayout;
    this.todayRecyclerView = todayRecyclerView;
  }

  @NonNull
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenServiceTodayBinding>inflateInternal(inflater, R.layout.fragment_open_service_today, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenServiceTodayBinding>inflateInternal(inflater, R.layout.fragment_open_service_today, null, false, component);
  }

  public static FragmentOpenServiceTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenServiceTodayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOpenServiceTodayBinding)bind(component, view, R.layout.fragment_open_service_today);
  }
}
