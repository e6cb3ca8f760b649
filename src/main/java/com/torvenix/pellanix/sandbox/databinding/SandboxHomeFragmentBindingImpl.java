/*
 * Concrete binding for sandbox_home_fragment. A static table maps each view id to a slot,
 * mapBindings fills an array of 22 slots from the inflated tree, and the private constructor hands
 * those slots to the abstract parent in its field order. Pending work is tracked in mDirtyFlags
 * under the instance lock: invalidateAll sets it and asks for a rebind, hasPendingBindings reports
 * it, and executeBindings clears it. setVariable routes the SandboxHome variable id to
 * setSandboxHome.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.pellanix.sandbox.BR;
import com.torvenix.pellanix.sandbox.R;
import com.torvenix.pellanix.sandbox.vm.SandboxHomeVM;

public class SandboxHomeFragmentBindingImpl extends SandboxHomeFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No entry maps to slot 0; the constructor reads slot 0 as the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_fix, 1);
        sViewsWithIds.put(R.id.mb_actionbar, 2);
        sViewsWithIds.put(R.id.modRefreshLayout, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.linear_banner, 5);
        sViewsWithIds.put(R.id.ll_mod_title_container, 6);
        sViewsWithIds.put(R.id.tv_mod_banner_title, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.recycler_view_two, 9);
        // This id lands in slot 10, which the constructor passes to the parent as
        // tvZalroRenStorage.
        sViewsWithIds.put(R.id.tv_up_cloud_storage, 10);
        sViewsWithIds.put(R.id.virtualRecyclerView, 11);
        sViewsWithIds.put(R.id.fl_mod_user_guide, 12);
        sViewsWithIds.put(R.id.tv_intro, 13);
        sViewsWithIds.put(R.id.clear_hinde, 14);
        sViewsWithIds.put(R.id.modLayout, 15);
        sViewsWithIds.put(R.id.mod_data_title, 16);
        sViewsWithIds.put(R.id.tv_mod_data_more, 17);
        sViewsWithIds.put(R.id.modRecyclerView, 18);
        sViewsWithIds.put(R.id.uninstallLayout, 19);
        sViewsWithIds.put(R.id.cancel_install, 20);
        sViewsWithIds.put(R.id.confirm_install, 21);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x2, so it
     * is nonzero until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SandboxHomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot number in the table (21), so every mapped index and
        // the root at 0 fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SandboxHomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange returns false; each cast must match the view type at its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.Button) bindings[21]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.torvenix.pellanix.sandbox.widget.ModActionBar) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (com.github.rubensousa.gravitysnaphelper.OrientationAwareRecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
        // Clears the root's tag now that mapping has read the tree, then setRootTag records this
        // binding on the root; invalidateAll runs last, once all fields are assigned.
        this.virtualParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending, so hasPendingBindings stays true until
            // executeBindings writes 0.
            mDirtyFlags = 0x2L;
        }
        // Called outside the synchronized block, so the lock is held only for the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the SandboxHome id is accepted; any other id returns false, so the caller knows
        // this layout does not declare it.
        if (BR.SandboxHome == variableId) {
            setSandboxHome((SandboxHomeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSandboxHome(@Nullable SandboxHomeVM SandboxHome) {
        // Stores the reference that getSandboxHome reads back.
        this.mSandboxHome = SandboxHome;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting under the same lock as invalidateAll: after construction the flags hold
            // 0x2 and hasPendingBindings returns true; after this call it returns false.
            mDirtyFlags = 0;
        }
    }

}
