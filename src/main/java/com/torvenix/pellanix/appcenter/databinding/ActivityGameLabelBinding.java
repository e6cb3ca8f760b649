/*
 * Declares the view fields for the activity_game_label layout, an action bar and a flow layout,
 * along with the static factories that produce a binding for it. Each inflate overload ends in
 * inflateInternal with that layout id and uses the default binding component when the caller
 * passes none. The bind overloads wrap a view that is already inflated rather than creating a new
 * one. Because the fields are final and set once in the constructor, a binding always points at
 * the same views.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;

public abstract class ActivityGameLabelBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final FlowLineNewLinLayout flowLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   * ActivityGameLabelBindingImpl passes 0.
   */
  public ActivityGameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, FlowLineNewLinLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.flowLayout = flowLayout;
  }

  @NonNull
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a tree whose root is not added to any
    // ViewGroup.
    return ViewDataBinding.<ActivityGameLabelBinding>inflateInternal(inflater, R.layout.activity_game_label, null, false, component);
  }

  @NonNull
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used as given. When attachToRoot is true the inflated root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameLabelBinding>inflateInternal(inflater, R.layout.activity_game_label, root, attachToRoot, component);
  }

  public static ActivityGameLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to be the root of activity_game_label. ViewDataBinding.bind picks
    // the binding class by that layout id.
    return (ActivityGameLabelBinding)ViewDataBinding.bind(component, view, R.layout.activity_game_label);
  }
}
