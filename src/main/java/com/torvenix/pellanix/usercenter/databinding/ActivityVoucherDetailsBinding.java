package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Voucher details: the voucher's amount, name, scope, times, source, tags and introduction, under the names VoucherDetailsActivity reads (each is the view its Impl passes in that place: scope, validity and name texts; the create-time, introduction, suit-scope, source, valid-time, limit-use and content rows; the suitable-game and limit-use texts; expiry, create time, introduction, suit scope, amount, amount label, source and valid time; the tag row with its discount, combination and split-use tags; the used mark).
 */
public abstract class ActivityVoucherDetailsBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;

  @NonNull
  public final android.widget.TextView tvScope;

  @NonNull
  public final android.widget.TextView tvValidity;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.LinearLayout llCreateTime;

  @NonNull
  public final android.widget.LinearLayout llIntroduce;

  @NonNull
  public final android.widget.LinearLayout llSuitScope;

  @NonNull
  public final android.widget.LinearLayout llSource;

  @NonNull
  public final android.widget.LinearLayout llValidTime;

  @NonNull
  public final android.widget.LinearLayout llLimitUse;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.TextView tvSuitableGame;

  @NonNull
  public final android.widget.TextView tvLimitUse;

  @NonNull
  public final android.widget.TextView tvExpire;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvIntroduce;

  @NonNull
  public final android.widget.TextView tvSuitScope;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvAmountLabel;

  @NonNull
  public final android.widget.TextView tvSource;

  @NonNull
  public final android.widget.TextView tvValidTime;

  @NonNull
  public final android.widget.LinearLayout llTags;

  @NonNull
  public final android.widget.FrameLayout tvDiscountTag;

  @NonNull
  public final android.widget.TextView tvCombinationTag;

  @NonNull
  public final android.widget.FrameLayout tvSplitUseTag;

  @NonNull
  public final android.widget.TextView viewMark;

  public ActivityVoucherDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar, android.widget.TextView tvScope, android.widget.TextView tvValidity, android.widget.TextView tvName, android.widget.LinearLayout llCreateTime, android.widget.LinearLayout llIntroduce, android.widget.LinearLayout llSuitScope, android.widget.LinearLayout llSource, android.widget.LinearLayout llValidTime, android.widget.LinearLayout llLimitUse, android.widget.LinearLayout llContent, android.widget.TextView tvSuitableGame, android.widget.TextView tvLimitUse, android.widget.TextView tvExpire, android.widget.TextView tvCreateTime, android.widget.TextView tvIntroduce, android.widget.TextView tvSuitScope, android.widget.TextView tvAmount, android.widget.TextView tvAmountLabel, android.widget.TextView tvSource, android.widget.TextView tvValidTime, android.widget.LinearLayout llTags, android.widget.FrameLayout tvDiscountTag, android.widget.TextView tvCombinationTag, android.widget.FrameLayout tvSplitUseTag, android.widget.TextView viewMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tvScope = tvScope;
    this.tvValidity = tvValidity;
    this.tvName = tvName;
    this.llCreateTime = llCreateTime;
    this.llIntroduce = llIntroduce;
    this.llSuitScope = llSuitScope;
    this.llSource = llSource;
    this.llValidTime = llValidTime;
    this.llLimitUse = llLimitUse;
    this.llContent = llContent;
    this.tvSuitableGame = tvSuitableGame;
    this.tvLimitUse = tvLimitUse;
    this.tvExpire = tvExpire;
    this.tvCreateTime = tvCreateTime;
    this.tvIntroduce = tvIntroduce;
    this.tvSuitScope = tvSuitScope;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvSource = tvSource;
    this.tvValidTime = tvValidTime;
    this.llTags = llTags;
    this.tvDiscountTag = tvDiscountTag;
    this.tvCombinationTag = tvCombinationTag;
    this.tvSplitUseTag = tvSplitUseTag;
    this.viewMark = viewMark;
  }

  @NonNull
  public static ActivityVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherDetailsBinding>inflateInternal(inflater, R.layout.activity_voucher_details, null, false, component);
  }

  @NonNull
  public static ActivityVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoucherDetailsBinding>inflateInternal(inflater, R.layout.activity_voucher_details, root, attachToRoot, component);
  }

  public static ActivityVoucherDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVoucherDetailsBinding)bind(component, view, R.layout.activity_voucher_details);
  }
}
