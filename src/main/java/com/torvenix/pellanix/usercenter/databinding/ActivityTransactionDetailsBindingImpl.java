/*
 * Concrete binding for activity_transaction_details that wires two buttons to methods of a
 * TransactionDetailsVM. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes the bits, and if the model or the initial full refresh is pending, it
 * sets btnPrimary to call openVipUserCenter and btnSecondary to call openCoinMall. Each button has
 * its own cached listener object, whose target is swapped on every rebind.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.BindingAdapters;

import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.sandbox.BR;

public class ActivityTransactionDetailsBindingImpl extends ActivityTransactionDetailsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the five views without expressions are listed, in slots 3 to 7. The two buttons sit
        // in slots 1 and 2, and the root in 0.
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.txt_recharge_money, 4);
        sViewsWithIds.put(R.id.txt_congratulations, 5);
        sViewsWithIds.put(R.id.img_vip_grade, 6);
        sViewsWithIds.put(R.id.txt_bay_bmcard, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mViewModelOpenCoinMallAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelOpenVipUserCenterAndroidViewViewOnClickListener;

    public ActivityTransactionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is crossed: btnPrimary is bindings[2] and btnSecondary is bindings[1].
        // The local field count is 0 because the view model is set directly, not observed.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The constructor's call makes the first
                // executeBindings attach listeners even before a view model is set.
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
        // Only the viewModel id is accepted, and others return false. A value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvenix.pellanix.usercenter.vm.TransactionDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.pellanix.usercenter.vm.TransactionDetailsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model changed. Setting the same instance again still triggers a
            // rebind, since nothing compares it with the old one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvenix.pellanix.usercenter.vm.TransactionDetailsVM viewModel = mViewModel;
        OnClickListenerImpl viewModelOpenCoinMallAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOpenVipUserCenterAndroidViewViewOnClickListener1 = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 0x1. After construction
        // alone they are 0x2, and 0x2 & 0x3 = 0x2. Both cases run this block, while a pass with no
        // new bits skips it.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null and each button gets a null listener.
                // The cached listener objects keep their old targets but are not passed on.
                if (viewModel != null) {
                    // read viewModel::openCoinMall(android.view.View)
                    viewModelOpenCoinMallAndroidViewViewOnClickListener = (mViewModelOpenCoinMallAndroidViewViewOnClickListener == null) ? (mViewModelOpenCoinMallAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOpenCoinMallAndroidViewViewOnClickListener;
                    // setValue returns the same cached instance for a non-null model, so each
                    // button receives one long-lived listener.
                    viewModelOpenCoinMallAndroidViewViewOnClickListener = viewModelOpenCoinMallAndroidViewViewOnClickListener.setValue(viewModel);


                    viewModelOpenVipUserCenterAndroidViewViewOnClickListener1 = (mViewModelOpenVipUserCenterAndroidViewViewOnClickListener == null) ? (mViewModelOpenVipUserCenterAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOpenVipUserCenterAndroidViewViewOnClickListener;
                    viewModelOpenVipUserCenterAndroidViewViewOnClickListener1 = viewModelOpenVipUserCenterAndroidViewViewOnClickListener1.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The primary button's listener calls openVipUserCenter and the secondary button's
            // calls openCoinMall.
            BindingAdapters.setOnClick(this.btnPrimary, viewModelOpenVipUserCenterAndroidViewViewOnClickListener1, null);
            BindingAdapters.setOnClick(this.btnSecondary, viewModelOpenCoinMallAndroidViewViewOnClickListener, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.torvenix.pellanix.usercenter.vm.TransactionDetailsVM value;
        public OnClickListenerImpl setValue(com.torvenix.pellanix.usercenter.vm.TransactionDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to openCoinMall on the model set last.
            this.value.openCoinMall(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.torvenix.pellanix.usercenter.vm.TransactionDetailsVM value;
        public OnClickListenerImpl1 setValue(com.torvenix.pellanix.usercenter.vm.TransactionDetailsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to openVipUserCenter on the model set last.
            this.value.openVipUserCenter(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
