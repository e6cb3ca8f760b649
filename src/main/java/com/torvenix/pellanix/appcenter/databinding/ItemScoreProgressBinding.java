/*
 * Declares the progress bar and rating bar of the score item layout, with static entry points that
 * inflate R.layout.item_score_progress or attach to a view already built from it. The constructor
 * only stores the two view references it receives. With no data variable, nothing here writes
 * values to the views. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call the
 * ViewDataBinding inflate or bind helper.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar;

public abstract class ItemScoreProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar commentProgress;
    @NonNull
    public final RatingBar postCommentRating;

    /**
     * The progress bar comes first and the rating bar second, the reverse of the field order.
     */
    public ItemScoreProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar commentProgress, RatingBar postCommentRating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentProgress = commentProgress;
        this.postCommentRating = postCommentRating;
    }

    @NonNull
    public static ItemScoreProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScoreProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<ItemScoreProgressBinding>inflateInternal(inflater, R.layout.item_score_progress, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScoreProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the returned root belongs to no hierarchy.
        return ViewDataBinding.<ItemScoreProgressBinding>inflateInternal(inflater, R.layout.item_score_progress, null, false, component);
    }

    public static ItemScoreProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScoreProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_score_progress.
        return (ItemScoreProgressBinding) ViewDataBinding.bind(component, view, R.layout.item_score_progress);
    }
}
