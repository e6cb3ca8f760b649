/*
 * Concrete binding for fragment_up_search_key. The static table gives each of thirteen view ids a
 * slot from 1 to 13, mapBindings fills a fourteen-entry array from the root, and the second
 * constructor casts those slots into the parent's fields and keeps slot 0 as rootLayout. The
 * layout has no variables or observed fields, so mDirtyFlags alone tracks state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.torvenix.zalroren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.zalroren.R;

public class FragmentUpSearchKeyBindingImpl extends FragmentUpSearchKeyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers decide where each view lands in the parent. flow_history is 5 and becomes
        // historyFlow, recycle_view is 12 and becomes resourcesRecycler, and fuzzy_rv is 13 and
        // becomes fuzzyRecycler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rl_search_history, 2);
        sViewsWithIds.put(R.id.tv_history, 3);
        sViewsWithIds.put(R.id.view_delete, 4);
        sViewsWithIds.put(R.id.flow_history, 5);
        sViewsWithIds.put(R.id.ib_history_more, 6);
        sViewsWithIds.put(R.id.relative_search_discovery, 7);
        sViewsWithIds.put(R.id.tv_search_discovery, 8);
        sViewsWithIds.put(R.id.flow_search_discovery, 9);
        sViewsWithIds.put(R.id.ll_search_resources, 10);
        sViewsWithIds.put(R.id.tv_search_resources, 11);
        sViewsWithIds.put(R.id.recycle_view, 12);
        sViewsWithIds.put(R.id.fuzzy_rv, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public FragmentUpSearchKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 is the thirteen mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentUpSearchKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nex3z.flowlayout.FlowLayout) bindings[5]
            , (com.nex3z.flowlayout.FlowLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // This clears the root's plain tag. setRootTag then records this binding on the root so it
        // can be found from the view.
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
        // There are no observed fields, so a change never makes the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This only clears the flag, since there are no expressions to write into views.
            mDirtyFlags = 0;
        }
    }
}
