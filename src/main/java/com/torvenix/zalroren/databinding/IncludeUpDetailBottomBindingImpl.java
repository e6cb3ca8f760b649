/*
 * Connects the include_up_detail_bottom layout to the five view handles of its parent type. The
 * constructor maps the tree into a five-slot array and passes every slot, the root RelativeLayout
 * in slot 0 included, up to the parent, so no view field is declared here. With no variables or
 * observed fields, the only state is a dirty flag that invalidateAll sets, hasPendingBindings
 * tests and executeBindings clears, all under a lock on this binding.
 */
package com.torvenix.zalroren.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.zalroren.R;

public class IncludeUpDetailBottomBindingImpl extends IncludeUpDetailBottomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4 and slot 0 is left for the root, giving the array size of 5 used
        // below.
        sViewsWithIds.put(R.id.ll_speed_mode, 1);
        sViewsWithIds.put(R.id.btn_download_local, 2);
        sViewsWithIds.put(R.id.btn_download_mod, 3);
        sViewsWithIds.put(R.id.btn_details_bottom_comment, 4);
    }

    public IncludeUpDetailBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IncludeUpDetailBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: comment button from slot 4, the two progress
        // buttons from 2 and 3, the speed-mode row from 1 and the root from 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[2]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rootLayout is already set by the parent constructor here, so its mapping tag can be
        // cleared before setRootTag registers this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and asks for the first rebind.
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
        // The layout declares no variables, so any id returns true and the value is ignored.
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
            // Clearing the flag is the whole rebind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
