/*
 * Gives typed access to the two AppCompatTextView label views of item_label_game, plus the usual
 * static ways to get a binding for it: inflating the layout or binding an existing root view. Each
 * non-deprecated factory supplies DataBindingUtil's default component and forwards to a deprecated
 * variant. That variant names R.layout.item_label_game and casts the helper's result to this
 * class.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class ItemLabelGameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLabelContinue;

  /**
   * The views are stored in the order tvLabel, then tvLabelContinue. Both share one type, so
   * passing them swapped would compile but point each field at the wrong view.
   */
  public ItemLabelGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvLabel, AppCompatTextView tvLabelContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvLabelContinue = tvLabelContinue;
  }

  public static ItemLabelGameBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelGameBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of an item_label_game hierarchy.
    return (ItemLabelGameBinding) bind(component, view, R.layout.item_label_game);
  }

  @NonNull
  public static ItemLabelGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLabelGameBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent immediately; when it is
    // false, attaching is left to the caller.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLabelGameBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemLabelGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_label_game, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemLabelGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLabelGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_label_game, null, false, component);
  }
}
