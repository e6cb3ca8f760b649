/*
 * Holds typed references to the seven views of the dialog_user_medal layout: four images and three
 * text views. A concrete subclass resolves the views and passes them to the constructor in a fixed
 * order. The static inflateLayout overloads inflate the layout and return the binding. The
 * bindView overloads attach a binding to a tree that is already inflated. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding's inflateInternal or bind with R.layout.dialog_user_medal.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class DialogUserMedalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView medalImage;

  @NonNull
  public final AppCompatImageView medalBgImage;

  @NonNull
  public final AppCompatImageView topBgImage;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The views must be passed in this exact order. All seven parameters are AppCompat image or text
   * views, so swapping two of the same type compiles but fills the wrong fields.
   */
  public DialogUserMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImage, AppCompatImageView medalImage, AppCompatImageView medalBgImage,
      AppCompatImageView topBgImage, AppCompatTextView contentText,
      AppCompatTextView subTitleText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.medalImage = medalImage;
    this.medalBgImage = medalBgImage;
    this.topBgImage = topBgImage;
    this.contentText = contentText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogUserMedalBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent and does not attach.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserMedalBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserMedalBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. A null root means the top
    // view gets no parent layout params.
    return ViewDataBinding.<DialogUserMedalBinding>inflateInternal(inflater, R.layout.dialog_user_medal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUserMedalBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned binding's root view itself, since there is no parent and
    // no attaching.
    return ViewDataBinding.<DialogUserMedalBinding>inflateInternal(inflater, R.layout.dialog_user_medal, null, false, component);
  }

  public static DialogUserMedalBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserMedalBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding registered for dialog_user_medal for this
    // view.
    return (DialogUserMedalBinding)bind(component, view, R.layout.dialog_user_medal);
  }
}
