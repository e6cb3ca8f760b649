/*
 * Holds typed references to sixteen views of the fragment_bm_home_tab layout and the static entry
 * points that create or attach a binding for it. The views are five ImageViews, three TextViews,
 * two RelativeLayouts, one each of FrameLayout, LinearLayout, CustomLottieView, MagicIndicator and
 * ViewPager, and one plain View. Every field is final and set once in the constructor, so a
 * subclass must pass the views in the exact parameter order. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and the two without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentBmHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final ImageView ivDownloadRedPoint;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * Typed as CustomLottieView rather than ImageView, so code touching it must use that class's
   * API.
   */
  @NonNull
  public final CustomLottieView ivHomeDownload;

  @NonNull
  public final ImageView ivHomeMessage;

  /**
   * Typed as TextView even though its name starts like the ImageView fields, so callers get
   * TextView methods here.
   */
  @NonNull
  public final TextView ivHomeSearch;

  @NonNull
  public final ImageView ivHomeSign;

  @NonNull
  public final ImageView ivMessageRedPoint;

  @NonNull
  public final LinearLayout llMagicIndicator;

  @NonNull
  public final MagicIndicator magicIndicatorHome;

  @NonNull
  public final RelativeLayout rlGameUpdate;

  @NonNull
  public final RelativeLayout rlHomeHead;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarFix;

  @NonNull
  public final TextView tvMessageUnReadCount;

  @NonNull
  public final TextView tvToInstalled;

  @NonNull
  public final ViewPager vpHome;

  /**
   * Parameter order differs from the slot order used by the subclass, which reorders its bindings
   * array to match. Swapping two arguments of the same type, such as two ImageViews or the three
   * TextViews, still compiles but exposes the wrong view under each name.
   */
  public FragmentBmHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDownload, ImageView ivDownloadRedPoint, ImageView ivGameIcon,
      CustomLottieView ivHomeDownload, ImageView ivHomeMessage, TextView ivHomeSearch,
      ImageView ivHomeSign, ImageView ivMessageRedPoint, LinearLayout llMagicIndicator,
      MagicIndicator magicIndicatorHome, RelativeLayout rlGameUpdate, RelativeLayout rlHomeHead,
      View statusBarFix, TextView tvMessageUnReadCount, TextView tvToInstalled, ViewPager vpHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDownload = flDownload;
    this.ivDownloadRedPoint = ivDownloadRedPoint;
    this.ivGameIcon = ivGameIcon;
    this.ivHomeDownload = ivHomeDownload;
    this.ivHomeMessage = ivHomeMessage;
    this.ivHomeSearch = ivHomeSearch;
    this.ivHomeSign = ivHomeSign;
    this.ivMessageRedPoint = ivMessageRedPoint;
    this.llMagicIndicator = llMagicIndicator;
    this.magicIndicatorHome = magicIndicatorHome;
    this.rlGameUpdate = rlGameUpdate;
    this.rlHomeHead = rlHomeHead;
    this.statusBarFix = statusBarFix;
    this.tvMessageUnReadCount = tvMessageUnReadCount;
    this.tvToInstalled = tvToInstalled;
    this.vpHome = vpHome;
  }

  @NonNull
  public static FragmentBmHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBmHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<FragmentBmHomeTabBinding>inflateInternal(inflater, R.layout.fragment_bm_home_tab, null, false, component);
  }

  @NonNull
  public static FragmentBmHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component, so both routes end in
    // the same inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBmHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent during inflation; with false, parent
    // only supplies layout params.
    return ViewDataBinding.<FragmentBmHomeTabBinding>inflateInternal(inflater, R.layout.fragment_bm_home_tab, parent, attachToParent, component);
  }

  public static FragmentBmHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBmHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; the cast is valid only for a view inflated from
    // fragment_bm_home_tab.
    return (FragmentBmHomeTabBinding)bind(component, view, R.layout.fragment_bm_home_tab);
  }
}
