/*
 * Declares typed handles to the views of the account transaction details layout and to the view
 * model variable bound to it. It also supplies static factories that inflate that layout or bind a
 * view already inflated from it. Each factory overload without a component fetches
 * DataBindingUtil's default component and forwards to the overload that takes one, which asks
 * ViewDataBinding to inflate or bind against the activity_account_transaction_details layout. The
 * constructor only stores the references. setViewModel is left abstract, and
 * ActivityAccountTransactionDetailsBindingImpl implements it by storing the model, setting a dirty
 * bit and scheduling a rebind.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.widget.PatternListView;

public abstract class ActivityAccountTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final BmRoundCardImageView cardImage;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final LinearLayoutCompat gameIntroductionLayout;

  @NonNull
  public final LinearLayoutCompat bannerLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView shopStatusTextView;

  @NonNull
  public final PatternListView patternListView;

  @NonNull
  public final AppCompatTextView sellerTextView;

  @NonNull
  public final AppCompatTextView sellerNameTextView;

  @NonNull
  public final AppCompatTextView cancelTransactionTextView;

  @NonNull
  public final AppCompatTextView customerServiceTextView;

  @NonNull
  public final AppCompatTextView masterTextView;

  @NonNull
  public final AppCompatTextView editPriceTextView;

  @NonNull
  public final AppCompatTextView gameNameTextView;

  @NonNull
  public final AppCompatTextView serverTextView;

  @NonNull
  public final AppCompatTextView accountTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final View viewLine;

  /**
   * Holds the view model most recently passed to setViewModel. It stays null until one is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  public TransactionDetailViewModel mViewModel;

  /**
   * The three head fields are bindings of included layouts, not views. The subclass adopts them as
   * contained bindings, so invalidation, pending checks, the lifecycle owner and execution pass
   * down to them.
   */
  @NonNull
  public final TransactionClosedHeadBinding transactionClosedHead;

  @NonNull
  public final SuccessfulSaleHeadBinding successfulSaleHead;

  @NonNull
  public final PurchaseSuccessHeadBinding purchaseSuccessHead;

  @NonNull
  public final AppCompatTextView nameTextView;

  /**
   * Parameter order differs from the field order above: nameTextView comes third and the head
   * bindings are scattered through the list. The subclass passes its views positionally in exactly
   * this order, so reordering parameters of the same type would compile but assign views to the
   * wrong fields.
   */
  public ActivityAccountTransactionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, AppCompatButton actionButton,
      AppCompatTextView nameTextView, BmRoundCardImageView cardImage,
      LinearLayoutCompat infoLayout, LinearLayoutCompat gameIntroductionLayout,
      LinearLayoutCompat bannerLayout, AppCompatTextView titleTextView,
      PurchaseSuccessHeadBinding purchaseSuccessHead, NestedScrollView scrollView,
      AppCompatTextView priceTextView, AppCompatTextView shopStatusTextView,
      SuccessfulSaleHeadBinding successfulSaleHead, PatternListView patternListView,
      TransactionClosedHeadBinding transactionClosedHead, AppCompatTextView sellerTextView,
      AppCompatTextView sellerNameTextView, AppCompatTextView cancelTransactionTextView,
      AppCompatTextView customerServiceTextView, AppCompatTextView masterTextView,
      AppCompatTextView editPriceTextView, AppCompatTextView gameNameTextView,
      AppCompatTextView serverTextView, AppCompatTextView accountTextView, TextView statusTextView,
      View viewLine) {
    // _localFieldCount sizes the base class's table of observed objects. The subclass passes 5,
    // one for each case handled in its onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.cardImage = cardImage;
    this.infoLayout = infoLayout;
    this.gameIntroductionLayout = gameIntroductionLayout;
    this.bannerLayout = bannerLayout;
    this.titleTextView = titleTextView;
    this.scrollView = scrollView;
    this.priceTextView = priceTextView;
    this.shopStatusTextView = shopStatusTextView;
    this.patternListView = patternListView;
    this.sellerTextView = sellerTextView;
    this.sellerNameTextView = sellerNameTextView;
    this.cancelTransactionTextView = cancelTransactionTextView;
    this.customerServiceTextView = customerServiceTextView;
    this.masterTextView = masterTextView;
    this.editPriceTextView = editPriceTextView;
    this.gameNameTextView = gameNameTextView;
    this.serverTextView = serverTextView;
    this.accountTextView = accountTextView;
    this.statusTextView = statusTextView;
    this.viewLine = viewLine;
    this.transactionClosedHead = transactionClosedHead;
    this.successfulSaleHead = successfulSaleHead;
    this.purchaseSuccessHead = purchaseSuccessHead;
    this.nameTextView = nameTextView;
  }

  /**
   * Implementations must store the model in mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable TransactionDetailViewModel viewModel);

  @Nullable
  public TransactionDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes root and attachToRoot unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it. The type argument only fixes the
    // declared return type.
    return ViewDataBinding.<ActivityAccountTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_account_transaction_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountTransactionDetailsBinding>inflateInternal(inflater, R.layout.activity_account_transaction_details, null, false, component);
  }

  public static ActivityAccountTransactionDetailsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountTransactionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this class, so a binding of another class coming back would make the
    // cast throw ClassCastException.
    return (ActivityAccountTransactionDetailsBinding)bind(component, view, R.layout.activity_account_transaction_details);
  }
}
