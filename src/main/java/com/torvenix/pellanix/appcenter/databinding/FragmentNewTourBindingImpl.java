/*
 * Builds a FragmentNewTourBinding from an inflated root by mapping three views into an array. Slot
 * 0 is the root LinearLayoutCompat, slot 1 the view with id magic_indicator, and slot 2 the view
 * with id view_pager. The second constructor casts slots 1 and 2 into the superclass fields and
 * keeps slot 0 in rootLayout. A single dirty-flag word, guarded by synchronized(this), tracks
 * pending work. invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNewTourBindingImpl extends FragmentNewTourBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 here must match the bindings[1] and bindings[2] casts below; slot 0 is
        // kept for the root.
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.magic_indicator, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_pager, 2);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentNewTourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array length, one more than the highest slot (2). With sIncludes null, no
        // nested bindings are created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentNewTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange always returns false. The indicator and
        // pager are passed in slot order 1, then 2.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root is not in sViewsWithIds and is found by its binding tag, which is cleared here
        // after use.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so a later bind on it finds the same instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones start value, so hasPendingBindings stays true until
                // executeBindings runs.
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
            // Returns true for every variableId and retains nothing.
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
            // Zeroing the flags ends the pending state that invalidateAll began.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
