/*
 * Maps the center activity layout's four id-tagged views into the binding. The static table fixes
 * each id's slot, mapBindings fills a five-slot array with the root at 0, and the constructor
 * casts each slot into the order the superclass expects. No variables or observed fields exist, so
 * the dirty flag only marks that a first pass is due, and executeBindings clears it.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCenteractivityBindingImpl extends ActivityCenteractivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 4 in this order, and slot 0 is the root, which is why the constructor
        // asks mapBindings for 5 slots.
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.id_bab_activity_actionBar, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.linear_coupon, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityCenteractivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCenteractivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass parameter order rather than slot order: slot 1 is the action
        // bar, 3 the coupon row, 4 the recycler and 2 the refresh layout. A mismatch would cast
        // the wrong view and fail with ClassCastException.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag mapBindings relied on is cleared before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit in use, and any nonzero value makes hasPendingBindings
                // true.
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
        // Returns true for any id even though the layout has no variables to store.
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
