/*
 * Holds typed references to the four text views of the sort-options dialog layout. It also offers
 * static factories that either inflate R.layout.dialog_sort_transaction or bind an existing view
 * tree to it. Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). Those twins call into ViewDataBinding, which builds the
 * concrete subclass that fills the fields through the constructor.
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

import com.torvenix.pellanix.accounttransaction.R;

public abstract class DialogSortTransactionBinding extends ViewDataBinding {
  @NonNull
  public final TextView sortDefaultText;

  @NonNull
  public final TextView sortPraiseFirstText;

  @NonNull
  public final TextView sortPriceAscendingText;

  @NonNull
  public final TextView sortPriceDescendingText;

  /**
   * The subclass passes views from its bindings array in this parameter order. Each final field is
   * assigned exactly once here.
   */
  public DialogSortTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sortDefaultText, TextView sortPraiseFirstText, TextView sortPriceAscendingText,
      TextView sortPriceDescendingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortDefaultText = sortDefaultText;
    this.sortPraiseFirstText = sortPraiseFirstText;
    this.sortPriceAscendingText = sortPriceAscendingText;
    this.sortPriceDescendingText = sortPriceDescendingText;
  }

  @NonNull
  public static DialogSortTransactionBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a window or container itself.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortTransactionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSortTransactionBinding>inflateInternal(inflater, R.layout.dialog_sort_transaction, null, false, component);
  }

  @NonNull
  public static DialogSortTransactionBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the root's layout parameters resolve against it. With attachToRoot
    // true, the root is also added to that parent.
    return inflateViewInGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortTransactionBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSortTransactionBinding>inflateInternal(inflater, R.layout.dialog_sort_transaction, root, attachToRoot, component);
  }

  public static DialogSortTransactionBinding bindView(@NonNull View root) {
    // Use this when the view tree already exists. No new views are created; the layout id tells
    // the binder which binding class to build for it.
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSortTransactionBinding bindView(@NonNull View root, @Nullable Object component) {
    return (DialogSortTransactionBinding)bind(component, root, R.layout.dialog_sort_transaction);
  }
}
