/*
 * Binds a layout whose root LinearLayout holds one more LinearLayout with an id, and has no
 * binding variables, so binding does no view work. The static id table places that inner view at
 * slot 1 of the array filled by mapBindings, with the root at slot 0. The constructor tags the
 * root and calls invalidateAll, which sets the single dirty flag and requests a rebind.
 * executeBindings then only clears that flag, after which hasPendingBindings reports false.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public class TransactionPlayingRecentlyBindingImpl extends TransactionPlayingRecentlyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The 1 is the index where mapBindings stores this view; the second constructor reads it
        // back as bindings[1] and passes it to the base class.
        sViewsWithIds.put(R.id.linear_playing_recently, 1);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts as -1, so every bit reads as dirty until invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    public TransactionPlayingRecentlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size: the root at index 0 and the id-mapped LinearLayout at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TransactionPlayingRecentlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock is needed because invalidateAll, hasPendingBindings and executeBindings all
        // read or write this one field from whichever thread calls them.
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
            // No view depends on a variable, so zeroing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
