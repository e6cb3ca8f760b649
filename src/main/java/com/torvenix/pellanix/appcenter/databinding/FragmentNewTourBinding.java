/*
 * Declares the binding type for the fragment_new_tour layout, exposing a MagicIndicator and a
 * ViewPager as final fields that a subclass constructor sets once. The inflate overloads build the
 * view tree from R.layout.fragment_new_tour, and the bind overloads wrap a tree that already
 * exists. Overloads without a component fill in DataBindingUtil.getDefaultComponent() before
 * delegating, and every path casts the ViewDataBinding result to this type.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentNewTourBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are stored as passed. A subclass must give the indicator first and the pager second.
   */
  public FragmentNewTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNewTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component overload, so there is no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root joins parent. With false, parent only provides layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal returns the binding class tied to R.layout.fragment_new_tour, so the cast
    // holds.
    return (FragmentNewTourBinding)ViewDataBinding.<FragmentNewTourBinding>inflateInternal(inflater, R.layout.fragment_new_tour, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is fixed to null and attachToParent to false; the caller attaches the root.
    return (FragmentNewTourBinding)ViewDataBinding.<FragmentNewTourBinding>inflateInternal(inflater, R.layout.fragment_new_tour, null, false, component);
  }

  public static FragmentNewTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewTourBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_new_tour, because this layout id chooses the
    // binding class.
    return (FragmentNewTourBinding)bind(component, view, R.layout.fragment_new_tour);
  }
}
