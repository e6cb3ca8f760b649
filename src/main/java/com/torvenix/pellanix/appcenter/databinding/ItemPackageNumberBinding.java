/*
 * Exposes four text views of the item_package_number layout as typed final fields, with static
 * factories that inflate the layout or bind to an existing root view. The plain factories add
 * DataBindingUtil's default component and forward to deprecated ones. Those pass
 * R.layout.item_package_number to a ViewDataBinding helper and cast the result. The constructor
 * only stores views that a subclass has already found.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class ItemPackageNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final TextView textViewFourth;

  /**
   * The four views are taken in first-to-fourth order and assigned one to one. All share the
   * TextView type, so passing them in another order would compile yet point the fields at the
   * wrong views.
   */
  public ItemPackageNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewFirst, TextView textViewSecond, TextView textViewThird,
      TextView textViewFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
  }

  public static ItemPackageNumberBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackageNumberBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of an item_package_number hierarchy.
    return (ItemPackageNumberBinding) bind(component, view, R.layout.item_package_number);
  }

  @NonNull
  public static ItemPackageNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPackageNumberBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPackageNumberBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent at once; when it is false,
    // parent only supplies the root's layout parameters.
    return (ItemPackageNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_package_number, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemPackageNumberBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like inflateWithParentAndComponent with a null parent and attachToParent false.
    return (ItemPackageNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_package_number, null, false, component);
  }
}
