/*
 * Typed holder for the list and refresh container of fragment_syvimex_bean_list. The two overloads
 * without a component pass DataBindingUtil's default one to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal or the base bind lookup with the fixed layout id.
 * No data variable exists, so the view fields are the whole public surface.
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

/**
 * Binding for the fragment_syvimex_bean_list layout; both view fields are assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentSyvimexBeanListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 0.
   */
  public FragmentSyvimexBeanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentSyvimexBeanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view tree is not attached anywhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSyvimexBeanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSyvimexBeanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. When it is false, root is used only
    // for layout parameters.
    return ViewDataBinding.<FragmentSyvimexBeanListBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_syvimex_bean_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSyvimexBeanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view tree.
    return ViewDataBinding.<FragmentSyvimexBeanListBinding>inflateInternal(inflater, com.torvenix.pellanix.usercenter.R.layout.fragment_syvimex_bean_list, null, false, component);
  }

  public static FragmentSyvimexBeanListBinding bind(@NonNull View view) {
    // Uses the default component to find or create the binding for an existing view.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSyvimexBeanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_syvimex_bean_list; another layout gives a
    // different binding type.
    return (FragmentSyvimexBeanListBinding)bind(component, view, com.torvenix.pellanix.usercenter.R.layout.fragment_syvimex_bean_list);
  }
}
