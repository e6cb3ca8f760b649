/*
 * Holds typed references to eighteen views of the fragment_common_game_category layout, plus the
 * static entry points that inflate it or wrap an existing view. The views are a ConstraintLayout,
 * a FrameLayout, a HorizontalScrollView, four AppCompatImageViews, six LinearLayoutCompat
 * containers, a RecyclerView and four TextViews. All of them are final and set once by the
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

public abstract class FragmentCommonGameCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Named scrollView but typed HorizontalScrollView, so it scrolls sideways only.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final AppCompatImageView iconFourth;

  /**
   * There are six LinearLayoutCompat fields against four icon and four text fields, so code that
   * walks them by index must not assume equal counts.
   */
  @NonNull
  public final LinearLayoutCompat layoutFirst;

  @NonNull
  public final LinearLayoutCompat layoutSecond;

  @NonNull
  public final LinearLayoutCompat layoutThird;

  @NonNull
  public final LinearLayoutCompat layoutFourth;

  @NonNull
  public final LinearLayoutCompat layoutFifth;

  @NonNull
  public final LinearLayoutCompat layoutSixth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  /**
   * Arguments are assigned positionally, and many share a type: four image views, six containers
   * and four text views. A subclass that swaps two of them still compiles but exposes the wrong
   * view under each name.
   */
  public FragmentCommonGameCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, FrameLayout frameLayout,
      HorizontalScrollView scrollView, AppCompatImageView iconFirst, AppCompatImageView iconSecond,
      AppCompatImageView iconThird, AppCompatImageView iconFourth, LinearLayoutCompat layoutFirst,
      LinearLayoutCompat layoutSecond, LinearLayoutCompat layoutThird,
      LinearLayoutCompat layoutFourth, LinearLayoutCompat layoutFifth,
      LinearLayoutCompat layoutSixth, RecyclerView recyclerView, TextView textFirst,
      TextView textSecond, TextView textThird, TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.scrollView = scrollView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @NonNull
  public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so both one- and two-argument calls reach the same
    // inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so root layout params from a container are
    // not applied.
    return ViewDataBinding.<FragmentCommonGameCategoryBinding>inflateInternal(inflater, R.layout.fragment_common_game_category, null, false, component);
  }

  @NonNull
  public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component to the four-argument overload; parent and attachToParent are
    // forwarded unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; otherwise parent only
    // provides layout params.
    return ViewDataBinding.<FragmentCommonGameCategoryBinding>inflateInternal(inflater, R.layout.fragment_common_game_category, parent, attachToParent, component);
  }

  public static FragmentCommonGameCategoryBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonGameCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only for a view inflated from
    // fragment_common_game_category.
    return (FragmentCommonGameCategoryBinding)bind(component, view, R.layout.fragment_common_game_category);
  }
}
