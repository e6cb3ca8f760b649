/*
 * Gives typed access to the recovery_record_item layout, which has five TextViews for count,
 * price, status, time and title. The class has no bindable variables, so callers fill the views
 * themselves after they get the binding. They get it by inflating a fresh tree or by binding an
 * existing one, and both routes go through ViewDataBinding, keyed by the layout id, which returns
 * this abstract type. Overloads without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads.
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

public abstract class RecoveryRecordItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the five TextViews after a subclass has resolved them from the layout. The local field
   * count is passed on to ViewDataBinding, which uses it to size the observable slots.
   */
  public RecoveryRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView priceText, TextView statusText, TextView timeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static RecoveryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component. attachToRoot has its LayoutInflater meaning: when false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoveryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's id, which inflates the tree
    // and returns the binding for it.
    return ViewDataBinding.<RecoveryRecordItemBinding>inflateInternal(inflater, R.layout.recovery_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecoveryRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoveryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no container layout parameters, for example
    // before a list adapter attaches it.
    return ViewDataBinding.<RecoveryRecordItemBinding>inflateInternal(inflater, R.layout.recovery_record_item, null, false, component);
  }

  public static RecoveryRecordItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecoveryRecordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a recovery_record_item layout, because the layout id is what
    // selects the concrete binding class.
    return (RecoveryRecordItemBinding)bind(component, view, R.layout.recovery_record_item);
  }
}
