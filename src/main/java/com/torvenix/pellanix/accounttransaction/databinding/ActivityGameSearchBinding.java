/*
 * Declares typed references to the views of the activity_game_search layout, its two included
 * bindings and a ClickHandler variable, plus static factories that inflate the layout or bind an
 * existing view tree. Every inflate and bind overload goes through ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_game_search. setViewModel is left to the subclass, which stores
 * the handler and schedules a rebind.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.weight.FlowLineNewLinLayout;
import com.torvenix.pellanix.forum.widget.SideBar;

import app.handler.ClickHandler;

public abstract class ActivityGameSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TextView appsDialog;

  @NonNull
  public final SideBar appsSideBar;

  @NonNull
  public final FlowLineNewLinLayout flowlinelayout;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Bindings for the two included layouts; their inner views are reached through these objects,
   * not as fields here.
   */
  @NonNull
  public final TransactionPlayingRecentlyBinding searchLayout;

  @NonNull
  public final IncludeSearchHeadBinding searchLayout2;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final RecyclerView searchResultView;

  /**
   * Read by getViewModel and assigned by the subclass in setViewModel.
   */
  @Bindable
  public ClickHandler mViewModel;

  public ActivityGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarlayout, TextView appsDialog, SideBar appsSideBar,
      FlowLineNewLinLayout flowlinelayout, FrameLayout framelayout, LinearLayout llContent,
      ImageView searchIcon, TransactionPlayingRecentlyBinding searchLayout,
      IncludeSearchHeadBinding searchLayout2, RecyclerView searchRecyclerview,
      RecyclerView searchResultView) {
    // _localFieldCount sets how many observable slots the base class keeps for registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarlayout = appbarlayout;
    this.appsDialog = appsDialog;
    this.appsSideBar = appsSideBar;
    this.flowlinelayout = flowlinelayout;
    this.framelayout = framelayout;
    this.llContent = llContent;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchLayout2 = searchLayout2;
    this.searchRecyclerview = searchRecyclerview;
    this.searchResultView = searchResultView;
  }

  public abstract void setViewModel(@Nullable ClickHandler viewModel);

  @Nullable
  public ClickHandler getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the DataBindingComponent set as the default on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityGameSearchBinding>inflateInternal(inflater, R.layout.activity_game_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout parameters for the root view.
    return ViewDataBinding.<ActivityGameSearchBinding>inflateInternal(inflater, R.layout.activity_game_search, null, false, component);
  }

  public static ActivityGameSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of the activity_game_search layout.
    return (ActivityGameSearchBinding)bind(component, view, R.layout.activity_game_search);
  }
}
