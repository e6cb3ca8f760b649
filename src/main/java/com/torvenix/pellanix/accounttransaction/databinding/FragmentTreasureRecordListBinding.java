/*
 * Gives typed access to the two views of the fragment_treasure_record_list layout: a RecyclerView
 * and the SmartRefreshLayout that contains it. Callers either inflate the layout through an
 * inflate overload or attach to a view that is already inflated with bind. Both routes end in
 * ViewDataBinding, which builds the concrete binding registered for the layout id and returns it
 * as this abstract type. The overloads without a component argument pass DataBindingUtil's default
 * component and delegate to the deprecated overloads.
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

public abstract class FragmentTreasureRecordListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Called by the concrete binding once it has found both views. _localFieldCount is the number of
   * observable slots the subclass may register, and it is passed straight on to ViewDataBinding.
   */
  public FragmentTreasureRecordListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentTreasureRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTreasureRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTreasureRecordListBinding>inflateInternal(inflater, R.layout.fragment_treasure_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTreasureRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTreasureRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentTreasureRecordListBinding>inflateInternal(inflater, R.layout.fragment_treasure_record_list, null, false, component);
  }

  public static FragmentTreasureRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTreasureRecordListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_treasure_record_list layout, because the
    // layout id is what tells ViewDataBinding which concrete binding to build.
    return (FragmentTreasureRecordListBinding)bind(component, view, R.layout.fragment_treasure_record_list);
  }
}
