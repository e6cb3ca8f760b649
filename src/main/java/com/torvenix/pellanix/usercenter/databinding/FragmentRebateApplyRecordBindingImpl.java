/*
 * Concrete binding for the rebate apply record layout. The constructor locates the root
 * LinearLayout, refresh layout and list through viewIdMap, then marks the binding dirty and
 * requests a rebind. No expression reads the view model, so executeBindings only clears the dirty
 * flags. setVariable accepts only the BR2.viewModel id.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.welfarecenter.viewmodel.RebateApplyRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config5.BR2;

public class FragmentRebateApplyRecordBindingImpl extends FragmentRebateApplyRecordBinding {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 3 entries: 0 root, 1 refresh layout, 2 list.
        viewIdMap.put(R.id.refresh_layout, 1);
        viewIdMap.put(R.id.recycler_view, 2);
    }

    public FragmentRebateApplyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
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
    public void setViewModel(@Nullable RebateApplyRecordViewModel viewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the view model untouched and returns false.
        if (BR2.viewModel == variableId) {
            this.setViewModel((RebateApplyRecordViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public FragmentRebateApplyRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[2], (SmartRefreshLayout)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets dirtyFlags to 2 and requests the first pass, which only resets the flag to 0.
        this.invalidateAll();
    }
}
