/*
 * Turns an inflated root view into a FragmentNewGamePublishBinding in two steps: the first
 * constructor has mapBindings collect six views into an array, and the second casts each slot to
 * the type the superclass constructor expects. Slots 2 to 5 come from the view ids in
 * sViewsWithIds, while slot 0 is the root ConstraintLayout and slot 1 the StickyHeadContainer. The
 * only state is one dirty-flag word, guarded by synchronized(this). invalidateAll sets it and asks
 * for a rebind, hasPendingBindings reads it, and executeBindings clears it; no variables or
 * observable fields are involved.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNewGamePublishBindingImpl extends FragmentNewGamePublishBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. For example, the view with id
        // loading lands in slot 4, which the second constructor casts to FrameLayout, so a slot
        // number here must match the index used in that cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.includeHeader, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.loading, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.recycler_view, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentNewGamePublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length and must be larger than the highest slot used (5). sIncludes
        // is null, so the view with id includeHeader is bound as a plain View rather than as a
        // nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentNewGamePublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slots 2, 4, 5, 3, 1.
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.torvenix.pellanix.basecommons.weight.sticky.StickyHeadContainer) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 and 1 are not in sViewsWithIds, so mapBindings finds them by their binding tags;
        // the tags are cleared once the views are held.
        this.rootLayout.setTag(null);
        this.stickyHeadContainer.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on the same view can find
        // it. invalidateAll comes last so the first frame runs executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so that scheduling the rebind does not hold this object's
        // monitor.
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
            // Stores nothing and returns true for every variableId.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The layout has no bound expressions, so only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
