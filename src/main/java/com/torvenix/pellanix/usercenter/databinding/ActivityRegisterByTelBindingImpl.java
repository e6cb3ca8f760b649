/*
 * Concrete binding for the phone registration layout: it gathers the root LinearLayout and sixteen
 * id-bearing views into a seventeen-slot array and passes them to the abstract parent. A single
 * dirty-flag word tracks pending work. The constructor's invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it, all under this object's
 * lock. No variables or observable fields are handled.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public class ActivityRegisterByTelBindingImpl extends ActivityRegisterByTelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bab_actionBar, 1);
        sViewsWithIds.put(R.id.et_inputTel, 2);
        sViewsWithIds.put(R.id.tv_showTelErr, 3);
        sViewsWithIds.put(R.id.id_til_activity_registerByTel_inputIdentifyingCodeContainer, 4);
        sViewsWithIds.put(R.id.et_inputIdentifyingCode, 5);
        sViewsWithIds.put(R.id.tv_getIdentifyingCode, 6);
        sViewsWithIds.put(R.id.tv_showIdentifyingCodeErr, 7);
        sViewsWithIds.put(R.id.id_til_activity_registerByTel_inputPasswordContainer, 8);
        sViewsWithIds.put(R.id.et_inputPassword, 9);
        sViewsWithIds.put(R.id.cb_toggle, 10);
        sViewsWithIds.put(R.id.tv_showPasswordErr, 11);
        sViewsWithIds.put(R.id.btn_nextStep, 12);
        sViewsWithIds.put(R.id.tv_username, 13);
        sViewsWithIds.put(R.id.cb_agreement, 14);
        sViewsWithIds.put(R.id.tv_user_agreement, 15);
        sViewsWithIds.put(R.id.tv_privacy_agreement, 16);
    }
    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityRegisterByTelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen mapped ids; sIncludes is null, so no included
        // layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterByTelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: bindings[12] (btn_nextStep)
        // becomes nextStepButton, bindings[14] (cb_agreement) becomes agreementCheckBox, and
        // bindings[10] (cb_toggle) becomes passwordToggle. The local field count 0 is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x1L and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here; after construction mDirtyFlags is 0x1, so
                // hasPendingBindings is true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Called after releasing the lock; it only schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing, since this binding has no variable field to
        // store it in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
