/*
 * Gives typed access to the activity_game_video_list layout, exposing its SyvimexActionBar,
 * RecyclerView and SmartRefreshLayout as final fields. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_game_video_list. The bind overloads reach
 * the base bind with the same layout id, so the returned instance is the subclass the data binding
 * mapper pairs with this layout. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityGameVideoListBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only stores views that the subclass has already looked up; the field count is handed to the
   * base class, which uses it to size its observed-field bookkeeping.
   */
  public ActivityGameVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityGameVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so root layout params from the layout are
    // dropped until the caller adds the view somewhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The layout id passed here decides which concrete binding is built; the result is cast back
    // to this type.
    return (ActivityGameVideoListBinding)androidx.databinding.ViewDataBinding.<ActivityGameVideoListBinding>inflateInternal(inflater, R.layout.activity_game_video_list, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGameVideoListBinding)androidx.databinding.ViewDataBinding.<ActivityGameVideoListBinding>inflateInternal(inflater, R.layout.activity_game_video_list, null, false, component);
  }

  public static ActivityGameVideoListBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one; the view must be the root of
    // activity_game_video_list or the cast in the two-argument form fails.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGameVideoListBinding)bind(component, view, R.layout.activity_game_video_list);
  }
}
