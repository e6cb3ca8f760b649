/*
 * Keeps the sold-items screen's two text views in step with an AlreadySoldViewModel. setViewModel
 * or a LiveData change sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, re-reads only the LiveData whose bits are set, re-registers
 * observation on them, and writes their current values into the text views. onFieldChange handles
 * the two registered LiveData slots: 0 for the value shown in primaryText and 1 for the one in
 * secondaryText.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.accounttransaction.viewModel.AlreadySoldViewModel;
import com.torvenix.pellanix.accounttransaction.R;

import com.torvenix.pellanix.sandbox.BR;

public class FragmentAlreadySoldBindingImpl extends FragmentAlreadySoldBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout and the list get id entries, in slots 3 and 4. The text views in
        // slots 1 and 2 are located by mapBindings without an entry here.
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentAlreadySoldBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root FrameLayout at 0, secondaryText at 1, primaryText at 2, refresh layout
        // at 3 and list at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentAlreadySoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots, matching ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two text views have their lookup tags cleared as well as the root's.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It falls inside both the 0xd and 0xe masks, so the
                // next executeBindings rewrites both text views.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted. Any other id returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            // A value that is not an AlreadySoldViewModel fails this cast with ClassCastException.
            setViewModel((com.torvenix.accounttransaction.viewModel.AlreadySoldViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlreadySoldViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the model itself as changed. Because it is in both masks, it refreshes
            // both text views and re-registers both LiveData observations against the new model.
            mDirtyFlags |= 0x4L;
        }
        // Announces the change to this binding's property listeners before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateLiveDataRegistration; an unknown slot
        // returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPrimaryTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrimaryText, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1, and returning true signals that a
        // rebind is needed. Example: with flags 0x1, 0x1 & 0xd is nonzero but 0x1 & 0xe is zero,
        // so only primaryText is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryText, int fieldId) {
        // Same rule for slot 1 with bit 0x2, which falls only in the 0xe mask and so refreshes
        // only secondaryText.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while the views are
            // being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrimaryText = null;
        java.lang.String viewModelPrimaryTextGetValue = null;
        java.lang.String viewModelSecondaryTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryText = null;
        com.torvenix.accounttransaction.viewModel.AlreadySoldViewModel viewModel = mViewModel;

        // 0xf covers every defined bit; with none set there is nothing to read or write.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines full refresh (0x8), model change (0x4) and a change in the slot-0
            // LiveData (0x1).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryText
                        viewModelPrimaryText = viewModel.getChildCount();
                    }
                    // Registering on every pass keeps slot 0 tied to the LiveData returned by
                    // getChildCount() on the current model. Passing null removes the observation
                    // left from a previous model.
                    updateLiveDataRegistration(0, viewModelPrimaryText);


                    // A missing LiveData and an unset value both leave the text value as null.
                    if (viewModelPrimaryText != null) {
                        // read viewModel.primaryText.getValue()
                        viewModelPrimaryTextGetValue = viewModelPrimaryText.getValue();
                    }
            }
            // 0xe combines full refresh (0x8), model change (0x4) and a change in the slot-1
            // LiveData (0x2).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryText
                        viewModelSecondaryText = viewModel.getIncomeAmount();
                    }
                    // Slot 1 follows the LiveData returned by getIncomeAmount(); a null model
                    // drops that observation the same way as slot 0.
                    updateLiveDataRegistration(1, viewModelSecondaryText);


                    if (viewModelSecondaryText != null) {
                        // read viewModel.secondaryText.getValue()
                        viewModelSecondaryTextGetValue = viewModelSecondaryText.getValue();
                    }
            }
        }
        // Writes happen after all reads, and only for views whose mask matched, so a change in one
        // LiveData leaves the other text view untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelPrimaryTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelSecondaryTextGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.primaryText
        flag 1 (0x2L): viewModel.secondaryText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
