/*
 * Binds a commodity detail screen's views to a CommodityDetailsViewModel. Four observable fields
 * from the view model drive the button's text, enabled state and colour, the visibility of two
 * text views, and the status text, while three click listeners send taps back to the view model.
 * Each input is tracked as a bit in mDirtyFlags: slots 0x1 to 0x8 are the four fields, 0x10 is the
 * view model itself and 0x20 is full invalidation. setViewModel and field changes only set bits
 * and request a rebind; executeBindings later reads just the values whose bits are set, pushes
 * them to the views and clears the flags.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.accounttransaction.viewModel.CommodityDetailsViewModel;
import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;
import callback.ClickListenerFactory;

public class ActivityCommodityDetailsBindingImpl extends ActivityCommodityDetailsBinding implements ClickListenerFactory.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go in slots 4 to 8; slots 0 to 3 hold
        // the root and the three views with expressions, which are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 4);
        sViewsWithIds.put(R.id.coordinatorLayout, 5);
        sViewsWithIds.put(R.id.detail_recyclerview, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.tv_anniversary_anti_bean, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public ActionClickListener actionClickListener;
    public DetailsClickListener detailsClickListener;
    /**
     * Fixed listener that calls onCallbackClick with source id 1. It reads mViewModel at click
     * time, so it does not need rebinding when the view model changes.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityCommodityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, three views with expressions and five views known only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityCommodityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots used by updateRegistration and onFieldChange,
        // one for each watched view-model field.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListenerFactory(this, 1);
        // Marks everything dirty so the first executeBindings fills every view. This replaces the
        // all-ones starting value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because every mask tested in executeBindings
                // includes 0x20.
                mDirtyFlags = 0x20L;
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
        // Only the viewModel variable is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((CommodityDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommodityDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x10, so a new view model re-reads all four
            // fields, re-registers their slots and rebuilds both listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the field
        // from getPriceText, 1 getSoldState, 2 getDescText and 3 the ObservableInt from
        // getRecommendState.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty. Returning true makes the base
        // class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled1 = false;
        java.lang.String viewModelTitle = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        CommodityDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelPrice = null;
        ActionClickListener viewModelActionClickViewModelActionClick = null;
        androidx.databinding.ObservableInt viewModelCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice1 = null;
        DetailsClickListener viewModelDetailsClickViewModelDetailsClick = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabledBtnBuyNowAndroidColor505050BtnBuyNowAndroidColorWhite = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabledNot = false;
        int viewModelCount1 = 0;

        // 0x3f covers every input bit. With none set, nothing is read and none of the view-setting
        // blocks below runs.
        if ((dirtyFlags & 0x3fL) != 0) {


                // With a null view model every local keeps its default (null, false or 0), and
                // those defaults are what reach the views.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.getPriceText();
                    // read viewModel.enabled
                    viewModelEnabled1 = viewModel.getSoldState();
                    // read viewModel.price
                    viewModelPrice1 = viewModel.getDescText();
                    // read viewModel.count
                    viewModelCount = viewModel.getRecommendState();
                }


                // 0x31 means the slot-0 field, the view model or full invalidation changed.
                // updateRegistration moves the slot-0 watcher onto the current field object, so
                // later set() calls on it reach onFieldChange.
                if ((dirtyFlags & 0x31L) != 0) {
                        updateRegistration(0, viewModelTitle1);

                        if (viewModelTitle1 != null) {
                            // read viewModel.title.get()
                            viewModelTitle = viewModelTitle1.get();
                        }
                }


                // The listeners depend only on which view model is set, so they are rebuilt only
                // for 0x10 or 0x20. With a null view model both stay null and bindClick receives
                // null.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onDetailsClick
                            viewModelDetailsClickViewModelDetailsClick = (((detailsClickListener == null) ? (detailsClickListener = new DetailsClickListener()) : detailsClickListener).setValue(viewModel));
                            // read viewModel::onActionClick
                            viewModelActionClickViewModelActionClick = (((actionClickListener == null) ? (actionClickListener = new ActionClickListener()) : actionClickListener).setValue(viewModel));
                        }
                }
                // Example: with a sold state of true, the text colour is color_505050, setEnabled
                // gets false, and true goes to setSubmitButtonStatus and bindVisibility. A null
                // Boolean unboxes to false and gives the opposite of each.
                if ((dirtyFlags & 0x32L) != 0) {
                        updateRegistration(1, viewModelEnabled1);

                        if (viewModelEnabled1 != null) {
                            // read viewModel.enabled.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled = viewModelEnabled1.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.enabled.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled);
                    // Bits 0x80 and 0x40 are set only in the local copy and record which branch of
                    // the colour choice applies in this pass.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read !viewModel.enabled.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabledNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled1;


                    // read viewModel.enabled.get() ? @color/color_505050 : @color/white
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabledBtnBuyNowAndroidColor505050BtnBuyNowAndroidColorWhite = androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled1 ? getColorFromResource(button, R.color.color_505050) : getColorFromResource(button, R.color.white);
                    // read ViewDataBinding.safeUnbox(!viewModel.enabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabledNot);
                }
                // Slot 2 holds the field read through getDescText; its text goes to statusText.
                if ((dirtyFlags & 0x34L) != 0) {
                        updateRegistration(2, viewModelPrice1);

                        if (viewModelPrice1 != null) {
                            // read viewModel.price.get()
                            viewModelPrice = viewModelPrice1.get();
                        }
                }
                // ObservableInt.get() returns a primitive, so viewModelCount1 stays 0 when the
                // view model or its field is absent.
                if ((dirtyFlags & 0x38L) != 0) {
                        updateRegistration(3, viewModelCount);

                        if (viewModelCount != null) {
                            // read viewModel.count.get()
                            viewModelCount1 = viewModelCount.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // The button is enabled when the sold-state value is false, the inverse of the value
            // used for the colour, the submit status and visibility.
            this.button.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabled);
            this.button.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabledBtnBuyNowAndroidColor505050BtnBuyNowAndroidColorWhite);
            com.torvenix.accounttransaction.viewModel.CommodityDetailsViewModel.setSubmitButtonStatus(this.button, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled1);
            BindingAdapters.bindVisibility(this.nameText, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled1);
            BindingAdapters.bindVisibility(this.statusText, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledViewModelEnabled1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The button's text comes from the slot-0 field, which is read through getPriceText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The 2000L passed with the button's listener and the null passed for nameText go to
            // bindClick unchanged; their meaning is set inside BindingAdapters.
            BindingAdapters.bindClick(this.button, viewModelDetailsClickViewModelDetailsClick, 2000L);
            BindingAdapters.bindClick(this.nameText, viewModelActionClickViewModelActionClick, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // When bits 0x4 and 0x8 are both set in one pass, bindInt runs on statusText after
            // this setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelPrice);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.bindInt(this.statusText, viewModelCount1);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback1 never changes, so it is bound only on full invalidation (0x20), normally
            // once after construction.
            BindingAdapters.bindClick(this.statusText, this.mCallback1, null);
        }
    }
    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener{
        public CommodityDetailsViewModel value;
        /**
         * Returns null for a null view model, so the caller gives bindClick no listener at all
         * rather than one holding a null value.
         */
        public ActionClickListener setValue(CommodityDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the tap to onLoginClick on the view model most recently passed to setValue.
            this.value.onLoginClick(arg0); 
        }
    }
    public static class DetailsClickListener implements android.view.View.OnClickListener{
        public CommodityDetailsViewModel value;
        public DetailsClickListener setValue(CommodityDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the tap to moduleUserAuthentication on the view model most recently passed
            // to setValue.
            this.value.moduleUserAuthentication(arg0); 
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mViewModel when the tap happens and skips the call if none is set. sourceId is not
        // checked, since only one callback is created.
        CommodityDetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.clickRecommend();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
