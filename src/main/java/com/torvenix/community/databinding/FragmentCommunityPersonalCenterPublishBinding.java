/*
 * Holds typed references to three text views and a ViewPager2 from
 * R.layout.fragment_community_personal_center_publish. It provides static factories that inflate
 * that layout or attach to a view already inflated from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward, so each call ends in inflateInternal or bind
 * with that layout id. No variable or view model is declared, so the binding only gives access to
 * views.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torvenix.community.R;

public abstract class FragmentCommunityPersonalCenterPublishBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvComment;
    @NonNull
    public final AppCompatTextView tvPost;
    @NonNull
    public final AppCompatTextView tvReply;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the views the subclass located; the parameter order here differs from the slot order
     * in which the subclass reads them.
     */
    public FragmentCommunityPersonalCenterPublishBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView tvComment, AppCompatTextView tvPost,
            AppCompatTextView tvReply, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvComment = tvComment;
        this.tvPost = tvPost;
        this.tvReply = tvReply;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentCommunityPersonalCenterPublishBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityPersonalCenterPublishBinding inflateView(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityPersonalCenterPublishBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts what inflateInternal returns for the publish layout; root and attachToRoot reach
        // the inflater unchanged.
        return (FragmentCommunityPersonalCenterPublishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_personal_center_publish, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityPersonalCenterPublishBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Returns a detached root view that the caller must add to a container itself.
        return (FragmentCommunityPersonalCenterPublishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_personal_center_publish, null, false, bindingComponent);
    }

    public static FragmentCommunityPersonalCenterPublishBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityPersonalCenterPublishBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from the publish layout instead of inflating it
        // again.
        return (FragmentCommunityPersonalCenterPublishBinding)bind(bindingComponent, view, R.layout.fragment_community_personal_center_publish);
    }
}
