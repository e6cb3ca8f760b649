/*
 * Declares the views of the activity_game_short_video_library layout and the factories that create
 * a binding for it. The views are an action bar, a refresh layout, a main RecyclerView, and a
 * second RecyclerView for tags with a LinearLayoutCompat beside it. Inflate overloads without a
 * component delegate with DataBindingUtil's default component, and the component overloads pass
 * the layout id to inflateInternal. bind wraps a root that was inflated elsewhere. The constructor
 * sets every field once, so each binding keeps the same views for its lifetime.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityGameShortVideoLibraryBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  /**
   * Main list, taken from the recycler slot. It is a separate view from tagRecyclerView, although
   * both share the RecyclerView type.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled from the tag_more slot.
   */
  @NonNull
  public final LinearLayoutCompat tagMoreLayout;

  /**
   * Filled from the tag_recycler slot.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * Two parameters share the RecyclerView type, so the compiler cannot catch them if they are
   * swapped. The subclass must pass recycler before tag_recycler.
   */
  public ActivityGameShortVideoLibraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LinearLayoutCompat tagMoreLayout,
      RecyclerView tagRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tagMoreLayout = tagMoreLayout;
    this.tagRecyclerView = tagRecyclerView;
  }

  @NonNull
  public static ActivityGameShortVideoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameShortVideoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is returned detached.
    return ViewDataBinding.<ActivityGameShortVideoLibraryBinding>inflateInternal(inflater, R.layout.activity_game_short_video_library, null, false, component);
  }

  @NonNull
  public static ActivityGameShortVideoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that this overload needs none from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameShortVideoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameShortVideoLibraryBinding>inflateInternal(inflater, R.layout.activity_game_short_video_library, root, attachToRoot, component);
  }

  public static ActivityGameShortVideoLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameShortVideoLibraryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root inflated from this layout, or the cast fails.
    return (ActivityGameShortVideoLibraryBinding)ViewDataBinding.bind(component, view, R.layout.activity_game_short_video_library);
  }
}
