/*
 * Holds typed references to thirteen views of R.layout.fragment_community_personal_center_resource
 * and provides static factories that inflate that layout or attach to an existing view. The views
 * are a SmartRefreshLayout, a NestedScrollView, a ConstraintLayout, seven text views, an edit
 * text, an image button and a RecyclerView. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. Each path
 * therefore ends in inflateInternal or bind with this one layout id. No variable is declared, so
 * callers read and change these views directly.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentCommunityPersonalCenterResourceBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton ibSearchClean;
    @NonNull
    public final ConstraintLayout linearReward;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView tvCheck;
    @NonNull
    public final AppCompatTextView tvCumulativeReward;
    @NonNull
    public final AppCompatTextView tvCumulativeRewardNum;
    @NonNull
    public final AppCompatTextView tvResourceTip;
    @NonNull
    public final AppCompatTextView tvToBeSettled;
    @NonNull
    public final AppCompatTextView tvToBeSettledNum;
    @NonNull
    public final AppCompatTextView webdiskConfigSearch;
    @NonNull
    public final AppCompatEditText webdiskSearch;

    /**
     * Stores each view in its final field as received. The shown subclass supplies them from its
     * bindings array, with refreshLayout taken from slot 0 because it is the layout's root.
     */
    public FragmentCommunityPersonalCenterResourceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton ibSearchClean,
            ConstraintLayout linearReward, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, NestedScrollView scrollView,
            AppCompatTextView tvCheck, AppCompatTextView tvCumulativeReward,
            AppCompatTextView tvCumulativeRewardNum, AppCompatTextView tvResourceTip,
            AppCompatTextView tvToBeSettled, AppCompatTextView tvToBeSettledNum,
            AppCompatTextView webdiskConfigSearch, AppCompatEditText webdiskSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibSearchClean = ibSearchClean;
        this.linearReward = linearReward;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.tvCheck = tvCheck;
        this.tvCumulativeReward = tvCumulativeReward;
        this.tvCumulativeRewardNum = tvCumulativeRewardNum;
        this.tvResourceTip = tvResourceTip;
        this.tvToBeSettled = tvToBeSettled;
        this.tvToBeSettledNum = tvToBeSettledNum;
        this.webdiskConfigSearch = webdiskConfigSearch;
        this.webdiskSearch = webdiskSearch;
    }

    @NonNull
    public static FragmentCommunityPersonalCenterResourceBinding inflateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default binding component filled in.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunityPersonalCenterResourceBinding inflateView(
            @NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the layout is inflated without a parent and
        // not attached.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityPersonalCenterResourceBinding inflateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding registered for this layout id;
        // root and attachToRoot reach the inflater unchanged.
        return (FragmentCommunityPersonalCenterResourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_personal_center_resource, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCommunityPersonalCenterResourceBinding inflateView(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container itself.
        return (FragmentCommunityPersonalCenterResourceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_personal_center_resource, null, false, bindingComponent);
    }

    public static FragmentCommunityPersonalCenterResourceBinding bindView(@NonNull View view) {
        // Uses the default component and forwards to the two-argument bindView.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunityPersonalCenterResourceBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from the resource layout through
        // ViewDataBinding.bind, instead of inflating again.
        return (FragmentCommunityPersonalCenterResourceBinding)bind(bindingComponent, view, R.layout.fragment_community_personal_center_resource);
    }
}
