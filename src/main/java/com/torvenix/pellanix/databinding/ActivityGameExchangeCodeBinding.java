/*
 * Gives typed access to the views of the activity_game_exchange_code layout, plus the binding of
 * the code-info layout included inside it. Each static factory either inflates that layout or
 * binds an existing view tree to it, and falls back to the library's default binding component
 * when none is given. The superclass builds the concrete binding object that is cast and returned
 * here. All fields are final and set once in the constructor, so the views never change for the
 * life of a binding.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public abstract class ActivityGameExchangeCodeBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  /**
   * This is the binding of the nested layout, not a view; its own views are reached through it.
   */
  @NonNull
  public final IncludeGameExchangeCodeInfoBinding includeCodeInfo;

  @NonNull
  public final RelativeLayout relativeFreeDelivery;

  @NonNull
  public final RelativeLayout relativeGameExchange;

  @NonNull
  public final TextView tvActivityRules;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDownloadGame;

  @NonNull
  public final TextView tvExchangeCode;

  @NonNull
  public final TextView tvGoMyGift;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvRechargeableCard;

  @NonNull
  public final TextView tvRechargeableCardName;

  /**
   * Each view argument is stored as-is, so callers must pass them in exactly this order;
   * _localFieldCount tells the superclass how many observable fields the subclass will watch.
   */
  public ActivityGameExchangeCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, IncludeGameExchangeCodeInfoBinding includeCodeInfo,
      RelativeLayout relativeFreeDelivery, RelativeLayout relativeGameExchange, TextView tvActivityRules,
      TextView tvCopy, TextView tvDownloadGame, TextView tvExchangeCode, TextView tvGoMyGift,
      TextView tvInstructions, TextView tvRechargeableCard, TextView tvRechargeableCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.includeCodeInfo = includeCodeInfo;
    this.relativeFreeDelivery = relativeFreeDelivery;
    this.relativeGameExchange = relativeGameExchange;
    this.tvActivityRules = tvActivityRules;
    this.tvCopy = tvCopy;
    this.tvDownloadGame = tvDownloadGame;
    this.tvExchangeCode = tvExchangeCode;
    this.tvGoMyGift = tvGoMyGift;
    this.tvInstructions = tvInstructions;
    this.tvRechargeableCard = tvRechargeableCard;
    this.tvRechargeableCardName = tvRechargeableCardName;
  }

  @NonNull
  public static ActivityGameExchangeCodeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates with no parent container, so the root view receives no layout params from a
    // container.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameExchangeCodeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameExchangeCodeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step, and the result is cast to this type.
    return (ActivityGameExchangeCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_exchange_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGameExchangeCodeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGameExchangeCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_exchange_code, null, false, component);
  }

  /**
   * Use this for a view tree that was already inflated from this same layout; it looks up the
   * binding with the default component.
   */
  public static ActivityGameExchangeCodeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameExchangeCodeBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGameExchangeCodeBinding)bind(component, view, R.layout.activity_game_exchange_code);
  }
}
