/*
 * Exposes the fragment_srcllo_recycler layout as a frame layout and a recycler view, and offers
 * static factories that inflate that layout or bind an existing view to it. The shortcut factories
 * supply DataBindingUtil's default component and delegate to the forms that take a component,
 * which cast the library helper's result to this type.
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

public abstract class FragmentSrclloRecyclerBinding extends ViewDataBinding {

	public FragmentSrclloRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
		,android.widget.FrameLayout frameLayout
		,androidx.recyclerview.widget.RecyclerView recyclerView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.frameLayout = frameLayout;
		this.recyclerView = recyclerView;
	}

 		@NonNull
		public final android.widget.FrameLayout frameLayout;
 		@NonNull
		public final androidx.recyclerview.widget.RecyclerView recyclerView;

	@NonNull
	public static FragmentSrclloRecyclerBinding inflateLayout(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the root is returned detached and has no layout parameters
		// from a container.
		return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSrclloRecyclerBinding inflateLayoutWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflateLayoutWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentSrclloRecyclerBinding inflateLayoutWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// When attachToParent is true, the new root is added to parent; either way, parent, if
		// given, supplies the root's layout parameters.
		return (FragmentSrclloRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_srcllo_recycler, parent, attachToParent, component);
	}
	@NonNull
	@Deprecated
	public static FragmentSrclloRecyclerBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (FragmentSrclloRecyclerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_srcllo_recycler, null, false, component);
	}

	public static FragmentSrclloRecyclerBinding bindView(@NonNull View view) {
		return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
	}
		@Deprecated
	public static FragmentSrclloRecyclerBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
		// The layout id lets the library's mapper choose the binding class for this layout and
		// build it around view.
		return (FragmentSrclloRecyclerBinding)bind(component, view, R.layout.fragment_srcllo_recycler);
	}
}
