/*
 * Binds the reply-comment dialog layout, exposing an AppCompatEditText, a MultiPickResultView, an
 * AppCompatButton and an AppCompatImageView as public final fields. The static inflate and bind
 * overloads all reach ViewDataBinding with R.layout.dialog_fragment_reply_comment. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Callers use the fields
 * once a factory returns; they are assigned only in the constructor.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;

public abstract class DialogFragmentReplyCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final MultiPickResultView multiPickResultView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The parameter order (multiPickResultView, editText, imageView, button) differs from the field
   * order. Subclasses pass views by position, so a change here must be matched in every call.
   */
  public DialogFragmentReplyCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiPickResultView multiPickResultView, AppCompatEditText editText,
      AppCompatImageView imageView, AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiPickResultView = multiPickResultView;
    this.editText = editText;
    this.imageView = imageView;
    this.button = button;
  }

  @NonNull
  public static DialogFragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must attach the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not yet part of any hierarchy.
    return ViewDataBinding.<DialogFragmentReplyCommentBinding>inflateInternal(inflater, R.layout.dialog_fragment_reply_comment, null, false, component);
  }

  @NonNull
  public static DialogFragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply the parent used to resolve layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root before the binding is returned.
    return ViewDataBinding.<DialogFragmentReplyCommentBinding>inflateInternal(inflater, R.layout.dialog_fragment_reply_comment, root, attachToRoot, component);
  }

  public static DialogFragmentReplyCommentBinding bind(@NonNull View view) {
    // The view has to come from dialog_fragment_reply_comment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFragmentReplyCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (DialogFragmentReplyCommentBinding)bind(component, view, R.layout.dialog_fragment_reply_comment);
  }
}
