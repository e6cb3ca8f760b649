/*
 * Concrete binding for sandbox_listapps_activity. The static id table assigns slots 1 to 11,
 * mapBindings fills a 12-slot array, and the private constructor passes those views to the parent
 * while keeping slot 0, the root RelativeLayout, in its own field. The layout has no variables, so
 * the only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, each under the instance lock.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.pellanix.sandbox.R;

public class SandboxListappsActivityBindingImpl extends SandboxListappsActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apps_header, 1);
        sViewsWithIds.put(R.id.tv_modinstall_hint, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.apps_search_edit, 4);
        sViewsWithIds.put(R.id.tv_app_search, 5);
        sViewsWithIds.put(R.id.data_parent, 6);
        sViewsWithIds.put(R.id.apps_recyclerview, 7);
        sViewsWithIds.put(R.id.apps_dialog, 8);
        sViewsWithIds.put(R.id.apps_sideBar, 9);
        sViewsWithIds.put(R.id.apps_bottom, 10);
        sViewsWithIds.put(R.id.apps_add, 11);
    }

    /**
     * Begins with every bit set and is replaced with 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public SandboxListappsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 for the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SandboxListappsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (com.torvenix.pellanix.forum.widget.SideBar) bindings[9]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, and invalidateAll
        // runs once every field is assigned.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction hasPendingBindings is true, because 0x1 is nonzero, until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        // Requested outside the lock, so the lock covers only the flag write.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view values are written here; the call only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
}
