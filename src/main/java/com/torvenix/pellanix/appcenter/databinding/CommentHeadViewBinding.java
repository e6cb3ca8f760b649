/*
 * Gives typed access to the views of the comment_head_view layout: a Banner, a ConstraintLayout, a
 * LinearLayoutCompat, fourteen numbered AppCompatTextViews and a divider View. An included layout
 * is exposed through its own ViewCommentHeaderBinding. All creation goes through the static
 * inflate and bind methods, which pass the layout id to ViewDataBinding so it can build the
 * concrete class. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The constructor only stores what it is given, so the
 * views and the nested binding must already be resolved by the caller.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.youth.banner.Banner;

public abstract class CommentHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds a child binding rather than a view, so the included header's views are reached through
   * that binding's own fields, not through this class.
   */
  @NonNull
  public final ViewCommentHeaderBinding headerBinding;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * The first three parameters go to the base ViewDataBinding. The remaining nineteen are stored
   * in declared order and never reassigned, since the fields are final.
   */
  public CommentHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout rootLayout, ViewCommentHeaderBinding headerBinding,
      LinearLayoutCompat linearLayoutCompat, AppCompatTextView textView1,
      AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
      AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
      AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10,
      AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13,
      AppCompatTextView textView14, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.linearLayoutCompat = linearLayoutCompat;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.divider = divider;
  }

  @NonNull
  public static CommentHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container before it can be shown.
    return ViewDataBinding.<CommentHeadViewBinding>inflateInternal(inflater, R.layout.comment_head_view, null, false, component);
  }

  @NonNull
  public static CommentHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentHeadViewBinding>inflateInternal(inflater, R.layout.comment_head_view, root, attachToRoot, component);
  }

  public static CommentHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from comment_head_view. The result is cast
    // because the base bind returns the general binding type.
    return (CommentHeadViewBinding)bind(component, view, R.layout.comment_head_view);
  }
}
