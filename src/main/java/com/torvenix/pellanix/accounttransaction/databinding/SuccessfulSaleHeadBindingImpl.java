/*
 * Keeps the success header texts in step with the view model's observable. executeBindings reads
 * viewModel.observable, registers a listener on it in slot 0 and copies four of its string fields
 * into the text views. Two paths request a pass: setViewModel for a new model, and onFieldChange
 * when the registered observable reports a change. Both set bits in mDirtyFlags, which is swapped
 * to zero under the instance lock at the start of each pass.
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
 * 交易成功页面头部
 */
public class SuccessfulSaleHeadBindingImpl extends SuccessfulSaleHeadBinding  {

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
     * Bit 0x1 is an observable change, 0x2 a new view model and 0x4 a full invalidation. The mask
     * 0x7 makes any of them refresh all four texts.
     */
    public long mDirtyFlags = -1L;

    public SuccessfulSaleHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four tagged text views. No id map is needed because every
        // non-root view has an expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , sIncludes, sViewsWithIds));
    }
    public SuccessfulSaleHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observable registration. noticeText
        // comes from slot 4, subtitleText from 2, amountText from 1 and timeText from 3.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.noticeText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.timeText.setTag(null);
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
        java.lang.String amountTimeText = null;
        TransactionDetailObservable observable = null;
        java.lang.String amountNoticeText = null;
        java.lang.String amountAmountText = null;
        java.lang.String amountSubtitleText = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.observable
                    observable = viewModel.observable;
                }
                // Called even when observable is null, so the listener on a previous observable is
                // removed when the model or its observable goes away.
                updateRegistration(0, observable);


                // noticeText receives realAmountText, subtitleText receives orderNumber,
                // amountText receives createdAt and timeText receives serviceChargeText. A null
                // model or observable leaves all four null.
                if (observable != null) {
                    // read observable.serviceChargeText
                    amountTimeText = observable.serviceChargeText;
                    // read observable.orderNumber
                    amountSubtitleText = observable.orderNumber;
                    // read observable.createdAt
                    amountAmountText = observable.createdAt;
                    // read observable.realAmountText
                    amountNoticeText = observable.realAmountText;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, amountNoticeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, amountSubtitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, amountTimeText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((TransactionDetailObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(TransactionDetailObservable observable, int fieldId) {
        // Only a change notice for all properties marks the texts dirty and returns true, which
        // makes the base class request a rebind. A notice for one named property returns false and
        // leaves the texts as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
