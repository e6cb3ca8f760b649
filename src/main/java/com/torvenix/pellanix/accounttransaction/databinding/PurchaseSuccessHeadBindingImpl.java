/*
 * Concrete binding that copies three strings from a TransactionDetailViewModel's observable into
 * three text views. setViewModel stores the model and schedules a rebind. executeBindings then
 * reads viewModel.observable, registers it in observable slot 0 and writes its orderNo, amountText
 * and createTime fields into the views. When that observable later reports the BR2.observable
 * property, onFieldChange sets a dirty bit, and the base class triggers another rebind. Dirty
 * bits: 0x1 means the observable changed, 0x2 means the view model was replaced and 0x4 means
 * everything is invalid.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;

import app.config5.BR2;

public class PurchaseSuccessHeadBindingImpl extends PurchaseSuccessHeadBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. The root and all three text views carry binding tags, and
        // mapBindings places them by those tags.
        sViewsWithIds = null;
    }
    /**
     * All bits set at first, so a bind is pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public PurchaseSuccessHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root LinearLayoutCompat and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PurchaseSuccessHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, used for the view model's observable. Slot order follows the
        // layout's tags rather than the field order, so primaryText comes from slot 2,
        // secondaryText from slot 3 and tertiaryText from slot 1.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the mapping tags on every tagged view, then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, which the mask 0x7 in executeBindings also
                // covers.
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
        // Only BR2.viewModel is accepted. Every other id returns false, and nothing is stored for
        // it.
        if (BR2.viewModel == variableId) {
            setViewModel((TransactionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransactionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ed in so that pending observable or invalidate bits survive until the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservable((com.torvenix.accounttransaction.ui.databinding.TransactionDetailObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservable(com.torvenix.accounttransaction.ui.databinding.TransactionDetailObservable ViewModelObservable, int fieldId) {
        // Only a change reported with the BR2.observable id marks the binding dirty. Notifications
        // that carry any other property id return false and do not trigger a rebind.
        if (fieldId == BR2.observable) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this bind set
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelObservableOrderNoAndroidBindingString = null;
        java.lang.String viewModelObservableAmountTextAndroidBindingString = null;
        java.lang.String viewModelObservableCreateTimeAndroidBindingString = null;
        com.torvenix.accounttransaction.ui.databinding.TransactionDetailObservable viewModelObservable = null;

        // The mask 0x7 covers all three causes. For example, an observable change (0x1) makes the
        // method read viewModel.observable again and rewrite all three texts, not just the field
        // that changed.
        if ((dirtyFlags & 0x7L) != 0) {



                    // With a null view model the observable stays null, so slot 0 is unregistered
                    // and all three strings remain null.
                    if (viewModel != null) {
                        // read ViewModel.observable
                        viewModelObservable = viewModel.observable;
                    }
            // Moves the slot 0 listener to the current observable. A replaced observable stops
            // causing rebinds and the new one starts.
            updateRegistration(0, viewModelObservable);


            if ((dirtyFlags & 0x7L) != 0) {
                    // The strings are read directly from the observable's fields, so a change
                    // reaches the views only if it is announced with the BR2.observable id.
                    if (viewModelObservable != null) {
                        // read ViewModel.observable.orderNo
                        viewModelObservableOrderNoAndroidBindingString = viewModelObservable.orderNo;
                        // read ViewModel.observable.amountText
                        viewModelObservableAmountTextAndroidBindingString = viewModelObservable.amountText;
                        // read ViewModel.observable.createTime
                        viewModelObservableCreateTimeAndroidBindingString = viewModelObservable.createTime;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Field-to-view pairing: orderNo goes to primaryText, amountText to secondaryText and
            // createTime to tertiaryText. A null string reaches TextViewBindingAdapter, which
            // clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelObservableOrderNoAndroidBindingString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelObservableAmountTextAndroidBindingString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, viewModelObservableCreateTimeAndroidBindingString);
        }
    }
}
