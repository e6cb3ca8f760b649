/*
 * Declares typed view fields for the post-comment dialog and static entry points that build them
 * from R.layout.dialog_post_comment. The constructor receives every view already resolved, in a
 * fixed parameter order, and keeps each one in a final field; DialogPostCommentBindingImpl
 * supplies them from its slot array. The inflate overloads create the views and the binding in one
 * step, while bind wraps a view tree that is already inflated. The overloads without a component
 * argument forward DataBindingUtil's default component to the deprecated ones that take it.
 */
package com.torvenix.pellanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;

/**
 * Abstract: the subclass supplies executeBindings, the dirty tracking and the root field.
 */
public abstract class DialogPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView gameCommentStar;

  /**
   * A custom image view from the app's basecommons package. The subclass fills it from the
   * iv_game_icon slot, so the field name and the view id differ.
   */
  @NonNull
  public final com.torvenix.pellanix.basecommons.view.BmRoundCardImageView gameIcon;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbBored;

  @NonNull
  public final RadioButton rbFun;

  @NonNull
  public final RadioButton rbPushing;

  @NonNull
  public final RadioButton rbTrampleThunder;

  @NonNull
  public final RadioButton rbWonderful;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCommentIntroduction;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGameName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGameScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGameTag;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPostComment;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewCommentGameBg;

  /**
   * The subclass passes views by position, so moving or inserting a parameter without changing
   * that call shifts every later view into the wrong field or fails a cast. Field assignments
   * below go by name, so their order does not matter. _localFieldCount is the number of
   * observables the binding tracks.
   */
  public DialogPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView closeIcon,
      androidx.appcompat.widget.AppCompatImageView gameCommentStar,
      com.torvenix.pellanix.basecommons.view.BmRoundCardImageView gameIcon, RadioGroup radioGroup,
      RadioButton rbBored, RadioButton rbFun, RadioButton rbPushing, RadioButton rbTrampleThunder,
      RadioButton rbWonderful, androidx.appcompat.widget.AppCompatTextView tvCommentIntroduction,
      androidx.appcompat.widget.AppCompatTextView tvGameName,
      androidx.appcompat.widget.AppCompatTextView tvGameScore,
      androidx.appcompat.widget.AppCompatTextView tvGameTag,
      androidx.appcompat.widget.AppCompatTextView tvPostComment, View viewBg,
      View viewCommentGameBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.gameCommentStar = gameCommentStar;
    this.gameIcon = gameIcon;
    this.radioGroup = radioGroup;
    this.rbBored = rbBored;
    this.rbFun = rbFun;
    this.rbPushing = rbPushing;
    this.rbTrampleThunder = rbTrampleThunder;
    this.rbWonderful = rbWonderful;
    this.tvCommentIntroduction = tvCommentIntroduction;
    this.tvGameName = tvGameName;
    this.tvGameScore = tvGameScore;
    this.tvGameTag = tvGameTag;
    this.tvPostComment = tvPostComment;
    this.viewBg = viewBg;
    this.viewCommentGameBg = viewCommentGameBg;
  }

  @NonNull
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root; either way the return value is the
    // binding, whose getRoot gives the dialog's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding through the library's generated
    // mapper. The cast holds only because that mapper returns this type for this layout id.
    return (DialogPostCommentBinding)inflateInternal(inflater, R.layout.dialog_post_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top element gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach: the caller owns the returned view and must place it, for
    // example with a dialog's setContentView.
    return (DialogPostCommentBinding)inflateInternal(inflater, R.layout.dialog_post_comment, null, false, component);
  }

  public static DialogPostCommentBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPostCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view that was already inflated from dialog_post_comment by other
    // means, looked up by that layout id.
    return (DialogPostCommentBinding)bind(component, view, R.layout.dialog_post_comment);
  }
}
