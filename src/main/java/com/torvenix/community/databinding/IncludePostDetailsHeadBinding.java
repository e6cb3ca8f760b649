/*
 * Holds typed references to the views of the post-details header layout
 * (R.layout.include_post_details_head). These cover a collapsing app bar with toolbar and header
 * image, author and avatar rows, a web content area, counters for likes, shares, comments and
 * rewards, and further labels and notices. The component-free inflate and bind overloads fill in
 * DataBindingUtil's default component and defer to the component-taking ones, which give
 * ViewDataBinding this layout's id. The concrete subclass locates the views and passes them to the
 * constructor, which stores each in a final field, so the references never change after
 * construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.sdk.open.aweme.ui.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.community.R;

import jp.wasabeef.richeditor.CommunityDetailsWebView;

public abstract class IncludePostDetailsHeadBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * headerImage is the only AppCompatImageView field; iconBadge and iconVip are plain ImageView,
   * so AppCompat-specific methods are reachable only through headerImage.
   */
  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * viewDivider, viewSeparator and viewRule are typed only as View, so anything beyond View
   * methods needs a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final LinearLayoutCompat layoutTabs;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final View viewSeparator;

  @NonNull
  public final LinearLayout layoutAuthor;

  @NonNull
  public final TextView textAuthorName;

  @NonNull
  public final AppCompatTextView textTime;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutWebContainer;

  /**
   * Typed as CommunityDetailsWebView, so code reaching the content view through this field gets
   * that class's methods directly.
   */
  @NonNull
  public final CommunityDetailsWebView webContent;

  @NonNull
  public final LinearLayoutCompat layoutActions;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final AppCompatTextView textShareCount;

  @NonNull
  public final AppCompatTextView textCommentCount;

  @NonNull
  public final AppCompatTextView textReward;

  /**
   * The only field typed as RotateTextView, from the forum widget package rather than AppCompat.
   */
  @NonNull
  public final RotateTextView textRotate;

  @NonNull
  public final AppCompatTextView textFollow;

  /**
   * avatarImage, avatarSecondary and avatarThird share the type CircleImageView, so they are told
   * apart only by name and constructor position.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final AppCompatTextView textReply;

  @NonNull
  public final LinearLayout layoutFavorite;

  @NonNull
  public final AppCompatTextView textFavorite;

  @NonNull
  public final AppCompatTextView textPraise;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final CircleImageView avatarSecondary;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final CircleImageView avatarThird;

  @NonNull
  public final LinearLayout layoutBadge;

  @NonNull
  public final ImageView iconBadge;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final ImageView iconVip;

  @NonNull
  public final TextView textVip;

  @NonNull
  public final AppCompatTextView textLabel;

  @NonNull
  public final View viewRule;

  @NonNull
  public final AppCompatTextView textExtra;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  /**
   * buttonMore and buttonBack are the two AppCompatImageButton fields; listeners set through them
   * act on the views in the inflated tree.
   */
  @NonNull
  public final AppCompatImageButton buttonMore;

  /**
   * This is the androidx.appcompat Toolbar type, the one AppCompatActivity.setSupportActionBar
   * accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView textHint;

  @NonNull
  public final AppCompatTextView textNotice;

  @NonNull
  public final AppCompatTextView textSubNotice;

  @NonNull
  public final AppCompatTextView textFooter;

  /**
   * Parameters follow the field order exactly. There are many AppCompatTextView, TextView,
   * LinearLayout and CircleImageView parameters, so a subclass that passes two same-typed views in
   * swapped order still compiles while wiring fields to the wrong views. The order must match the
   * subclass's casts one for one.
   */
  public IncludePostDetailsHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, AppCompatImageView headerImage,
      LinearLayout layoutHeader, View viewDivider, AppCompatImageButton buttonBack,
      LinearLayout layoutFollow, LinearLayoutCompat layoutTabs, AppCompatTextView textTitle,
      View viewSeparator, LinearLayout layoutAuthor, TextView textAuthorName,
      AppCompatTextView textTime, LinearLayout layoutContent, RelativeLayout layoutWebContainer,
      CommunityDetailsWebView webContent, LinearLayoutCompat layoutActions, LinearLayout layoutLike,
      LinearLayout layoutShare, TextView textLikeCount, AppCompatTextView textShareCount,
      AppCompatTextView textCommentCount, AppCompatTextView textReward, RotateTextView textRotate,
      AppCompatTextView textFollow, CircleImageView avatarImage, LinearLayout layoutReply,
      AppCompatTextView textReply, LinearLayout layoutFavorite, AppCompatTextView textFavorite,
      AppCompatTextView textPraise, TextView textNickname, CircleImageView avatarSecondary,
      TextView textSubtitle, TextView textDate, TextView textTag, CircleImageView avatarThird,
      LinearLayout layoutBadge, ImageView iconBadge, TextView textBadge, ImageView iconVip,
      TextView textVip, AppCompatTextView textLabel, View viewRule, AppCompatTextView textExtra,
      LinearLayoutCompat layoutBottom, AppCompatImageButton buttonMore, Toolbar toolbar,
      AppCompatTextView textHint, AppCompatTextView textNotice, AppCompatTextView textSubNotice,
      AppCompatTextView textFooter) {
    // The super call comes first, as Java requires; it stores the component, root and local field
    // count that the rebind machinery uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerImage = headerImage;
    this.layoutHeader = layoutHeader;
    this.viewDivider = viewDivider;
    this.buttonBack = buttonBack;
    this.layoutFollow = layoutFollow;
    this.layoutTabs = layoutTabs;
    this.textTitle = textTitle;
    this.viewSeparator = viewSeparator;
    this.layoutAuthor = layoutAuthor;
    this.textAuthorName = textAuthorName;
    this.textTime = textTime;
    this.layoutContent = layoutContent;
    this.layoutWebContainer = layoutWebContainer;
    this.webContent = webContent;
    this.layoutActions = layoutActions;
    this.layoutLike = layoutLike;
    this.layoutShare = layoutShare;
    this.textLikeCount = textLikeCount;
    this.textShareCount = textShareCount;
    this.textCommentCount = textCommentCount;
    this.textReward = textReward;
    this.textRotate = textRotate;
    this.textFollow = textFollow;
    this.avatarImage = avatarImage;
    this.layoutReply = layoutReply;
    this.textReply = textReply;
    this.layoutFavorite = layoutFavorite;
    this.textFavorite = textFavorite;
    this.textPraise = textPraise;
    this.textNickname = textNickname;
    this.avatarSecondary = avatarSecondary;
    this.textSubtitle = textSubtitle;
    this.textDate = textDate;
    this.textTag = textTag;
    this.avatarThird = avatarThird;
    this.layoutBadge = layoutBadge;
    this.iconBadge = iconBadge;
    this.textBadge = textBadge;
    this.iconVip = iconVip;
    this.textVip = textVip;
    this.textLabel = textLabel;
    this.viewRule = viewRule;
    this.textExtra = textExtra;
    this.layoutBottom = layoutBottom;
    this.buttonMore = buttonMore;
    this.toolbar = toolbar;
    this.textHint = textHint;
    this.textNotice = textNotice;
    this.textSubNotice = textSubNotice;
    this.textFooter = textFooter;
  }

  @NonNull
  public static IncludePostDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: it ends in the two-argument component variant, which passes a null
    // parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludePostDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this when the header should take layout params from a parent, or be added to it at once
    // with attachToRoot true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePostDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding for its
    // root, typed by the explicit type argument.
    return ViewDataBinding.<IncludePostDetailsHeadBinding>inflateInternal(inflater, R.layout.include_post_details_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludePostDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching; component may be null.
    return ViewDataBinding.<IncludePostDetailsHeadBinding>inflateInternal(inflater, R.layout.include_post_details_head, null, false, component);
  }

  public static IncludePostDetailsHeadBinding bind(@NonNull View view) {
    // If the view already carries a binding, DataBindingUtil returns that one; otherwise a new one
    // is created with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePostDetailsHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; a view of another layout gives a binding of
    // another type and throws ClassCastException.
    return (IncludePostDetailsHeadBinding)bind(component, view, R.layout.include_post_details_head);
  }
}
