/*
 * Gives typed access to the list and the SmartRefreshLayout container of the
 * fragment_eight_gate_coins_details layout. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in the base
 * bind lookup. The shorter forms supply DataBindingUtil's default component. No variable is
 * declared, so the binding only carries view references that the constructor sets once.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentEightGateCoinsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order (list first, refresh container second) is independent of the slot numbers;
   * the subclass maps slot 2 to the list and slot 1 to the refresh layout.
   */
  public FragmentEightGateCoinsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentEightGateCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, returning a detached view tree.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEightGateCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEightGateCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. When it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentEightGateCoinsDetailsBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_eight_gate_coins_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEightGateCoinsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEightGateCoinsDetailsBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_eight_gate_coins_details, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static FragmentEightGateCoinsDetailsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEightGateCoinsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_eight_gate_coins_details.
    return (FragmentEightGateCoinsDetailsBinding)bind(component, view, com.torvenix.pellanix.usercenter.R.layout.fragment_eight_gate_coins_details);
  }
}
