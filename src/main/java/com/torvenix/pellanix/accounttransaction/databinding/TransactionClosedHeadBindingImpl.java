/*
 * Shows the view model's close reason in closedText. executeBindings reads viewModel.observable,
 * registers a listener on it in slot 0 and copies its reasonText into the view. setViewModel and
 * the observable's change callback each set a bit in mDirtyFlags, which leads to a new pass. The
 * flags are read and cleared under the instance lock, so a change that arrives during a pass is
 * handled by the next one.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.ui.databinding.TransactionDetailObservable;
import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;

import com.torvenix.pellanix.sandbox.BR;

/**
 * 交易关闭页面头部
 */
public class TransactionClosedHeadBindingImpl extends TransactionClosedHeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayoutCompat mboundView0;
    /**
     * Bit 0x1 means the observable changed, 0x2 a new view model and 0x4 a full invalidation set
     * by the constructor. The mask 0x7 acts on any of them.
     */
    public long mDirtyFlags = -1L;

    public TransactionClosedHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and closedText, both found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2
                , sIncludes, sViewsWithIds));
    }
    public TransactionClosedHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[1]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.closedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((TransactionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransactionDetailViewModel viewModel) {
        // The model is stored before the bit is set, so the requested pass reads the new value.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionDetailViewModel viewModel = mViewModel;
        java.lang.String closedReasonText = null;
        TransactionDetailObservable observable = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.observable
                    observable = viewModel.observable;
                }
                // Passing null when there is no model or observable drops the listener on the
                // previous observable, so an old observable no longer triggers refreshes.
                updateRegistration(0, observable);


                // With no observable, closedText is set to null.
                if (observable != null) {
                    // read observable.reasonText
                    closedReasonText = observable.reasonText;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closedText, closedReasonText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((TransactionDetailObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(TransactionDetailObservable observable, int fieldId) {
        // Only an all-properties change notice marks the text dirty and asks for a rebind. A
        // notice naming a single property is ignored, so reasonText refreshes only after an
        // all-properties notice or a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
