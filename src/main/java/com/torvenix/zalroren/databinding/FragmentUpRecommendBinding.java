/*
 * Holds direct references to the seven views of the fragment_up_recommend layout and offers static
 * factories that create a binding or attach one to views that already exist. Each inflate overload
 * without a component argument forwards to its counterpart with DataBindingUtil's default
 * component, which calls inflateInternal with this layout's id. bind does the same for a view tree
 * that is already inflated. The constructor receives the views already located in the tree, so
 * each final field is assigned exactly once.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.basecommons.view.BmCoordinatorLayout;
import com.torvenix.zalroren.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentUpRecommendBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Banner banner;

    @NonNull
    public final BmCoordinatorLayout coordinator;

    @NonNull
    public final LinearLayoutCompat llUpRecommend;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The views arrive already found in the inflated tree. _localFieldCount tells ViewDataBinding
     * how many observable fields to track, and the implementation in this package passes 0.
     */
    public FragmentUpRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, Banner banner, BmCoordinatorLayout coordinator,
        LinearLayoutCompat llUpRecommend, MagicIndicator magicIndicator,
        CollapsingToolbarLayout toolbarLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.banner = banner;
        this.coordinator = coordinator;
        this.llUpRecommend = llUpRecommend;
        this.magicIndicator = magicIndicator;
        this.toolbarLayout = toolbarLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentUpRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated tree comes back detached and
        // takes no layout parameters from a parent, so the caller must add binding.getRoot() to a
        // container.
        return (FragmentUpRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_up_recommend, null, false, bindingComponent)
            ;
    }

    @NonNull
    public static FragmentUpRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpRecommendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is also added to root, but the returned
        // binding still wraps the layout's own root view rather than the container.
        return (FragmentUpRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_up_recommend, root, attachToRoot, bindingComponent)
            ;
    }

    public static FragmentUpRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpRecommendBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // This is for a view tree inflated elsewhere, and the cast expects that tree to have come
        // from fragment_up_recommend.
        return (FragmentUpRecommendBinding)bind(bindingComponent, view, R.layout.fragment_up_recommend)
            ;
    }
}
