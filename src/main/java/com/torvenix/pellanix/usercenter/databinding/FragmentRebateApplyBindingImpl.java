/*
 * Binds the rebate-apply layout, which wraps an included single-game application layout and has no
 * variables of its own. The included binding is created while the views are mapped, registered as
 * contained, and kept in step with this one. Invalidation, pending-binding checks, the lifecycle
 * owner and each binding pass are forwarded to it, and the parent's own flags drive no view
 * updates.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config5.BR2;

public class FragmentRebateApplyBindingImpl extends FragmentRebateApplyBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout at binding index 1 includes single_game_application, whose binding lands at
        // index 2. The 4 matches the slot count passed to mapBindings.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"single_game_application"},
            new int[] {2},
            new int[] {R.layout.single_game_application});
        sViewsWithIds = new SparseIntArray();
        // recycler_view has no binding tag, so it is found by id and stored at index 3.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentRebateApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentRebateApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root view, cast to the refresh container. The LinearLayout at index 1
        // inside it is stored as rootLayout.
        super(bindingComponent, root, 1
            , (SingleGameApplicationBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[0]
            );
        // Marks this binding as the container of the included one, so a rebind request from the
        // child goes through this binding.
        setContainedBinding(this.singleGameApplication);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so the first pass refreshes it as well.
        singleGameApplication.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (singleGameApplication.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so both bindings share one lifecycle owner.
        singleGameApplication.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSingleGameApplication((SingleGameApplicationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a full change (_all) sets bit 0x1. Any other property id returns false and schedules
     * nothing.
     */
    private boolean onChangeSingleGameApplication(SingleGameApplicationBinding SingleGameApplication, int fieldId) {
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after clearing this binding's flags; the parent
        // sets no views itself.
        executeBindingsOn(singleGameApplication);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
