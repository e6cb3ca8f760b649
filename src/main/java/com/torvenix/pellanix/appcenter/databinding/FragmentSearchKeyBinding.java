/*
 * Exposes the views of the search-key layout that code works with. These include flow layouts for
 * search history and discovery, hot and fuzzy result lists, a paging horizontal scroll view, a
 * welfare newbie expiry row, and a nested binding for the included vertical popular section.
 * Callers get an instance through bind or an inflate overload. All of these end in the deprecated
 * Object-component forms, which pass R.layout.fragment_search_key to ViewDataBinding and cast the
 * result. The constructor only stores the supplied views, so every field is fixed once the binding
 * exists.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.ui.view.homepage.view.PageHorizontalScrollView;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchKeyBinding extends ViewDataBinding {

	/**
	 * This field is a binding rather than a view. The included section's root and views are
	 * reached through it, and the subclass forwards invalidation and execution to it.
	 */
	@NonNull
	public final IncludeVerticalPopularBinding includeVerticalPopular;

	@NonNull
	public final FlowLayout flowHistory;

	@NonNull
	public final FlowLayout flowSearchDiscovery;

	@NonNull
	public final RecyclerView fuzzyRv;

	@NonNull
	public final RecyclerView hotRv;

	@NonNull
	public final PageHorizontalScrollView hsvPage;

	@NonNull
	public final AppCompatImageButton ibHistoryMore;

	@NonNull
	public final AppCompatImageView ivWelfareNewbieExpireIcon;

	@NonNull
	public final LinearLayoutCompat linearHot;

	@NonNull
	public final LinearLayoutCompat linearLayout;

	@NonNull
	public final GradationScrollView nestedView;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	@NonNull
	public final RelativeLayout relativeSearchDiscovery;

	@NonNull
	public final RelativeLayout rlSearchHistory;

	@NonNull
	public final RelativeLayout rlWelfareNewbieExpire;

	@NonNull
	public final AppCompatTextView tvHistory;

	@NonNull
	public final AppCompatTextView tvHotSearch;

	@NonNull
	public final AppCompatTextView tvPopularCollection;

	@NonNull
	public final AppCompatTextView tvSearchDiscovery;

	@NonNull
	public final AppCompatTextView tvWelfareNewbieExpireTime;

	/**
	 * The subclass fills this from the view registered under the id view_delete, so the field name
	 * and the layout id differ.
	 */
	@NonNull
	public final AppCompatImageButton viewDeleteButton;

	/**
	 * Both of these fields are typed as plain View, so only View methods are available without a
	 * cast.
	 */
	@NonNull
	public final View viewHotSearch;

	@NonNull
	public final View viewPopularCollection;

	/**
	 * The parameter order must match the order of the casts in the subclass. Swapping two
	 * parameters of the same type, such as flowHistory and flowSearchDiscovery, would still
	 * compile but would store the wrong views.
	 */
	public FragmentSearchKeyBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeVerticalPopularBinding includeVerticalPopular, FlowLayout flowHistory, FlowLayout flowSearchDiscovery, RecyclerView fuzzyRv, RecyclerView hotRv, PageHorizontalScrollView hsvPage, AppCompatImageButton ibHistoryMore, AppCompatImageView ivWelfareNewbieExpireIcon, LinearLayoutCompat linearHot, LinearLayoutCompat linearLayout, GradationScrollView nestedView, SmartRefreshLayout refreshLayout, RelativeLayout relativeSearchDiscovery, RelativeLayout rlSearchHistory, RelativeLayout rlWelfareNewbieExpire, AppCompatTextView tvHistory, AppCompatTextView tvHotSearch, AppCompatTextView tvPopularCollection, AppCompatTextView tvSearchDiscovery, AppCompatTextView tvWelfareNewbieExpireTime, AppCompatImageButton viewDeleteButton, View viewHotSearch, View viewPopularCollection) {
		super(_bindingComponent, _root, _localFieldCount);
		this.includeVerticalPopular = includeVerticalPopular;
		this.flowHistory = flowHistory;
		this.flowSearchDiscovery = flowSearchDiscovery;
		this.fuzzyRv = fuzzyRv;
		this.hotRv = hotRv;
		this.hsvPage = hsvPage;
		this.ibHistoryMore = ibHistoryMore;
		this.ivWelfareNewbieExpireIcon = ivWelfareNewbieExpireIcon;
		this.linearHot = linearHot;
		this.linearLayout = linearLayout;
		this.nestedView = nestedView;
		this.refreshLayout = refreshLayout;
		this.relativeSearchDiscovery = relativeSearchDiscovery;
		this.rlSearchHistory = rlSearchHistory;
		this.rlWelfareNewbieExpire = rlWelfareNewbieExpire;
		this.tvHistory = tvHistory;
		this.tvHotSearch = tvHotSearch;
		this.tvPopularCollection = tvPopularCollection;
		this.tvSearchDiscovery = tvSearchDiscovery;
		this.tvWelfareNewbieExpireTime = tvWelfareNewbieExpireTime;
		this.viewDeleteButton = viewDeleteButton;
		this.viewHotSearch = viewHotSearch;
		this.viewPopularCollection = viewPopularCollection;
	}

	/**
	 * The view must be the root of fragment_search_key, or the cast in the two-argument form
	 * cannot hold.
	 */
	public static FragmentSearchKeyBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static FragmentSearchKeyBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentSearchKeyBinding)bind(component, view, R.layout.fragment_search_key);
	}

	@NonNull
	public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passing a parent lets the root's layout params be resolved against it. attachToRoot true
	 * also adds the root to that parent.
	 */
	@NonNull
	public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (FragmentSearchKeyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_key, root, attachToRoot, component);
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and no attachment, so the caller adds the returned root to a
		// container itself.
		return (FragmentSearchKeyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_key, null, false, component);
	}
}
