/*
 * Builds the binding for the play-online recommend layout: it finds the two views once and stores
 * them in the inherited fields. The layout binds no variables, so a rebind only clears the dirty
 * flag.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class FragmentPlayOnlineRecommendBindingImpl extends FragmentPlayOnlineRecommendBinding  {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// The value 1 is the slot in the bindings array that receives the list, and slot 0 holds
		// the root. This gives the array length of 2 passed to mapBindings below.
		sViewsWithIds.put(R.id.recycler_view, 1);
	}

	public FragmentPlayOnlineRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	public FragmentPlayOnlineRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
			, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
			);
		// The root of this layout is the refresh layout. Its tag, which mapBindings used to find
		// it, is cleared once the reference is stored.
		this.refreshLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x1 marks the whole binding stale. It overwrites the all-ones start value,
				// which the field initializer sets just before this constructor's body calls
				// invalidateAll.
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
