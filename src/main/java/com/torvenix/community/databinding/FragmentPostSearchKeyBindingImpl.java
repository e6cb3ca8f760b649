/*
 * Concrete binding for the post search key screen, with a FrameLayout root. A static table gives
 * the nine named views slots 1 to 9. The constructor calls mapBindings with room for ten entries,
 * then passes the views in the base constructor's own order. After that it tags the root and
 * requests a rebind. With no bound variables, executeBindings only resets the dirty flag that
 * invalidateAll set.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public class FragmentPostSearchKeyBindingImpl extends FragmentPostSearchKeyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout's order: refresh layout 1, history section 2 to 6, hot search
        // section 7 to 9. The constructor's casts are keyed to these numbers.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rl_search_history, 2);
        sViewsWithIds.put(R.id.tv_history, 3);
        sViewsWithIds.put(R.id.view_delete, 4);
        sViewsWithIds.put(R.id.flow_history, 5);
        sViewsWithIds.put(R.id.ib_history_more, 6);
        sViewsWithIds.put(R.id.rl_hot_search_term, 7);
        sViewsWithIds.put(R.id.tv_hot_search_term, 8);
        sViewsWithIds.put(R.id.flow_hot_search_term, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Starts as -1 so hasPendingBindings is true before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentPostSearchKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten entries: slot 0 for the root and nine for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentPostSearchKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the base parameter order. historyFlow comes from slot 5
        // (flow_history), hotSearchTermFlow from 9 and deleteButton from 4 (view_delete). If the
        // table and these indexes disagree, the cast fails or a view lands in the wrong field.
        super(bindingComponent, root, 0
            , (com.nex3z.flowlayout.FlowLayout) bindings[5]
            , (com.nex3z.flowlayout.FlowLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty flag under this object's lock before scheduling the rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change triggers a rebind; the base was given a field count of
        // 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag; no view changes.
            mDirtyFlags = 0;
        }
    }
}
