/*
 * Declares the abstract binding for the item_score_three_progress layout, which holds the layout's
 * progress bar and rating bar as final fields. A caller gets an instance in one of two ways. It
 * can inflate the layout through an inflate overload, or wrap an already inflated root view with
 * bind. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * the matching overload that takes one.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class ItemScoreThreeProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar ratingBar;

  /**
   * Only receives views that a subclass has already located; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public ItemScoreThreeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
  }

  @NonNull
  public static ItemScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component; with attachToRoot false, root only supplies layout
    // parameters and the caller still has to add the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScoreThreeProgressBinding>inflateInternal(inflater, R.layout.item_score_three_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreThreeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root view comes back without parent
    // layout parameters.
    return ViewDataBinding.<ItemScoreThreeProgressBinding>inflateInternal(inflater, R.layout.item_score_three_progress, null, false, component);
  }

  public static ItemScoreThreeProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScoreThreeProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_score_three_progress layout, or the returned
    // binding does not match this class.
    return (ItemScoreThreeProgressBinding)bind(component, view, R.layout.item_score_three_progress);
  }
}
