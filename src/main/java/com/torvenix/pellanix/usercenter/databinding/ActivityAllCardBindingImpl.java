/*
 * Implements the all-card binding, which attaches two click handlers to the view model. The
 * constructor gathers eight views through mapBindings, passes them to the parent's fields and
 * calls invalidateAll. setVm, either called directly or through setVariable, stores the view model
 * and sets dirty bit 0x1. When a rebind runs, executeBindings copies and clears the flags, points
 * two reusable listener objects at the current view model and gives them to
 * BindingAdapters.setOnClick for the submit button and the tip text. Each listener passes its
 * click on to one view-model method.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.cashflow.AllBmBeanCardVM;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;

public class ActivityAllCardBindingImpl extends ActivityAllCardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.linear_submit, 6);
        sViewsWithIds.put(R.id.card_money, 7);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Both listeners are created on the first bind that has a non-null vm and are reused
     * afterwards. A later rebind only changes which vm they point to.
     */
    public ExchangeClickListener mExchangeListener;
    public DetailClickListener mDetailListener;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;
    public ActivityAllCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityAllCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        // These two views were found by their binding tags, which are cleared here once
        // mapBindings has located them.
        this.submitButton.setTag(null);
        this.tipText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and drops any vm bit already set. Nothing is lost, because
                // executeBindings tests the combined mask 0x3.
                mDirtyFlags = 2;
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
        // Only BR.vm is accepted. For any other id nothing is stored and false is returned, which
        // tells the caller that the variable is not part of this layout.
        if (BR.vm == variableId) {
            setVm((com.torvenix.pellanix.usercenter.vm.cashflow.AllBmBeanCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torvenix.pellanix.usercenter.vm.cashflow.AllBmBeanCardVM Vm) {
        // The value is stored before the bit is raised, so the rebind that requestRebind schedules
        // reads the new view model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // First notifies observers of the vm property, then schedules executeBindings. For
        // example, after construction the flags are 0x2, setVm makes them 0x3, and the next
        // executeBindings sees 0x3 & 0x3 != 0 and rebuilds the listeners.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock. A setVm that arrives during the rebind
        // therefore sets a new bit and requests another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmOnMergeClickKotlinJvmFunctionsFunction1AndroidxDatabindingAdaptersViewDataBindingSafeUnboxViewOnClickListener = null;
        com.torvenix.pellanix.usercenter.vm.cashflow.AllBmBeanCardVM vm = mVm;
        android.view.View.OnClickListener vmShowDescriptionDialogJavaLangObjectNull = null;

        // If vm is null, both listener locals stay null, and setOnClick below receives null for
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (vm != null) {
                        // read vm::onMergeClick
                        vmOnMergeClickKotlinJvmFunctionsFunction1AndroidxDatabindingAdaptersViewDataBindingSafeUnboxViewOnClickListener = (((mExchangeListener == null) ? (mExchangeListener = new ExchangeClickListener()) : mExchangeListener).setVm(vm));
                        // read vm::showDescriptionDialog
                        vmShowDescriptionDialogJavaLangObjectNull = ((mDetailListener == null) ? (mDetailListener = new DetailClickListener()) : mDetailListener).setVm(vm);
                    }
        }
        // Uses the same mask as the step above. One step builds the listeners and this one applies
        // them, passing null as the third argument of the adapter each time.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setOnClick(this.submitButton, vmOnMergeClickKotlinJvmFunctionsFunction1AndroidxDatabindingAdaptersViewDataBindingSafeUnboxViewOnClickListener, null);
            BindingAdapters.setOnClick(this.tipText, vmShowDescriptionDialogJavaLangObjectNull, null);
        }
    }
        public static class ExchangeClickListener implements android.view.View.OnClickListener{
            public AllBmBeanCardVM vm;
            /**
             * The field is overwritten either way. Returning null for a null vm means
             * executeBindings gets no listener for a view model that is absent.
             */
            public ExchangeClickListener setVm(AllBmBeanCardVM vm) {
                this.vm = vm;
                return vm == null ? null : this;
            }

            @Override
            public void onClick(android.view.View arg0) {
                // There is no null check here. executeBindings obtains this listener only through
                // setVm with a non-null vm.
                this.vm.onMergeClick(arg0);
            }
        }
        public static class DetailClickListener implements android.view.View.OnClickListener{
            public AllBmBeanCardVM vm;
            public DetailClickListener setVm(AllBmBeanCardVM vm) {
                this.vm = vm;
                return vm == null ? null : this;
            }

            @Override
            public void onClick(android.view.View arg0) {
                // Like the exchange listener, this relies on setVm having been given a non-null vm
                // before it reached a view.
                this.vm.showDescriptionDialog(arg0);
            }
        }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
