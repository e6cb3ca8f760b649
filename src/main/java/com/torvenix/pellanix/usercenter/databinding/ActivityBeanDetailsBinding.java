/*
 * Exposes the seven views of the activity_bean_details layout, an action bar and six text views,
 * as typed final fields, with static factories that inflate the layout or attach to a tree already
 * inflated from it. All factories end in the base class's inflateInternal or bind with this
 * layout's resource id, and the concrete subclass fills the fields from its constructor. No
 * bindable variables are declared, so nothing in the binding writes to these views.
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

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityBeanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final TextView detailsTypeText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView rechargeTypeText;

  @NonNull
  public final TextView tradeNameText;

  @NonNull
  public final TextView tradeNoText;

  @NonNull
  public final TextView tradeTimeText;

  /**
   * Receives views already matched to their fields by the subclass; parameter order, not layout
   * order, decides which view lands in which field.
   */
  public ActivityBeanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, TextView detailsTypeText, TextView moneyText,
      TextView rechargeTypeText, TextView tradeNameText, TextView tradeNoText,
      TextView tradeTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.detailsTypeText = detailsTypeText;
    this.moneyText = moneyText;
    this.rechargeTypeText = rechargeTypeText;
    this.tradeNameText = tradeNameText;
    this.tradeNoText = tradeNoText;
    this.tradeTimeText = tradeTimeText;
  }

  @NonNull
  public static ActivityBeanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null when none was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached; the caller adds the root view.
    return ViewDataBinding.<ActivityBeanDetailsBinding>inflateInternal(inflater, R.layout.activity_bean_details, null, false, component);
  }

  @NonNull
  public static ActivityBeanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBeanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, but the binding's root stays the layout's
    // own top view.
    return ViewDataBinding.<ActivityBeanDetailsBinding>inflateInternal(inflater, R.layout.activity_bean_details, root, attachToRoot, component);
  }

  public static ActivityBeanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_bean_details for the cast to
    // hold.
    return (ActivityBeanDetailsBinding)bind(component, view, R.layout.activity_bean_details);
  }
}
