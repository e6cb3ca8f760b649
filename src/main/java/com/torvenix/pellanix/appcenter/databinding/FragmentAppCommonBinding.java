/*
 * Declares the typed view holder for the fragment_app_common layout: a SmartRefreshLayout, a
 * RecyclerView and a bindable AppCommonVM slot. Every static inflate and bind method ends in the
 * library's inflateInternal or bind with this layout resource and casts the result to this type.
 * The forms without a component argument use DataBindingUtil's default component. The model setter
 * is abstract and is filled in by the implementation subclass.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.AppCommonVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAppCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Read through getAppCommonVM. It is written by the subclass setter, which setVariable calls for
   * the BR2.vm id.
   */
  @Bindable
  public AppCommonVM vm;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount tells the base class how
   * many observed fields it must track.
   */
  public FragmentAppCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setAppCommonVM(@Nullable AppCommonVM appCommonVM);

  @Nullable
  public AppCommonVM getAppCommonVM() {
    return vm;
  }

  @NonNull
  public static FragmentAppCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
    // against a container. Use the three-argument form to supply a parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppCommonBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentAppCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_common, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAppCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, its layout params apply to the root; attachToRoot decides whether the view is
    // also added to that parent.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppCommonBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentAppCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_common, root, attachToRoot, bindingComponent);
  }

  public static FragmentAppCommonBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from fragment_app_common.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppCommonBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentAppCommonBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_app_common);
  }
}
