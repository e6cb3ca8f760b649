/*
 * Completes the item_game_search binding. It walks the inflated hierarchy once to collect the root
 * and fourteen id-tagged views, passes them to the base constructor, then marks the binding dirty.
 * The layout declares no variables or observable fields, so setVariable stores nothing,
 * onFieldChange never reports a change, and executeBindings only clears mDirtyFlags. All reads and
 * writes of mDirtyFlags in these methods synchronize on this; hasPendingBindings reads it between
 * a rebind request and its execution.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class ItemGameSearchBindingImpl extends ItemGameSearchBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // mapBindings is asked for 15 slots, one more than the fourteen ids.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_view, 1);
        viewsWithIds.put(R.id.download_layout, 2);
        viewsWithIds.put(R.id.bpb_item_down, 3);
        viewsWithIds.put(R.id.linear_activity, 4);
        viewsWithIds.put(R.id.tv_circle, 5);
        viewsWithIds.put(R.id.tv_weekly_game_activities, 6);
        viewsWithIds.put(R.id.tv_voucher, 7);
        viewsWithIds.put(R.id.tv_easy_play, 8);
        viewsWithIds.put(R.id.tv_historical_version_number, 9);
        viewsWithIds.put(R.id.view_line, 10);
        viewsWithIds.put(R.id.linear_history, 11);
        viewsWithIds.put(R.id.recycle_view, 12);
        viewsWithIds.put(R.id.ll_history_version, 13);
        viewsWithIds.put(R.id.tv_retract, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGameSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }
    public ItemGameSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by argument position: R.id.bpb_item_down was mapped to 3, so
        // bindings[3] becomes the first argument, bpbItemDown. The 0 tells the base class there
        // are no observable fields to watch.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root; setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before requestRebind schedules a rebind.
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
