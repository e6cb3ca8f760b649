/*
 * Holds thirteen views of the fragment_up_search_key layout: two FlowLayouts, two RecyclerViews,
 * two image buttons, three text views, two RelativeLayouts, a LinearLayoutCompat and the
 * SmartRefreshLayout. It also offers static factories that inflate the layout or wrap an existing
 * view tree. The short overloads forward to DataBindingUtil's default component and end in
 * inflateInternal or ViewDataBinding.bind with this layout's id. All fields are final and set once
 * by the constructor.
 */
package com.torvenix.zalroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.zalroren.R;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentUpSearchKeyBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayout historyFlow;

    @NonNull
    public final FlowLayout searchDiscoveryFlow;

    /**
     * This list is kept apart from resourcesRecycler because the two come from different ids,
     * fuzzy_rv and recycle_view.
     */
    @NonNull
    public final RecyclerView fuzzyRecycler;

    @NonNull
    public final AppCompatImageButton moreHistoryButton;

    @NonNull
    public final LinearLayoutCompat searchResourcesLayout;

    @NonNull
    public final RecyclerView resourcesRecycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout searchDiscoveryLayout;

    @NonNull
    public final RelativeLayout historyLayout;

    @NonNull
    public final AppCompatTextView historyTitle;

    @NonNull
    public final AppCompatTextView searchDiscoveryTitle;

    @NonNull
    public final AppCompatTextView searchResourcesTitle;

    @NonNull
    public final AppCompatImageButton deleteButton;

    /**
     * The parameter order does not follow position in the layout, because the subclass pairs each
     * view with a slot by id. historyFlow receives slot 5 and deleteButton slot 4, so adding a
     * view means changing this signature and that call together.
     */
    public FragmentUpSearchKeyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FlowLayout historyFlow, FlowLayout searchDiscoveryFlow,
        RecyclerView fuzzyRecycler, AppCompatImageButton moreHistoryButton,
        LinearLayoutCompat searchResourcesLayout, RecyclerView resourcesRecycler,
        SmartRefreshLayout refreshLayout, RelativeLayout searchDiscoveryLayout,
        RelativeLayout historyLayout, AppCompatTextView historyTitle,
        AppCompatTextView searchDiscoveryTitle, AppCompatTextView searchResourcesTitle,
        AppCompatImageButton deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyFlow = historyFlow;
        this.searchDiscoveryFlow = searchDiscoveryFlow;
        this.fuzzyRecycler = fuzzyRecycler;
        this.moreHistoryButton = moreHistoryButton;
        this.searchResourcesLayout = searchResourcesLayout;
        this.resourcesRecycler = resourcesRecycler;
        this.refreshLayout = refreshLayout;
        this.searchDiscoveryLayout = searchDiscoveryLayout;
        this.historyLayout = historyLayout;
        this.historyTitle = historyTitle;
        this.searchDiscoveryTitle = searchDiscoveryTitle;
        this.searchResourcesTitle = searchResourcesTitle;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public static FragmentUpSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // This returns a detached tree that takes no layout parameters from a parent, and the
        // caller adds getRoot() to a container.
        return (FragmentUpSearchKeyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_up_search_key, null, false, bindingComponent)
            ;
    }

    @NonNull
    public static FragmentUpSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // When attachToRoot is true, the tree is also added to root, but the binding still wraps
        // the layout's own root.
        return (FragmentUpSearchKeyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_up_search_key, root, attachToRoot, bindingComponent)
            ;
    }

    public static FragmentUpSearchKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpSearchKeyBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast expects the view tree to have been inflated from fragment_up_search_key.
        return (FragmentUpSearchKeyBinding)bind(bindingComponent, view, R.layout.fragment_up_search_key)
            ;
    }
}
