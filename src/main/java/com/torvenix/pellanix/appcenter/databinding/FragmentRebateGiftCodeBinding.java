/*
 * Gives code direct access to the refresh layout and list of the rebate gift code screen, along
 * with static helpers that inflate that layout or bind to an existing view of it. The one- and
 * three-argument overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * Object-component forms. Those forms call ViewDataBinding with R.layout.fragment_rebate_gift_code
 * and cast the returned binding to this type.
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

public abstract class FragmentRebateGiftCodeBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	/**
	 * Subclasses pass the views in already resolved, and the final fields keep them fixed
	 * afterwards. The base class uses _localFieldCount to size its table of observed fields.
	 */
	public FragmentRebateGiftCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

	/**
	 * The view passed in must be the root of fragment_rebate_gift_code, since the result is cast
	 * to this binding type.
	 */
	public static FragmentRebateGiftCodeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static FragmentRebateGiftCodeBinding bind(@NonNull View view, @Nullable Object component) {
		return (FragmentRebateGiftCodeBinding)bind(component, view, R.layout.fragment_rebate_gift_code);
	}

	@NonNull
	public static FragmentRebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentRebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static FragmentRebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (FragmentRebateGiftCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rebate_gift_code, root, attachToRoot, component);
	}

	/**
	 * Receives the DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static FragmentRebateGiftCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// The inflated root gets no parent and is not attached, so the caller is responsible for
		// placing it in the view hierarchy.
		return (FragmentRebateGiftCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rebate_gift_code, null, false, component);
	}
}
