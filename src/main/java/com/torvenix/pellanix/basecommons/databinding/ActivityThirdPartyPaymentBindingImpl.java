/*
 * Builds the activity_third_party_payment binding from one pass of mapBindings over the inflated
 * tree. The static id map gives six named views slots 1 to 6, slot 0 is the root ConstraintLayout,
 * and the constructor casts each slot into the parent's fields. It then tags the root and calls
 * invalidateAll. Dirty state is one long: all bits set when the object is created, 1 after
 * invalidateAll and 0 once executeBindings runs, and hasPendingBindings just tests it for
 * non-zero.
 */
package com.torvenix.pellanix.basecommons.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityThirdPartyPaymentBindingImpl extends ActivityThirdPartyPaymentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.action_bar, 1);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.iv_payment_price_bg, 2);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_pay_price, 3);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.tv_payment_method, 4);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.cb_scan_code_payment, 5);
        sViewsWithIds.put(com.torvenix.pellanix.basecommons.R.id.recycler_view, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityThirdPartyPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six mapped ids, the highest being slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityThirdPartyPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow parameter order, so slots are read out of sequence:
        // cb_scan_code_payment is slot 5 yet the second argument, and recycler_view is slot 6 but
        // the fourth.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here requests a rebind as soon as it exists; executeBindings
        // then only resets the flag.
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
