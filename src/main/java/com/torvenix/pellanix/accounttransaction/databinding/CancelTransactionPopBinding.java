/*
 * Abstract binding for the cancel_transaction_pop layout that exposes its RecyclerView and the
 * tvComplete text view, with no bindable variables. The static inflate and bind factories pass
 * that layout id to ViewDataBinding.inflateInternal or bind. They use
 * DataBindingUtil.getDefaultComponent() unless a component is given, and
 * CancelTransactionPopBindingImpl builds the actual instance.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class CancelTransactionPopBinding extends ViewDataBinding {
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final TextView tvComplete;
  
  /**
   * Both views arrive already cast from the subclass's bindings array and stay final for the
   * binding's life.
   */
  public CancelTransactionPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvComplete = tvComplete;
  }
  
  @NonNull
  public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true, the layout
   * is added to root.
   */
  @NonNull
  @Deprecated
  public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cancel_transaction_pop, root, attachToRoot, component);
  }
  
  @NonNull
  public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static CancelTransactionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cancel_transaction_pop, null, false, component);
  }
  
  public static CancelTransactionPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The view must be the root of an inflated cancel_transaction_pop layout; the result is cast to
   * this type.
   */
  @Deprecated
  public static CancelTransactionPopBinding bind(@NonNull View view, @Nullable Object component) {
    return (CancelTransactionPopBinding)bind(component, view, R.layout.cancel_transaction_pop);
  }
}
