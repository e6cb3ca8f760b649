/*
 * Gives typed access to the views of the fragment_zero_yuan_zone layout: four tab TextViews, their
 * FrameLayout container, a LinearLayout and a second FrameLayout. An instance comes from bind, for
 * an inflated tree, or from inflate. Each overload reaches ViewDataBinding's bind or
 * inflateInternal with this layout id, and falls back to DataBindingUtil's default component when
 * none is given. The subclass finds the views, and the constructor keeps them in final fields.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class FragmentZeroYuanZoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView tabFirst;

  @NonNull
  public final TextView tabFourth;

  @NonNull
  public final TextView tabSecond;

  @NonNull
  public final TextView tabThird;

  /**
   * The views arrive in parameter order, which is not the tab order, so a subclass must pass each
   * slot to the matching parameter.
   */
  public FragmentZeroYuanZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tabContainer, FrameLayout fragmentContainer, LinearLayout parentLayout,
      TextView tabFirst, TextView tabFourth, TextView tabSecond, TextView tabThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContainer = tabContainer;
    this.fragmentContainer = fragmentContainer;
    this.parentLayout = parentLayout;
    this.tabFirst = tabFirst;
    this.tabFourth = tabFourth;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
  }

  /**
   * The view must be the root of this layout; the default component may be null.
   */
  public static FragmentZeroYuanZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link FragmentZeroYuanZoneBinding#bind(View)}
   */
  @Deprecated
  public static FragmentZeroYuanZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the cast narrows the general result to this type.
    return (FragmentZeroYuanZoneBinding)bind(component, view, R.layout.fragment_zero_yuan_zone);
  }

  @NonNull
  public static FragmentZeroYuanZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZeroYuanZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent gives the root its layout parameters, and attachToParent decides whether the root
    // is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link FragmentZeroYuanZoneBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentZeroYuanZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentZeroYuanZoneBinding)inflateInternal(inflater, R.layout.fragment_zero_yuan_zone, parent, attachToParent, component);
  }

  /**
   * @deprecated Use {@link FragmentZeroYuanZoneBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentZeroYuanZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parent-taking overload with a null parent and attachToParent false.
    return (FragmentZeroYuanZoneBinding)inflateInternal(inflater, R.layout.fragment_zero_yuan_zone, null, false, component);
  }
}
