/*
 * Binds the keyboard-hide layout to its views. sViewsWithIds gives twenty ids their slot numbers,
 * and mapBindings fills a 21-slot array with those views plus the root linear layout in slot 0.
 * The constructor passes all 21 views to the superclass. One dirty flag records a pending rebind;
 * setVariable accepts any id without storing it, and no field is observed.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.community.R;

public class IncludeKeyboardHideLayoutBindingImpl extends IncludeKeyboardHideLayoutBinding  {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Each entry takes three consecutive slots as layout, icon, then text, starting at 2 for
		// emoji and ending with linker at 17 to 19; hide_liner_click takes slot 1 and publish
		// takes slot 20.
		sViewsWithIds.put(R.id.hide_liner_click, 1);
		sViewsWithIds.put(R.id.post_emoji_layout, 2);
		sViewsWithIds.put(R.id.hide_post_emoji, 3);
		sViewsWithIds.put(R.id.post_emoji_text, 4);
		sViewsWithIds.put(R.id.hide_post_img_layout, 5);
		sViewsWithIds.put(R.id.hide_post_img, 6);
		sViewsWithIds.put(R.id.post_img_text, 7);
		sViewsWithIds.put(R.id.hide_post_video_layout, 8);
		sViewsWithIds.put(R.id.hide_post_video, 9);
		sViewsWithIds.put(R.id.post_video_text, 10);
		sViewsWithIds.put(R.id.hide_post_app_layout, 11);
		sViewsWithIds.put(R.id.hide_post_app, 12);
		sViewsWithIds.put(R.id.post_app_text, 13);
		sViewsWithIds.put(R.id.hide_post_post_layout, 14);
		sViewsWithIds.put(R.id.hide_post_post, 15);
		sViewsWithIds.put(R.id.post_post_text, 16);
		sViewsWithIds.put(R.id.hide_post_linker_layout, 17);
		sViewsWithIds.put(R.id.hide_post_linker, 18);
		sViewsWithIds.put(R.id.post_linker_text, 19);
		sViewsWithIds.put(R.id.publish, 20);
	}

	public IncludeKeyboardHideLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 21 covers slot 0 for the root plus the twenty mapped ids, the highest being publish at
		// 20.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
	}

	public IncludeKeyboardHideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass's alphabetical order, not slot order: hidePostApp, the
		// third argument, reads bindings[12] because R.id.hide_post_app maps to 12, and
		// hidePostAppLayout reads bindings[11].
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[0]
			, (com.torvenix.community.widget.CommunitySendPostItemLinerLayout) bindings[1]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[12]
			, (android.widget.LinearLayout) bindings[11]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[6]
			, (android.widget.LinearLayout) bindings[5]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[18]
			, (android.widget.LinearLayout) bindings[17]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[15]
			, (android.widget.LinearLayout) bindings[14]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[9]
			, (android.widget.LinearLayout) bindings[8]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
			, (android.widget.LinearLayout) bindings[2]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[19]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
			, (android.widget.TextView) bindings[20]
			);
		// Clears the root's lookup tag, then setRootTag stores this binding on the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Lowers the flags from all ones to 1; hasPendingBindings stays true until executeBindings
		// clears them.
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
		// Only clears the flag and writes no view property, so a rebind leaves every view as
		// inflated.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
}
