/*
 * Holds typed, final references to the seventeen views of the activity_post_comment layout. These
 * are the action bar, a banner, the app info block with its icon and texts, a rating bar with
 * slogan text, the content editor, a photo picker, the quick review and comment containers, the
 * rule text and the commit button. The static inflate and bind methods route to ViewDataBinding
 * with the fixed layout id. A concrete subclass looks up each view and passes it to the
 * constructor. The class declares no binding variables, so screens work with these views directly.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.basecommons.weight.PLEditText;
import com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView;
import com.youth.banner.Banner;

import per.wsj.library.AndRatingBar;

public abstract class ActivityPostCommentBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final SyvimexActionBar actionBar;
    @androidx.annotation.NonNull
    public final Banner banner;
    @androidx.annotation.NonNull
    public final AppCompatImageView appIconImage;
    /**
     * The subclass fills this from R.id.linear_comment and quickReviewLayout from
     * R.id.linear_quick_review. The two containers share a type, so they are not interchangeable.
     */
    @androidx.annotation.NonNull
    public final LinearLayoutCompat commentLayout;
    @androidx.annotation.NonNull
    public final LinearLayoutCompat quickReviewLayout;
    @androidx.annotation.NonNull
    public final MultiPickResultView photoPicker;
    /**
     * Bound from R.id.post_comment_commit.
     */
    @androidx.annotation.NonNull
    public final AppCompatButton commitButton;
    /**
     * The comment body editor, bound from R.id.post_comment_content.
     */
    @androidx.annotation.NonNull
    public final PLEditText contentEdit;
    /**
     * Bound from R.id.post_comment_rating. sloganText is the view at R.id.tv_rating_bar_slogan.
     */
    @androidx.annotation.NonNull
    public final AndRatingBar ratingBar;
    @androidx.annotation.NonNull
    public final RelativeLayout appInfoLayout;
    @androidx.annotation.NonNull
    public final AppCompatTextView hotText;
    @androidx.annotation.NonNull
    public final AppCompatTextView nameText;
    @androidx.annotation.NonNull
    public final AppCompatTextView playerText;
    /**
     * Bound from R.id.tv_comment_reward.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView rewardText;
    @androidx.annotation.NonNull
    public final AppCompatTextView ruleText;
    @androidx.annotation.NonNull
    public final AppCompatTextView sloganText;
    @androidx.annotation.NonNull
    public final AppCompatTextView specialNameText;

    /**
     * The seventeen views arrive in a fixed parameter order that does not follow the layout's slot
     * order. A subclass must pass each view in the position of its field. Seven parameters share
     * the type AppCompatTextView, so a swap would compile and run but show text in the wrong view.
     */
    public ActivityPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SyvimexActionBar actionBar, Banner banner, AppCompatImageView appIconImage,
            LinearLayoutCompat commentLayout, LinearLayoutCompat quickReviewLayout,
            MultiPickResultView photoPicker, AppCompatButton commitButton,
            PLEditText contentEdit, AndRatingBar ratingBar, RelativeLayout appInfoLayout,
            AppCompatTextView hotText, AppCompatTextView nameText, AppCompatTextView playerText,
            AppCompatTextView rewardText, AppCompatTextView ruleText, AppCompatTextView sloganText,
            AppCompatTextView specialNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.banner = banner;
        this.appIconImage = appIconImage;
        this.commentLayout = commentLayout;
        this.quickReviewLayout = quickReviewLayout;
        this.photoPicker = photoPicker;
        this.commitButton = commitButton;
        this.contentEdit = contentEdit;
        this.ratingBar = ratingBar;
        this.appInfoLayout = appInfoLayout;
        this.hotText = hotText;
        this.nameText = nameText;
        this.playerText = playerText;
        this.rewardText = rewardText;
        this.ruleText = ruleText;
        this.sloganText = sloganText;
        this.specialNameText = specialNameText;
    }

    @androidx.annotation.NonNull
    public static ActivityPostCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent: the component overload passes a null root and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ActivityPostCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component. Give the intended parent as root so its layout params
        // apply to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityPostCommentBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        // The inflate paths that take a parent end in inflateInternal with
        // R.layout.activity_post_comment.
        return ViewDataBinding.<com.torvenix.pellanix.appcenter.databinding.ActivityPostCommentBinding>inflateInternal(inflater,
                R.layout.activity_post_comment, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityPostCommentBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        // Same as the overload above, with a null root and attachToRoot false.
        return ViewDataBinding.<com.torvenix.pellanix.appcenter.databinding.ActivityPostCommentBinding>inflateInternal(inflater,
                R.layout.activity_post_comment, null, false, component);
    }

    public static ActivityPostCommentBinding bind(@androidx.annotation.NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostCommentBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // Binds under the fixed layout id and casts the result to this class.
        return (com.torvenix.pellanix.appcenter.databinding.ActivityPostCommentBinding)bind(component, view, R.layout.activity_post_comment);
    }
}
