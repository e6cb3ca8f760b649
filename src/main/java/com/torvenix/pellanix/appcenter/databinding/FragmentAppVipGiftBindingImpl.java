/*
 * Binds a view tree whose root is a LinearLayout holding one RecyclerView, and accepts an
 * AppVipGiftVM as its only variable. The one-argument constructor lets mapBindings gather the root
 * and the id-mapped RecyclerView into a two-slot array. The array constructor then hands the
 * RecyclerView to the superclass, keeps the root, tags it with this binding and marks everything
 * dirty. mDirtyFlags is the state shared by invalidateAll, hasPendingBindings and executeBindings,
 * each guarded by the instance lock. executeBindings writes nothing to the views and only clears
 * the flags.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.vm.appdetails.AppVipGiftVM;

import app.config5.BR2;

public class FragmentAppVipGiftBindingImpl extends FragmentAppVipGiftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings stores the view with id recycler_view in slot 1; the constructor reads slot
        // 0 as the root, so the array needs two slots.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Starts at -1, every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public FragmentAppVipGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentAppVipGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read to find the root; setRootTag then stores this
        // binding on the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings sets the
            // flags back to 0.
            mDirtyFlags = 2;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR2.viewModel is accepted; any other id yields false, telling the caller the
        // variable does not belong to this layout.
        if (BR2.viewModel == variableId) {
            setViewModel((AppVipGiftVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppVipGiftVM ViewModel) {
        // Stores the reference without touching mDirtyFlags or calling requestRebind; passing null
        // clears it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so there is no observed field and
        // every id falls to the default and reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
