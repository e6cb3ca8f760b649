/*
 * Declares the binding type for the fragment_new_online_games layout, exposing a RecyclerView and
 * a SmartRefreshLayout as final fields filled once through the constructor. Callers get an
 * instance either by inflating the layout or by binding a view already inflated from it. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent() to the component-taking form.
 * Those forms call ViewDataBinding.inflateInternal or bind with R.layout.fragment_new_online_games
 * and cast the result to this type.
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

public abstract class FragmentNewOnlineGamesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount sizes the observed-field tracking in ViewDataBinding. The two views must be
   * passed in the order recycler, then refresh layout.
   */
  public FragmentNewOnlineGamesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentNewOnlineGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument component overload, which inflates with a null parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewOnlineGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true adds the inflated root to parent. With false, parent only shapes
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewOnlineGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The layout id selects which binding class inflateInternal returns, which is what makes the
    // cast valid.
    return (FragmentNewOnlineGamesBinding)ViewDataBinding.<FragmentNewOnlineGamesBinding>inflateInternal(inflater, R.layout.fragment_new_online_games, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewOnlineGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so the returned root is not attached and carries
    // no parent layout params.
    return (FragmentNewOnlineGamesBinding)ViewDataBinding.<FragmentNewOnlineGamesBinding>inflateInternal(inflater, R.layout.fragment_new_online_games, null, false, component);
  }

  public static FragmentNewOnlineGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewOnlineGamesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_new_online_games, since that layout id decides the
    // binding class.
    return (FragmentNewOnlineGamesBinding)bind(component, view, R.layout.fragment_new_online_games);
  }
}
