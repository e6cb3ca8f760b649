/*
 * Fills the abstract binding for the activity_reward_record_new layout from a view tree walked
 * once by mapBindings. A static id map assigns each named child a slot from 1 to 5, slot 0 is the
 * root LinearLayout, and the constructor casts each slot into its field. After construction the
 * binding is tagged on the root and marked dirty. executeBindings just clears the flag, since the
 * layout holds no expressions.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRewardRecordNewBindingImpl extends ActivityRewardRecordNewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the three-argument constructor; a mismatch
        // would put the wrong view in a field or throw ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.action_bar, 1);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.recyclerView, 3);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.all_tv, 4);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.post_send_gifs_layout, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityRewardRecordNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityRewardRecordNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, action_bar maps to 1, so bindings[1] becomes actionBar, while all_tv maps
        // to 4 and feeds allTv; the casts follow the parent constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
