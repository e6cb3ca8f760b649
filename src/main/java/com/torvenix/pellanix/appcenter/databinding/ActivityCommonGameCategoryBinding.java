/*
 * Gives typed, non-null access to the action bar, the indicator and the pager of the game-category
 * layout. Its static methods either inflate R.layout.activity_common_game_category or bind an
 * existing tree, and the non-deprecated ones forward with DataBindingUtil.getDefaultComponent().
 * Views are set only through the constructor, so the concrete subclass decides which inflated view
 * lands in each field.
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

public abstract class ActivityCommonGameCategoryBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicatorDetails;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the three views exactly as given after ViewDataBinding is set up with the component,
   * root and local field count. Swapping arguments here would swap the fields they fill.
   */
  public ActivityCommonGameCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, MagicIndicator magicIndicatorDetails,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicatorDetails = magicIndicatorDetails;
    this.viewPager = viewPager;
  }

  /**
   * Attaches to an already inflated tree with the default component; the layout id passed to the
   * lookup is fixed to activity_common_game_category.
   */
  public static ActivityCommonGameCategoryBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonGameCategoryBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommonGameCategoryBinding) ViewDataBinding.bind(component, view, R.layout.activity_common_game_category);
  }

  @NonNull
  public static ActivityCommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attaching, so the caller must add getRoot() to a
    // container.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonGameCategoryBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonGameCategoryBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonGameCategoryBinding>inflateInternal(inflater, R.layout.activity_common_game_category, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonGameCategoryBinding inflateDetached(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout params of the root element are not applied during inflation.
    return ViewDataBinding.<ActivityCommonGameCategoryBinding>inflateInternal(inflater, R.layout.activity_common_game_category, null, false, component);
  }
}
