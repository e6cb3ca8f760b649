/*
 * Concrete binding for R.layout.fragment_dialog_exit. The two-argument constructor maps the root
 * view into an 8-slot array through sViewsWithIds. The array constructor hands slots 1 to 7 to the
 * superclass fields and keeps slot 0 as rootLayout. There are no variables, so executeBindings
 * only resets dirtyFlags, which invalidateAll sets to 1 at the end of construction.
 */
package com.torvenix.pellanix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torvenix.pellanix.R;

public class FragmentDialogExitBindingImpl extends FragmentDialogExitBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        // Slot 0 is absent because the root layout is found by its tag, and with indices up to 7
        // the array needs 8 slots. For example, tv_cancel maps to 7, and the constructor passes
        // bindings[7] as cancelText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_exit_title, 1);
        sViewsWithIds.put(R.id.iv_exitAD, 2);
        sViewsWithIds.put(R.id.tv_kefu_qq, 3);
        sViewsWithIds.put(R.id.tv_offcial_user, 4);
        sViewsWithIds.put(R.id.tv_offcial_weixin, 5);
        sViewsWithIds.put(R.id.tv_exit, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    public FragmentDialogExitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must be at least one more than the highest index in sViewsWithIds, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentDialogExitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the array is read out of index
        // order: bindings[2] (iv_exitAD) goes first as adImage, then slots 7, 6 and 1.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that placed the root in slot 0, then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, since invalidateAll sets
            // dirtyFlags and executeBindings clears it.
            if (dirtyFlags != 0) {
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
        // Only clears the dirty flag; no view is written.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
