/*
 * Declares typed handles for the two id-bearing views of the fragment_application_record layout, a
 * RecyclerView and a SmartRefreshLayout, plus the static entry points that produce a binding. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind
 * overload wraps an already inflated view against the same id. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). The final fields are set only in the constructor,
 * which FragmentApplicationRecordBindingImpl calls with views taken from its bindings array.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentApplicationRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observable-field listeners; the
   * subclass passes 0.
   */
  public FragmentApplicationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentApplicationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplicationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates the layout unattached, so no parent layout
    // params are applied to its root.
    return ViewDataBinding.<FragmentApplicationRecordBinding>inflateInternal(inflater, R.layout.fragment_application_record, null, false, component);
  }

  @NonNull
  public static FragmentApplicationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplicationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent; the returned object still
    // wraps the layout's own root.
    return ViewDataBinding.<FragmentApplicationRecordBinding>inflateInternal(inflater, R.layout.fragment_application_record, parent, attachToParent, component);
  }

  public static FragmentApplicationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplicationRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_application_record; bind does
    // not inflate anything new.
    return (FragmentApplicationRecordBinding)bind(component, view, R.layout.fragment_application_record);
  }
}
