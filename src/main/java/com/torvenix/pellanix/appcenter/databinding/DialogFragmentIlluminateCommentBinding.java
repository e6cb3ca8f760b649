/*
 * Holds the views of the comment illumination options dialog: a close image, six text views and
 * three divider-style plain Views. It provides static factories over
 * R.layout.dialog_fragment_illuminate_comment. The parameterless-component overloads forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. The ten public final fields are set only by the
 * constructor, so they stay fixed for the binding's lifetime.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class DialogFragmentIlluminateCommentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelIlluminationText;

  @NonNull
  public final AppCompatTextView commentRulesText;

  @NonNull
  public final AppCompatTextView divineCommentaryText;

  @NonNull
  public final AppCompatTextView essenceCommentsText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView illuminateCommentsText;

  @NonNull
  public final AppCompatTextView selectedRepliesText;

  /**
   * viewLine, viewLineTwo and viewLineThree are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineThree;

  @NonNull
  public final View viewLineTwo;

  /**
   * Ten views follow _localFieldCount in an order that differs from the field declarations:
   * ivClose first, then the six text views, then the three lines. A subclass supplies them by
   * position, so any reordering must be mirrored there.
   */
  public DialogFragmentIlluminateCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, AppCompatTextView cancelIlluminationText,
      AppCompatTextView commentRulesText, AppCompatTextView divineCommentaryText,
      AppCompatTextView essenceCommentsText, AppCompatTextView illuminateCommentsText,
      AppCompatTextView selectedRepliesText, View viewLine, View viewLineThree, View viewLineTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.cancelIlluminationText = cancelIlluminationText;
    this.commentRulesText = commentRulesText;
    this.divineCommentaryText = divineCommentaryText;
    this.essenceCommentsText = essenceCommentsText;
    this.illuminateCommentsText = illuminateCommentsText;
    this.selectedRepliesText = selectedRepliesText;
    this.viewLine = viewLine;
    this.viewLineThree = viewLineThree;
    this.viewLineTwo = viewLineTwo;
  }

  @NonNull
  public static DialogFragmentIlluminateCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentIlluminateCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching the root to the caller.
    return ViewDataBinding.<DialogFragmentIlluminateCommentBinding>inflateInternal(inflater, R.layout.dialog_fragment_illuminate_comment, null, false, component);
  }

  @NonNull
  public static DialogFragmentIlluminateCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller give a parent for resolving layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentIlluminateCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated layout before the binding is returned.
    return ViewDataBinding.<DialogFragmentIlluminateCommentBinding>inflateInternal(inflater, R.layout.dialog_fragment_illuminate_comment, root, attachToRoot, component);
  }

  public static DialogFragmentIlluminateCommentBinding bind(@NonNull View view) {
    // The view must have been inflated from dialog_fragment_illuminate_comment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFragmentIlluminateCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library picking the binding registered for this layout id.
    return (DialogFragmentIlluminateCommentBinding)bind(component, view, R.layout.dialog_fragment_illuminate_comment);
  }
}
