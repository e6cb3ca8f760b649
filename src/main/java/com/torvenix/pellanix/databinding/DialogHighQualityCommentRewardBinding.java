/*
 * Abstract binding for the dialog_high_quality_comment_reward layout. It exposes two image views,
 * two text views and two plain views as final fields, one of each under a first and a second name.
 * A subclass constructor supplies all six views along with the root and the local field count. The
 * static inflate overloads resolve to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, each with this layout id, filling in DataBindingUtil.getDefaultComponent()
 * when the caller passes no component.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;

public abstract class DialogHighQualityCommentRewardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  public DialogHighQualityCommentRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView firstImage, AppCompatImageView secondImage,
      AppCompatTextView firstText, AppCompatTextView secondText, View firstView,
      View secondView) {
    // Passes the root and local field count to ViewDataBinding before the six views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @NonNull
  public static DialogHighQualityCommentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument inflate, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHighQualityCommentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHighQualityCommentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHighQualityCommentRewardBinding>inflateInternal(inflater, R.layout.dialog_high_quality_comment_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogHighQualityCommentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHighQualityCommentRewardBinding>inflateInternal(inflater, R.layout.dialog_high_quality_comment_reward, null, false, component);
  }

  public static DialogHighQualityCommentRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHighQualityCommentRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (DialogHighQualityCommentRewardBinding)bind(component, view, R.layout.dialog_high_quality_comment_reward);
  }
}
