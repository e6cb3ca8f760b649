/*
 * Declares the views, two included sub-bindings and two bindable variables of
 * activity_take_treasure_detail_layout, plus factory methods that inflate the layout or bind an
 * existing view to it. The subclass resolves the views and passes them to the constructor, which
 * stores them. Callers then supply a ClickHandler through setData and a TreasureDetailViewModel
 * through setViewModel; the subclass's setters store the value, mark it dirty and schedule a
 * rebind. getData and getViewModel return whatever was last set, or null before any call.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.viewModel.TreasureDetailViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.handler.ClickHandler;

public abstract class ActivityTakeTreasureDetailLayoutBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a plain view; the subclass forwards the ClickHandler
   * and the view model's treasure detail bean into it.
   */
  @NonNull
  public final TreasureDetailAccountInfoPartLayoutBinding accountInfoPart;

  /**
   * Its text, enabled state, text color, click listener and clickable state are all set by the
   * subclass's binding pass from the view model's bean and the ClickHandler.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout allRecordsLayout;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final RecyclerView bannerRecycler;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final RecyclerView treasureUserRecords;

  /**
   * Second included binding; receives the same ClickHandler as accountInfoPart and the same bean,
   * through setClickHandler and setBean.
   */
  @NonNull
  public final TreasureDetailTreasureInfoLayoutBinding treasureInfoPart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value passed to setData; the subclass wraps it in a click listener for actionButton and
   * hands it to both included bindings. While it is null the button gets no listener.
   */
  @Bindable
  public ClickHandler mData;

  /**
   * Last value passed to setViewModel; its treasure detail LiveData drives the action button and
   * both included bindings.
   */
  @Bindable
  public TreasureDetailViewModel mViewModel;

  /**
   * The subclass passes these arguments positionally from its mapped array, so their order must
   * match the casts there; two Guidelines, two LinearLayouts and two RecyclerViews could otherwise
   * be swapped without a type error.
   */
  public ActivityTakeTreasureDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TreasureDetailAccountInfoPartLayoutBinding accountInfoPart,
      Button actionButton, LinearLayout allRecordsLayout, Guideline leftGuideLine,
      SyvimexActionBar actionBar, LinearLayout bottomBtnLayout, RecyclerView bannerRecycler,
      NestedScrollView nestedScrollContainer, SmartRefreshLayout refreshLayout,
      Guideline rightGuideLine, RecyclerView treasureUserRecords,
      TreasureDetailTreasureInfoLayoutBinding treasureInfoPart, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoPart = accountInfoPart;
    this.actionButton = actionButton;
    this.allRecordsLayout = allRecordsLayout;
    this.leftGuideLine = leftGuideLine;
    this.actionBar = actionBar;
    this.bottomBtnLayout = bottomBtnLayout;
    this.bannerRecycler = bannerRecycler;
    this.nestedScrollContainer = nestedScrollContainer;
    this.refreshLayout = refreshLayout;
    this.rightGuideLine = rightGuideLine;
    this.treasureUserRecords = treasureUserRecords;
    this.treasureInfoPart = treasureInfoPart;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implementation stores the value in mData, marks it dirty and schedules a rebind;
   * the getter below only reads the field.
   */
  public abstract void setData(@Nullable ClickHandler data);

  @Nullable
  public ClickHandler getData() {
    return mData;
  }

  /**
   * Implemented like setData, but a new view model also causes the bean and button text LiveData
   * to be looked up and observed again.
   */
  public abstract void setViewModel(@Nullable TreasureDetailViewModel viewModel);

  @Nullable
  public TreasureDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTakeTreasureDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeTreasureDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeTreasureDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_take_treasure_detail_layout, null, false, component);
  }

  @NonNull
  public static ActivityTakeTreasureDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to root; a non-null root also
    // supplies the layout params for the inflated root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeTreasureDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeTreasureDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_take_treasure_detail_layout, root, attachToParent, component);
  }

  /**
   * Expects a view inflated from activity_take_treasure_detail_layout; the cast in the overload
   * below relies on the base bind returning a binding for that layout.
   */
  public static ActivityTakeTreasureDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeTreasureDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTakeTreasureDetailLayoutBinding)bind(component, view, R.layout.activity_take_treasure_detail_layout);
  }
}
