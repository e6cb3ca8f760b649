package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of the item_app_details_strategy layout.
 */
public abstract class ItemAppDetailsStrategyBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView previewImage;

  @Bindable
  protected com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo mStrategyListInfo;

  protected ItemAppDetailsStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
  }

  public abstract void setStrategyListInfo(@Nullable com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo strategyListInfo);

  @Nullable
  public com.torvenix.pellanix.appcenter.data.bean.strategy.StrategyListInfo getStrategyListInfo() {
    return mStrategyListInfo;
  }

  @NonNull
  public static ItemAppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppDetailsStrategyBinding>inflateInternal(inflater, R.layout.item_app_details_strategy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppDetailsStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAppDetailsStrategyBinding>inflateInternal(inflater, R.layout.item_app_details_strategy, null, false, component);
  }

  public static ItemAppDetailsStrategyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDetailsStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAppDetailsStrategyBinding)bind(component, view, R.layout.item_app_details_strategy);
  }
}
