/*
 * Gives typed access to the views of activity_all_vouchers: an action bar, a MagicIndicator, a
 * ViewPager, two exchange text views and a divider view. The inflate overloads inflate the layout
 * and bind wraps an existing view. All of them reach ViewDataBinding with
 * R.layout.activity_all_vouchers, which resolves the concrete subclass. The layout has no
 * variables, so no setters exist. Any link between the indicator and the pager is left to the
 * caller.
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
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAllVouchersBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView exchangeCardText;

  @NonNull
  public final TextView exchangeVoucherText;

  /**
   * Typed as a plain View because the layout only needs it as a line element, and no
   * widget-specific methods are used here.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass supplies these views from its mapped array. The argument order follows the field
   * order, not the slot numbers.
   */
  public ActivityAllVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, MagicIndicator magicIndicator, TextView exchangeCardText,
      TextView exchangeVoucherText, View viewLine, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.exchangeCardText = exchangeCardText;
    this.exchangeVoucherText = exchangeVoucherText;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAllVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for callers that have none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllVouchersBinding>inflateInternal(inflater, R.layout.activity_all_vouchers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the component overload with no parent and attachToRoot set to false. The
    // root must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllVouchersBinding>inflateInternal(inflater, R.layout.activity_all_vouchers, null, false, component);
  }

  public static ActivityAllVouchersBinding bind(@NonNull View view) {
    // Requires a view that was inflated from activity_all_vouchers, because the binding is
    // resolved by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllVouchersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllVouchersBinding)bind(component, view, R.layout.activity_all_vouchers);
  }
}
