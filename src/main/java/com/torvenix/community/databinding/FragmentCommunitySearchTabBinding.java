/*
 * Holds typed references to the MagicIndicator and the ViewPager of
 * R.layout.fragment_community_search_tab. It provides static factories that inflate that layout or
 * attach to a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward, so each path ends in inflateInternal or bind
 * with this layout id.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCommunitySearchTabBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the two views supplied by the subclass; no variable is declared, so the binding only
     * exposes views.
     */
    public FragmentCommunitySearchTabBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MagicIndicator magicIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentCommunitySearchTabBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default component filled in.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCommunitySearchTabBinding inflateView(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which inflates with no parent and attachToRoot
        // false.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCommunitySearchTabBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts what inflateInternal returns for the search tab layout; root and attachToRoot
        // reach the inflater unchanged.
        return (FragmentCommunitySearchTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_search_tab, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentCommunitySearchTabBinding inflateView(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Returns a detached root view that the caller must add to a container itself.
        return (FragmentCommunitySearchTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_search_tab, null, false, bindingComponent);
    }

    public static FragmentCommunitySearchTabBinding bindView(@NonNull View view) {
        // Uses the default component and forwards to the two-argument bindView.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommunitySearchTabBinding bindView(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from the search tab layout instead of inflating it
        // again.
        return (FragmentCommunitySearchTabBinding)bind(bindingComponent, view, R.layout.fragment_community_search_tab);
    }
}
