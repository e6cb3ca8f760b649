/*
 * Keeps the treasure detail layout's action button and its two included layouts in step with a
 * ClickHandler and a TreasureDetailViewModel. Setters and LiveData observers set bits in
 * mDirtyFlags and schedule a rebind; executeBindings snapshots and clears those bits, re-reads
 * only the values whose bits are set, and pushes them into the button and the included bindings.
 * The view model's treasure detail LiveData and the button text LiveData inside its value are
 * observed as local fields 2 and 3, so their changes return through onFieldChange as new dirty
 * bits. The included bindings are invalidated, checked for pending work and executed together with
 * this one.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.accounttransaction.viewModel.TreasureDetailViewModel;
import com.torvenix.pellanix.accounttransaction.R;

import app.handler.ClickHandler;
import com.torvenix.pellanix.sandbox.BR;

public class ActivityTakeTreasureDetailLayoutBindingImpl extends ActivityTakeTreasureDetailLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the root and content layouts, the action button, the two includes and ten
        // id-mapped views. The includes are declared inside the view at slot 1 and land at slots 3
        // and 4, in the order the layout names are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"treasure_detail_account_info_part_layout", "treasure_detail_treasure_info_layout"},
            new int[] {3, 4},
            new int[] {R.layout.treasure_detail_account_info_part_layout, R.layout.treasure_detail_treasure_info_layout});
        // The id-mapped views take slots 5 to 14; slot 2 is not in this table, and the action
        // button there is found by its tag, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mActionBar, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.mNestedScrollContainer, 7);
        sViewsWithIds.put(R.id.left_guide_line, 8);
        sViewsWithIds.put(R.id.right_guide_line, 9);
        sViewsWithIds.put(R.id.mImgBanner, 10);
        sViewsWithIds.put(R.id.layout_all_participation_records, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.rv_treasure_user_record, 13);
        sViewsWithIds.put(R.id.mBottomBtnLayout, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1; both included layouts sit inside this view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    @Nullable
    public ClickListener clickListener;

    public ActivityTakeTreasureDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 15-slot array described by sIncludes and sViewsWithIds before the
        // main constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityTakeTreasureDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, ids 0 to 3, matching the cases in onFieldChange: the two included
        // bindings, the bean LiveData and the button text LiveData. Slot indexes must agree with
        // the static tables, e.g. slot 10 (R.id.mImgBanner) is the view stored as bannerRecycler.
        super(bindingComponent, root, 4
            , (com.torvenix.pellanix.accounttransaction.databinding.TreasureDetailAccountInfoPartLayoutBinding) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.torvenix.pellanix.accounttransaction.databinding.TreasureDetailTreasureInfoLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // Makes this binding the container of the included one, so a rebind the included binding
        // requests is handled through this binding.
        setContainedBinding(this.accountInfoPart);
        // Clears the tag that was used to locate the button while mapping.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.treasureInfoPart);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with the single full-refresh bit 0x40, so the
        // first pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x74, 0x7c, 0x64, 0x6c,
                // 0x50), so a full pass updates every target.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so their own expressions rerun during this
        // binding's next pass.
        accountInfoPart.invalidateAll();
        treasureInfoPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because executeBindings
        // runs both of them.
        if (accountInfoPart.hasPendingBindings()) {
            return true;
        }
        if (treasureInfoPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.data and BR.viewModel; a value of the wrong type
        // for a matched id fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((ClickHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TreasureDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ClickHandler Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x10 falls in masks 0x74 (listener and clickable state), 0x7c (bean re-read) and
            // 0x50 (handler sent to both includes).
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding as an Observable, then requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.TreasureDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except 0x50, so a new view model re-reads the bean, status,
            // color, text and listener but does not re-send the handler to the includes.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings can observe LiveData as well; without a lifecycle
        // owner LiveData values are only read during explicit rebinds.
        super.setLifecycleOwner(lifecycleOwner);
        accountInfoPart.setLifecycleOwner(lifecycleOwner);
        treasureInfoPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets one dirty bit and returns true only when the whole observable changed
        // (fieldId BR._all), which makes the base class schedule a rebind; any other field id, or
        // an unknown local id, yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeTreasureInfo((com.torvenix.pellanix.accounttransaction.databinding.TreasureDetailTreasureInfoLayoutBinding) object, fieldId);
            case 1 :
                return onChangeAccountInfoPart((com.torvenix.pellanix.accounttransaction.databinding.TreasureDetailAccountInfoPartLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelBean((androidx.lifecycle.MutableLiveData<com.torvenix.accounttransaction.bean.TreasureDetailBean>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTreasureInfo(com.torvenix.pellanix.accounttransaction.databinding.TreasureDetailTreasureInfoLayoutBinding TreasureInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccountInfoPart(com.torvenix.pellanix.accounttransaction.databinding.TreasureDetailAccountInfoPartLayoutBinding AccountInfoPart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new bean value sets 0x4, which falls in every mask except 0x50.
     */
    public final boolean onChangeViewModelBean(androidx.lifecycle.MutableLiveData<com.torvenix.accounttransaction.bean.TreasureDetailBean> ViewModelBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which triggers only the 0x7c and 0x6c blocks: the bean is re-read and the button
     * text refreshed, while status, color and listener stay as they are.
     */
    public final boolean onChangeViewModelButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, and the whole pass uses those values.
        app.handler.ClickHandler data = mData;
        com.torvenix.accounttransaction.viewModel.TreasureDetailViewModel viewModel = mViewModel;
        // Locals keep these defaults when their block is skipped; each one is applied only by a
        // later block whose mask lies within the mask of the block that computed it.
        java.lang.String viewModelButtonTextGet = null;
        boolean viewModelBeanTreasureStatus0 = false;
        int viewModelBeanTreasureStatusViewDataBindingGetColorFromResourceActionButtonViewModelBeanTreasureStatusInt0ViewModelBeanTreasureStatus1Int10RColorWhiteViewModelBeanTreasureStatusInt0ViewModelBeanTreasureStatus10Int10RColorColor5050 = 0;
        com.torvenix.pellanix.accounttransaction.databinding.ActivityTakeTreasureDetailLayoutBindingImpl.ClickListener androidViewViewOnClickDataViewModelBeanTreasureStatus0AndroidViewViewOnClickDataViewModelBeanTreasureStatus1 = null;
        com.torvenix.accounttransaction.bean.TreasureDetailBean viewModelBeanGet = null;
        LiveData<TreasureDetailBean> viewModelBean = null;
        LiveData<String> viewModelButtonText = null;

        // The listener object is created once and reused across passes; with a null handler the
        // local stays null, so the button is given no listener.
        if (((dirtyFlags & 0x74L) != 0) && (data != null)) {
            // read data::onClick
            androidViewViewOnClickDataViewModelBeanTreasureStatus0AndroidViewViewOnClickDataViewModelBeanTreasureStatus1 = ((clickListener == null) ? (clickListener = new ClickListener()) : clickListener).setData(data);
        }
        if ((dirtyFlags & 0x7cL) != 0) {
            // read viewModel.getTreasureDetailData()
            viewModelBean = ((viewModel != null) ? viewModel.getTreasureDetailData() : null);
            updateLiveDataRegistration(2, viewModelBean);
            // read viewModel.getTreasureDetailData().getValue()
            viewModelBeanGet = ((viewModelBean != null) ? viewModelBean.getValue() : null);

            // Example: status 0 gives an enabled, clickable button with white text; status 1 gives
            // a disabled, unclickable button with color_505050 text.
            if ((dirtyFlags & 0x74L) != 0) {
                // a missing bean counts as treasure status 0
                viewModelBeanTreasureStatus0 = (viewModelBeanGet == null) || (viewModelBeanGet.getTreasureStatus() == 0);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelBeanTreasureStatus0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    // Resolves the chosen resource id to a color int using the button's context.
                    viewModelBeanTreasureStatusViewDataBindingGetColorFromResourceActionButtonViewModelBeanTreasureStatusInt0ViewModelBeanTreasureStatus1Int10RColorWhiteViewModelBeanTreasureStatusInt0ViewModelBeanTreasureStatus10Int10RColorColor5050 = androidx.databinding.ViewDataBinding.getColorFromResource(actionButton, viewModelBeanTreasureStatus0 ? R.color.white : R.color.color_505050);
                }
            }
            if ((dirtyFlags & 0x6cL) != 0) {

                    // read viewModel.getTreasureDetailData().getValue().getBtnTreasureText()
                    viewModelButtonText = (((viewModelBeanGet) != null) ? viewModelBeanGet.getBtnTreasureText() : null);
                // Registered as field 3, so text changes arrive as bit 0x8 without the outer bean
                // changing; a new bean swaps which LiveData is observed here.
                updateLiveDataRegistration(3, viewModelButtonText);
                // read viewModel.getTreasureDetailData().getValue().getBtnTreasureText().getValue()
                if (viewModelButtonText != null) {
                    viewModelButtonTextGet = viewModelButtonText.getValue();
                }
            }
        }
        // Only a new handler or a full refresh re-sends the handler to the includes, since 0x50
        // leaves out the view model and LiveData bits.
        if ((dirtyFlags & 0x50L) != 0) {
            this.accountInfoPart.setAccountInfo(data);
            this.treasureInfoPart.setClickHandler(data);
        }
        // The enabled state and text color come from the same status test, so they change
        // together.
        if ((dirtyFlags & 0x64L) != 0) {
            this.accountInfoPart.setTreasureDetail(viewModelBeanGet);
            this.actionButton.setEnabled(viewModelBeanTreasureStatus0);
            this.actionButton.setTextColor(viewModelBeanTreasureStatusViewDataBindingGetColorFromResourceActionButtonViewModelBeanTreasureStatusInt0ViewModelBeanTreasureStatus1Int10RColorWhiteViewModelBeanTreasureStatusInt0ViewModelBeanTreasureStatus10Int10RColorColor5050);
            this.treasureInfoPart.setBean(viewModelBeanGet);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // The status flag doubles as the clickable argument, so a non-zero status leaves the
            // button unclickable even with a listener attached.
            ViewBindingAdapter.setOnClick(this.actionButton, androidViewViewOnClickDataViewModelBeanTreasureStatus0AndroidViewViewOnClickDataViewModelBeanTreasureStatus1, viewModelBeanTreasureStatus0);
        }
        // The included bindings run after this pass has pushed its new values into them, so they
        // see this pass's data.
        executeBindingsOn(accountInfoPart);
        executeBindingsOn(treasureInfoPart);
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        public app.handler.ClickHandler value;
        /**
         * Returns null for a null handler, so the caller attaches no listener; otherwise it
         * returns this same instance.
         */
        public ClickListener setData(app.handler.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the handler set last.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): treasureInfo
        flag 1 (0x2L): accountInfoPart
        flag 2 (0x4L): viewModel.getTreasureDetailData()
        flag 3 (0x8L): viewModel.getTreasureDetailData().btnTreasureText
        flag 4 (0x10L): data
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): treasure status is not 0
        flag 8 (0x100L): treasure status is 0 or no bean
    flag mapping end*/
}
