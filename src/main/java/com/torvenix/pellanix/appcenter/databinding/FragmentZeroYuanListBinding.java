/*
 * Gives typed access to the RecyclerView and the SmartRefreshLayout of the fragment_zero_yuan_list
 * layout. Callers get an instance from bind, for a view tree that is already inflated, or from
 * inflate. Every overload ends in ViewDataBinding's bind or inflateInternal with this layout id,
 * and uses DataBindingUtil's default component when none is passed. The subclass locates the two
 * views, and the constructor stores them in final fields.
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

public abstract class FragmentZeroYuanListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives the two views already found in the tree and passes the local field count unchanged to
   * ViewDataBinding.
   */
  public FragmentZeroYuanListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The view must be the root of this layout; the default component may be null.
   */
  public static FragmentZeroYuanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link FragmentZeroYuanListBinding#bind(View)}
   */
  @Deprecated
  public static FragmentZeroYuanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, and the cast narrows the general result to this
    // type.
    return (FragmentZeroYuanListBinding)bind(component, view, R.layout.fragment_zero_yuan_list);
  }

  @NonNull
  public static FragmentZeroYuanListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZeroYuanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent supplies layout parameters to the root, and attachToParent decides whether the root
    // is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link FragmentZeroYuanListBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentZeroYuanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentZeroYuanListBinding)inflateInternal(inflater, R.layout.fragment_zero_yuan_list, parent, attachToParent, component);
  }

  /**
   * @deprecated Use {@link FragmentZeroYuanListBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentZeroYuanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload with a null parent and attachToParent false.
    return (FragmentZeroYuanListBinding)inflateInternal(inflater, R.layout.fragment_zero_yuan_list, null, false, component);
  }
}
