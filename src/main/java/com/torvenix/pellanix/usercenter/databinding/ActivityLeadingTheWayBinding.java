package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ClickHandler;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.LeadingTheWayVM;

/**
 * Binding for the activity_leading_the_way layout: the views LeadingTheWayActivity reads, and its variables viewModel
 * and clickHandler (the clicks of the header, the title bar and the cards go to clickHandler).
 */
public abstract class ActivityLeadingTheWayBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final GradationScrollView scrollView;

  @NonNull
  public final RecyclerView rvMonthly;

  @NonNull
  public final RecyclerView rvAccumulated;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvCountdownLabel;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView ivTaskTitle;

  @NonNull
  public final LinearLayout layoutActivityTitle;

  @NonNull
  public final LinearLayout layoutNormalTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ImageView ivBack;

  @Bindable
  protected LeadingTheWayVM mViewModel;

  @Bindable
  protected ClickHandler mClickHandler;

  public ActivityLeadingTheWayBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, GradationScrollView scrollView, RecyclerView rvMonthly, RecyclerView rvAccumulated, ImageView ivHeader, TextView tvCountdownLabel, TextView tvCountdown, ImageView ivTaskTitle, LinearLayout layoutActivityTitle, LinearLayout layoutNormalTitle, RelativeLayout titleBar, TextView tvTitle, TextView tvSubTitle, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.rvMonthly = rvMonthly;
    this.rvAccumulated = rvAccumulated;
    this.ivHeader = ivHeader;
    this.tvCountdownLabel = tvCountdownLabel;
    this.tvCountdown = tvCountdown;
    this.ivTaskTitle = ivTaskTitle;
    this.layoutActivityTitle = layoutActivityTitle;
    this.layoutNormalTitle = layoutNormalTitle;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.ivBack = ivBack;
  }

  public abstract void setViewModel(@Nullable LeadingTheWayVM viewModel);

  @Nullable
  public LeadingTheWayVM getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable ClickHandler clickHandler);

  @Nullable
  public ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadingTheWayBinding>inflateInternal(inflater, R.layout.activity_leading_the_way, null, false, component);
  }

  @NonNull
  public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeadingTheWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadingTheWayBinding>inflateInternal(inflater, R.layout.activity_leading_the_way, root, attachToRoot, component);
  }

  public static ActivityLeadingTheWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeadingTheWayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLeadingTheWayBinding)bind(component, view, R.layout.activity_leading_the_way);
  }
}
