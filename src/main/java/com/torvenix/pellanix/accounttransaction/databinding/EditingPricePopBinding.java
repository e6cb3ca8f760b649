/*
 * Exposes the seven views of the price-editing popup layout as final fields: two buttons, one
 * price input and four text views. Static factories inflate R.layout.editing_price_pop or bind a
 * view tree already built from it. The shorter inflate and bindView overloads fill in
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated counterparts, which call
 * ViewDataBinding. The constructor receives the views from the concrete subclass.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

public abstract class EditingPricePopBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditInput;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final TextView editTitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvWaitingTime;

  /**
   * Parameters arrive in the order the subclass casts them from its bindings array. Field names
   * differ from the view ids; for example, editTitleText receives the view with id tv_edit.
   */
  public EditingPricePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEditInput, Button btnSubmit, EditText priceInput, TextView editTitleText,
      TextView priceText, TextView tvServiceCharge, TextView tvWaitingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditInput = btnEditInput;
    this.btnSubmit = btnSubmit;
    this.priceInput = priceInput;
    this.editTitleText = editTitleText;
    this.priceText = priceText;
    this.tvServiceCharge = tvServiceCharge;
    this.tvWaitingTime = tvWaitingTime;
  }

  @NonNull
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false using the default
    // component, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditingPricePopBinding>inflateInternal(inflater, R.layout.editing_price_pop, null, false, component);
  }

  @NonNull
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root immediately. With false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditingPricePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditingPricePopBinding>inflateInternal(inflater, R.layout.editing_price_pop, root, attachToRoot, component);
  }

  /**
   * Wraps views that already exist, so nothing is inflated. The layout id tells the binder which
   * binding class to build.
   */
  public static EditingPricePopBinding bindView(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditingPricePopBinding bindView(@NonNull View root, @Nullable Object component) {
    return (EditingPricePopBinding)bind(component, root, R.layout.editing_price_pop);
  }
}
