/*
 * Connects the my-eight-gate-coin activity layout to a MyEightGateCoinVM. It hides or shows
 * mboundView2 from the view model's loading LiveData and sends clicks on the withdraw button,
 * mboundView2 and the coin-help text to the view model. setVm, onChangeVmLoadingState and
 * invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views that the set bits affect.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.MyEightGateCoinVM;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;

/**
 * The unchecked suppression covers onFieldChange, which casts the observed Object to
 * MutableLiveData<Boolean>.
 */
@SuppressWarnings("unchecked")
public class ActivityMyEightGateCoinBindingImpl extends ActivityMyEightGateCoinBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the 10-slot bindings array; slots 0 to 3 hold the root
        // and the three bound views, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.iv_bmb, 5);
        sViewsWithIds.put(R.id.tv_bmb_text, 6);
        sViewsWithIds.put(R.id.txt_mybmbean, 7);
        sViewsWithIds.put(R.id.view_withdrawal, 8);
        sViewsWithIds.put(R.id.tv_if_issues, 9);
    }
    /**
     * These listener instances are created lazily in executeBindings and reused on every later
     * rebind.
     */
    public OpenCoinHelpClickListener openCoinHelpClickListener;
    public RechargeClickListener rechargeClickListener;
    public WithdrawClickListener withdrawClickListener;

    /* flag mapping
        flag 0 (0x1L): vm.loadingState
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidateAll
    */
    public long dirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Receives both the recharge click and the gone/visible state taken from loadingState.
     */
    @NonNull
    public final LinearLayoutCompat mboundView2;

    /**
     * mapBindings walks root and fills a 10-slot array using sViewsWithIds, then the
     * three-argument constructor picks the typed views out of it.
     */
    public ActivityMyEightGateCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityMyEightGateCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the loading-state LiveData,
        // which executeBindings registers.
        super(bindingComponent, root, 1
            , (SyvimexActionBar) bindings[4]
            , (AppCompatButton) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these bound views.
        this.withdrawButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.coinHelpText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with the invalidate bit,
                // which passes every mask in executeBindings: 0x4 & 0x7 and 0x4 & 0x6 are both
                // non-zero.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false and changes nothing for any variable id other than BR.vm.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((MyEightGateCoinVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MyEightGateCoinVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read loadingState and bind the three listeners to the
            // new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the loading-state LiveData, is the only observed field; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadingState((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVmLoadingState(MutableLiveData<Boolean> VmLoadingState, int fieldId) {
        // Only a whole-object change (BR._all) sets the loading bit, and returning true tells the
        // caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyEightGateCoinVM vm = mVm;
        boolean boolUnboxVmLoadingStateGetValue0 = false;
        OpenCoinHelpClickListener openCoinHelpListener = null;
        RechargeClickListener rechargeListener = null;
        WithdrawClickListener withdrawListener = null;

        // Example: when only loadingState changed, dirtyFlags is 0x1, so this block runs (0x1 &
        // 0x7) but the listener step is skipped (0x1 & 0x6 is 0).
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> vmLoadingState = null;
            if (vm != null) {
                vmLoadingState = vm.getLoadingState();
            }
            // Moves the slot-0 observer to the current model's LiveData; with a null vm the slot
            // is left with no LiveData.
            updateLiveDataRegistration(0, vmLoadingState);
            // safeUnbox turns a null value, or a missing LiveData, into false before it reaches
            // bindIsGone.
            boolUnboxVmLoadingStateGetValue0 = ViewDataBinding.safeUnbox(vmLoadingState != null ? vmLoadingState.getValue() : null);
            // click listeners are cached and re-bound to the current view model
            if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                if (this.openCoinHelpClickListener == null) {
                    this.openCoinHelpClickListener = new OpenCoinHelpClickListener();
                }
                openCoinHelpListener = this.openCoinHelpClickListener.bind(vm);
                if (this.rechargeClickListener == null) {
                    this.rechargeClickListener = new RechargeClickListener();
                }
                rechargeListener = this.rechargeClickListener.bind(vm);
                if (this.withdrawClickListener == null) {
                    this.withdrawClickListener = new WithdrawClickListener();
                }
                withdrawListener = this.withdrawClickListener.bind(vm);
            }
        }
        // Runs for a new model or for full invalidation; with a null vm all three listeners stay
        // null and null is passed for each.
        if ((dirtyFlags & 0x6L) != 0) {
            // The withdraw and recharge targets both get 400L as the interval argument; the help
            // text passes null instead.
            BindingAdapters.bindOnClickWithInterval(this.withdrawButton, withdrawListener, 400L);
            BindingAdapters.bindOnClickWithInterval(this.mboundView2, rechargeListener, 400L);
            BindingAdapters.bindOnClickWithInterval(this.coinHelpText, openCoinHelpListener, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindIsGone(this.mboundView2, boolUnboxVmLoadingStateGetValue0);
        }
    }

    /**
     * bind points the listener at the model and returns itself, or null when the model is null;
     * onClick forwards to openCoinHelp.
     */
    public static class OpenCoinHelpClickListener implements View.OnClickListener {
        public MyEightGateCoinVM value;

        public OpenCoinHelpClickListener bind(MyEightGateCoinVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.openCoinHelp(view);
        }
    }

    /**
     * Same pattern as above, forwarding the click to onRechargeClick.
     */
    public static class RechargeClickListener implements View.OnClickListener {
        public MyEightGateCoinVM value;

        public RechargeClickListener bind(MyEightGateCoinVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onRechargeClick(view);
        }
    }

    /**
     * Same pattern as above, forwarding the click to onWithdrawClick.
     */
    public static class WithdrawClickListener implements View.OnClickListener {
        public MyEightGateCoinVM value;

        public WithdrawClickListener bind(MyEightGateCoinVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onWithdrawClick(view);
        }
    }
}
