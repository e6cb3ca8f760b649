/*
 * Gives typed access to the purchase_success_head layout: three AppCompatTextViews that show text
 * taken from a TransactionDetailViewModel. The layout is inflated or bound through
 * ViewDataBinding, keyed by the layout id, and the concrete subclass is returned as this type. The
 * view model is supplied through the abstract setViewModel, which the subclass implements to flag
 * a rebind. After that, changes reported by the view model's observable also refresh the three
 * texts. Overloads without a component argument use DataBindingUtil's default component.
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

public abstract class PurchaseSuccessHeadBinding extends ViewDataBinding {

  /**
   * The view model the layout's text bindings read. setViewModel writes it and schedules the
   * rebind; writing the field directly does not update the views.
   */
  @Bindable
  public TransactionDetailViewModel mViewModel;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView tertiaryText;

  /**
   * Stores the three text views that the subclass resolves from its bindings array. The view model
   * starts as null.
   */
  public PurchaseSuccessHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView primaryText, AppCompatTextView secondaryText,
      AppCompatTextView tertiaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @NonNull
  public static PurchaseSuccessHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseSuccessHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseSuccessHeadBinding>inflateInternal(inflater, R.layout.purchase_success_head, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseSuccessHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseSuccessHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container and leaves attaching to the caller.
    return ViewDataBinding.<PurchaseSuccessHeadBinding>inflateInternal(inflater, R.layout.purchase_success_head, null, false, component);
  }

  public static PurchaseSuccessHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseSuccessHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a purchase_success_head layout, because the layout id selects
    // the concrete binding.
    return (PurchaseSuccessHeadBinding)bind(component, view, R.layout.purchase_success_head);
  }

  /**
   * Implementations store the view model, mark it dirty, notify listeners and request a rebind.
   */
  public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

  @Nullable
  public TransactionDetailViewModel getViewModel() {
    return mViewModel;
  }
}
