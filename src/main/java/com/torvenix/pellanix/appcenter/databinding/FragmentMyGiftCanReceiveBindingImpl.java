/*
 * Connects the gift-can-receive layout to its binding fields. mapBindings fills a two-slot array:
 * slot 0 is the root, which is the SmartRefreshLayout itself, and slot 1 is recycler_view. No
 * variable is bound, so invalidateAll, executeBindings and hasPendingBindings only set, clear and
 * test a dirty flag under the instance lock.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class FragmentMyGiftCanReceiveBindingImpl extends FragmentMyGiftCanReceiveBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView needs an id entry. The refresh layout is reached as the root in
        // slot 0.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // Non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public FragmentMyGiftCanReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers slot 0 (the root) and slot 1 (recycler_view).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentMyGiftCanReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first and slot 0 second, to follow the superclass parameter order of
        // RecyclerView, then SmartRefreshLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The root is the refresh layout, so this clears the plain tag that mapBindings used to
        // find it, before setRootTag stores the binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until the first rebind.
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
            // Accepts any variable id and keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind, and no view is touched.
            mDirtyFlags = 0;
        }
    }
}
