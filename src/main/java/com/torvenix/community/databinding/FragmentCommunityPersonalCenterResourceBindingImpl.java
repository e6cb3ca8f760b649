/*
 * Finds the resource screen's thirteen views and binds no variables, so executeBindings only
 * clears mDirtyFlags. The SmartRefreshLayout is itself the root and sits in slot 0, so no separate
 * root field is kept. The constructor clears the refresh layout's tag, sets the root tag and marks
 * the binding dirty once.
 */
package com.torvenix.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public class FragmentCommunityPersonalCenterResourceBindingImpl extends FragmentCommunityPersonalCenterResourceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids get slots 1–12; slot 0 is the root refresh layout, which needs no entry here.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.linear_reward, 2);
        sViewsWithIds.put(R.id.tv_cumulative_reward, 3);
        sViewsWithIds.put(R.id.tv_cumulative_reward_num, 4);
        sViewsWithIds.put(R.id.tv_to_be_settled, 5);
        sViewsWithIds.put(R.id.tv_to_be_settled_num, 6);
        sViewsWithIds.put(R.id.tv_resource_tip, 7);
        sViewsWithIds.put(R.id.tv_check, 8);
        sViewsWithIds.put(R.id.webdisk_search, 9);
        sViewsWithIds.put(R.id.ib_search_clean, 10);
        sViewsWithIds.put(R.id.webdisk_config_search, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }

    public FragmentCommunityPersonalCenterResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentCommunityPersonalCenterResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example ibSearchClean comes from slot 10,
        // refreshLayout from 0 and webdiskSearch from 9.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            );
        // Clears the tag on the refresh layout, the slot 0 root, before setRootTag links this
        // binding to it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only flag; once set, hasPendingBindings returns true until the next
            // executeBindings.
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
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has nothing to apply and only resets the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
