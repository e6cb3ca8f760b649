/*
 * Binds the anti-addiction real-name screen to a RealNameAntiAddictionVM. The only data-driven
 * behaviour is a tap on tvAuthHint, which calls openFaq on the vm. setVm sets dirty bit 0x1 and
 * invalidateAll sets 0x2. Either bit makes executeBindings wrap the vm in a reused
 * RealNameClickListener and attach it to the hint text. With no vm, the hint gets a null listener.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.RealNameAntiAddictionVM;

import app.common.BindingAdapters;

import app.config5.BR2;

public class ActivityRealNameAntiAddictionBindingImpl extends ActivityRealNameAntiAddictionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 2 to 7 are found by id; slot 0 is the root and slot 1 is
        // tvAuthHint, whose tag the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.tv_waiting_for_authentication, 3);
        sViewsWithIds.put(R.id.tv_certification_tips, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_user_id_card, 6);
        sViewsWithIds.put(R.id.btn_anew_authentication, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public RealNameClickListener listener;

    public ActivityRealNameAntiAddictionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityRealNameAntiAddictionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters, not the slot order. tvWaiting comes
        // from tv_waiting_for_authentication at slot 3, and actionButton from
        // btn_anew_authentication at slot 7.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAuthHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR2.vm is accepted; other ids leave the binding unchanged and return false.
        if (BR2.vm == variableId) {
            setVm((RealNameAntiAddictionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RealNameAntiAddictionVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvenix.pellanix.usercenter.vm.RealNameAntiAddictionVM vm = this.vm;
        RealNameClickListener vmOpenFaqAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches a new vm (0x1) or a full invalidation (0x2). For example, after the
        // constructor's invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created once and rewrapped on each pass, so the view
                // keeps receiving the same instance.
                if (vm != null) {
                    // read vm::openFaq
                    vmOpenFaqAndroidViewViewOnClickListener = (((listener == null) ? (listener = new RealNameClickListener()) : listener).wrap(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tvAuthHint is the only view given a listener here; the action button and the other
            // texts are not touched by this binding.
            BindingAdapters.onClickWithInterval(this.tvAuthHint, vmOpenFaqAndroidViewViewOnClickListener, null);
        }
    }
    /**
     * Sends taps to openFaq on the wrapped vm. wrap returns null for a null vm, so no listener is
     * handed out without one.
     */
    public static class RealNameClickListener implements android.view.View.OnClickListener{
        public RealNameAntiAddictionVM value;
        public RealNameClickListener wrap(RealNameAntiAddictionVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openFaq(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
