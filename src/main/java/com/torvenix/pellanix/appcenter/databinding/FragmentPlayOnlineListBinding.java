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
 * Binding of the fragment_play_online_list layout.
 */
public abstract class FragmentPlayOnlineListBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.view.View viewTypeSplit;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  protected FragmentPlayOnlineListBinding(Object _bindingComponent, View _root, int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, android.view.View viewTypeSplit, android.widget.FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewTypeSplit = viewTypeSplit;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static FragmentPlayOnlineListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayOnlineListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayOnlineListBinding>inflateInternal(inflater, R.layout.fragment_play_online_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayOnlineListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayOnlineListBinding>inflateInternal(inflater, R.layout.fragment_play_online_list, null, false, component);
  }

  public static FragmentPlayOnlineListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayOnlineListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayOnlineListBinding)bind(component, view, R.layout.fragment_play_online_list);
  }
}
