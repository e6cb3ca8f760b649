/*
 * Declares the typed binding for the post search key screen. It exposes nine views: a refresh
 * layout, two RelativeLayout sections, each with a title text and a FlowLayout, and two image
 * buttons. Its entry points either inflate fragment_post_search_key or bind an existing tree. Each
 * call without a component forwards DataBindingUtil's default component to a WithComponent
 * variant, which passes the fixed layout id to the base class. The views are final fields set once
 * from the constructor.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPostSearchKeyBinding extends ViewDataBinding {

    /**
     * FlowLayout that holds the history entries; it sits next to the history title and the delete
     * button.
     */
    @NonNull
    public final FlowLayout historyFlow;
    /**
     * FlowLayout for the hot search terms.
     */
    @NonNull
    public final FlowLayout hotSearchTermFlow;
    /**
     * Image button shown beside the history flow.
     */
    @NonNull
    public final AppCompatImageButton historyMoreButton;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Container of the hot search term title and flow.
     */
    @NonNull
    public final RelativeLayout hotSearchTermLayout;
    /**
     * Container of the history title, delete button, flow and more button.
     */
    @NonNull
    public final RelativeLayout searchHistoryLayout;
    @NonNull
    public final AppCompatTextView historyText;
    @NonNull
    public final AppCompatTextView hotSearchTermText;
    /**
     * Image button that sits in the history section.
     */
    @NonNull
    public final AppCompatImageButton deleteButton;

    /**
     * A subclass must pass the nine views in exactly this order, which differs from their order in
     * the layout. For example, deleteButton is last here but is the fourth id in the subclass
     * table.
     */
    public FragmentPostSearchKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayout historyFlow
        , FlowLayout hotSearchTermFlow
        , AppCompatImageButton historyMoreButton
        , SmartRefreshLayout refreshLayout
        , RelativeLayout hotSearchTermLayout
        , RelativeLayout searchHistoryLayout
        , AppCompatTextView historyText
        , AppCompatTextView hotSearchTermText
        , AppCompatImageButton deleteButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyFlow = historyFlow;
        this.hotSearchTermFlow = hotSearchTermFlow;
        this.historyMoreButton = historyMoreButton;
        this.refreshLayout = refreshLayout;
        this.hotSearchTermLayout = hotSearchTermLayout;
        this.searchHistoryLayout = searchHistoryLayout;
        this.historyText = historyText;
        this.hotSearchTermText = hotSearchTermText;
        this.deleteButton = deleteButton;
    }
    /**
     * Inflates the layout with the default component and no parent.
     */
    @NonNull
    public static FragmentPostSearchKeyBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the default component, using the given parent and attach choice.
     */
    @NonNull
    public static FragmentPostSearchKeyBinding inflateLayoutAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostSearchKeyBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Forwards to inflateInternal with a null parent and attachToRoot false.
        return inflateInternal(inflater, R.layout.fragment_post_search_key, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentPostSearchKeyBinding inflateLayoutAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards root and attachToRoot unchanged, along with the fixed layout id.
        return inflateInternal(inflater, R.layout.fragment_post_search_key, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated fragment_post_search_key tree, using the default component.
     */
    public static FragmentPostSearchKeyBinding bindLayout(@NonNull View view) {
        return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostSearchKeyBinding bindLayoutWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds through the base class with the fixed layout id and casts the result to this
        // binding's type.
        return (FragmentPostSearchKeyBinding)bind(component, view, R.layout.fragment_post_search_key);
    }

}
