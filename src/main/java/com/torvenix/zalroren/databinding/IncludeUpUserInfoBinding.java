/*
 * Exposes typed references to the five views of the include_up_user_info layout and offers static
 * ways to get them. Each bind or inflate entry point ends in the inherited ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id. They use DataBindingUtil's default binding
 * component unless one is passed, and cast the result back to this type. A concrete subclass hands
 * the views in once through the constructor, and the fields are never reassigned.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zalroren.R;

public abstract class IncludeUpUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton personalHomepageButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView userHeadImage;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final AppCompatTextView userResourceCountText;

  /**
   * Subclasses must pass the views in exactly this parameter order, because each one lands in the
   * field of the same name. The local field count goes to ViewDataBinding, which uses it to size
   * its tracking of observed fields.
   */
  public IncludeUpUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton personalHomepageButton, ConstraintLayout rootLayout,
      AppCompatImageView userHeadImage, AppCompatTextView userNameText,
      AppCompatTextView userResourceCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalHomepageButton = personalHomepageButton;
    this.rootLayout = rootLayout;
    this.userHeadImage = userHeadImage;
    this.userNameText = userNameText;
    this.userResourceCountText = userResourceCountText;
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static IncludeUpUserInfoBinding bind(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUpUserInfoBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeUpUserInfoBinding)bind(bindingComponent, view, R.layout.include_up_user_info);
  }

  @NonNull
  public static IncludeUpUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToRoot false, so the returned root has no parent and gets no layout
    // params from a container.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeUpUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params, as in LayoutInflater.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeUpUserInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (IncludeUpUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_up_user_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeUpUserInfoBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (IncludeUpUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_up_user_info, null, false, bindingComponent);
  }
}
