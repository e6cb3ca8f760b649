/*
 * Base binding for fragment_up_collection, holding four views: a title FrameLayout, a
 * MagicIndicator, a SmartRefreshLayout and a ViewPager. The constructor only stores the views it
 * is handed, so which view lands in which field depends entirely on the argument order the
 * concrete subclass uses. The static inflate and bind methods resolve the layout through
 * ViewDataBinding and substitute DataBindingUtil.getDefaultComponent() when the caller gives no
 * component.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.zalroren.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentUpCollectionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order is flTitle, magicIndicator, refreshLayout, viewPager, and the subclass
   * passes array slots 2, 3, 1 and 4 in that order.
   */
  public FragmentUpCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle, MagicIndicator magicIndicator, SmartRefreshLayout refreshLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentUpCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged and may be null.
    return ViewDataBinding.<FragmentUpCollectionBinding>inflateInternal(inflater, R.layout.fragment_up_collection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentUpCollectionBinding>inflateInternal(inflater, R.layout.fragment_up_collection, null, false, component);
  }

  public static FragmentUpCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for the fragment_up_collection id to this type.
    return (FragmentUpCollectionBinding)bind(component, view, R.layout.fragment_up_collection);
  }
}
