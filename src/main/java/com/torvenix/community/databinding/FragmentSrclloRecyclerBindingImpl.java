/*
 * Binds the fragment_srcllo_recycler layout to its views. The root frame layout and the recycler
 * view found by id fill a two-slot array, which the constructor passes to the superclass. One
 * dirty flag records a pending rebind, and no variable or observed field updates any view.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.community.R;

public class FragmentSrclloRecyclerBindingImpl extends FragmentSrclloRecyclerBinding  {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.recycler_view, 1);
	}


	public FragmentSrclloRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public FragmentSrclloRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass order, frame layout then recycler view, which here
		// matches slots 0 and 1.
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[0]
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
			);
		this.frameLayout.setTag(null);
		setRootTag(root);
		// Sets the flags from all ones to 1 and requests a rebind; executeBindings only clears
		// them back to 0.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
