/*
 * Builds the concrete comment-report binding by turning an inflated view tree into the fields of
 * its parent class. viewIndexById assigns each view id a slot, and mapBindings fills a 16-slot
 * array from the tree with slot 0 holding the root. The second constructor then casts each slot
 * into place. The layout has no variables, so dirty tracking is a single flag that invalidateAll
 * sets and executeBindings clears without touching any view.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

/**
 * 举报评论
 */
public class ActivityCommentReportBindingImpl extends ActivityCommentReportBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Uses slots 1 to 15, and slot 0 is kept for the root, which is why mapBindings is asked for
     * 16 entries. Renumbering a slot here also means changing the matching bindings index in the
     * constructor.
     */
    @Nullable
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.actionBar, 1);
        viewIndexById.put(R.id.iv_user_icon, 2);
        viewIndexById.put(R.id.tv_user_name, 3);
        viewIndexById.put(R.id.tv_comment_content, 4);
        viewIndexById.put(R.id.recycler_img, 5);
        viewIndexById.put(R.id.comment_violations, 6);
        viewIndexById.put(R.id.view_comment_violations, 7);
        viewIndexById.put(R.id.user_violations, 8);
        viewIndexById.put(R.id.view_user_violations, 9);
        viewIndexById.put(R.id.tv_reason_for_reporting, 10);
        viewIndexById.put(R.id.recycler_reason, 11);
        viewIndexById.put(R.id.linear_data_violation, 12);
        viewIndexById.put(R.id.cb_nick_name_violation, 13);
        viewIndexById.put(R.id.cb_head_icon_violation, 14);
        viewIndexById.put(R.id.report_et, 15);
    }

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ActivityCommentReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // The view tree is walked once here and the resulting array is handed to the constructor
        // that does the casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIndexById));
    }

    /**
     * Slots are read in the parent constructor's parameter order, not slot order; for example
     * cbHeadIconViolation takes slot 14 and cbNickNameViolation takes slot 13. Pointing a cast at
     * the wrong slot hands the wrong view to a field, or throws ClassCastException when the types
     * differ.
     */
    public ActivityCommentReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SyvimexActionBar) bindings[1]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
                , (ExpandableTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[9]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The root layout's tag is cleared because mapBindings has already used it. setRootTag
        // then records this binding on root so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the flag dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, "any". The lock keeps this write consistent with
            // hasPendingBindings and executeBindings on other threads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value, stores nothing, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; there are no binding expressions, so no view changes here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
}
