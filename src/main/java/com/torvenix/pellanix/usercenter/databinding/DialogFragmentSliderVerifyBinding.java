/*
 * Holds typed references to the four views of the slider verification dialog layout, and offers
 * static factories that inflate that layout or wrap a root that is already inflated. The short
 * inflate and bind overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding, and the library builds the
 * concrete subclass, whose constructor fills the final view fields. The views are fixed at
 * construction, so callers can read them directly as soon as any factory returns.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.weight.captcha.Captcha;
import com.torvenix.pellanix.usercenter.R;

public abstract class DialogFragmentSliderVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final Captcha sliderCaptcha;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Called by the subclass with views it has already located. The local field count sets how many
   * observed fields the base class tracks.
   */
  public DialogFragmentSliderVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIcon, LinearLayout loadingLayout, Captcha sliderCaptcha,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.loadingLayout = loadingLayout;
    this.sliderCaptcha = sliderCaptcha;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogFragmentSliderVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentSliderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is detached and its
    // layout_ attributes are not resolved against any container.
    return ViewDataBinding.<DialogFragmentSliderVerifyBinding>inflateInternal(inflater, R.layout.dialog_fragment_slider_verify, null, false, component);
  }

  @NonNull
  public static DialogFragmentSliderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentSliderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent supplies the layout parameters for the root. The root is added to parent
    // only when attachToParent is true.
    return ViewDataBinding.<DialogFragmentSliderVerifyBinding>inflateInternal(inflater, R.layout.dialog_fragment_slider_verify, parent, attachToParent, component);
  }

  public static DialogFragmentSliderVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFragmentSliderVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The library picks the concrete class from the
    // layout id, which is why the result is cast to the abstract type.
    return (DialogFragmentSliderVerifyBinding)bind(component, view, R.layout.dialog_fragment_slider_verify);
  }
}
