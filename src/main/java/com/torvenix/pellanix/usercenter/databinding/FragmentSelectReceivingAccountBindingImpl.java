/*
 * Concrete binding for the receiving account selection layout. The constructor collects the root
 * ConstraintLayout and four child views through viewIdMap and hands the children to the base
 * class. With no variables and no expressions, executeBindings just clears the dirty flag, so the
 * view references are all callers get from it.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

public class FragmentSelectReceivingAccountBindingImpl extends FragmentSelectReceivingAccountBinding {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets it to 1 and a
     * later executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        // Uses slots 1 to 4, with slot 0 held for the root, hence the count of 5 passed to
        // mapBindings.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.manage, 2);
        viewIdMap.put(R.id.recycler, 3);
        viewIdMap.put(R.id.tv_add_account, 4);
    }

    public FragmentSelectReceivingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because nothing but a full invalidation can mark this binding
            // dirty; any nonzero value means a pass is pending.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        // Returns true for every id without storing the value.
        return true;
    }

    public FragmentSelectReceivingAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is manage, 3 the list, 1 the title and 4 add account, matching viewIdMap.
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[2], (RecyclerView)bindings[3], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[4]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
