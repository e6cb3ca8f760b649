/*
 * Exposes typed references to the ten views of layout_vip_center_head and a bindable VipCenterVM
 * that supplies their content. Concrete subclasses get the views through the constructor and
 * implement setVm, which stores the model in mVm and schedules a binding pass; getVm only reads
 * that field. The static inflate and bind helpers pass the layout id to ViewDataBinding and fill
 * in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.VipCenterVM;

/**
 * Layout binding base class for the layout <code>layout_vip_center_head</code>.
 */
public abstract class LayoutVipCenterHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivLevelA;

  @NonNull
  public final ImageView ivLevelB;

  @NonNull
  public final ImageView ivLevelC;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvDesc;

  /**
   * The binding pass reads this model; null is allowed, and each value then resolves to null, or
   * to 0 for the numbers.
   */
  @Bindable
  public VipCenterVM mVm;

  /**
   * _localFieldCount is the number of observed LiveData slots; the implementation passes 7, one
   * for each model property it watches.
   */
  public LayoutVipCenterHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivHeadIcon, ImageView ivLevelA, ImageView ivLevelB,
      ImageView ivLevelC, ProgressBar progress, TextView tvTitle, TextView tvSubtitle,
      TextView tvLabel, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivHeadIcon = ivHeadIcon;
    this.ivLevelA = ivLevelA;
    this.ivLevelB = ivLevelB;
    this.ivLevelC = ivLevelC;
    this.progress = progress;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvLabel = tvLabel;
    this.tvDesc = tvDesc;
  }

  /**
   * Implementations must store the model and request a rebind so that the views pick up its data.
   */
  public abstract void setVm(@Nullable VipCenterVM vm);

  @Nullable
  public VipCenterVM getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutVipCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVipCenterHeadBinding>inflateInternal(inflater, R.layout.layout_vip_center_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVipCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVipCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned binding's root view is not added
    // to any parent.
    return ViewDataBinding.<LayoutVipCenterHeadBinding>inflateInternal(inflater, R.layout.layout_vip_center_head, null, false, component);
  }

  public static LayoutVipCenterHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVipCenterHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated layout_vip_center_head.
    return (LayoutVipCenterHeadBinding)bind(component, view, R.layout.layout_vip_center_head);
  }
}
