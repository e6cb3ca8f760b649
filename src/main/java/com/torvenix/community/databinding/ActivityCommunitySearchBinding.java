/*
 * Declares the search screen's layout binding, plus static factories to create it. It holds public
 * final references to a text field, back and clear buttons, a search label and a frame layout,
 * each filled once by a subclass constructor. Every inflate or bind entry point ends in one of the
 * deprecated methods. Those methods fix the layout to activity_community_search and pass the
 * chosen binding component to the ViewDataBinding helpers.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public abstract class ActivityCommunitySearchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etSearchContent;
    @NonNull
    public final android.widget.FrameLayout flLayout;
    @NonNull
    public final AppCompatImageButton ibSearchBack;
    @NonNull
    public final AppCompatImageButton ibSearchClean;
    @NonNull
    public final AppCompatTextView tvSearch;
    /**
     * _localFieldCount tells the parent class how many observed fields a subclass tracks; the view
     * arguments are stored unchanged and never reassigned.
     */
    public ActivityCommunitySearchBinding(Object _bindingComponent, View _root
        , int _localFieldCount, AppCompatEditText etSearchContent
        , android.widget.FrameLayout flLayout, AppCompatImageButton ibSearchBack
        , AppCompatImageButton ibSearchClean, AppCompatTextView tvSearch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchContent = etSearchContent;
        this.flLayout = flLayout;
        this.ibSearchBack = ibSearchBack;
        this.ibSearchClean = ibSearchClean;
        this.tvSearch = tvSearch;
    }
    /**
     * Inflates without a parent and without attaching, using the default binding component.
     */
    @NonNull
    public static ActivityCommunitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the view
     * to the hierarchy.
     */
    @NonNull
    public static ActivityCommunitySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateAttachedWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated from this layout instead of inflating a new one.
     */
    public static ActivityCommunitySearchBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both inflate paths end in these two methods, which fix the layout id and cast the result to
     * this type.
     */
    @Deprecated @NonNull public static ActivityCommunitySearchBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCommunitySearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_search, null, false, bindingComponent);
    }
    @Deprecated @NonNull public static ActivityCommunitySearchBinding inflateAttachedWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCommunitySearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_community_search, root, attachToRoot, bindingComponent);
    }
    @Deprecated public static ActivityCommunitySearchBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCommunitySearchBinding)bind(bindingComponent, view, R.layout.activity_community_search);
    }
}
