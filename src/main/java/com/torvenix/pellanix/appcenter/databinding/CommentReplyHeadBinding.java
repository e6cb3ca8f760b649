/*
 * Declares typed view handles for the comment reply head layout, along with static entry points
 * that inflate or bind that layout. Each field is final and is set once in the constructor from
 * arguments that the concrete binding pulls out of its mapped array. The fields, the constructor
 * parameters and the subclass's casts must therefore stay in the same order. The inflate overloads
 * lead to inflateInternal with R.layout.comment_reply_head, the bind overloads lead to
 * ViewDataBinding.bind, and the short forms supply DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar2;
import com.torvenix.pellanix.basecommons.weight.shinebutton.ShineButton;
import com.torvenix.pellanix.forum.widget.RotateTextView;
import com.torvenix.pellanix.forum.widget.assninegridview.CommentAssNineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CommentReplyHeadBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included comment_details_app layout rather than a view. The subclass
   * receives it from slot 1 and registers it as a contained binding.
   */
  @NonNull
  public final CommentDetailsAppBinding detailsApp;

  /**
   * Holds the view with id commemt_detail_imgs, taken from slot 16.
   */
  @NonNull
  public final CommentAssNineGridView nineGridView;

  /**
   * Holds comment_biu (slot 9). contentShow below is comment_detail_content_show (slot 15), and
   * divider is comment_detail_divider (slot 28).
   */
  @NonNull
  public final AppCompatImageView biu;

  @NonNull
  public final AppCompatTextView contentShow;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView highlightingIcon;

  @NonNull
  public final AppCompatTextView illuminatedText;

  @NonNull
  public final AppCompatTextView inReviewText;

  @NonNull
  public final AppCompatTextView replyAllText;

  @NonNull
  public final AppCompatImageView replyImage;

  @NonNull
  public final AppCompatTextView reverseOrderText;

  @NonNull
  public final AppCompatImageView shenIcon;

  @NonNull
  public final AppCompatTextView starText;

  /**
   * Holds comment_detail_star_img (slot 23). starImage below holds comment_detail_star_img_iv
   * (slot 24), and starText above holds comment_detail_star (slot 25).
   */
  @NonNull
  public final ShineButton starButton;

  @NonNull
  public final AppCompatImageView starImage;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Holds comment_detail_userImg (slot 4). userNameText below is comment_detail_userName (slot 5).
   */
  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final AppCompatImageView essenceIcon;

  /**
   * Holds comment_item_ratingbar, taken from slot 11.
   */
  @NonNull
  public final RatingBar2 ratingBar;

  @NonNull
  public final AppCompatTextView replyText;

  @NonNull
  public final AppCompatTextView reportText;

  /**
   * The three official reply fields come from comment_official_reply (slot 30),
   * comment_official_reply_content (slot 31) and comment_official_reply_logo (slot 29).
   */
  @NonNull
  public final AppCompatTextView officialReplyText;

  @NonNull
  public final AppCompatTextView officialReplyContent;

  @NonNull
  public final CircleImageView officialReplyLogo;

  @NonNull
  public final AppCompatTextView positiveSequenceText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView medalIcon;

  @NonNull
  public final AppCompatImageView vipLevelIcon;

  @NonNull
  public final LinearLayoutCompat specialLayout;

  /**
   * Holds rtv_reward_number, taken from slot 14.
   */
  @NonNull
  public final RotateTextView rewardNumberText;

  @NonNull
  public final AppCompatTextView ipAddressText;

  @NonNull
  public final AppCompatTextView specialNameText;

  @NonNull
  public final AppCompatTextView growthLevelText;

  /**
   * topLine is view_line (slot 32), secondLine is view_liner_two (slot 37) and separator is
   * view_separate (slot 35). Their argument order differs from their slot order.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View separator;

  /**
   * _localFieldCount is the number of observable local fields, and the concrete class passes 1 for
   * detailsApp. No view type is checked here, so a slot of the wrong type fails as a
   * ClassCastException at the subclass's cast instead.
   */
  public CommentReplyHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommentDetailsAppBinding detailsApp,
      CommentAssNineGridView nineGridView, AppCompatImageView biu, AppCompatTextView contentShow,
      View divider, AppCompatImageView highlightingIcon, AppCompatTextView illuminatedText,
      AppCompatTextView inReviewText, AppCompatTextView replyAllText, AppCompatImageView replyImage,
      AppCompatTextView reverseOrderText, AppCompatImageView shenIcon, AppCompatTextView starText,
      ShineButton starButton, AppCompatImageView starImage, AppCompatTextView timeText,
      AppCompatImageView userImage, AppCompatTextView userNameText, AppCompatImageView essenceIcon,
      RatingBar2 ratingBar, AppCompatTextView replyText, AppCompatTextView reportText,
      AppCompatTextView officialReplyText, AppCompatTextView officialReplyContent,
      CircleImageView officialReplyLogo, AppCompatTextView positiveSequenceText,
      FrameLayout frameLayout, AppCompatImageView medalIcon, AppCompatImageView vipLevelIcon,
      LinearLayoutCompat specialLayout, RotateTextView rewardNumberText,
      AppCompatTextView ipAddressText, AppCompatTextView specialNameText,
      AppCompatTextView growthLevelText, View topLine, View secondLine, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsApp = detailsApp;
    this.nineGridView = nineGridView;
    this.biu = biu;
    this.contentShow = contentShow;
    this.divider = divider;
    this.highlightingIcon = highlightingIcon;
    this.illuminatedText = illuminatedText;
    this.inReviewText = inReviewText;
    this.replyAllText = replyAllText;
    this.replyImage = replyImage;
    this.reverseOrderText = reverseOrderText;
    this.shenIcon = shenIcon;
    this.starText = starText;
    this.starButton = starButton;
    this.starImage = starImage;
    this.timeText = timeText;
    this.userImage = userImage;
    this.userNameText = userNameText;
    this.essenceIcon = essenceIcon;
    this.ratingBar = ratingBar;
    this.replyText = replyText;
    this.reportText = reportText;
    this.officialReplyText = officialReplyText;
    this.officialReplyContent = officialReplyContent;
    this.officialReplyLogo = officialReplyLogo;
    this.positiveSequenceText = positiveSequenceText;
    this.frameLayout = frameLayout;
    this.medalIcon = medalIcon;
    this.vipLevelIcon = vipLevelIcon;
    this.specialLayout = specialLayout;
    this.rewardNumberText = rewardNumberText;
    this.ipAddressText = ipAddressText;
    this.specialNameText = specialNameText;
    this.growthLevelText = growthLevelText;
    this.topLine = topLine;
    this.secondLine = secondLine;
    this.separator = separator;
  }

  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, without attaching the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. When attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates comment_reply_head and returns the binding created for its root
    // view.
    return ViewDataBinding.<CommentReplyHeadBinding>inflateInternal(inflater, R.layout.comment_reply_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommentReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the inflated root receives no layout params from a parent.
    return ViewDataBinding.<CommentReplyHeadBinding>inflateInternal(inflater, R.layout.comment_reply_head, null, false, component);
  }

  public static CommentReplyHeadBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentReplyHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from comment_reply_head, because ViewDataBinding.bind chooses
    // the binding class from that layout id.
    return (CommentReplyHeadBinding)bind(component, view, R.layout.comment_reply_head);
  }
}
