/*
 * Gives typed access to the activity_good_game_push layout, holding its SyvimexActionBar,
 * RecyclerView and status TextView as final fields. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.activity_good_game_push. Every bind overload
 * funnels into the base bind with the same layout id, so the runtime type is the subclass the data
 * binding mapper pairs with this layout. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityGoodGamePushBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  /**
   * Stores views the subclass has already found; _localFieldCount goes to the base class, which
   * sizes its observed-field table from it.
   */
  public ActivityGoodGamePushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, RecyclerView recyclerView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  @NonNull
  public static ActivityGoodGamePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and its declared layout params are not
    // applied.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodGamePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root joins parent immediately; with false, parent is
    // used only for layout params.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodGamePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ActivityGoodGamePushBinding)androidx.databinding.ViewDataBinding.<ActivityGoodGamePushBinding>inflateInternal(inflater, R.layout.activity_good_game_push, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodGamePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, whatever component is given; the component is only forwarded to
    // the binding.
    return (ActivityGoodGamePushBinding)androidx.databinding.ViewDataBinding.<ActivityGoodGamePushBinding>inflateInternal(inflater, R.layout.activity_good_game_push, null, false, component);
  }

  public static ActivityGoodGamePushBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodGamePushBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id on an existing view; the cast fails if
    // view is not this layout's root.
    return (ActivityGoodGamePushBinding)bind(component, view, R.layout.activity_good_game_push);
  }
}
