package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of the include_detail_welfare_task layout: the_welfare_rows_of_the_game_detail_page.
 */
public abstract class IncludeDetailWelfareTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rowFirst;

  @NonNull
  public final android.widget.LinearLayout rowSecond;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.LinearLayout rowThird;

  @NonNull
  public final android.widget.TextView introText;

  @NonNull
  public final android.view.View activityDivider;

  @NonNull
  public final android.widget.LinearLayout rowFourth;

  @NonNull
  public final android.widget.TextView faceAmountText;

  @NonNull
  public final android.view.View discountDivider;

  @NonNull
  public final android.widget.LinearLayout rowSaveWorry;

  @NonNull
  public final android.widget.TextView showTextView;

  @NonNull
  public final android.widget.LinearLayout rowFive;

  @NonNull
  public final android.widget.LinearLayout rowSix;

  @NonNull
  public final android.widget.LinearLayout rowSeven;

  @NonNull
  public final android.widget.LinearLayout keywordLayout;

  @NonNull
  public final android.widget.TextView keywordText;

  @NonNull
  public final android.view.View videoDivider;

  @NonNull
  public final android.view.View taskSpacer;

  @NonNull
  public final android.widget.LinearLayout taskContainer;

  @NonNull
  public final android.widget.TextView taskNameText;

  @NonNull
  public final android.widget.TextView taskDescText;

  @NonNull
  public final android.widget.TextView taskRewardText;

  protected IncludeDetailWelfareTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rowFirst, android.widget.LinearLayout rowSecond, android.widget.ImageView iconView, android.widget.TextView titleText, android.widget.LinearLayout rowThird, android.widget.TextView introText, android.view.View activityDivider, android.widget.LinearLayout rowFourth, android.widget.TextView faceAmountText, android.view.View discountDivider, android.widget.LinearLayout rowSaveWorry, android.widget.TextView showTextView, android.widget.LinearLayout rowFive, android.widget.LinearLayout rowSix, android.widget.LinearLayout rowSeven, android.widget.LinearLayout keywordLayout, android.widget.TextView keywordText, android.view.View videoDivider, android.view.View taskSpacer, android.widget.LinearLayout taskContainer, android.widget.TextView taskNameText, android.widget.TextView taskDescText, android.widget.TextView taskRewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.iconView = iconView;
    this.titleText = titleText;
    this.rowThird = rowThird;
    this.introText = introText;
    this.activityDivider = activityDivider;
    this.rowFourth = rowFourth;
    this.faceAmountText = faceAmountText;
    this.discountDivider = discountDivider;
    this.rowSaveWorry = rowSaveWorry;
    this.showTextView = showTextView;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.keywordLayout = keywordLayout;
    this.keywordText = keywordText;
    this.videoDivider = videoDivider;
    this.taskSpacer = taskSpacer;
    this.taskContainer = taskContainer;
    this.taskNameText = taskNameText;
    this.taskDescText = taskDescText;
    this.taskRewardText = taskRewardText;
  }

  @NonNull
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDetailWelfareTaskBinding>inflateInternal(inflater, R.layout.include_detail_welfare_task, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDetailWelfareTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeDetailWelfareTaskBinding>inflateInternal(inflater, R.layout.include_detail_welfare_task, null, false, component);
  }

  public static IncludeDetailWelfareTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDetailWelfareTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeDetailWelfareTaskBinding)bind(component, view, R.layout.include_detail_welfare_task);
  }
}
