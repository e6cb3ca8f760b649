/*
 * Gives typed access to the views of the activity_game_video layout: a SyvimexActionBar, a
 * RecyclerView and a SmartRefreshLayout, held as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_game_video, and every bind overload ends
 * in the base bind with that same layout id. The concrete object returned is whichever subclass
 * the data binding mapper pairs with that layout. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ActivityGameVideoBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views arrive already located by the subclass, so this constructor only stores them;
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it.
   */
  public ActivityGameVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityGameVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so the layout params declared on the layout's
    // root element are not applied.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The caller decides attachment: when attachToParent is true the inflated root is added to
    // parent immediately.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityGameVideoBinding)androidx.databinding.ViewDataBinding.<ActivityGameVideoBinding>inflateInternal(inflater, R.layout.activity_game_video, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGameVideoBinding)androidx.databinding.ViewDataBinding.<ActivityGameVideoBinding>inflateInternal(inflater, R.layout.activity_game_video, null, false, component);
  }

  public static ActivityGameVideoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds or creates the binding for this layout id; the cast fails if view is not
    // the root of activity_game_video.
    return (ActivityGameVideoBinding)bind(component, view, R.layout.activity_game_video);
  }
}
