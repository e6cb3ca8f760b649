/*
 * Turns an inflated drafts layout into the six fields of the abstract binding. viewIndexById gives
 * each id a slot, mapBindings fills a 7-slot array with the root at slot 0, and the constructor
 * casts each slot into the field the parent expects. No variables exist, so dirty tracking is one
 * flag that invalidateAll sets and executeBindings clears without writing to any view.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public class ActivityDraftsBindingImpl extends ActivityDraftsBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Six ids occupy slots 1 to 6 and slot 0 is the root, giving the count of 7 passed to
     * mapBindings. A new slot here needs a matching cast in the constructor.
     */
    @Nullable
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.action_bar, 1);
        viewIndexById.put(R.id.recycler_view, 2);
        viewIndexById.put(R.id.view, 3);
        viewIndexById.put(R.id.bottom_view, 4);
        viewIndexById.put(R.id.btn_select_all, 5);
        viewIndexById.put(R.id.btn_delete, 6);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityDraftsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexById));
    }

    /**
     * Casts follow parameter order, not slot order: bottomView takes slot 4, btnDelete slot 6 and
     * btnSelectAll slot 5. Mixing up the two Button slots would silently swap the delete and
     * select-all fields, since both casts succeed.
     */
    public ActivityDraftsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SyvimexActionBar) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.view.View) bindings[3]
        );
        // Clears the tag mapBindings used on the root layout, then setRootTag stores this binding
        // on root for later lookup.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single flag makes hasPendingBindings true, and requestRebind schedules
            // executeBindings to clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a rebind was requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are ignored, yet true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag only; no view is updated because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
}
