/*
 * Gives code direct access to the refresh container and list of the play-online recommend layout,
 * and offers static ways to inflate that layout or attach to a view already inflated from it.
 * Every bind and inflate overload ends in the deprecated forms that take the component as Object.
 * Those forms pass R.layout.fragment_play_online_recommend to ViewDataBinding and cast the result
 * to this type. The shorter overloads only add DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPlayOnlineRecommendBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	/**
	 * Only a subclass supplies the two views. Both fields are final, so the references stay fixed
	 * for the life of the binding. _localFieldCount tells the base class how many observed fields
	 * to track.
	 */
	public FragmentPlayOnlineRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

	/**
	 * The view must be the root of fragment_play_online_recommend, because the two-argument form
	 * casts whatever binding the base class returns for that layout.
	 */
	public static FragmentPlayOnlineRecommendBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static FragmentPlayOnlineRecommendBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentPlayOnlineRecommendBinding)bind(component, view, R.layout.fragment_play_online_recommend);
	}

	@NonNull
	public static FragmentPlayOnlineRecommendBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPlayOnlineRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static FragmentPlayOnlineRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (FragmentPlayOnlineRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_online_recommend, root, attachToRoot, component);
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static FragmentPlayOnlineRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and attachToRoot false, the returned root is not added to any
		// container, so the caller must add it.
		return (FragmentPlayOnlineRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_play_online_recommend, null, false, component);
	}
}
