/*
 * Holds typed references to the views of the item_voucher_acquisition layout and one bindable
 * AppExclusivesBean, and offers static inflate and bind entry points for that layout. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * bind(component, view, layoutId); the short overloads fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass passes the located views to the
 * constructor and implements setAppExclusives, which writes mAppExclusives and schedules the view
 * update. getAppExclusives only reads that field back.
 */
package com.torvenix.pellanix.appcenter.databinding;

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

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.cashflow.AppExclusivesBean;

public abstract class ItemVoucherAcquisitionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAvailableNum;

  @NonNull
  public final TextView tvConditionsOfClaim;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceiveStatus;

  @NonNull
  public final TextView tvReceiveTerm;

  @NonNull
  public final TextView tvSuitScope;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final LinearLayout voucherUseType;

  @NonNull
  public final FrameLayout voucherUseTypeCard;

  @NonNull
  public final TextView voucherUseTypeContent;

  @NonNull
  public final FrameLayout voucherUseTypeMore;

  /**
   * Holds the bean passed to setAppExclusives, and every text, icon and visibility in the row is
   * read from it during a binding pass. It may be null, which produces null texts.
   */
  @Bindable
  public AppExclusivesBean mAppExclusives;

  /**
   * The views arrive by position, in an order that differs from the field declarations, so each
   * view must go in exactly this slot. Swapping two same-typed arguments, such as two TextViews,
   * would still compile but would bind the wrong view.
   */
  public ItemVoucherAcquisitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, ImageView ivIcon, TextView tvAvailableNum, ImageView ivBadge,
      TextView tvReceiveTerm, TextView tvSuitScope, TextView tvName, TextView tvValidity,
      TextView tvReceiveStatus, TextView tvConditionsOfClaim, View viewBottom, View viewDivider,
      View viewTwo, LinearLayout voucherUseType, FrameLayout voucherUseTypeCard,
      TextView voucherUseTypeContent, FrameLayout voucherUseTypeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.tvAvailableNum = tvAvailableNum;
    this.ivBadge = ivBadge;
    this.tvReceiveTerm = tvReceiveTerm;
    this.tvSuitScope = tvSuitScope;
    this.tvName = tvName;
    this.tvValidity = tvValidity;
    this.tvReceiveStatus = tvReceiveStatus;
    this.tvConditionsOfClaim = tvConditionsOfClaim;
    this.viewBottom = viewBottom;
    this.viewDivider = viewDivider;
    this.viewTwo = viewTwo;
    this.voucherUseType = voucherUseType;
    this.voucherUseTypeCard = voucherUseTypeCard;
    this.voucherUseTypeContent = voucherUseTypeContent;
    this.voucherUseTypeMore = voucherUseTypeMore;
  }

  /**
   * Implementations store the bean, mark it dirty and request a rebind instead of updating the
   * views immediately.
   */
  public abstract void setAppExclusives(@Nullable AppExclusivesBean appExclusives);

  @Nullable
  public AppExclusivesBean getAppExclusives() {
    return mAppExclusives;
  }

  @NonNull
  public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself. With true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.item_voucher_acquisition, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.item_voucher_acquisition, null, false, component);
  }

  public static ItemVoucherAcquisitionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_voucher_acquisition hierarchy, because the
    // lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherAcquisitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemVoucherAcquisitionBinding)bind(component, view, R.layout.item_voucher_acquisition);
  }
}
