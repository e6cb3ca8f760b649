/*
 * Holds the RecyclerView and SmartRefreshLayout of the fragment_closed layout and supplies static
 * factories to inflate that layout or bind an already built tree to it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to deprecated variants that call
 * ViewDataBinding. ViewDataBinding creates the concrete subclass, which hands the two views to
 * this constructor.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentClosedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameter order is the list first, then the refresh layout; both are stored once in final
   * fields.
   */
  public FragmentClosedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentClosedBinding inflateView(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and is not attached.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClosedBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentClosedBinding>inflateInternal(inflater, R.layout.fragment_closed, null, false, component);
  }

  @NonNull
  public static FragmentClosedBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the view is also
    // added to it.
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClosedBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClosedBinding>inflateInternal(inflater, R.layout.fragment_closed, root, attachToRoot, component);
  }

  public static FragmentClosedBinding bindView(@NonNull View root) {
    // Binds views that already exist, so no inflation happens and no new view objects are created.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClosedBinding bindView(@NonNull View root, @Nullable Object component) {
    return (FragmentClosedBinding)bind(component, root, R.layout.fragment_closed);
  }
}
