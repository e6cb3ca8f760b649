/*
 * Declares the binding type for the fragment_new_game_start layout, exposing its RecyclerView and
 * SmartRefreshLayout as final fields that a concrete subclass fills through the constructor. Each
 * inflate overload either takes a component or passes DataBindingUtil.getDefaultComponent(), and
 * every one ends in ViewDataBinding.inflateInternal with R.layout.fragment_new_game_start. The
 * bind overloads do the same for a view that is already inflated. Callers use inflate to create
 * new views and bind to wrap existing ones.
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

public abstract class FragmentNewGameStartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking by it. The
   * two views are stored as given, so a subclass must pass them in this order: recycler, then
   * refresh layout.
   */
  public FragmentNewGameStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentNewGameStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument component overload, which inflates with a null parent and
    // attachToParent false. The root therefore gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewGameStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent. With false, parent only
    // supplies layout params and may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGameStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds because this layout id yields a binding of this type.
    return (FragmentNewGameStartBinding)ViewDataBinding.<FragmentNewGameStartBinding>inflateInternal(inflater, R.layout.fragment_new_game_start, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewGameStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes parent to null and attachToParent to false, so the caller must attach the returned
    // root itself.
    return (FragmentNewGameStartBinding)ViewDataBinding.<FragmentNewGameStartBinding>inflateInternal(inflater, R.layout.fragment_new_game_start, null, false, component);
  }

  public static FragmentNewGameStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGameStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from fragment_new_game_start; the layout id tells
    // ViewDataBinding which binding class to produce.
    return (FragmentNewGameStartBinding)bind(component, view, R.layout.fragment_new_game_start);
  }
}
