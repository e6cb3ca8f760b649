/*
 * Gives typed access to the recentlyList LinearLayout of the transaction_playing_recently layout.
 * No bindable variable is declared, so nothing in this class fills the list with expressions. Any
 * content is placed through the recentlyList reference once inflate or bind has returned the
 * binding.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

/**
 * 最近游玩区域
 */
public abstract class TransactionPlayingRecentlyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout recentlyList;

  /**
   * Only stores the view; the count is handed to ViewDataBinding unchanged.
   */
  public TransactionPlayingRecentlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout recentlyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentlyList = recentlyList;
  }

  /**
   * Inflates with the default component and no parent, so the root's XML layout parameters are not
   * applied against a container.
   */
  @NonNull
  public static TransactionPlayingRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionPlayingRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransactionPlayingRecentlyBinding>inflateInternal(inflater, R.layout.transaction_playing_recently, null, false, component);
  }

  @NonNull
  public static TransactionPlayingRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionPlayingRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionPlayingRecentlyBinding>inflateInternal(inflater, R.layout.transaction_playing_recently, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated root of this layout instead of inflating another.
   */
  public static TransactionPlayingRecentlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionPlayingRecentlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TransactionPlayingRecentlyBinding) ViewDataBinding.bind(component, view, R.layout.transaction_playing_recently);
  }
}
