/*
 * Declares the progress bar and rating bar of the five-score item layout, plus static entry points
 * that inflate R.layout.item_score_five_progress or attach to an existing view from it. The
 * constructor only stores the two view references it receives. The layout has no data variable, so
 * nothing here sets values on the views. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls the ViewDataBinding
 * inflate or bind helper.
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

public abstract class ItemScoreFiveProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar commentProgress;
    @NonNull
    public final RatingBar postCommentRating;

    /**
     * The progress bar comes before the rating bar, unlike the field order; subclasses must pass
     * them in this order.
     */
    public ItemScoreFiveProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar commentProgress, RatingBar postCommentRating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentProgress = commentProgress;
        this.postCommentRating = postCommentRating;
    }

    @NonNull
    public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<ItemScoreFiveProgressBinding>inflateInternal(inflater, R.layout.item_score_five_progress, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the returned root is not attached to any hierarchy.
        return ViewDataBinding.<ItemScoreFiveProgressBinding>inflateInternal(inflater, R.layout.item_score_five_progress, null, false, component);
    }

    public static ItemScoreFiveProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScoreFiveProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_score_five_progress.
        return (ItemScoreFiveProgressBinding) ViewDataBinding.bind(component, view, R.layout.item_score_five_progress);
    }
}
