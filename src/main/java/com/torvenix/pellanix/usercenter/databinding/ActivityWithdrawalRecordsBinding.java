/*
 * Declares the binding type for the withdrawal records layout. It keeps final references to the
 * action bar, the record list, its pull-to-refresh container and a summary text view. Static
 * factories either bind to a view already inflated from R.layout.activity_withdrawal_records or
 * inflate that layout. The plain variants fill in the default component and forward to the
 * deprecated ones that take it as an Object.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWithdrawalRecordsBinding extends ViewDataBinding {

	@NonNull
	public final SyvimexActionBar actionBar;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	/**
	 * The only view here outside the list and its refresh container, shown alongside them.
	 */
	@NonNull
	public final AppCompatTextView summaryText;


	/**
	 * The subclass supplies the four views already cast. The local field count tells
	 * ViewDataBinding how many observable fields to track.
	 */
	public ActivityWithdrawalRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
			, SyvimexActionBar actionBar
			, RecyclerView recyclerView
			, SmartRefreshLayout refreshLayout
			, AppCompatTextView summaryText
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionBar = actionBar;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
		this.summaryText = summaryText;
	}
	/**
	 * Binds to a view tree already inflated from this layout, with the default component.
	 */
	public static ActivityWithdrawalRecordsBinding bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
	// component is a DataBindingComponent passed as Object
	@Deprecated
	public static ActivityWithdrawalRecordsBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
		// The binding found for this layout id is cast to this type.
		return (ActivityWithdrawalRecordsBinding)bind(component, view, R.layout.activity_withdrawal_records);
	}
	@NonNull
	public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityWithdrawalRecordsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent controls whether the root is added to parent. A null parent attaches
		// nothing.
		return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static ActivityWithdrawalRecordsBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		return (ActivityWithdrawalRecordsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_records, parent, attachToParent, component);
	}
	@Deprecated
	@NonNull
	public static ActivityWithdrawalRecordsBinding inflateWithComponent( @NonNull LayoutInflater inflater
			, @Nullable Object component) {
		// Uses no parent and false, so the returned root is detached until the caller places it.
		return (ActivityWithdrawalRecordsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal_records
				, null, false, component);
	}

}
