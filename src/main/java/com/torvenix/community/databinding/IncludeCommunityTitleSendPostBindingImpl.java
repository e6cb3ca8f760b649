/*
 * Binds the send-post title layout to its views. Five views found by id and the root frame layout
 * fill a six-slot array; the five go to the superclass, while the root stays in mboundView0 here.
 * A single dirty bit marks a pending rebind, and setVariable accepts any id and stores nothing.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.community.R;

public class IncludeCommunityTitleSendPostBindingImpl extends IncludeCommunityTitleSendPostBinding  {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.title_back, 1);
		sViewsWithIds.put(R.id.title_name, 2);
		sViewsWithIds.put(R.id.title_draft_box, 3);
		sViewsWithIds.put(R.id.title_draft_box_tips, 4);
		sViewsWithIds.put(R.id.title_publish, 5);
	}

	// views
	@NonNull
	public final android.widget.FrameLayout mboundView0;

	public IncludeCommunityTitleSendPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public IncludeCommunityTitleSendPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot numbers differ from argument order: titleName is the fourth argument but reads
		// bindings[2], because sViewsWithIds puts R.id.title_name at 2.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			);
		// The root sits in slot 0 and is kept as mboundView0; its tag is cleared before setRootTag
		// stores this binding on root.
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Lowers the flags from all ones to 1, so hasPendingBindings returns true until
		// executeBindings runs.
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
