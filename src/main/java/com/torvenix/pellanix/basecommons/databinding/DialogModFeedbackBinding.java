/*
 * Holds typed references to the eleven id-bearing views of the mod feedback dialog and offers
 * static factories that inflate the dialog_mod_feedback layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or the base bind with
 * that layout id. The binding the runtime returns is cast to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so callers need only the inflater or the
 * view.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torvenix.pellanix.basecommons.R;

public abstract class DialogModFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final ImageView dialogCloseImg;

  @NonNull
  public final AppCompatEditText supplementaryEditText;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final AppCompatTextView gameName;

  @NonNull
  public final AppCompatButton installLocalityButton;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView modFeedbackNo;

  @NonNull
  public final RecyclerView rbRoot;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView installLocalTip;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already looked up and are stored once in these final fields, matched by parameter position.
   */
  public DialogModFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentRoot, ImageView dialogCloseImg, AppCompatEditText supplementaryEditText,
      ImageView gameIcon, AppCompatTextView gameName, AppCompatButton installLocalityButton,
      LottieAnimationView lottieView, ImageView modFeedbackNo, RecyclerView rbRoot,
      AppCompatButton submitButton, AppCompatTextView installLocalTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRoot = contentRoot;
    this.dialogCloseImg = dialogCloseImg;
    this.supplementaryEditText = supplementaryEditText;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.installLocalityButton = installLocalityButton;
    this.lottieView = lottieView;
    this.modFeedbackNo = modFeedbackNo;
    this.rbRoot = rbRoot;
    this.submitButton = submitButton;
    this.installLocalTip = installLocalTip;
  }

  @NonNull
  public static DialogModFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: it supplies the default component and lands in the overload below, which
    // inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached root, so no parent layout params
    // are applied and the caller must place the view itself.
    return (DialogModFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mod_feedback, null, false, bindingComponent);
  }

  @NonNull
  public static DialogModFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null parent, attachToRoot true adds the root to it during inflation; false only
    // borrows its layout params.
    return (DialogModFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mod_feedback, root, attachToRoot, bindingComponent);
  }

  public static DialogModFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogModFeedbackBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from dialog_mod_feedback; the binding returned by the base
    // bind is cast to this type.
    return (DialogModFeedbackBinding)bind(bindingComponent, view, R.layout.dialog_mod_feedback);
  }
}
