/*
 * Abstract binding base for the recharge rebate dialog layout: it holds a final reference to each
 * named view and offers static factories. The inflate overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), and those call
 * inflateInternal with R.layout.dialog_recharge_rebate. bind wraps a view that already came from
 * that layout. A generated subclass supplies the view references through the constructor, in the
 * constructor's parameter order.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView;

public abstract class DialogRechargeRebateBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyForRebateText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout rebateFormLayout;

  @NonNull
  public final MaxHeightRecyclerView rebateRecyclerView;

  @NonNull
  public final TextView revaluationContentText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView singleDayRechargeText;

  @NonNull
  public final View singleDayRechargeView;

  @NonNull
  public final TextView rebateDistributionMethodText;

  @NonNull
  public final View redDotView;

  @NonNull
  public final TextView rebateCurrencyText;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView dailyRebateText;

  @NonNull
  public final View dailyRebateView;

  @NonNull
  public final TextView weekendRebateText;

  @NonNull
  public final View weekendRebateView;

  @NonNull
  public final TextView holidayRebateText;

  @NonNull
  public final TextView versionTitleText;

  /**
   * The parameter order differs from the field declaration order, for example
   * revaluationContentText comes before rebateRecyclerView. Many arguments share the TextView or
   * View type, so swapping two of them still compiles but binds the wrong views, and callers must
   * follow this list exactly.
   */
  public DialogRechargeRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyForRebateText, ImageView closeImage, LinearLayout rebateFormLayout,
      TextView revaluationContentText, MaxHeightRecyclerView rebateRecyclerView,
      NestedScrollView scrollView, TextView dailyRebateText, TextView holidayRebateText,
      TextView rebateCurrencyText, TextView rebateDistributionMethodText,
      TextView singleDayRechargeText, TextView versionTitleText, TextView weekendRebateText,
      View dailyRebateView, View lineView, View redDotView, View singleDayRechargeView,
      View weekendRebateView) {
    // _localFieldCount is the number of observable fields this binding tracks. The generated
    // subclass passes 0 because the layout binds no data.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyForRebateText = applyForRebateText;
    this.closeImage = closeImage;
    this.rebateFormLayout = rebateFormLayout;
    this.revaluationContentText = revaluationContentText;
    this.rebateRecyclerView = rebateRecyclerView;
    this.scrollView = scrollView;
    this.dailyRebateText = dailyRebateText;
    this.holidayRebateText = holidayRebateText;
    this.rebateCurrencyText = rebateCurrencyText;
    this.rebateDistributionMethodText = rebateDistributionMethodText;
    this.singleDayRechargeText = singleDayRechargeText;
    this.versionTitleText = versionTitleText;
    this.weekendRebateText = weekendRebateText;
    this.dailyRebateView = dailyRebateView;
    this.lineView = lineView;
    this.redDotView = redDotView;
    this.singleDayRechargeView = singleDayRechargeView;
    this.weekendRebateView = weekendRebateView;
  }

  @NonNull
  public static DialogRechargeRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so its layout params are not taken from any
    // container and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRechargeRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent. When false, parent only
    // supplies layout params, following LayoutInflater's rules.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so the layout id is fixed in these
    // two calls.
    return ViewDataBinding.<DialogRechargeRebateBinding>inflateInternal(inflater, R.layout.dialog_recharge_rebate, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogRechargeRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeRebateBinding>inflateInternal(inflater, R.layout.dialog_recharge_rebate, null, false, component);
  }

  /**
   * Use this for a view hierarchy already inflated from dialog_recharge_rebate. The result is cast
   * to this type, so the view must come from that layout.
   */
  public static DialogRechargeRebateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeRebateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRechargeRebateBinding)bind(component, view, R.layout.dialog_recharge_rebate);
  }
}
