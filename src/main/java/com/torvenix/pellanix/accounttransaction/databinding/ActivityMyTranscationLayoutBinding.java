/*
 * Holds typed references to the action bar, view pager, tab indicator and bubble text view of the
 * activity_my_transcation_layout layout, along with static factories that inflate or bind it. It
 * declares no variables, so callers use it only to reach these views. Every inflate and bind
 * overload resolves through ViewDataBinding with the same layout id, using the default component
 * when none is passed.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMyTranscationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar mActionBar;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final TextView tvBubbleView;

  /**
   * The subclass passes in views already found in the inflated tree; _localFieldCount is the
   * number of observable slots the base class reserves.
   */
  public ActivityMyTranscationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar mActionBar, ViewPager mViewPager,
      MagicIndicator tabIndicator, TextView tvBubbleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mActionBar = mActionBar;
    this.mViewPager = mViewPager;
    this.tabIndicator = tabIndicator;
    this.tvBubbleView = tvBubbleView;
  }

  @NonNull
  public static ActivityMyTranscationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyTranscationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyTranscationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityMyTranscationLayoutBinding>inflateInternal(inflater, R.layout.activity_my_transcation_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyTranscationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container supplies layout parameters for the root view.
    return ViewDataBinding.<ActivityMyTranscationLayoutBinding>inflateInternal(inflater, R.layout.activity_my_transcation_layout, null, false, component);
  }

  public static ActivityMyTranscationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyTranscationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of the activity_my_transcation_layout layout.
    return (ActivityMyTranscationLayoutBinding)bind(component, view, R.layout.activity_my_transcation_layout);
  }
}
