/*
 * Exposes the retry text view and the root LinearLayout of the reward_load_failure layout, with
 * static inflate and bind entry points for it. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the versions that call
 * ViewDataBinding.inflateInternal or bind with R.layout.reward_load_failure. The root is a public
 * field here, so callers can reach it directly from the abstract type.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class RewardLoadFailureBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDefaultPageLoadFailureReTry;

  /**
   * Refers to the same view as the binding's root, because the implementation passes slot 0 here.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public RewardLoadFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDefaultPageLoadFailureReTry, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDefaultPageLoadFailureReTry = tvDefaultPageLoadFailureReTry;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RewardLoadFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardLoadFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardLoadFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardLoadFailureBinding>inflateInternal(inflater, R.layout.reward_load_failure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RewardLoadFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no container layout params.
    return ViewDataBinding.<RewardLoadFailureBinding>inflateInternal(inflater, R.layout.reward_load_failure, null, false, component);
  }

  public static RewardLoadFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardLoadFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root view of reward_load_failure, because the lookup uses that layout id.
    return (RewardLoadFailureBinding)bind(component, view, R.layout.reward_load_failure);
  }
}
