/*
 * Typed binding for the activity_third_party_payment layout, holding six child views: an action
 * bar, a CheckBox, an image view, a RecyclerView and two text views. Its constructor just stores
 * what it is given, so the mapping from layout to field lives in the Impl subclass. Callers either
 * inflate the layout through the inflate overloads, which reach ViewDataBinding.inflateInternal,
 * or wrap an existing view through bind, which reaches ViewDataBinding.bind. The shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityThirdPartyPaymentBinding extends ViewDataBinding {

  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final CheckBox cbScanCodePayment;

  @NonNull
  public final AppCompatImageView ivPaymentPriceBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  /**
   * Arguments follow field-name order; tvPayPrice and tvPaymentMethod share a type, so swapping
   * them would compile and silently bind the wrong text view.
   */
  public ActivityThirdPartyPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, CheckBox cbScanCodePayment,
      AppCompatImageView ivPaymentPriceBg, RecyclerView recyclerView, AppCompatTextView tvPayPrice,
      AppCompatTextView tvPaymentMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cbScanCodePayment = cbScanCodePayment;
    this.ivPaymentPriceBg = ivPaymentPriceBg;
    this.recyclerView = recyclerView;
    this.tvPayPrice = tvPayPrice;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @NonNull
  public static ActivityThirdPartyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThirdPartyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only overload that takes both a parent and an explicit component; the non-deprecated
   * parent-taking call ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityThirdPartyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.torvenix.pellanix.basecommons.R.layout.activity_third_party_payment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, com.torvenix.pellanix.basecommons.R.layout.activity_third_party_payment, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityThirdPartyPaymentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartyPaymentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityThirdPartyPaymentBinding)ViewDataBinding.bind(bindingComponent, view, com.torvenix.pellanix.basecommons.R.layout.activity_third_party_payment);
  }
}
