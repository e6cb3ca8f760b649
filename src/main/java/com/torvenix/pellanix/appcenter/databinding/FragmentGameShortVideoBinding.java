/*
 * Binds the fourteen named views of the fragment_game_short_video layout to typed fields. These
 * include an AppBarLayout, a SmartRefreshLayout, three RecyclerViews (recommendRecycler,
 * tagRecycler and recycler), a status-bar spacer and a RelativeLayout bar holding the search,
 * download and message controls, a LinearLayoutCompat tagMore and a background view. The inflate
 * overloads create that layout, and bind wraps an existing tree for it. The overloads without a
 * component read DataBindingUtil's default and pass it on to the deprecated ones. Those hand the
 * layout id to ViewDataBinding, whose helpers build the concrete subclass that supplies every
 * view.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentGameShortVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView downloadRedPoint;

  @NonNull
  public final CustomLottieView downloadIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarFix;

  @NonNull
  public final RelativeLayout statusBarTop;

  @NonNull
  public final LinearLayoutCompat tagMore;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TextView unreadCountText;

  @NonNull
  public final View backgroundView;

  /**
   * The fourteen view parameters must stay in the same order as the casts in the subclass
   * constructor, because they are matched by position, not by name. The three RecyclerView
   * parameters share a type, so swapping them would still compile but would put the wrong view in
   * each field.
   */
  public FragmentGameShortVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView downloadRedPoint,
      CustomLottieView downloadIcon, ImageView messageIcon, TextView searchText,
      RecyclerView recommendRecycler, RecyclerView recycler, SmartRefreshLayout refreshLayout,
      View statusBarFix, RelativeLayout statusBarTop, LinearLayoutCompat tagMore,
      RecyclerView tagRecycler, TextView unreadCountText, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.downloadRedPoint = downloadRedPoint;
    this.downloadIcon = downloadIcon;
    this.messageIcon = messageIcon;
    this.searchText = searchText;
    this.recommendRecycler = recommendRecycler;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.statusBarFix = statusBarFix;
    this.statusBarTop = statusBarTop;
    this.tagMore = tagMore;
    this.tagRecycler = tagRecycler;
    this.unreadCountText = unreadCountText;
    this.backgroundView = backgroundView;
  }

  @NonNull
  public static FragmentGameShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds when called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false give an unattached root, so the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentGameShortVideoBinding>inflateInternal(inflater, R.layout.fragment_game_short_video, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentGameShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the tree is added to root before the binding is returned.
    return ViewDataBinding.<FragmentGameShortVideoBinding>inflateInternal(inflater, R.layout.fragment_game_short_video, root, attachToRoot, bindingComponent);
  }

  public static FragmentGameShortVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameShortVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast only matches when the view is the root of fragment_game_short_video.
    return (FragmentGameShortVideoBinding)bind(bindingComponent, view, R.layout.fragment_game_short_video);
  }
}
