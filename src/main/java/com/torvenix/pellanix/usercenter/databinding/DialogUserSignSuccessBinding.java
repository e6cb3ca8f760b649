package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for the dialog_user_sign_success layout: the views its callers read.
 */
public abstract class DialogUserSignSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView viewClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final TextView btnSignImmediately;

  @NonNull
  public final LinearLayout llTomorrow;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final LinearLayout linearRewardDoubleTake;

  @NonNull
  public final TextView tvVideoReward;

  @NonNull
  public final TextView tvVideoReward2;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  @NonNull
  public final TextView tvType3;

  @NonNull
  public final TextView tvType4;

  @NonNull
  public final TextView tvType5;

  public DialogUserSignSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView viewClose, TextView tvTitle, TextView tvPoints, TextView tvSubtitle, ConstraintLayout clContent, ImageView ivHeader, TextView tvToday, TextView btnReceive, TextView btnView, TextView btnSignImmediately, LinearLayout llTomorrow, LinearLayout ll1, TextView tv1, LinearLayout linearRewardDoubleTake, TextView tvVideoReward, TextView tvVideoReward2, ConstraintLayout cl1, ImageView ivCard, TextView tvMoney, TextView tvTime, TextView tvType1, TextView tvType2, TextView tvType3, TextView tvType4, TextView tvType5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewClose = viewClose;
    this.tvTitle = tvTitle;
    this.tvPoints = tvPoints;
    this.tvSubtitle = tvSubtitle;
    this.clContent = clContent;
    this.ivHeader = ivHeader;
    this.tvToday = tvToday;
    this.btnReceive = btnReceive;
    this.btnView = btnView;
    this.btnSignImmediately = btnSignImmediately;
    this.llTomorrow = llTomorrow;
    this.ll1 = ll1;
    this.tv1 = tv1;
    this.linearRewardDoubleTake = linearRewardDoubleTake;
    this.tvVideoReward = tvVideoReward;
    this.tvVideoReward2 = tvVideoReward2;
    this.cl1 = cl1;
    this.ivCard = ivCard;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.tvType5 = tvType5;
  }

  @NonNull
  public static DialogUserSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserSignSuccessBinding>inflateInternal(inflater, R.layout.dialog_user_sign_success, null, false, component);
  }

  @NonNull
  public static DialogUserSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserSignSuccessBinding>inflateInternal(inflater, R.layout.dialog_user_sign_success, root, attachToRoot, component);
  }

  public static DialogUserSignSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserSignSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserSignSuccessBinding)bind(component, view, R.layout.dialog_user_sign_success);
  }
}
