/*
 * Binds a row layout whose root LinearLayout holds five TextViews with no data expressions, so the
 * class only looks the views up and tracks a dirty flag. mapBindings fills a six-slot array, with
 * slot 0 the root and slots 1 to 5 from the id table. The constructor hands those views to the
 * superclass, then invalidateAll requests the first rebind.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

public class RecoveryRecordItemBindingImpl extends RecoveryRecordItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the casts in the three-argument constructor, which passes
        // slot 4 first, then slots 1, 5, 2 and 3.
        sViewsWithIds.put(R.id.tv_recovery_name, 1);
        sViewsWithIds.put(R.id.tv_recovery_time, 2);
        sViewsWithIds.put(R.id.tv_trumpet_id, 3);
        sViewsWithIds.put(R.id.tv_recovery_bmb, 4);
        sViewsWithIds.put(R.id.tv_recovery_state, 5);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public RecoveryRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RecoveryRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // No view is written here; clearing the flags only makes hasPendingBindings return
            // false until invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag bit 0 requests a full rebind */
}
