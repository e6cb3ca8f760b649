/*
 * Concrete binding for the game list layout. mapBindings fills a two-slot array, with slot 1 from
 * the RecyclerView id and slot 0 holding the root, which the constructor passes up as the
 * SmartRefreshLayout. The layout has no variables or observed fields, so the dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state the rebind cycle touches.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class FragmentCommonGameListBindingImpl extends FragmentCommonGameListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Only one id is mapped; the refresh layout needs no entry because it is the root in slot
        // 0.
        viewIdMap.put(R.id.recycler_view, 1);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long dirtyFlags = -1;

    public FragmentCommonGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the recycler at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    public FragmentCommonGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        );
        // The root is reached through the inherited refreshLayout field, since this class keeps no
        // separate root field. Its layout tag is cleared before setRootTag links the root view to
        // this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            // Clearing the flag is the whole rebind; no view changes.
            dirtyFlags = 0;
        }
    }
}
