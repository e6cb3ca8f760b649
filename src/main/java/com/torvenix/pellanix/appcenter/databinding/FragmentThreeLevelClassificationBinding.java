/*
 * Gives typed access to the views of the fragment_three_level_classification layout, either by
 * attaching to a view tree that is already inflated or by inflating the layout anew. Every static
 * bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with this layout id,
 * and uses DataBindingUtil's default component when the caller passes none. A concrete subclass
 * finds the views and hands them to the constructor, which keeps them in final fields for callers
 * to read.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;

public abstract class FragmentThreeLevelClassificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout linearCondition;

  @NonNull
  public final LinearLayout linearGameOrder;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView apkSizeText;

  /**
   * Receives views already located in the inflated tree; the local field count goes unchanged to
   * ViewDataBinding.
   */
  public FragmentThreeLevelClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, FrameLayout fragmentContainer,
      LinearLayout linearCondition, LinearLayout linearGameOrder, RecyclerView typeList,
      TextView apkSizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.linearCondition = linearCondition;
    this.linearGameOrder = linearGameOrder;
    this.typeList = typeList;
    this.apkSizeText = apkSizeText;
  }

  /**
   * The view must be the root of this layout; the default component may be null if none was ever
   * set.
   */
  public static FragmentThreeLevelClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link FragmentThreeLevelClassificationBinding#bind(View)}
   */
  @Deprecated
  public static FragmentThreeLevelClassificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding library which binding to build, and the cast narrows
    // its general result to this type.
    return (FragmentThreeLevelClassificationBinding)bind(component, view, R.layout.fragment_three_level_classification);
  }

  @NonNull
  public static FragmentThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent lets the inflater apply its layout parameters to the root, while attachToParent
    // decides whether the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link FragmentThreeLevelClassificationBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentThreeLevelClassificationBinding)inflateInternal(inflater, R.layout.fragment_three_level_classification, parent, attachToParent, component);
  }

  /**
   * @deprecated Use {@link FragmentThreeLevelClassificationBinding#inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentThreeLevelClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parent-taking overload called with a null parent and attachToParent set to
    // false.
    return (FragmentThreeLevelClassificationBinding)inflateInternal(inflater, R.layout.fragment_three_level_classification, null, false, component);
  }
}
