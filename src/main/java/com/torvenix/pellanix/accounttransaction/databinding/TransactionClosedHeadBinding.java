/*
 * Holds the single closedText view of the transaction_closed_head layout and the
 * TransactionDetailViewModel that supplies its text. Instances come from the static inflate and
 * bind methods. setViewModel, implemented by the subclass, stores the model and schedules the text
 * refresh, while getViewModel returns the stored field unchanged.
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
 * 交易关闭页面头部
 */
public abstract class TransactionClosedHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView closedText;

  /**
   * Null until setViewModel runs; the subclass reads it during a refresh rather than when it is
   * set.
   */
  @Bindable
  public TransactionDetailViewModel mViewModel;

  public TransactionClosedHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView closedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closedText = closedText;
  }

  public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

  @Nullable
  public TransactionDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * No parent is given, so the root's XML layout parameters are not applied against a container;
   * prefer the ViewGroup overload when adding the view to a parent.
   */
  @NonNull
  public static TransactionClosedHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionClosedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransactionClosedHeadBinding>inflateInternal(inflater, R.layout.transaction_closed_head, null, false, component);
  }

  @NonNull
  public static TransactionClosedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionClosedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionClosedHeadBinding>inflateInternal(inflater, R.layout.transaction_closed_head, root, attachToRoot, component);
  }

  /**
   * Wraps an existing root of this layout using the default component.
   */
  public static TransactionClosedHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionClosedHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (TransactionClosedHeadBinding) ViewDataBinding.bind(component, view, R.layout.transaction_closed_head);
  }
}
