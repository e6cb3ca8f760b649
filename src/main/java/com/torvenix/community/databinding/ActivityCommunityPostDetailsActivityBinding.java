/*
 * Holds references to the post details screen: a CoordinatorLayout, a SwipeRefreshLayout, two
 * FrameLayout containers, and two nested binding objects for the head and bottom parts. inflate
 * creates the tree from R.layout.activity_community_post_details_activity, and bind attaches to an
 * existing root. Both paths run through the data binding library, which constructs the concrete
 * subclass and supplies each reference in constructor order.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvenix.community.R;

public abstract class ActivityCommunityPostDetailsActivityBinding extends ViewDataBinding {
    /**
     * includeBottom and includeHead hold binding objects rather than views, so the widgets inside
     * them are reached through those objects' own fields.
     */
    @NonNull
    public final IncludeMergePostDetailsBottomBinding includeBottom;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final IncludePostDetailsHeadBinding includeHead;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout frameOverlay;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Arguments follow field order. frameContainer and frameOverlay are both FrameLayout, so
     * swapping them compiles but binds the wrong container.
     */
    public ActivityCommunityPostDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
                                                         , IncludeMergePostDetailsBottomBinding includeBottom, FrameLayout frameContainer
                                                         , IncludePostDetailsHeadBinding includeHead, CoordinatorLayout coordinatorLayout
                                                         , FrameLayout frameOverlay, SwipeRefreshLayout swipeRefresh) {
        // _localFieldCount tells the base class how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBottom = includeBottom;
        this.frameContainer = frameContainer;
        this.includeHead = includeHead;
        this.coordinatorLayout = coordinatorLayout;
        this.frameOverlay = frameOverlay;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static ActivityCommunityPostDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and returns a tree with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout parameters, and attachToRoot true also adds the tree to it;
     * a null root attaches nothing.
     */
    @NonNull
    public static ActivityCommunityPostDetailsActivityBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityPostDetailsActivityBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // inflateInternal inflates the fixed layout id, and the cast narrows the mapped binding to
        // this type.
        return (ActivityCommunityPostDetailsActivityBinding)inflateInternal(inflater, R.layout.activity_community_post_details_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityCommunityPostDetailsActivityBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (ActivityCommunityPostDetailsActivityBinding)inflateInternal(inflater, R.layout.activity_community_post_details_activity, null, false, component);
    }

    public static ActivityCommunityPostDetailsActivityBinding bind(@NonNull View view) {
        // view must be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommunityPostDetailsActivityBinding bind(@NonNull View view
            , @Nullable Object component) {
        // Reuses a binding already recorded on view, otherwise creates one for the layout id.
        return (ActivityCommunityPostDetailsActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_community_post_details_activity);
    }
}
