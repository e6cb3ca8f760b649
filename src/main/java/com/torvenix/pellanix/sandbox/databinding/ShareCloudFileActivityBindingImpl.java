/*
 * Concrete binding whose root is a NestedScrollView. The static table maps 18 view ids, among them
 * an action bar, title and explanation edit fields, a screenshot picker, an agreement check box
 * and two share controls, to slots 1 to 18. mapBindings fills a 19-slot array, and the private
 * constructor passes 18 of those views to ShareCloudFileActivityBinding and keeps slot 0 itself.
 * No variables are declared, so the only state is mDirtyFlags, guarded by the instance lock.
 */
package com.torvenix.pellanix.sandbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.torvenix.pellanix.sandbox.R;

public class ShareCloudFileActivityBindingImpl extends ShareCloudFileActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here are the indices the constructor reads back, so changing one means
        // changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.iv_app_icon, 3);
        sViewsWithIds.put(R.id.tv_file_name, 4);
        sViewsWithIds.put(R.id.tv_file_msg, 5);
        sViewsWithIds.put(R.id.tv_file_time, 6);
        sViewsWithIds.put(R.id.tv_file_change, 7);
        sViewsWithIds.put(R.id.tv_no_file_tips, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.et_title, 10);
        sViewsWithIds.put(R.id.tv_archiveaudit_content, 11);
        sViewsWithIds.put(R.id.et_examine_explain, 12);
        sViewsWithIds.put(R.id.tv_archive_screenshot, 13);
        sViewsWithIds.put(R.id.id_share_screenshot, 14);
        sViewsWithIds.put(R.id.cb_agree_service, 15);
        sViewsWithIds.put(R.id.tv_agreement_content, 16);
        sViewsWithIds.put(R.id.bt_share_down, 17);
        sViewsWithIds.put(R.id.bt_share_commit, 18);
    }

    /**
     * Begins with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mboundView0;

    public ShareCloudFileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at index 0 and the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ShareCloudFileActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in its parameter order, not slot order; for example slot 18
        // (bt_share_commit) comes second as a TextView and slot 17 (bt_share_down) third as an
        // AppDetailProgressButton.
        super(bindingComponent, root, 0
                , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
                , (android.widget.TextView) bindings[18]
                , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[17]
                , (android.widget.CheckBox) bindings[15]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[10]
                , (com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView) bindings[14]
                , (com.torvenix.pellanix.basecommons.view.BmRoundCardImageView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
        );
        // Slot 0 is the root NestedScrollView, kept only here because the parent receives no
        // reference to it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tag is cleared, then setRootTag records this binding on the root, and only then is
        // the first rebind requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 leaves hasPendingBindings true until executeBindings sets the flags back to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to react to, so this returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view values are written.
            mDirtyFlags = 0;
        }
    }
}
