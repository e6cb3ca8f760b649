package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.torvenix.pellanix.R;

/**
 * Binding for R.layout.dialog_newer_welfare, the newcomer welfare dialog: the gift-bag design (relative_welfare)
 * and the plain coupon design (relative_welfare_old), each with the reward list and its button.
 */
public abstract class DialogNewerWelfareBinding extends ViewDataBinding {
  @NonNull
  public final Button receiveButton;

  @NonNull
  public final Button rewardStatusText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout openGameFreeButton;

  @NonNull
  public final LinearLayout oldCouponContainer;

  @NonNull
  public final RecyclerView rewardListView;

  @NonNull
  public final RecyclerView giftBagListView;

  @NonNull
  public final RelativeLayout giftBagContainer;

  @NonNull
  public final RelativeLayout noGiftContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView giftNameText;

  @NonNull
  public final TextView giftContentText;

  public DialogNewerWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button receiveButton,
      Button rewardStatusText,
      ImageView closeImage,
      ImageView giftIcon,
      LinearLayout openGameFreeButton,
      LinearLayout oldCouponContainer,
      RecyclerView rewardListView,
      RecyclerView giftBagListView,
      RelativeLayout giftBagContainer,
      RelativeLayout noGiftContainer,
      TextView titleText,
      TextView giftNameText,
      TextView giftContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiveButton = receiveButton;
    this.rewardStatusText = rewardStatusText;
    this.closeImage = closeImage;
    this.giftIcon = giftIcon;
    this.openGameFreeButton = openGameFreeButton;
    this.oldCouponContainer = oldCouponContainer;
    this.rewardListView = rewardListView;
    this.giftBagListView = giftBagListView;
    this.giftBagContainer = giftBagContainer;
    this.noGiftContainer = noGiftContainer;
    this.titleText = titleText;
    this.giftNameText = giftNameText;
    this.giftContentText = giftContentText;
  }

  @NonNull
  public static DialogNewerWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewerWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewerWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewerWelfareBinding>inflateInternal(inflater, R.layout.dialog_newer_welfare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogNewerWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewerWelfareBinding>inflateInternal(inflater, R.layout.dialog_newer_welfare, null, false, component);
  }

  public static DialogNewerWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewerWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewerWelfareBinding)bind(component, view, R.layout.dialog_newer_welfare);
  }
}
