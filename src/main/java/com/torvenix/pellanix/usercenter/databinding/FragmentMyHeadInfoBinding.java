package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.MineHeadVM;

/**
 * Binding for the "mine" header (fragment_my_head_info): the views in the order its Impl passes them,
 * under the names the Impl and MineFragment read, and the MineHeadVM variable.
 */
public abstract class FragmentMyHeadInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cvHeadIconAudit;

  @NonNull
  public final android.widget.ImageView ivRedDot;

  @NonNull
  public final android.widget.ImageView cardRedpointView;

  @NonNull
  public final android.widget.ImageView personalHomeView;

  @NonNull
  public final android.widget.ImageView ivAvatarReview;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView messageView;

  @NonNull
  public final android.widget.ImageView ivMessageDot;

  @NonNull
  public final android.widget.ImageView ivMineHeadBg;

  @NonNull
  public final android.widget.ImageView vipRedpointView;

  @NonNull
  public final android.widget.ImageView settingView;

  @NonNull
  public final android.widget.ImageView settingRedpointView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMedal;

  @NonNull
  public final android.widget.ImageView vipImage;

  @NonNull
  public final android.widget.RelativeLayout vipView;

  @NonNull
  public final android.widget.RelativeLayout douMallView;

  @NonNull
  public final android.widget.RelativeLayout eightGateCoinView;

  @NonNull
  public final android.widget.RelativeLayout couponView;

  @NonNull
  public final android.widget.TextView bmdCountText;

  @NonNull
  public final android.widget.TextView bmbCountText;

  @NonNull
  public final android.widget.TextView tvBmbText;

  @NonNull
  public final android.widget.TextView tvCardText;

  @NonNull
  public final android.widget.TextView cardCountText;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.ImageView copyIdView;

  @NonNull
  public final android.widget.TextView tvMessageCount;

  @NonNull
  public final android.widget.TextView bindPhoneView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView userDevelopView;

  @NonNull
  public final android.widget.TextView headIconView;

  @NonNull
  public final android.widget.TextView leadingWayView;

  @NonNull
  public final android.widget.TextView tvNicknameReview;

  @NonNull
  public final android.widget.TextView realNameView;

  @NonNull
  public final android.widget.TextView tvVipDayTag;

  @Bindable
  protected MineHeadVM viewModel;

  protected FragmentMyHeadInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvHeadIconAudit,
      android.widget.ImageView ivRedDot,
      android.widget.ImageView cardRedpointView,
      android.widget.ImageView personalHomeView,
      android.widget.ImageView ivAvatarReview,
      com.airbnb.lottie.LottieAnimationView messageView,
      android.widget.ImageView ivMessageDot,
      android.widget.ImageView ivMineHeadBg,
      android.widget.ImageView vipRedpointView,
      android.widget.ImageView settingView,
      android.widget.ImageView settingRedpointView,
      androidx.appcompat.widget.AppCompatImageView ivMedal,
      android.widget.ImageView vipImage,
      android.widget.RelativeLayout vipView,
      android.widget.RelativeLayout douMallView,
      android.widget.RelativeLayout eightGateCoinView,
      android.widget.RelativeLayout couponView,
      android.widget.TextView bmdCountText,
      android.widget.TextView bmbCountText,
      android.widget.TextView tvBmbText,
      android.widget.TextView tvCardText,
      android.widget.TextView cardCountText,
      android.widget.TextView tvUserName,
      android.widget.ImageView copyIdView,
      android.widget.TextView tvMessageCount,
      android.widget.TextView bindPhoneView,
      androidx.appcompat.widget.AppCompatTextView userDevelopView,
      android.widget.TextView headIconView,
      android.widget.TextView leadingWayView,
      android.widget.TextView tvNicknameReview,
      android.widget.TextView realNameView,
      android.widget.TextView tvVipDayTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvHeadIconAudit = cvHeadIconAudit;
    this.ivRedDot = ivRedDot;
    this.cardRedpointView = cardRedpointView;
    this.personalHomeView = personalHomeView;
    this.ivAvatarReview = ivAvatarReview;
    this.messageView = messageView;
    this.ivMessageDot = ivMessageDot;
    this.ivMineHeadBg = ivMineHeadBg;
    this.vipRedpointView = vipRedpointView;
    this.settingView = settingView;
    this.settingRedpointView = settingRedpointView;
    this.ivMedal = ivMedal;
    this.vipImage = vipImage;
    this.vipView = vipView;
    this.douMallView = douMallView;
    this.eightGateCoinView = eightGateCoinView;
    this.couponView = couponView;
    this.bmdCountText = bmdCountText;
    this.bmbCountText = bmbCountText;
    this.tvBmbText = tvBmbText;
    this.tvCardText = tvCardText;
    this.cardCountText = cardCountText;
    this.tvUserName = tvUserName;
    this.copyIdView = copyIdView;
    this.tvMessageCount = tvMessageCount;
    this.bindPhoneView = bindPhoneView;
    this.userDevelopView = userDevelopView;
    this.headIconView = headIconView;
    this.leadingWayView = leadingWayView;
    this.tvNicknameReview = tvNicknameReview;
    this.realNameView = realNameView;
    this.tvVipDayTag = tvVipDayTag;
  }

  public abstract void setVm(@Nullable MineHeadVM vm);

  @Nullable
  public MineHeadVM getVm() {
    return viewModel;
  }

  @NonNull
  public static FragmentMyHeadInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMyHeadInfoBinding>inflateInternal(inflater, R.layout.fragment_my_head_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyHeadInfoBinding bind(@NonNull View view) {
    return (FragmentMyHeadInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_head_info);
  }
}
