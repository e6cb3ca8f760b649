/*
 * Builds the search-key binding: it resolves 24 view slots in one pass, stores them in the
 * inherited fields, and nests the binding of the included vertical popular layout. Invalidation,
 * pending-binding checks, the lifecycle owner and execution are all forwarded to that nested
 * binding. A change it reports through onFieldChange sets a dirty bit in this binding. No
 * variables are bound here, so executeBindings only clears flags and runs the nested binding.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

import app.config5.BR2;

public class FragmentSearchKeyBindingImpl extends FragmentSearchKeyBinding  {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		// The size 24 matches the slot count given to mapBindings. setIncludes records that the
		// view in slot 1, later stored as linearLayout, hosts one include, and that include's
		// binding goes into slot 2.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
		sIncludes.setIncludes(1, 
			new String[] {"include_vertical_popular"},
			new int[] {2},
			new int[] {R.layout.include_vertical_popular});
		// Each id maps to its slot in the bindings array. Slots 0 to 2 are not listed here because
		// the root, the include host and the included binding are located through tags and
		// sIncludes instead.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.refresh_layout, 3);
		sViewsWithIds.put(R.id.nested_view, 4);
		sViewsWithIds.put(R.id.rl_search_history, 5);
		sViewsWithIds.put(R.id.tv_history, 6);
		sViewsWithIds.put(R.id.view_delete, 7);
		sViewsWithIds.put(R.id.flow_history, 8);
		sViewsWithIds.put(R.id.ib_history_more, 9);
		sViewsWithIds.put(R.id.relative_search_discovery, 10);
		sViewsWithIds.put(R.id.tv_search_discovery, 11);
		sViewsWithIds.put(R.id.flow_search_discovery, 12);
		sViewsWithIds.put(R.id.linear_hot, 13);
		sViewsWithIds.put(R.id.tv_hot_search, 14);
		sViewsWithIds.put(R.id.view_hot_search, 15);
		sViewsWithIds.put(R.id.tv_popular_collection, 16);
		sViewsWithIds.put(R.id.view_popular_collection, 17);
		sViewsWithIds.put(R.id.hsv_page, 18);
		sViewsWithIds.put(R.id.hot_rv, 19);
		sViewsWithIds.put(R.id.fuzzy_rv, 20);
		sViewsWithIds.put(R.id.rl_welfare_newbie_expire, 21);
		sViewsWithIds.put(R.id.iv_welfare_newbie_expire_icon, 22);
		sViewsWithIds.put(R.id.tv_welfare_newbie_expire_time, 23);
	}
	@NonNull
	public final android.widget.FrameLayout mboundView0;

	public FragmentSearchKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}
	public FragmentSearchKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves field 0 for the included binding, which onFieldChange
		// handles as case 0.
		super(bindingComponent, root, 1
			, (com.torvenix.pellanix.appcenter.databinding.IncludeVerticalPopularBinding) bindings[2]
			, (com.nex3z.flowlayout.FlowLayout) bindings[8]
			, (com.nex3z.flowlayout.FlowLayout) bindings[12]
			, (androidx.recyclerview.widget.RecyclerView) bindings[20]
			, (androidx.recyclerview.widget.RecyclerView) bindings[19]
			, (com.torvenix.pellanix.appcenter.ui.view.homepage.view.PageHorizontalScrollView) bindings[18]
			, (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[22]
			, (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
			, (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
			, (com.torvenix.pellanix.basecommons.view.GradationScrollView) bindings[4]
			, (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
			, (android.widget.RelativeLayout) bindings[10]
			, (android.widget.RelativeLayout) bindings[5]
			, (android.widget.RelativeLayout) bindings[21]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[14]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[23]
			, (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
			, (android.view.View) bindings[15]
			, (android.view.View) bindings[17]
			);
		// Links the included binding to this one as its containing binding.
		setContainedBinding(this.includeVerticalPopular);
		this.linearLayout.setTag(null);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 marks this binding as fully stale, while bit 0x1 is reserved for changes
				// reported by the included binding. Invalidating the child makes it rebind as
				// well.
				mDirtyFlags = 0x2L;
		}
		includeVerticalPopular.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Even when mDirtyFlags is 0, a pending change in the included binding is reported as
		// pending.
		if (includeVerticalPopular.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The included binding receives the same lifecycle owner as this one.
		includeVerticalPopular.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeVerticalPopular((com.torvenix.pellanix.appcenter.databinding.IncludeVerticalPopularBinding) object, fieldId);
		}
		return false;
	}
	public final boolean onChangeVerticalPopular(com.torvenix.pellanix.appcenter.databinding.IncludeVerticalPopularBinding VerticalPopular, int fieldId) {
		// Only BR2.allFields dirties this binding: it sets bit 0x1 and returns true. Any other
		// fieldId returns false and leaves the flags unchanged.
		if (fieldId == BR2.allFields) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
		// Flags are cleared first, then executeBindingsOn runs any pending work in the included
		// binding.
		executeBindingsOn(includeVerticalPopular);
	}
	// dirty flag
	public  long mDirtyFlags = 0xffffffffffffffffL;
}
