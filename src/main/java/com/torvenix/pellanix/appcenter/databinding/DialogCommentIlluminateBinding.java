/*
 * Wraps the comment illumination dialog layout, whose only named view is an AppCompatImageView.
 * Static inflate and bind overloads all resolve to ViewDataBinding calls with
 * R.layout.dialog_comment_illuminate. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The single field is assigned only in the constructor.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class DialogCommentIlluminateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView illuminateIconImage;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the image view is stored as is.
   */
  public DialogCommentIlluminateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView illuminateIconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.illuminateIconImage = illuminateIconImage;
  }

  @NonNull
  public static DialogCommentIlluminateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCommentIlluminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a view that is not attached to
    // anything.
    return ViewDataBinding.<DialogCommentIlluminateBinding>inflateInternal(inflater, R.layout.dialog_comment_illuminate, null, false, component);
  }

  @NonNull
  public static DialogCommentIlluminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply the parent that the layout params are resolved against.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCommentIlluminateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root gains the inflated layout as a child.
    return ViewDataBinding.<DialogCommentIlluminateBinding>inflateInternal(inflater, R.layout.dialog_comment_illuminate, root, attachToRoot, component);
  }

  public static DialogCommentIlluminateBinding bind(@NonNull View view) {
    // The view must come from dialog_comment_illuminate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCommentIlluminateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (DialogCommentIlluminateBinding)bind(component, view, R.layout.dialog_comment_illuminate);
  }
}
