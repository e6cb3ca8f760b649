/*
 * Builds the binding for the rebate gift code layout. Its root LinearLayout is kept in
 * mboundView0, separate from the inherited refresh layout and list. No variables are bound, so
 * rebinding only resets the dirty flag.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class FragmentRebateGiftCodeBindingImpl extends FragmentRebateGiftCodeBinding  {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// The refresh layout and the list fill slots 1 and 2 of the bindings array, and slot 0 is
		// the root. That is why mapBindings is given a length of 3.
		sViewsWithIds.put(R.id.refresh_layout, 1);
		sViewsWithIds.put(R.id.recycler_view, 2);
	}
	@NonNull
	public final android.widget.LinearLayout mboundView0;

	public FragmentRebateGiftCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	public FragmentRebateGiftCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removes the tag that mapBindings relied on to locate the root, now that the LinearLayout
		// is held directly.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Setting mDirtyFlags to 0x1 replaces its all-ones start value, and requestRebind
				// asks the base class to schedule executeBindings, which sets it back to 0.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
}
