/*
 * Holds typed references to the views of item_one_yuan_vip_gift: a ConstraintLayout root, a
 * LinearLayout row and eight text views. Instances come from the static factories, which either
 * inflate the layout or attach to an existing root view. Each plain factory passes
 * DataBindingUtil's default component to a deprecated variant. That variant calls a
 * ViewDataBinding helper with R.layout.item_one_yuan_vip_gift and casts what it returns. The root
 * view itself is exposed as rootLayout.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class ItemOneYuanVipGiftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGiftCode;

  /**
   * Refers to the layout's root view; the subclass fills it from slot 0 of the mapped bindings.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvGiftBuy;

  @NonNull
  public final TextView tvGiftClosingDate;

  @NonNull
  public final TextView tvGiftCode;

  @NonNull
  public final TextView tvGiftCodeCopy;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvNoRemain;

  @NonNull
  public final TextView tvPrice;

  /**
   * Takes ten views after _localFieldCount, in field-name order; each is kept once in a final
   * field.
   */
  public ItemOneYuanVipGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGiftCode, ConstraintLayout rootLayout, TextView tvGiftBuy,
      TextView tvGiftClosingDate, TextView tvGiftCode, TextView tvGiftCodeCopy,
      TextView tvGiftContent, TextView tvGiftName, TextView tvNoRemain, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGiftCode = llGiftCode;
    this.rootLayout = rootLayout;
    this.tvGiftBuy = tvGiftBuy;
    this.tvGiftClosingDate = tvGiftClosingDate;
    this.tvGiftCode = tvGiftCode;
    this.tvGiftCodeCopy = tvGiftCodeCopy;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftName = tvGiftName;
    this.tvNoRemain = tvNoRemain;
    this.tvPrice = tvPrice;
  }

  public static ItemOneYuanVipGiftBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOneYuanVipGiftBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of an item_one_yuan_vip_gift hierarchy.
    return (ItemOneYuanVipGiftBinding) bind(component, view, R.layout.item_one_yuan_vip_gift);
  }

  @NonNull
  public static ItemOneYuanVipGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOneYuanVipGiftBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOneYuanVipGiftBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is false, parent still supplies layout parameters for the root; when it
    // is true, the root is also added to parent.
    return (ItemOneYuanVipGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_one_yuan_vip_gift, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemOneYuanVipGiftBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the root to a hierarchy itself.
    return (ItemOneYuanVipGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_one_yuan_vip_gift, null, false, component);
  }
}
