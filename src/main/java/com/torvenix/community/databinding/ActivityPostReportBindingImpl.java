/*
 * Connects the post report layout's views to the fields of its abstract binding. mapBindings walks
 * the root and fills a 22-slot array, using the id table for slots 1 to 21 and slot 0 for the
 * root, and the second constructor casts each slot into the parent constructor's argument order.
 * The screen has no variables or observed fields, so the single dirty bit only records that a
 * first or forced bind is pending, and running the bindings just clears it.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.community.R;

public class ActivityPostReportBindingImpl extends ActivityPostReportBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included, so no slots are reserved for child bindings.
        sIncludes = null;
        // Each id maps to one fixed slot; these numbers must match the indexes read in the
        // constructor, or views would be cast into the wrong fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.iv_user_icon, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.iv_user_vip_level, 4);
        sViewsWithIds.put(R.id.tv_user_growth_level, 5);
        sViewsWithIds.put(R.id.iv_user_medal, 6);
        sViewsWithIds.put(R.id.tv_moderator_type, 7);
        sViewsWithIds.put(R.id.tv_release_time, 8);
        sViewsWithIds.put(R.id.tv_release_address, 9);
        sViewsWithIds.put(R.id.tv_comment_content, 10);
        sViewsWithIds.put(R.id.ang_img, 11);
        sViewsWithIds.put(R.id.comment_violations, 12);
        sViewsWithIds.put(R.id.view_comment_violations, 13);
        sViewsWithIds.put(R.id.user_violations, 14);
        sViewsWithIds.put(R.id.view_user_violations, 15);
        sViewsWithIds.put(R.id.tv_reason_for_reporting, 16);
        sViewsWithIds.put(R.id.recycler_reason, 17);
        sViewsWithIds.put(R.id.linear_data_violation, 18);
        sViewsWithIds.put(R.id.cb_nick_name_violation, 19);
        sViewsWithIds.put(R.id.cb_head_icon_violation, 20);
        sViewsWithIds.put(R.id.report_et, 21);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPostReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one slot for the root plus the 21 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityPostReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange handles none; arguments follow the
        // parent's parameter order, so slot 1 comes first but slot 11 second.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (com.torvenix.pellanix.forum.widget.assninegridview.AssNineGridView) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            );
        // The root in slot 0 has no field in the parent class, so it is kept here and its tag
        // cleared.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a full rebind request; there are no other bits to keep.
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
        // Returns false for every id because no observable field is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing only clears the pending bit, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
