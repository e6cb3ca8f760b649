/*
 * Abstract data-binding type for the activity_game_collection layout that exposes four of its
 * views as final fields. Callers either inflate the layout with inflateLayout or wrap an already
 * inflated view with bindView. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which are the only
 * ones that name the layout id. The view instances arrive through the constructor from a subclass.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.zalroren.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityGameCollectionBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final LinearLayoutCompat llCollection;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  public ActivityGameCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, LinearLayoutCompat llCollection, MagicIndicator magicIndicator,
      ViewPager viewPager) {
    // ActivityGameCollectionBindingImpl passes 0 for _localFieldCount because it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.llCollection = llCollection;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGameCollectionBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is not attached anywhere.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameCollectionBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameCollectionBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_game_collection through DataBindingUtil and returns the
    // binding generated for it, typed as this class.
    return ViewDataBinding.<ActivityGameCollectionBinding>inflateInternal(inflater, R.layout.activity_game_collection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGameCollectionBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameCollectionBinding>inflateInternal(inflater, R.layout.activity_game_collection, null, false, component);
  }

  public static ActivityGameCollectionBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameCollectionBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind finds or creates the binding for the view under activity_game_collection, and the cast
    // narrows the general ViewDataBinding result to this type.
    return (ActivityGameCollectionBinding)bind(component, view, R.layout.activity_game_collection);
  }
}
