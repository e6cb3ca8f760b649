/*
 * Holds typed references to the views of the post-details bottom layout
 * (R.layout.include_merge_post_details_bottom), from the root ConstraintLayout down to the
 * comment, praise, collect and send icons and their texts. The inflate and bind overloads without
 * a component fill in DataBindingUtil's default component and delegate to the component-taking
 * variants. Those variants pass this layout's id to ViewDataBinding, which creates the concrete
 * subclass. Every field is final and assigned once by the constructor.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public abstract class IncludeMergePostDetailsBottomBinding extends ViewDataBinding {

  @NonNull
  public final View bottomLiner;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivSendGifs;

  @NonNull
  public final RelativeLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutPraise;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  /**
   * The parameter order differs from the field order, with rootLayout first, and subclasses must
   * follow the parameter list. Several ImageView, RelativeLayout and TextView parameters share a
   * type, so a swap compiles silently.
   */
  public IncludeMergePostDetailsBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View bottomLiner, ImageView ivCollect,
      ImageView ivComment, ImageView ivPraise, ImageView ivSendGifs,
      RelativeLayout layoutComment, RelativeLayout layoutPraise, TextView replyText,
      TextView tvComment, TextView tvPraise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLiner = bottomLiner;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivPraise = ivPraise;
    this.ivSendGifs = ivSendGifs;
    this.layoutComment = layoutComment;
    this.layoutPraise = layoutPraise;
    this.replyText = replyText;
    this.rootLayout = rootLayout;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
  }

  @NonNull
  public static IncludeMergePostDetailsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMergePostDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMergePostDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root take layout params from it; with attachToRoot true the tree
    // is also added to that parent.
    return ViewDataBinding.<IncludeMergePostDetailsBottomBinding>inflateInternal(inflater, R.layout.include_merge_post_details_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeMergePostDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<IncludeMergePostDetailsBottomBinding>inflateInternal(inflater, R.layout.include_merge_post_details_bottom, null, false, component);
  }

  public static IncludeMergePostDetailsBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMergePostDetailsBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast fails if the view belongs to a
    // layout bound by another class.
    return (IncludeMergePostDetailsBottomBinding)bind(component, view, R.layout.include_merge_post_details_bottom);
  }
}
