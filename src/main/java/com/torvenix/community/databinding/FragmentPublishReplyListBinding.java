/*
 * Exposes the reply-list fragment layout's recycler view and refresh layout as final fields.
 * Static factories either inflate that layout or bind an already inflated view to it. Each
 * shortcut factory fills in DataBindingUtil's default component and delegates to the matching
 * variant that takes a component. That variant casts the result of ViewDataBinding's inflate or
 * bind helper to this type.
 */
package com.torvenix.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public abstract class FragmentPublishReplyListBinding extends ViewDataBinding {

	public FragmentPublishReplyListBinding(Object _bindingComponent, View _root, int _localFieldCount
		,androidx.recyclerview.widget.RecyclerView recyclerView
		,com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

 		@NonNull
		public final androidx.recyclerview.widget.RecyclerView recyclerView;
 		@NonNull
		public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

	@NonNull
	public static FragmentPublishReplyListBinding inflateLayout(@NonNull LayoutInflater inflater) {
		// With no parent and no attachment, the inflated root is returned detached, and the caller
		// adds it to a view hierarchy.
		return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentPublishReplyListBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentPublishReplyListBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// When parent is given, it supplies layout parameters to the inflated root, and when
		// attachToParent is true it also receives the root as a child.
		return (FragmentPublishReplyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_publish_reply_list, parent, attachToParent, component);
	}
	@NonNull
	@Deprecated
	public static FragmentPublishReplyListBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (FragmentPublishReplyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_publish_reply_list, null, false, component);
	}

	public static FragmentPublishReplyListBinding bindView(@NonNull View view) {
		return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
		@Deprecated
	public static FragmentPublishReplyListBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
		// Passes the reply-list layout id so the library's mapper builds the binding class
		// registered for that layout around view.
		return (FragmentPublishReplyListBinding)bind(component, view, R.layout.fragment_publish_reply_list);
	}
}
