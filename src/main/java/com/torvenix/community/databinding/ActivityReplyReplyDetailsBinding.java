/*
 * Holds typed references to the 23 views of the reply-to-reply details screen, each set once in
 * the constructor so callers reach views through fields. The inflate methods build the screen from
 * the activity_reply_reply_details layout, attached to a parent or not, and the bind methods wrap
 * a view already inflated from that layout. The forms without a component fetch the default one
 * from DataBindingUtil and delegate to the deprecated forms that take one. A concrete subclass
 * supplies the views and handles rebinding.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.open.aweme.ui.CircleImageView;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.community.R;

import jp.wasabeef.richeditor.CommunityDetailsWebView;

/**
 * Abstract; instances come from inflate or bind, which return the concrete binding for this
 * layout.
 */
public abstract class ActivityReplyReplyDetailsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView commentItemEssence;

  @NonNull
  public final AppCompatImageButton ibBlack;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final RelativeLayout layoutPraise;

  /**
   * The subclass passes the root view from slot 0 here, so this field is the layout's root.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout postClickLayout;

  /**
   * Filled from the view with id post_content, while postContentWebLayout comes from
   * post_content_layout, so these names differ from their ids.
   */
  @NonNull
  public final CommunityDetailsWebView postContentText;

  @NonNull
  public final LinearLayoutCompat postContentWebLayout;

  @NonNull
  public final AppCompatTextView postPlace;

  @NonNull
  public final AppCompatTextView postReport;

  @NonNull
  public final RotateTextView postRewardNumber;

  @NonNull
  public final AppCompatTextView postSection;

  @NonNull
  public final AppCompatTextView postTime;

  @NonNull
  public final AppCompatTextView postTitle;

  @NonNull
  public final TextView postToolbarDefaultName;

  @NonNull
  public final TextView postUserGrowup;

  @NonNull
  public final CircleImageView postUserIcon;

  @NonNull
  public final LinearLayout postUserLayout;

  @NonNull
  public final ImageView postUserLevel;

  @NonNull
  public final ImageView postUserMedal;

  @NonNull
  public final TextView postUserName;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView tvPraise;

  /**
   * Every view is stored as given; the subclass passes 0 for _localFieldCount because it observes
   * nothing.
   */
  public ActivityReplyReplyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView commentItemEssence, AppCompatImageButton ibBlack,
      ImageView ivPraise, RelativeLayout layoutPraise, RelativeLayout mainLayout,
      RelativeLayout postClickLayout, CommunityDetailsWebView postContentText,
      LinearLayoutCompat postContentWebLayout, AppCompatTextView postPlace,
      AppCompatTextView postReport, RotateTextView postRewardNumber, AppCompatTextView postSection,
      AppCompatTextView postTime, AppCompatTextView postTitle, TextView postToolbarDefaultName,
      TextView postUserGrowup, CircleImageView postUserIcon, LinearLayout postUserLayout,
      ImageView postUserLevel, ImageView postUserMedal, TextView postUserName,
      TextView replyText, TextView tvPraise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentItemEssence = commentItemEssence;
    this.ibBlack = ibBlack;
    this.ivPraise = ivPraise;
    this.layoutPraise = layoutPraise;
    this.mainLayout = mainLayout;
    this.postClickLayout = postClickLayout;
    this.postContentText = postContentText;
    this.postContentWebLayout = postContentWebLayout;
    this.postPlace = postPlace;
    this.postReport = postReport;
    this.postRewardNumber = postRewardNumber;
    this.postSection = postSection;
    this.postTime = postTime;
    this.postTitle = postTitle;
    this.postToolbarDefaultName = postToolbarDefaultName;
    this.postUserGrowup = postUserGrowup;
    this.postUserIcon = postUserIcon;
    this.postUserLayout = postUserLayout;
    this.postUserLevel = postUserLevel;
    this.postUserMedal = postUserMedal;
    this.postUserName = postUserName;
    this.replyText = replyText;
    this.tvPraise = tvPraise;
  }

  @NonNull
  public static ActivityReplyReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set globally on DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplyReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout parameters and, if attachToRoot is true, becomes its
    // parent.
    return ViewDataBinding.<ActivityReplyReplyDetailsBinding>inflateInternal(inflater, R.layout.activity_reply_reply_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplyReplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplyReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityReplyReplyDetailsBinding>inflateInternal(inflater, R.layout.activity_reply_reply_details, null, false, component);
  }

  public static ActivityReplyReplyDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplyReplyDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast takes the binding that ViewDataBinding builds from the view for this layout id.
    return (ActivityReplyReplyDetailsBinding)bind(component, view, R.layout.activity_reply_reply_details);
  }
}
