/*
 * Gives typed access to seven views of activity_all_card, plus one bindable view model, mVm of
 * type AllBmBeanCardVM. The factory methods either inflate the layout or wrap a view that already
 * exists. All of them pass R.layout.activity_all_card to ViewDataBinding, which picks the concrete
 * subclass. Callers hand over the view model through setVm, which the subclass implements to store
 * the value and schedule a rebind. getVm returns the value most recently stored, or null if none
 * has been set.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.cashflow.AllBmBeanCardVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAllCardBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView cardMoney;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  public AllBmBeanCardVM mVm;

  /**
   * The subclass passes these views in the order it pulls them from its mapped array. It passes a
   * local field count of 0 because it tracks no observable fields.
   */
  public ActivityAllCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, Button submitButton, TextView cardMoney, TextView tipText,
      LinearLayout submitLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.submitButton = submitButton;
    this.cardMoney = cardMoney;
    this.tipText = tipText;
    this.submitLayout = submitLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Left abstract so that the concrete binding can store the value, mark the vm as dirty and
   * request a rebind in one call.
   */
  public abstract void setVm(@Nullable AllBmBeanCardVM vm);

  @Nullable
  public AllBmBeanCardVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAllCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so most callers never need the deprecated overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllCardBinding>inflateInternal(inflater, R.layout.activity_all_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot set to false mean the root comes back detached, and the
    // caller places it.
    return ViewDataBinding.<ActivityAllCardBinding>inflateInternal(inflater, R.layout.activity_all_card, null, false, component);
  }

  public static ActivityAllCardBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_all_card, because the binding is resolved by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllCardBinding)bind(component, view, R.layout.activity_all_card);
  }
}
