/*
 * Holds the new-game publish fragment's five views as final fields and provides static factories
 * for the fragment_new_game_publish layout. The views are a plain placeholder View, a FrameLayout,
 * a RecyclerView, a SmartRefreshLayout and a StickyHeadContainer. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent and forward to the overloads that take
 * one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fixed layout id
 * and return the result typed as this class.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.weight.sticky.StickyHeadContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNewGamePublishBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StickyHeadContainer stickyHeadContainer;

  @NonNull
  public final View placeholderView;

  /**
   * The parameter order differs from the field order: placeholderView comes first here, although
   * it is declared last. A subclass must pass the views in this order to match each field's type.
   */
  public FragmentNewGamePublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView, FrameLayout frameContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, StickyHeadContainer stickyHeadContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stickyHeadContainer = stickyHeadContainer;
  }

  @NonNull
  public static FragmentNewGamePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGamePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller has to add the returned root to the view
    // tree.
    return ViewDataBinding.<FragmentNewGamePublishBinding>inflateInternal(inflater, R.layout.fragment_new_game_publish, null, false, component);
  }

  @NonNull
  public static FragmentNewGamePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the container gives the root its layout params. attachToRoot decides whether it is
    // also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewGamePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so each inflate overload yields fragment_new_game_publish.
    return ViewDataBinding.<FragmentNewGamePublishBinding>inflateInternal(inflater, R.layout.fragment_new_game_publish, root, attachToRoot, component);
  }

  public static FragmentNewGamePublishBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_new_game_publish, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGamePublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this layout id is an instance of this class.
    return (FragmentNewGamePublishBinding)bind(component, view, R.layout.fragment_new_game_publish);
  }
}
