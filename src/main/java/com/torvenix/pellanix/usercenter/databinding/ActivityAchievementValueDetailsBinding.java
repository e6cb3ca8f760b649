package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binding for the activity_achievement_value_details layout (no screen reads its views through the binding).
 */
public abstract class ActivityAchievementValueDetailsBinding extends ViewDataBinding {
  public ActivityAchievementValueDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAchievementValueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAchievementValueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAchievementValueDetailsBinding>inflateInternal(inflater, R.layout.activity_achievement_value_details, null, false, component);
  }

  @NonNull
  public static ActivityAchievementValueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAchievementValueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAchievementValueDetailsBinding>inflateInternal(inflater, R.layout.activity_achievement_value_details, root, attachToRoot, component);
  }

  public static ActivityAchievementValueDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAchievementValueDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAchievementValueDetailsBinding)bind(component, view, R.layout.activity_achievement_value_details);
  }
}
