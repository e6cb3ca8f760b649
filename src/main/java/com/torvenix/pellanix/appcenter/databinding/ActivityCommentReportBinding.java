/*
 * Holds typed, non-null references to the views of the comment-report layout and provides static
 * entry points that either inflate that layout or attach to a view tree that was already inflated.
 * Every entry point ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_comment_report. The non-deprecated ones only add
 * DataBindingUtil.getDefaultComponent() and forward to a deprecated overload. The constructor is
 * the only place the view fields are set, so a concrete subclass must pass each resolved view in
 * the parameter order below.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

/**
  * 举报评论
  */
public abstract class ActivityCommentReportBinding extends ViewDataBinding {
  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AppCompatCheckBox cbHeadIconViolation;

  @NonNull
  public final AppCompatCheckBox cbNickNameViolation;

  @NonNull
  public final AppCompatTextView commentViolations;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final LinearLayoutCompat linearDataViolation;

  @NonNull
  public final RecyclerView recyclerImg;

  @NonNull
  public final RecyclerView recyclerReason;

  @NonNull
  public final AppCompatEditText reportEt;

  @NonNull
  public final ExpandableTextView tvCommentContent;

  @NonNull
  public final AppCompatTextView tvReasonForReporting;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView userViolations;

  @NonNull
  public final View viewCommentViolations;

  @NonNull
  public final View viewUserViolations;

  /**
   * Receives views already resolved by a subclass and forwards _localFieldCount to
   * ViewDataBinding. The fifteen view arguments are stored unchanged in the matching final fields,
   * so their order here decides which view each field refers to.
   */
  public ActivityCommentReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SyvimexActionBar actionBar, AppCompatCheckBox cbHeadIconViolation,
      AppCompatCheckBox cbNickNameViolation, AppCompatTextView commentViolations,
      AppCompatImageView ivUserIcon, LinearLayoutCompat linearDataViolation,
      RecyclerView recyclerImg, RecyclerView recyclerReason, AppCompatEditText reportEt,
      ExpandableTextView tvCommentContent, AppCompatTextView tvReasonForReporting,
      AppCompatTextView tvUserName, AppCompatTextView userViolations, View viewCommentViolations,
      View viewUserViolations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cbHeadIconViolation = cbHeadIconViolation;
    this.cbNickNameViolation = cbNickNameViolation;
    this.commentViolations = commentViolations;
    this.ivUserIcon = ivUserIcon;
    this.linearDataViolation = linearDataViolation;
    this.recyclerImg = recyclerImg;
    this.recyclerReason = recyclerReason;
    this.reportEt = reportEt;
    this.tvCommentContent = tvCommentContent;
    this.tvReasonForReporting = tvReasonForReporting;
    this.tvUserName = tvUserName;
    this.userViolations = userViolations;
    this.viewCommentViolations = viewCommentViolations;
    this.viewUserViolations = viewUserViolations;
  }

  /**
   * Attaches to a view that was inflated elsewhere, using the default component. The layout id
   * used for the lookup is always activity_comment_report.
   */
  public static ActivityCommentReportBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentReportBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this abstract type, so callers reach the view
    // fields without naming the concrete subclass.
    return (ActivityCommentReportBinding) ViewDataBinding.bind(component, view, R.layout.activity_comment_report);
  }

  /**
   * Goes through inflateDetached with no parent, so the new root is attached nowhere and the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityCommentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentReportBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent during inflation;
    // otherwise parent is only used to build its layout params.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentReportBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentReportBinding>inflateInternal(inflater, R.layout.activity_comment_report, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommentReportBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflater has no parent to size the root for, so layout
    // params declared on the layout's root element are ignored.
    return ViewDataBinding.<ActivityCommentReportBinding>inflateInternal(inflater, R.layout.activity_comment_report, null, false, component);
  }
}
