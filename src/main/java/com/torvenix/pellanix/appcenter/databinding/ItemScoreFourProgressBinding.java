/*
 * Declares the progress bar and rating bar of the four-score item layout, plus static entry points
 * that inflate R.layout.item_score_four_progress or attach to a view already made from it. The
 * constructor only keeps the two view references it receives. No data variable exists, so no
 * values flow into the views from here. Overloads without a component argument pass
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

public abstract class ItemScoreFourProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar commentProgress;
    @NonNull
    public final RatingBar postCommentRating;

    /**
     * The progress bar precedes the rating bar here, the reverse of the field order; subclasses
     * must match it.
     */
    public ItemScoreFourProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar commentProgress, RatingBar postCommentRating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentProgress = commentProgress;
        this.postCommentRating = postCommentRating;
    }

    @NonNull
    public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view joins root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<ItemScoreFourProgressBinding>inflateInternal(inflater, R.layout.item_score_four_progress, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScoreFourProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the returned root sits in no hierarchy.
        return ViewDataBinding.<ItemScoreFourProgressBinding>inflateInternal(inflater, R.layout.item_score_four_progress, null, false, component);
    }

    public static ItemScoreFourProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScoreFourProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_score_four_progress.
        return (ItemScoreFourProgressBinding) ViewDataBinding.bind(component, view, R.layout.item_score_four_progress);
    }
}
