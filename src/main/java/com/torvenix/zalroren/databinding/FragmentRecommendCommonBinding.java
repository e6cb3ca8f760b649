/*
 * Base binding type for the fragment_recommend_common layout. It holds the RecyclerView and
 * SmartRefreshLayout as final fields and offers static entry points that either inflate that
 * layout or attach to an existing view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_recommend_common, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent() along. The concrete subclass
 * supplies the resolved views to the constructor.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zalroren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The local field count goes straight to ViewDataBinding, and the subclass passes 0 because the
   * layout observes nothing.
   */
  public FragmentRecommendCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentRecommendCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendCommonBinding>inflateInternal(inflater, R.layout.fragment_recommend_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view has no parent and
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentRecommendCommonBinding>inflateInternal(inflater, R.layout.fragment_recommend_common, null, false, component);
  }

  public static FragmentRecommendCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRecommendCommonBinding)bind(component, view, R.layout.fragment_recommend_common);
  }
}
