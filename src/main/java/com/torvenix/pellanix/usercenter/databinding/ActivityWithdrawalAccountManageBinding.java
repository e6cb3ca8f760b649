/*
 * Declares the binding type for the withdrawal account management layout. It keeps final
 * references to the action bar, the list and its pull-to-refresh container. Static factories
 * either attach to a view already inflated from R.layout.activity_withdrawal_account_manage or
 * inflate that layout. The non-deprecated factories fill in the default binding component and
 * forward to the deprecated ones, which take it as an Object.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWithdrawalAccountManageBinding extends ViewDataBinding {

	@NonNull
	public final SyvimexActionBar actionBar;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SmartRefreshLayout refreshLayout;


	/**
	 * The subclass supplies each view already cast to its type. The local field count goes
	 * straight to ViewDataBinding and tells it how many observable fields to track.
	 */
	public ActivityWithdrawalAccountManageBinding(Object _bindingComponent, View _root, int _localFieldCount
			, SyvimexActionBar actionBar
			, RecyclerView recyclerView
			, SmartRefreshLayout refreshLayout
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionBar = actionBar;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}
	/**
	 * Works from a view tree that was already inflated, rather than inflating a new one.
	 */
	public static ActivityWithdrawalAccountManageBinding bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
	// component is a DataBindingComponent passed as Object
	@Deprecated
	public static ActivityWithdrawalAccountManageBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
		// Looks up the binding for this layout id on the given view, and the result is cast to
		// this binding type.
		return (ActivityWithdrawalAccountManageBinding)bind(component, view, R.layout.activity_withdrawal_account_manage);
	}
	@NonNull
	public static ActivityWithdrawalAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityWithdrawalAccountManageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ActivityWithdrawalAccountManageBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return (ActivityWithdrawalAccountManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_account_manage, parent, attachToParent, component);
	}
	@Deprecated
	@NonNull
	public static ActivityWithdrawalAccountManageBinding inflateWithComponent( @NonNull LayoutInflater inflater
			, @Nullable Object component) {
		// Passes no parent and false, so the root comes back detached and the caller must place it
		// in a view hierarchy.
		return (ActivityWithdrawalAccountManageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_account_manage
				, null, false, component);
	}

}
