/*
 * Holds typed references to the views of the activity_up_resource_details layout, including four
 * nested binding objects for its included sub-layouts, so callers reach views through fields
 * instead of id lookups. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * one layout id, and both bind overloads end in ViewDataBinding.bind with the same id, with the
 * result cast to this type. The fields are final and filled once by the constructor, and instances
 * share no state.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zalroren.R;

/**
 * Abstract, so instances come only from a subclass that the library hands back through the inflate
 * and bind methods below.
 */
public abstract class ActivityUpResourceDetailsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final com.torvenix.pellanix.basecommons.view.BmCoordinatorLayout coordinator;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat linearSeconds;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  /**
   * This is a binding for an included sub-layout, not a view, so its own views are reached through
   * its fields.
   */
  @NonNull
  public final com.torvenix.zalroren.databinding.IncludeUpDetailBottomBinding includeDetailBottom;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDownloadNow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPromptContent;

  @NonNull
  public final com.torvenix.zalroren.databinding.IncludeUpGameInfoBinding includeGameInfo;

  @NonNull
  public final com.torvenix.zalroren.databinding.IncludeUpResourceOperateBinding includeResourceOperate;

  @NonNull
  public final com.torvenix.zalroren.databinding.IncludeUpUserInfoBinding includeUserInfo;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The int tells the base class how many observed fields it tracks. Each view argument is stored
   * as given, so the caller decides which inflated view lands in which field.
   */
  public ActivityUpResourceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar actionBar,
      com.google.android.material.appbar.AppBarLayout appBar,
      com.torvenix.pellanix.basecommons.view.BmCoordinatorLayout coordinator,
      androidx.appcompat.widget.LinearLayoutCompat linearSeconds,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      android.widget.RelativeLayout rootLayout,
      com.torvenix.zalroren.databinding.IncludeUpDetailBottomBinding includeDetailBottom,
      com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout,
      androidx.appcompat.widget.AppCompatTextView tvDownloadNow,
      androidx.appcompat.widget.AppCompatTextView tvPromptContent,
      com.torvenix.zalroren.databinding.IncludeUpGameInfoBinding includeGameInfo,
      com.torvenix.zalroren.databinding.IncludeUpResourceOperateBinding includeResourceOperate,
      com.torvenix.zalroren.databinding.IncludeUpUserInfoBinding includeUserInfo,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.linearSeconds = linearSeconds;
    this.magicIndicator = magicIndicator;
    this.rootLayout = rootLayout;
    this.includeDetailBottom = includeDetailBottom;
    this.toolbarLayout = toolbarLayout;
    this.tvDownloadNow = tvDownloadNow;
    this.tvPromptContent = tvPromptContent;
    this.includeGameInfo = includeGameInfo;
    this.includeResourceOperate = includeResourceOperate;
    this.includeUserInfo = includeUserInfo;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUpResourceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component that DataBindingUtil holds. The two-argument overload then
    // inflates with no parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpResourceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works like the short form, but layout params are taken from root. With attachToRoot true,
    // the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpResourceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation ends here or in the overload below, and the layout id alone fixes which layout is
    // built.
    return ViewDataBinding.<ActivityUpResourceDetailsBinding>inflateInternal(inflater, R.layout.activity_up_resource_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpResourceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, layout attributes on the layout's root element are not applied until
    // the caller adds the view to a parent.
    return ViewDataBinding.<ActivityUpResourceDetailsBinding>inflateInternal(inflater, R.layout.activity_up_resource_details, null, false, component);
  }

  public static ActivityUpResourceDetailsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpResourceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on an already inflated view. The cast holds only when view is the root of an
    // activity_up_resource_details inflation.
    return (ActivityUpResourceDetailsBinding)bind(component, view, R.layout.activity_up_resource_details);
  }
}
