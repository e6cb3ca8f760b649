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
 * Binding of the fragment_app_search layout.
 */
public abstract class FragmentAppSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout expireLayout;

  @NonNull
  public final android.widget.TextView expireTime;

  @NonNull
  public final android.widget.ImageView expireIcon;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentAppSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout expireLayout, android.widget.TextView expireTime, android.widget.ImageView expireIcon, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expireLayout = expireLayout;
    this.expireTime = expireTime;
    this.expireIcon = expireIcon;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppSearchBinding>inflateInternal(inflater, R.layout.fragment_app_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppSearchBinding>inflateInternal(inflater, R.layout.fragment_app_search, null, false, component);
  }

  public static FragmentAppSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppSearchBinding)bind(component, view, R.layout.fragment_app_search);
  }
}
