/*
 * Gives code direct access to the refresh layout and list of the single new product layout, plus
 * static helpers to inflate it or bind to a view inflated from it. The shorter bind and inflate
 * overloads add DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * Object-component forms. Those forms call ViewDataBinding with
 * R.layout.fragment_single_new_product and cast the returned binding to this type.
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

public abstract class FragmentSingleNewProductBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	/**
	 * The views come in from a subclass, and the final fields keep these references unchanged
	 * afterwards. _localFieldCount sets how many observed fields the base class tracks.
	 */
	public FragmentSingleNewProductBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

	/**
	 * Works only on the root of fragment_single_new_product, because the two-argument form casts
	 * the base class result to this type.
	 */
	public static FragmentSingleNewProductBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static FragmentSingleNewProductBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentSingleNewProductBinding)bind(component, view, R.layout.fragment_single_new_product);
	}

	@NonNull
	public static FragmentSingleNewProductBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentSingleNewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static FragmentSingleNewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (FragmentSingleNewProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_new_product, root, attachToRoot, component);
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static FragmentSingleNewProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// The root is inflated without a parent and left unattached, so the caller must add it to
		// a container.
		return (FragmentSingleNewProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_new_product, null, false, component);
	}
}
