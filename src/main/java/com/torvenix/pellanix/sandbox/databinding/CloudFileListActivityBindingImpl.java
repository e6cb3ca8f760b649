/*
 * Binds the cloud file list screen's layout to typed view fields. Seven view ids get slots 1 to 7,
 * mapBindings fills an 8-slot array in one walk of the tree, and the private constructor casts
 * those slots into the base binding. No variables are bound, so the dirty flag only records
 * whether a pass is pending.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CloudFileListActivityBindingImpl extends CloudFileListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.actionBar, 1);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.recycler_view_cloud, 3);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.ll_bottom_container, 4);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.bt_down_and_start, 5);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_apk_down, 6);
        sViewsWithIds.put(com.torvenix.pellanix.sandbox.R.id.tv_tips, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CloudFileListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root at slot 0 plus the seven ids in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CloudFileListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. For example, bindings[5]
        // (bt_down_and_start) is cast to AppDetailProgressButton and passed second, and
        // bindings[2] is cast to SmartRefreshLayout and passed fifth. A type changed in the layout
        // must be changed here too, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so hasPendingBindings is true until the scheduled
        // executeBindings runs.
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
        // The flag is checked under the same lock that invalidateAll and executeBindings use to
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view is touched, because there are no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
