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
 * Binding of the item_game_historical layout.
 */
public abstract class ItemGameHistoricalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivActiveIcon;

  @NonNull
  public final android.widget.TextView tvActiveTitle;

  @NonNull
  public final android.widget.TextView tvActiveContent;

  @NonNull
  public final android.widget.TextView tvActiveShowText;

  @NonNull
  public final android.widget.TextView tvActiveState;

  @NonNull
  public final android.view.View viewRedDot;

  @Bindable
  protected com.torvenix.pellanix.basecommons.bean.GameActivityEntity mActivityEntity;

  protected ItemGameHistoricalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivActiveIcon, android.widget.TextView tvActiveTitle, android.widget.TextView tvActiveContent, android.widget.TextView tvActiveShowText, android.widget.TextView tvActiveState, android.view.View viewRedDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivActiveIcon = ivActiveIcon;
    this.tvActiveTitle = tvActiveTitle;
    this.tvActiveContent = tvActiveContent;
    this.tvActiveShowText = tvActiveShowText;
    this.tvActiveState = tvActiveState;
    this.viewRedDot = viewRedDot;
  }

  public abstract void setActivityEntity(@Nullable com.torvenix.pellanix.basecommons.bean.GameActivityEntity activityEntity);

  @Nullable
  public com.torvenix.pellanix.basecommons.bean.GameActivityEntity getActivityEntity() {
    return mActivityEntity;
  }

  @NonNull
  public static ItemGameHistoricalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameHistoricalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameHistoricalBinding>inflateInternal(inflater, R.layout.item_game_historical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameHistoricalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameHistoricalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameHistoricalBinding>inflateInternal(inflater, R.layout.item_game_historical, null, false, component);
  }

  public static ItemGameHistoricalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameHistoricalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameHistoricalBinding)bind(component, view, R.layout.item_game_historical);
  }
}
