/*
 * Holds the four text views of the successful_sale_head layout and the TransactionDetailViewModel
 * bound to them. The static inflate and bind methods produce the concrete subclass. Its
 * setViewModel stores the model in mViewModel and schedules the texts for a refresh, while
 * getViewModel only returns the stored field.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;
import com.torvenix.pellanix.accounttransaction.R;

/**
 * 交易成功页面头部
 */
public abstract class SuccessfulSaleHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Null until setViewModel is called; the subclass reads it only when it refreshes the texts.
   */
  @Bindable
  public TransactionDetailViewModel mViewModel;

  /**
   * The subclass passes a local field count of 1, matching the one observable it watches inside
   * the view model.
   */
  public SuccessfulSaleHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView noticeText, AppCompatTextView subtitleText, AppCompatTextView amountText,
      AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeText = noticeText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.timeText = timeText;
  }

  public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

  @Nullable
  public TransactionDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and no parent, so the root's XML layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuccessfulSaleHeadBinding>inflateInternal(inflater, R.layout.successful_sale_head, null, false, component);
  }

  @NonNull
  public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuccessfulSaleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuccessfulSaleHeadBinding>inflateInternal(inflater, R.layout.successful_sale_head, root, attachToRoot, component);
  }

  /**
   * Attaches to an existing root of this layout instead of inflating a new one.
   */
  public static SuccessfulSaleHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SuccessfulSaleHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuccessfulSaleHeadBinding) ViewDataBinding.bind(component, view, R.layout.successful_sale_head);
  }
}
