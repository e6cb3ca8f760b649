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
 * Binding of the item_game_common layout: one_game_row:_icon,_name,_summary_and_an_action.
 */
public abstract class ItemGameCommonBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivGameIcon;

  @NonNull
  public final android.widget.LinearLayout textBox;

  @NonNull
  public final android.widget.TextView tvGameName;

  @NonNull
  public final android.widget.TextView tvGameDesc;

  @NonNull
  public final android.widget.TextView tvGameChoose;

  protected ItemGameCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivGameIcon, android.widget.LinearLayout textBox, android.widget.TextView tvGameName, android.widget.TextView tvGameDesc, android.widget.TextView tvGameChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.textBox = textBox;
    this.tvGameName = tvGameName;
    this.tvGameDesc = tvGameDesc;
    this.tvGameChoose = tvGameChoose;
  }

  @NonNull
  public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameCommonBinding>inflateInternal(inflater, R.layout.item_game_common, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameCommonBinding>inflateInternal(inflater, R.layout.item_game_common, null, false, component);
  }

  public static ItemGameCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameCommonBinding)bind(component, view, R.layout.item_game_common);
  }
}
