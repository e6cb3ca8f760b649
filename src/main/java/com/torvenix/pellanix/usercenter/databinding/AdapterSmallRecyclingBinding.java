/*
 * Gives typed access to the views of the adapter_small_recycling layout. The static inflate and
 * bind factories create or attach that layout through ViewDataBinding and return the binding,
 * whose constructor stores four child views as final fields. The layout declares no data variable,
 * so callers read or change these views directly after creation.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class AdapterSmallRecyclingBinding extends ViewDataBinding {
  @NonNull
  public final TextView dailyRebateNumber;

  @NonNull
  public final TextView holidayRebateNumber;

  @NonNull
  public final View line;

  @NonNull
  public final View weekendRebateNumber;

  /**
   * Only stores the views it is given. The concrete subclass finds them in the inflated tree and
   * passes them in; _localFieldCount is the number of observed fields it tracks.
   */
  public AdapterSmallRecyclingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dailyRebateNumber, TextView holidayRebateNumber, View line,
      View weekendRebateNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyRebateNumber = dailyRebateNumber;
    this.holidayRebateNumber = holidayRebateNumber;
    this.line = line;
    this.weekendRebateNumber = weekendRebateNumber;
  }

  @NonNull
  public static AdapterSmallRecyclingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and, with no parent, inflates the layout detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSmallRecyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root is not added anywhere, and no
    // parent's layout params are applied to it.
    return ViewDataBinding.<AdapterSmallRecyclingBinding>inflateInternal(inflater, R.layout.adapter_small_recycling, null, false, component);
  }

  @NonNull
  public static AdapterSmallRecyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterSmallRecyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root;
    // otherwise root only supplies layout params.
    return ViewDataBinding.<AdapterSmallRecyclingBinding>inflateInternal(inflater, R.layout.adapter_small_recycling, root, attachToRoot, component);
  }

  public static AdapterSmallRecyclingBinding bind(@NonNull View view) {
    // Looks up the binding for a view that was already inflated from this layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSmallRecyclingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from adapter_small_recycling.
    return (AdapterSmallRecyclingBinding)bind(component, view, R.layout.adapter_small_recycling);
  }
}
