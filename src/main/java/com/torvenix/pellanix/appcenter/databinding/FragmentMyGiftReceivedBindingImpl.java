/*
 * Connects the received-gifts layout to its binding fields with a two-slot array from mapBindings:
 * slot 0 is the root SmartRefreshLayout and slot 1 is recycler_view. No variable is bound, so the
 * rebind cycle only sets, tests and clears one dirty flag under the instance lock.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class FragmentMyGiftReceivedBindingImpl extends FragmentMyGiftReceivedBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout is the root and always takes slot 0, so only the RecyclerView is
        // listed.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public FragmentMyGiftReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 holds the root at slot 0 and recycler_view at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentMyGiftReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the RecyclerView before the SmartRefreshLayout, hence slot 1 and
        // then slot 0.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the plain marker tag on the root refresh layout, which mapBindings used.
        // setRootTag then ties the view to this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts with the flag at 1 and a rebind queued.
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
            // Reports success for any id, though nothing is stored or read.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
