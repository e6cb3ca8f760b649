/*
 * Abstract data-binding base for the activity_han_hua_center layout. It exposes every view of that
 * layout as a public final field, including three numbered copies of each of two included
 * sub-layouts. A generated subclass supplies the views through the constructor. All the inflate
 * and bind factories go through ViewDataBinding with this layout's id, and the non-deprecated ones
 * pass DataBindingUtil's default component.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.sandbox.R;

public abstract class ActivityHanHuaCenterBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  /**
   * The switch, buttons and text views are exposed directly, so screen code reads and sets them
   * without any binding expressions.
   */
  @NonNull
  public final SwitchCompat balanceDeductionSwitch;

  @NonNull
  public final AppCompatButton btnExchange;

  @NonNull
  public final AppCompatButton btnReceive;

  @NonNull
  public final ConstraintLayout clPayable;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivReceiveSign;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final LinearLayoutCompat linearBmdExchange;

  @NonNull
  public final LinearLayoutCompat linearNumberPurchases;

  /**
   * Included layouts arrive as their own binding objects, so their inner views are reached through
   * these fields rather than through this class.
   */
  @NonNull
  public final IncludeItemBmdExchangeBinding oneBmdExchange;

  @NonNull
  public final IncludeItemNumberPurchasesBinding oneNumberPurchases;

  @NonNull
  public final RelativeLayout relativeBalanceDeduction;

  @NonNull
  public final IncludeItemBmdExchangeBinding threeBmdExchange;

  @NonNull
  public final IncludeItemNumberPurchasesBinding threeNumberPurchases;

  @NonNull
  public final AppCompatTextView tvBalanceDeduction;

  @NonNull
  public final AppCompatTextView tvBmdBalance;

  @NonNull
  public final AppCompatTextView tvBmdExchange;

  @NonNull
  public final AppCompatTextView tvBmdPayable;

  @NonNull
  public final AppCompatTextView tvClaimStatus;

  @NonNull
  public final AppCompatTextView tvDeductionAmount;

  @NonNull
  public final AppCompatTextView tvEarnBeanCenter;

  @NonNull
  public final AppCompatTextView tvFreeCollection;

  /**
   * Despite its tv prefix, this field is an image view, so code must treat it as
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView tvIllustrate;

  @NonNull
  public final AppCompatTextView tvMonthlyCollectionTimes;

  @NonNull
  public final AppCompatTextView tvNumberPurchases;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final AppCompatTextView tvRemainingTimes;

  @NonNull
  public final AppCompatTextView tvRemainingTimesCount;

  @NonNull
  public final IncludeItemBmdExchangeBinding twoBmdExchange;

  @NonNull
  public final IncludeItemNumberPurchasesBinding twoNumberPurchases;

  /**
   * Plain View fields carry no widget type beyond View itself.
   */
  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewFreeCollection;

  @NonNull
  public final View viewLine;

  /**
   * The arguments follow the same alphabetical order as the fields, and each one is stored
   * unchanged. _localFieldCount tells the base class how many observable fields the subclass
   * tracks.
   */
  public ActivityHanHuaCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, SwitchCompat balanceDeductionSwitch, AppCompatButton btnExchange,
      AppCompatButton btnReceive, ConstraintLayout clPayable, AppCompatImageView ivBg,
      AppCompatImageView ivReceiveSign, AppCompatImageView ivTopBg,
      LinearLayoutCompat linearBmdExchange, LinearLayoutCompat linearNumberPurchases,
      IncludeItemBmdExchangeBinding oneBmdExchange,
      IncludeItemNumberPurchasesBinding oneNumberPurchases,
      RelativeLayout relativeBalanceDeduction,
      IncludeItemBmdExchangeBinding threeBmdExchange,
      IncludeItemNumberPurchasesBinding threeNumberPurchases,
      AppCompatTextView tvBalanceDeduction, AppCompatTextView tvBmdBalance,
      AppCompatTextView tvBmdExchange, AppCompatTextView tvBmdPayable,
      AppCompatTextView tvClaimStatus, AppCompatTextView tvDeductionAmount,
      AppCompatTextView tvEarnBeanCenter, AppCompatTextView tvFreeCollection,
      AppCompatImageView tvIllustrate, AppCompatTextView tvMonthlyCollectionTimes,
      AppCompatTextView tvNumberPurchases, AppCompatTextView tvPayPrice,
      AppCompatTextView tvRemainingTimes, AppCompatTextView tvRemainingTimesCount,
      IncludeItemBmdExchangeBinding twoBmdExchange,
      IncludeItemNumberPurchasesBinding twoNumberPurchases, View viewBottomBg, View viewFreeCollection,
      View viewLine) {
    // The superclass constructor must run before any field assignment, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.balanceDeductionSwitch = balanceDeductionSwitch;
    this.btnExchange = btnExchange;
    this.btnReceive = btnReceive;
    this.clPayable = clPayable;
    this.ivBg = ivBg;
    this.ivReceiveSign = ivReceiveSign;
    this.ivTopBg = ivTopBg;
    this.linearBmdExchange = linearBmdExchange;
    this.linearNumberPurchases = linearNumberPurchases;
    this.oneBmdExchange = oneBmdExchange;
    this.oneNumberPurchases = oneNumberPurchases;
    this.relativeBalanceDeduction = relativeBalanceDeduction;
    this.threeBmdExchange = threeBmdExchange;
    this.threeNumberPurchases = threeNumberPurchases;
    this.tvBalanceDeduction = tvBalanceDeduction;
    this.tvBmdBalance = tvBmdBalance;
    this.tvBmdExchange = tvBmdExchange;
    this.tvBmdPayable = tvBmdPayable;
    this.tvClaimStatus = tvClaimStatus;
    this.tvDeductionAmount = tvDeductionAmount;
    this.tvEarnBeanCenter = tvEarnBeanCenter;
    this.tvFreeCollection = tvFreeCollection;
    this.tvIllustrate = tvIllustrate;
    this.tvMonthlyCollectionTimes = tvMonthlyCollectionTimes;
    this.tvNumberPurchases = tvNumberPurchases;
    this.tvPayPrice = tvPayPrice;
    this.tvRemainingTimes = tvRemainingTimes;
    this.tvRemainingTimesCount = tvRemainingTimesCount;
    this.twoBmdExchange = twoBmdExchange;
    this.twoNumberPurchases = twoNumberPurchases;
    this.viewBottomBg = viewBottomBg;
    this.viewFreeCollection = viewFreeCollection;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityHanHuaCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHanHuaCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHanHuaCenterBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which must come from this layout because the layout id is
    // used to find the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHanHuaCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object here; the non-deprecated overloads above always pass the
    // default one.
    return ViewDataBinding.<ActivityHanHuaCenterBinding>inflateInternal(inflater, R.layout.activity_han_hua_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHanHuaCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<ActivityHanHuaCenterBinding>inflateInternal(inflater, R.layout.activity_han_hua_center, null, false, component);
  }

  @Deprecated
  public static ActivityHanHuaCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by layout id returns the general binding type, so it is cast to this class; a
    // view from another layout would fail here.
    return (ActivityHanHuaCenterBinding)bind(component, view, R.layout.activity_han_hua_center);
  }
}
