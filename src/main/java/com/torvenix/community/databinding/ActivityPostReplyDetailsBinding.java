/*
 * Declares the reply-details screen's layout binding, plus static factories to create it. It holds
 * public final references to a frame layout, a coordinator layout, a swipe-refresh layout and two
 * included bindings. Those included bindings have the same head and bottom types that the
 * post-details binding uses. The constructor stores all of them once. inflate and bindView route
 * to deprecated variants that fix the layout to activity_post_reply_details.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public abstract class ActivityPostReplyDetailsBinding extends ViewDataBinding {
    /**
     * This is an included binding, not a view, as is includePostDetailsHead; the views inside each
     * are reached through it.
     */
    @NonNull
    public final IncludeMergePostDetailsBottomBinding includeMergePostDetailsBottom;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final IncludePostDetailsHeadBinding includePostDetailsHead;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout postReplyLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * _localFieldCount tells the parent how many observed fields a subclass tracks; every other
     * argument is stored unchanged and never reassigned.
     */
    public ActivityPostReplyDetailsBinding(Object _bindingComponent, View _root
        , int _localFieldCount, IncludeMergePostDetailsBottomBinding includeMergePostDetailsBottom
        , android.widget.FrameLayout frameLayout, IncludePostDetailsHeadBinding includePostDetailsHead
        , androidx.coordinatorlayout.widget.CoordinatorLayout postReplyLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeMergePostDetailsBottom = includeMergePostDetailsBottom;
        this.frameLayout = frameLayout;
        this.includePostDetailsHead = includePostDetailsHead;
        this.postReplyLayout = postReplyLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * Inflates detached, with no parent, using the default binding component.
     */
    @NonNull
    public static ActivityPostReplyDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only lends layout parameters, and the caller must add the view
     * itself.
     */
    @NonNull
    public static ActivityPostReplyDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateAttachedWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout instead of creating a new tree.
     */
    public static ActivityPostReplyDetailsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Each factory path ends in one of these three methods, which fix the layout id and cast the
     * result to this type.
     */
    @Deprecated @NonNull public static ActivityPostReplyDetailsBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityPostReplyDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_reply_details, null, false, bindingComponent);
    }
    @Deprecated @NonNull public static ActivityPostReplyDetailsBinding inflateAttachedWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPostReplyDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_reply_details, root, attachToRoot, bindingComponent);
    }
    @Deprecated public static ActivityPostReplyDetailsBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityPostReplyDetailsBinding)bind(bindingComponent, view, R.layout.activity_post_reply_details);
    }
}
