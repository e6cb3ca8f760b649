/*
 * Gives typed, non-null access to the action bar, the bottom line, the indicator and the fragment
 * pager of the common indicator layout. Static methods inflate R.layout.activity_common_indicator
 * or bind a tree inflated elsewhere, and the non-deprecated ones pass
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. Each field is set once in the
 * constructor from views the subclass resolved.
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

public abstract class ActivityCommonIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final MagicIndicator miMagicIndicator;

  @NonNull
  public final ViewPager vpFragmentContainer;

  /**
   * Stores the four views in parameter order after ViewDataBinding is set up. The subclass must
   * pass them in exactly this order, because nothing here checks which view is which.
   */
  public ActivityCommonIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, View lineBottom,
      MagicIndicator miMagicIndicator, ViewPager vpFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.lineBottom = lineBottom;
    this.miMagicIndicator = miMagicIndicator;
    this.vpFragmentContainer = vpFragmentContainer;
  }

  /**
   * Binds an existing tree using the default component, always under the activity_common_indicator
   * layout id.
   */
  public static ActivityCommonIndicatorBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonIndicatorBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommonIndicatorBinding) ViewDataBinding.bind(component, view, R.layout.activity_common_indicator);
  }

  @NonNull
  public static ActivityCommonIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has to be added to a container
    // by the caller.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonIndicatorBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root joins parent during inflation; with false parent only
    // supplies layout params.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonIndicatorBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonIndicatorBinding>inflateInternal(inflater, R.layout.activity_common_indicator, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonIndicatorBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root element's layout params are dropped at inflation time.
    return ViewDataBinding.<ActivityCommonIndicatorBinding>inflateInternal(inflater, R.layout.activity_common_indicator, null, false, component);
  }
}
