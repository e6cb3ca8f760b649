/*
 * Concrete binding for single_game_application that locates its eight views and binds no data. No
 * variables exist, so executeBindings only clears the pending flag. The constructor fills an
 * eight-slot array through mapBindings using the id table, passes the entries to the base
 * constructor by index, and schedules one first bind that writes nothing.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SingleGameApplicationBindingImpl extends SingleGameApplicationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every child view is found by id through this table. Slot 0 is the root, which
        // mapBindings fills from the root view itself.
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_rebate_app_name, 1);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_batch_submission, 2);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.rv_rebate, 3);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.img_parent_layout, 4);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.selected_game, 5);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.tv_select_count, 6);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.btn_submit, 7);
    }

    public SingleGameApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SingleGameApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[4]
            , (com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The root is the only view that carried a binding tag, so it is the only tag cleared.
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag. It only keeps hasPendingBindings true until the next
                // executeBindings.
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
            // Accepts any id and ignores the value, since the layout declares no variables.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is bound, so clearing the flag is all that ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
