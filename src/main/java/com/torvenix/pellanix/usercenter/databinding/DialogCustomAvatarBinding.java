/*
 * Typed access to the views of dialog_custom_avatar. The static inflate and bind factories create
 * or attach that layout through ViewDataBinding and return a binding whose final fields hold five
 * of its views: a close view, the upload and regulations layouts, and two text views. No data
 * variable is declared, so callers wire these views directly after creation.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class DialogCustomAvatarBinding extends ViewDataBinding {
  @NonNull
  public final View closeView;

  @NonNull
  public final LinearLayout uploadHeadLayout;

  @NonNull
  public final RelativeLayout regulationsLayout;

  @NonNull
  public final TextView selectDefaultText;

  @NonNull
  public final TextView uploadLimitText;

  /**
   * Stores five views in parameter order. The two TextViews share a type, so swapping them would
   * compile and put each in the other's field.
   */
  public DialogCustomAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeView, LinearLayout uploadHeadLayout, RelativeLayout regulationsLayout,
      TextView selectDefaultText, TextView uploadLimitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.uploadHeadLayout = uploadHeadLayout;
    this.regulationsLayout = regulationsLayout;
    this.selectDefaultText = selectDefaultText;
    this.uploadLimitText = uploadLimitText;
  }

  @NonNull
  public static DialogCustomAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied to the root.
    return ViewDataBinding.<DialogCustomAvatarBinding>inflateInternal(inflater, R.layout.dialog_custom_avatar, null, false, component);
  }

  @NonNull
  public static DialogCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<DialogCustomAvatarBinding>inflateInternal(inflater, R.layout.dialog_custom_avatar, root, attachToRoot, component);
  }

  public static DialogCustomAvatarBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_custom_avatar.
    return (DialogCustomAvatarBinding)bind(component, view, R.layout.dialog_custom_avatar);
  }
}
