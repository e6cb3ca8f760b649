/*
 * Concrete binding for fragment_can_used that connects the click handling of the two side panels
 * to the coupon-package view model. The constructor fills an eight-slot array through mapBindings,
 * which finds slots 3 to 7 through the id table and slots 0 to 2 through their binding tags, and
 * then marks everything dirty. setVm and invalidateAll each set a bit in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits and rebuilds
 * both click listeners from the current model. Each panel's listener object is created once and
 * then reused; only its model reference changes.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

import app.common.BindingAdapters;

public class FragmentCanUsedBindingImpl extends FragmentCanUsedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot numbers in the bindings array. These indexes must match the casts
        // in the three-argument constructor; for example, R.id.rv_card maps to slot 5, and
        // bindings[5] becomes rvCard.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_view, 3);
        sViewsWithIds.put(R.id.bm_cardwrap_count, 4);
        sViewsWithIds.put(R.id.rv_card, 5);
        sViewsWithIds.put(R.id.bm_coupon_txt, 6);
        sViewsWithIds.put(R.id.rv_coupon, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public PrimaryClickListener vmOnCashCouponClickCouponPackageVM1;
    /**
     * This field and the one above are created lazily the first time executeBindings sees a
     * non-null model, and they are kept afterwards. Later rebinds only swap the model held in
     * their value field.
     */
    public SecondaryClickListener vmOnBmBeanCardClickCouponPackageVM;

    public FragmentCanUsedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count: the root at 0, the two panels at 1 and 2, and the five
        // id-mapped views at 3 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentCanUsedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views, because the
        // references are now held directly.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later static bind for the same view can
        // return it.
        setRootTag(root);
        // Forces the first executeBindings to run the listener setup even if setVm is never
        // called. In that case both panels receive a null click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending vm bit (0x1) is overwritten. Nothing is
                // lost, because executeBindings treats 0x1 and 0x2 the same through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is queued but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is recognised. Any other id returns false, which tells the caller the
        // variable was not handled here.
        if (binding.BR2.vm == variableId) {
            // The cast throws ClassCastException if something other than a CouponPackageVM is
            // passed for vm.
            setVm((com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in bit 0, so a pending full-rebind bit (0x2) survives; for example, 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that vm changed before the deferred rebind runs.
        notifyPropertyChanged(binding.BR2.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setVm that arrives mid-rebind
            // sets fresh bits, which schedule another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so both listeners bind to the same instance even if setVm runs at
        // the same time.
        com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM vm = mVm;
        PrimaryClickListener vmOnCashCouponClick = null;
        SecondaryClickListener vmOnBmBeanCardClick = null;
        // bit 0: vm changed, bit 1: full rebind requested
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // With a null model both locals stay null, so each panel below is passed a null
                // listener.
                vmOnCashCouponClick = ((vmOnCashCouponClickCouponPackageVM1 == null) ? (vmOnCashCouponClickCouponPackageVM1 = new PrimaryClickListener()) : vmOnCashCouponClickCouponPackageVM1).setValue(vm);
                vmOnBmBeanCardClick = ((vmOnBmBeanCardClickCouponPackageVM == null) ? (vmOnBmBeanCardClickCouponPackageVM = new SecondaryClickListener()) : vmOnBmBeanCardClickCouponPackageVM).setValue(vm);
            }
            // leftLayout gets the bean-card handler, and rightLayout gets the cash-coupon handler.
            BindingAdapters.setOnClick(this.leftLayout, vmOnBmBeanCardClick, null);
            BindingAdapters.setOnClick(this.rightLayout, vmOnCashCouponClick, null);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        public com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM value;
        public PrimaryClickListener setValue(com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM value) {
            this.value = value;
            // Returns null for a null model, so the caller gets no listener at all instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is always non-null here, because executeBindings only calls setValue inside
            // its null check on vm.
            this.value.onCashCouponClick(arg0); 
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        public com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM value;
        public SecondaryClickListener setValue(com.torvenix.pellanix.usercenter.vm.cashflow.CouponPackageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's bean-card handler. value is set under the
            // same null check as in the listener above.
            this.value.onBmBeanCardClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
