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
 * Binding of the activity_home_hot_classify layout.
 */
public abstract class ActivityHomeHotClassifyBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar bar;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srfvPlays;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvPlays;

  protected ActivityHomeHotClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar bar, com.scwang.smartrefresh.layout.SmartRefreshLayout srfvPlays, androidx.recyclerview.widget.RecyclerView rcvPlays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.srfvPlays = srfvPlays;
    this.rcvPlays = rcvPlays;
  }

  @NonNull
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeHotClassifyBinding>inflateInternal(inflater, R.layout.activity_home_hot_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeHotClassifyBinding>inflateInternal(inflater, R.layout.activity_home_hot_classify, null, false, component);
  }

  public static ActivityHomeHotClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeHotClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeHotClassifyBinding)bind(component, view, R.layout.activity_home_hot_classify);
  }
}
