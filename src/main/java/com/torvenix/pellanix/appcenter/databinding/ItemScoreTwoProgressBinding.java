/*
 * Abstract binding for the item_score_two_progress layout. It exposes the layout's progress bar
 * and rating bar as public final fields that a subclass assigns once through the constructor.
 * Static factories either inflate the layout or attach to a view that is already inflated. The
 * two-argument and three-argument forms fill in DataBindingUtil.getDefaultComponent() and pass it
 * on to the deprecated overloads, which do the work.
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

public abstract class ItemScoreTwoProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar ratingBar;

    public ItemScoreTwoProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ProgressBar progressBar,
                                          com.torvenix.pellanix.basecommons.view.ratingbar.RatingBar ratingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
    }

    @NonNull
    public static ItemScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; root may be null, in which case attachToRoot cannot
        // attach anything.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here, with the item_score_two_progress layout and the given
        // component.
        return ViewDataBinding.<ItemScoreTwoProgressBinding>inflateInternal(inflater, R.layout.item_score_two_progress, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemScoreTwoProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Without a parent there are no layout parameters from a container, and the caller adds
        // the returned root view wherever it is needed.
        return ViewDataBinding.<ItemScoreTwoProgressBinding>inflateInternal(inflater, R.layout.item_score_two_progress, null, false, component);
    }

    public static ItemScoreTwoProgressBinding bind(@NonNull View view) {
        // Reuses the default component; view should be the root of an item_score_two_progress
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScoreTwoProgressBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        // The cast relies on the binding returned for item_score_two_progress being a subclass of
        // this type.
        return (ItemScoreTwoProgressBinding)bind(component, view, R.layout.item_score_two_progress);
    }
}
