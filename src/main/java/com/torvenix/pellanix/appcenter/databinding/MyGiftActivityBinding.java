/*
 * Holds typed references to the action bar, line view, MagicIndicator and ViewPager of the
 * my_gift_activity layout, and provides static inflate and bind entry points. Short overloads
 * supply DataBindingUtil.getDefaultComponent() and defer to the component-taking ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.my_gift_activity. The concrete subclass
 * hands the located views to the constructor, after which the fields are fixed.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MyGiftActivityBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final MagicIndicator magicIndicatorGift;

  @NonNull
  public final View viewLine;

  /**
   * The parameter order is fixed: the subclass passes slots 1, 4, 3 and 2 in this sequence, so
   * reordering these parameters requires the same change there.
   */
  public MyGiftActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, ViewPager giftViewPager, MagicIndicator magicIndicatorGift,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.giftViewPager = giftViewPager;
    this.magicIndicatorGift = magicIndicatorGift;
    this.viewLine = viewLine;
  }

  @NonNull
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout params and the caller adds the view.
    // With true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyGiftActivityBinding>inflateInternal(inflater, R.layout.my_gift_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params.
    return ViewDataBinding.<MyGiftActivityBinding>inflateInternal(inflater, R.layout.my_gift_activity, null, false, component);
  }

  public static MyGiftActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyGiftActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of my_gift_activity.
    return (MyGiftActivityBinding)bind(component, view, R.layout.my_gift_activity);
  }
}
