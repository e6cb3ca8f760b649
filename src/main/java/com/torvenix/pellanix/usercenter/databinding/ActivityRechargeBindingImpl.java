/*
 * Concrete binding for the recharge layout. It collects the root LinearLayout and nine id-bearing
 * views into an array, hands them to the abstract parent, and tracks pending work in one
 * dirty-flag word. Construction ends with invalidateAll, which sets a flag and requests a rebind.
 * executeBindings later clears the flags, and hasPendingBindings reports whether any flag is still
 * set. The only variable it accepts is the view model, which setVm stores.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import app.config5.BR2;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is kept for the root, so the
     * ids fill slots 1 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.bm_app_input, 2);
        sViewsWithIds.put(R.id.bm_app_pay_num, 3);
        sViewsWithIds.put(R.id.rb_defaut, 4);
        sViewsWithIds.put(R.id.pay_pay, 5);
        sViewsWithIds.put(R.id.cb_scan_code_payment, 6);
        sViewsWithIds.put(R.id.pay_recycleView, 7);
        sViewsWithIds.put(R.id.bm_hint, 8);
        sViewsWithIds.put(R.id.tv_contact_service, 9);
    }
    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * 10 is the root slot plus the nine ids in sViewsWithIds; sIncludes is null, so no included
     * layouts are mapped.
     */
    public ActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example bindings[8], the view with
        // R.id.bm_hint, becomes hintText, and bindings[4], R.id.rb_defaut, becomes
        // defaultRadioButton. The 0 local field count means no observable fields are registered,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (com.torvenix.pellanix.basecommons.weight.XRadioGroup) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1L with 0x2L and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction mDirtyFlags is 0x2, so hasPendingBindings returns
                // true until executeBindings sets it to 0.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock and schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the check holds the same lock that invalidateAll and
            // executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR2.vm id is accepted here; any other id returns false so the caller knows
        // the variable is unknown.
        if (BR2.vm == variableId) {
            setVm((com.torvenix.pellanix.usercenter.vm.BmRechargeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torvenix.pellanix.usercenter.vm.BmRechargeVM Vm) {
        // Only stores the reference; it sets no dirty flag and does not call requestRebind.
        this.vm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, so no view is written from vm during a rebind.
            mDirtyFlags = 0;
        }
    }
}
