/*
 * Builds the activity_mybill binding from an inflated root, and it has no expressions to evaluate.
 * The static table assigns five view ids to slots 1 to 5 of the array that mapBindings fills, with
 * slot 0 as the root. The three-argument constructor casts each slot into the matching superclass
 * field. A dirty flag, guarded by the instance lock, tracks pending rebinds: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMybillBindingImpl extends ActivityMybillBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The flag is nonzero from construction, so a binding reads as pending until executeBindings
     * first runs.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bab_actionBar, 1);
        sViewsWithIds.put(R.id.linear_date_selection, 2);
        sViewsWithIds.put(R.id.bill_select_time, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public ActivityMybillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the highest slot, 5, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityMybillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in numeric order: the superclass takes the text view (slot 3)
        // before the date container (slot 2), and the list (slot 5) before the refresh layout
        // (slot 4).
        super(bindingComponent, root, 0

                , (SyvimexActionBar) bindings[1]

                , (TextView) bindings[3]

                , (LinearLayoutCompat) bindings[2]

                , (RecyclerView) bindings[5]

                , (SmartRefreshLayout) bindings[4]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0;
        }
    }
}
