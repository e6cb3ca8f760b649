/*
 * Concrete binding for the introduction screen. It maps twenty id-listed views plus the root at
 * slot 0, and passes each slot, cast to its view type, into the parent constructor in field order.
 * Unlike the other screen bindings here, it has no separate rootLayout field: the root
 * NestedScrollView is stored as the parent's rootView, and its tag is cleared through that field.
 * The layout declares no variables, so the dirty flag only records whether executeBindings has run
 * since the last invalidateAll.
 */
package com.torvenix.zalroren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.zalroren.R;

public class FragmentUpIntroductionBindingImpl extends FragmentUpIntroductionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids are numbered 1 to 20 in the order of this table, and the constructor depends on
        // these numbers; for example, btnUpdate reads slot 10 and recycleView reads slot 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_up_title, 1);
        sViewsWithIds.put(R.id.tv_characteristic, 2);
        sViewsWithIds.put(R.id.view_all_reminder, 3);
        sViewsWithIds.put(R.id.tv_reminder, 4);
        sViewsWithIds.put(R.id.ll_update_history, 5);
        sViewsWithIds.put(R.id.tv_see_more_history_version, 6);
        sViewsWithIds.put(R.id.tv_game_version, 7);
        sViewsWithIds.put(R.id.tv_game_time, 8);
        sViewsWithIds.put(R.id.tv_update_introduction, 9);
        sViewsWithIds.put(R.id.btn_update, 10);
        sViewsWithIds.put(R.id.ll_report, 11);
        sViewsWithIds.put(R.id.tv_source, 12);
        sViewsWithIds.put(R.id.tv_privacy_policy, 13);
        sViewsWithIds.put(R.id.tv_permission_description, 14);
        sViewsWithIds.put(R.id.hsv_screenshot, 15);
        sViewsWithIds.put(R.id.ll_screenshot, 16);
        sViewsWithIds.put(R.id.ll_same_resources, 17);
        sViewsWithIds.put(R.id.tv_same_resources, 18);
        sViewsWithIds.put(R.id.tv_see_more, 19);
        sViewsWithIds.put(R.id.recycle_view, 20);
    }

    public FragmentUpIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the highest slot, 20, plus one for slot 0, so every index the constructor reads
        // lies inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentUpIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot; for instance, slot 9 must be an
        // ExpandableTextView and slot 16 a plain LinearLayout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.torvenix.pellanix.basecommons.view.MyTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // rootView is already assigned here, because the parent constructor runs before this line.
        this.rootView.setTag(null);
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
        // Reports every variable as set without storing it.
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
