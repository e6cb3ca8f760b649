/*
 * Declares typed handles for the fragment_classification_comment layout: a RecyclerView and a
 * SmartRefreshLayout, which FragmentClassificationCommentBindingImpl takes from the layout root.
 * It also provides the static inflate and bind entry points. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and overloads without a component fall back
 * to DataBindingUtil.getDefaultComponent(). The two fields are final and set only by the
 * constructor.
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

public abstract class FragmentClassificationCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount goes to ViewDataBinding to size its listener table; the subclass passes 0,
   * and the two views are stored as given.
   */
  public FragmentClassificationCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentClassificationCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is the same as calling the two-argument
    // overload with it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassificationCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // container.
    return ViewDataBinding.<FragmentClassificationCommentBinding>inflateInternal(inflater, R.layout.fragment_classification_comment, null, false, component);
  }

  @NonNull
  public static FragmentClassificationCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassificationCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params and, when attachToParent is true, also receives the inflated
    // root.
    return ViewDataBinding.<FragmentClassificationCommentBinding>inflateInternal(inflater, R.layout.fragment_classification_comment, parent, attachToParent, component);
  }

  public static FragmentClassificationCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassificationCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_classification_comment; no new
    // views are created.
    return (FragmentClassificationCommentBinding)bind(component, view, R.layout.fragment_classification_comment);
  }
}
