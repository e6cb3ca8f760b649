/*
 * Declares the typed handle for the activity_mybill layout. It exposes the layout's action bar, a
 * title text view, a date-selection container, a list and a refresh layout as final fields, which
 * the generated subclass's constructor sets. The inflate and bind overloads that take no component
 * supply DataBindingUtil's default component and defer to the deprecated overloads. Those
 * overloads work through ViewDataBinding with this layout id.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMybillBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayoutCompat dateSelection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameters arrive in declaration order, which differs from their view slots: the subclass
   * passes slot 3 as titleView and slot 2 as dateSelection.
   */
  public ActivityMybillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, TextView titleView, LinearLayoutCompat dateSelection,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.titleView = titleView;
    this.dateSelection = dateSelection;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityMybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMybillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflation paths end in inflateInternal with the same layout id as the bind overload
    // below.
    return ViewDataBinding.<ActivityMybillBinding>inflateInternal(inflater, R.layout.activity_mybill, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityMybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<ActivityMybillBinding>inflateInternal(inflater, R.layout.activity_mybill, null, false, bindingComponent);
  }

  public static ActivityMybillBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, like the inflate overloads that are not
    // deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMybillBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityMybillBinding)bind(bindingComponent, view, R.layout.activity_mybill);
  }
}
