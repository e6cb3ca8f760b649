/*
 * Abstract binding for the adapter_new_vip_customer_service layout. It exposes a coupon image and
 * two text views as final fields and holds one AwardBean variable, set through the abstract
 * setAward and read back through getAward. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.torvenix.pellanix.databinding;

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

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.bean.AwardBean;

public abstract class AdapterNewVipCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInstructions;

  @Bindable
  public AwardBean mAward;

  public AdapterNewVipCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCoupon, TextView tvAmount, TextView tvInstructions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoupon = ivCoupon;
    this.tvAmount = tvAmount;
    this.tvInstructions = tvInstructions;
  }

  /**
   * Implemented by the subclass, which also receives this value through setVariable.
   */
  public abstract void setAward(@Nullable AwardBean award);

  @Nullable
  public AwardBean getAward() {
    return mAward;
  }

  @NonNull
  public static AdapterNewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterNewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNewVipCustomerServiceBinding>inflateInternal(inflater, R.layout.adapter_new_vip_customer_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterNewVipCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached anywhere.
    return ViewDataBinding.<AdapterNewVipCustomerServiceBinding>inflateInternal(inflater, R.layout.adapter_new_vip_customer_service, null, false, component);
  }

  public static AdapterNewVipCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNewVipCustomerServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result, so view is expected to be the root of this layout.
    return (AdapterNewVipCustomerServiceBinding)bind(component, view, R.layout.adapter_new_vip_customer_service);
  }
}
