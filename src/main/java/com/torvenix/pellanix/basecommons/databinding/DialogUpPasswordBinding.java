/*
 * Holds typed references to the views of the dialog_up_password layout: game info, user info, an
 * upload-info block, a button row and a divider. A concrete subclass resolves the views and hands
 * them to the constructor in a fixed parameter order, and the fields keep them for callers. The
 * static inflateLayout overloads create a binding from a fresh inflation. The bindView overloads
 * attach a binding to a view tree that already exists. Each short overload fills in
 * DataBindingUtil's default component and delegates to the deprecated overload that takes an
 * explicit component.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

public abstract class DialogUpPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout gameInfoLayout;

  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * The only field typed as a custom view class, so a subclass must pass a view whose layout
   * element is that class.
   */
  @NonNull
  public final BmRoundCardImageView gameIconImage;

  @NonNull
  public final AppCompatImageView secondsImage;

  @NonNull
  public final AppCompatImageView userIconImage;

  @NonNull
  public final AppCompatImageView userIconBigImage;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final LinearLayoutCompat gameInfoContainer;

  @NonNull
  public final LinearLayoutCompat upInfoLayout;

  @NonNull
  public final RelativeLayout userInfoRelative;

  @NonNull
  public final AppCompatTextView gameNameText;

  @NonNull
  public final AppCompatTextView gameSizeText;

  @NonNull
  public final AppCompatTextView gameVersionText;

  @NonNull
  public final AppCompatTextView goIntentionText;

  @NonNull
  public final AppCompatTextView upMasterText;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final AppCompatTextView userNameBigText;

  /**
   * Declared as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View lineView;

  /**
   * Subclasses must pass the views in exactly this order. Two arguments of the same type swapped
   * in a call would still compile but land in the wrong fields. _localFieldCount goes to
   * ViewDataBinding and sets how many observable fields the binding can watch.
   */
  public DialogUpPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout gameInfoLayout, ConstraintLayout userInfoLayout,
      AppCompatImageView closeImage, BmRoundCardImageView gameIconImage,
      AppCompatImageView secondsImage, AppCompatImageView userIconImage,
      AppCompatImageView userIconBigImage, LinearLayoutCompat buttonLayout,
      LinearLayoutCompat gameInfoContainer, LinearLayoutCompat upInfoLayout,
      RelativeLayout userInfoRelative, AppCompatTextView gameNameText,
      AppCompatTextView gameSizeText, AppCompatTextView gameVersionText,
      AppCompatTextView goIntentionText, AppCompatTextView upMasterText,
      AppCompatTextView userNameText, AppCompatTextView userNameBigText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameInfoLayout = gameInfoLayout;
    this.userInfoLayout = userInfoLayout;
    this.closeImage = closeImage;
    this.gameIconImage = gameIconImage;
    this.secondsImage = secondsImage;
    this.userIconImage = userIconImage;
    this.userIconBigImage = userIconBigImage;
    this.buttonLayout = buttonLayout;
    this.gameInfoContainer = gameInfoContainer;
    this.upInfoLayout = upInfoLayout;
    this.userInfoRelative = userInfoRelative;
    this.gameNameText = gameNameText;
    this.gameSizeText = gameSizeText;
    this.gameVersionText = gameVersionText;
    this.goIntentionText = goIntentionText;
    this.upMasterText = upMasterText;
    this.userNameText = userNameText;
    this.userNameBigText = userNameBigText;
    this.lineView = lineView;
  }

  @NonNull
  public static DialogUpPasswordBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component. That overload inflates
    // with no parent and does not attach, so the root gets no layout params from a container.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUpPasswordBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was set with
    // setDefaultComponent.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpPasswordBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With root null, no parent layout
    // params are applied to the dialog's top view.
    return ViewDataBinding.<DialogUpPasswordBinding>inflateInternal(inflater, R.layout.dialog_up_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogUpPasswordBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching. The caller must add the returned binding's root
    // view to a window or container itself.
    return ViewDataBinding.<DialogUpPasswordBinding>inflateInternal(inflater, R.layout.dialog_up_password, null, false, component);
  }

  public static DialogUpPasswordBinding bindView(@NonNull View view) {
    // Uses the default component, so any binding adapters come from whatever DataBindingUtil
    // currently holds.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpPasswordBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes bind returns the binding class registered for dialog_up_password for this
    // view tree.
    return (DialogUpPasswordBinding)bind(component, view, R.layout.dialog_up_password);
  }
}
