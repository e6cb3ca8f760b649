/*
 * Holds the views of the fragment_small_transaction_list layout together with an
 * AccountTransactionListViewModel slot, and offers the static inflate and bind entry points for
 * that layout. The concrete subclass returned by ViewDataBinding implements setViewModel and
 * writes model values into these views. This class only stores the handles, which are set once in
 * the constructor.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.viewModel.AccountTransactionListViewModel;
import com.torvenix.pellanix.accounttransaction.R;

public abstract class FragmentSmallTransactionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  /**
   * Assign it through setViewModel. Writing the field directly does not mark the binding dirty, so
   * the views would not refresh.
   */
  @Bindable
  public AccountTransactionListViewModel viewModel;

  public FragmentSmallTransactionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, TextView priceText) {
    // _localFieldCount tells the parent how many observables the subclass can watch at once; the
    // subclass passes 5.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  public abstract void setViewModel(@Nullable AccountTransactionListViewModel viewModel);

  @Nullable
  public AccountTransactionListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentSmallTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers choose only the parent and the attach
    // mode.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmallTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root to its parent itself.
    return ViewDataBinding.<FragmentSmallTransactionListBinding>inflateInternal(inflater, R.layout.fragment_small_transaction_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmallTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmallTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view is created without layout parameters from any container.
    return ViewDataBinding.<FragmentSmallTransactionListBinding>inflateInternal(inflater, R.layout.fragment_small_transaction_list, null, false, component);
  }

  public static FragmentSmallTransactionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmallTransactionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_small_transaction_list.
    return (FragmentSmallTransactionListBinding)bind(component, view, R.layout.fragment_small_transaction_list);
  }
}
