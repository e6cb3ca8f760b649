/*
 * Holds a typed reference to each view of the post report screen, set once in the constructor, so
 * callers reach views through fields instead of id lookups. The static inflate methods build the
 * screen from the activity_post_report layout, with or without a parent, and the bind methods wrap
 * an already inflated view of that layout. The forms without a component argument fetch the
 * default component from DataBindingUtil and delegate to the deprecated forms that take one. A
 * concrete subclass supplies the views and handles rebinding.
 */
package com.torvenix.community.databinding;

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
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView;
import com.torvenix.community.R;

/**
 * Abstract, so instances come only from inflate or bind, which return the concrete binding for
 * this layout.
 */
public abstract class ActivityPostReportBinding extends ViewDataBinding {

  @NonNull
  public final SyvimexActionBar actionBar;

  @NonNull
  public final AssNineGridView nineGridView;

  @NonNull
  public final AppCompatCheckBox cbHeadIconViolation;

  @NonNull
  public final AppCompatCheckBox cbNickNameViolation;

  @NonNull
  public final AppCompatTextView commentViolations;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final AppCompatImageView ivUserMedal;

  @NonNull
  public final AppCompatImageView ivUserVipLevel;

  @NonNull
  public final LinearLayoutCompat linearDataViolation;

  @NonNull
  public final RecyclerView recyclerReason;

  @NonNull
  public final AppCompatEditText reportEt;

  @NonNull
  public final ExpandableTextView tvCommentContent;

  @NonNull
  public final AppCompatTextView tvModeratorType;

  @NonNull
  public final AppCompatTextView tvReasonForReporting;

  @NonNull
  public final AppCompatTextView tvReleaseAddress;

  @NonNull
  public final AppCompatTextView tvReleaseTime;

  @NonNull
  public final AppCompatTextView tvUserGrowthLevel;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView userViolations;

  @NonNull
  public final View viewCommentViolations;

  @NonNull
  public final View viewUserViolations;

  /**
   * Each view argument is stored exactly as given; _localFieldCount sizes the parent's table of
   * observed fields, and the subclass in this package passes 0.
   */
  public ActivityPostReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SyvimexActionBar actionBar, AssNineGridView nineGridView, AppCompatCheckBox cbHeadIconViolation,
      AppCompatCheckBox cbNickNameViolation, AppCompatTextView commentViolations,
      AppCompatImageView ivUserIcon, AppCompatImageView ivUserMedal,
      AppCompatImageView ivUserVipLevel, LinearLayoutCompat linearDataViolation,
      RecyclerView recyclerReason, AppCompatEditText reportEt,
      ExpandableTextView tvCommentContent, AppCompatTextView tvModeratorType,
      AppCompatTextView tvReasonForReporting, AppCompatTextView tvReleaseAddress,
      AppCompatTextView tvReleaseTime, AppCompatTextView tvUserGrowthLevel,
      AppCompatTextView tvUserName, AppCompatTextView userViolations, View viewCommentViolations,
      View viewUserViolations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.nineGridView = nineGridView;
    this.cbHeadIconViolation = cbHeadIconViolation;
    this.cbNickNameViolation = cbNickNameViolation;
    this.commentViolations = commentViolations;
    this.ivUserIcon = ivUserIcon;
    this.ivUserMedal = ivUserMedal;
    this.ivUserVipLevel = ivUserVipLevel;
    this.linearDataViolation = linearDataViolation;
    this.recyclerReason = recyclerReason;
    this.reportEt = reportEt;
    this.tvCommentContent = tvCommentContent;
    this.tvModeratorType = tvModeratorType;
    this.tvReasonForReporting = tvReasonForReporting;
    this.tvReleaseAddress = tvReleaseAddress;
    this.tvReleaseTime = tvReleaseTime;
    this.tvUserGrowthLevel = tvUserGrowthLevel;
    this.tvUserName = tvUserName;
    this.userViolations = userViolations;
    this.viewCommentViolations = viewCommentViolations;
    this.viewUserViolations = viewUserViolations;
  }

  @NonNull
  public static ActivityPostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means a component set globally on DataBindingUtil also applies
    // to this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<ActivityPostReportBinding>inflateInternal(inflater, R.layout.activity_post_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // nowhere until the caller adds it.
    return ViewDataBinding.<ActivityPostReportBinding>inflateInternal(inflater, R.layout.activity_post_report, null, false, component);
  }

  public static ActivityPostReportBinding bind(@NonNull View view) {
    // Used for a view inflated elsewhere, such as one set as an activity's content, with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding creates from the view for this layout id.
    return (ActivityPostReportBinding)bind(component, view, R.layout.activity_post_report);
  }
}
