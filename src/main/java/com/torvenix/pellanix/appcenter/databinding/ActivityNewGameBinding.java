/*
 * Declares the typed handle for the activity_new_game layout, with an action bar, a tab indicator
 * and a pager held in final fields that the constructor sets once. The overloads that take no
 * component fill in DataBindingUtil's default component and call the deprecated overloads. Those
 * overloads inflate through ViewDataBinding.inflateInternal, or bind an existing view, using this
 * layout id.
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

public abstract class ActivityNewGameBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  public ActivityNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, MagicIndicator magicIndicator, ViewPager viewPager) {
    // _localFieldCount goes to the base class, and the generated subclass passes 0 because it has
    // no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityNewGameBinding>inflateInternal(inflater, R.layout.activity_new_game, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and attachToRoot false, so the caller decides where the returned root goes.
    return ViewDataBinding.<ActivityNewGameBinding>inflateInternal(inflater, R.layout.activity_new_game, null, false, bindingComponent);
  }

  public static ActivityNewGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding.bind which binding to create, and the cast expects the
    // view to come from activity_new_game.
    return (ActivityNewGameBinding)bind(bindingComponent, view, R.layout.activity_new_game);
  }
}
