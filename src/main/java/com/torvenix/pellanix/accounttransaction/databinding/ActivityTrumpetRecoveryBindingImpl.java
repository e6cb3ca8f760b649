/*
 * Keeps the recovery screen's views in step with a TrumpetRecoveryViewModel whose eight LiveData
 * fields are watched through slots 0 to 7. Each change sets a bit in mDirtyFlags and asks for a
 * rebind. The bits are 0x1 errorMessage, 0x2 closeServiceContent, 0x4 closeServiceVisibility, 0x8
 * gameNameDisplay, 0x10 availableBmb, 0x20 recycleAdVisibility, 0x40 trumpetName, 0x80
 * recycleAdContent, 0x100 the view model itself and 0x200 a full invalidation. executeBindings
 * reads only what the dirty bits call for and writes text, visibility and click listeners to the
 * views.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;

public class ActivityTrumpetRecoveryBindingImpl extends ActivityTrumpetRecoveryBinding {

    /**
     * No included layouts are bound. sViewsWithIds gives bindings-array slots to views found by id
     * alone: actionBar 13, gameIdText 14, bmbText 15, jumpPageNextText 16 and closeMakeupText 17.
     * Views that carry binding expressions fill slots 0 to 12.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 13);
        sViewsWithIds.put(R.id.tv_game_id, 14);
        sViewsWithIds.put(R.id.tv_bmb, 15);
        sViewsWithIds.put(R.id.tv_jump_page_next, 16);
        sViewsWithIds.put(R.id.tv_jump_page_close_makeup, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl5 mViewModelClickListenerH;
    /**
     * The six listeners start null and are created on the first binding pass that has a view
     * model. After that they are reused and pointed at whichever view model is current, so no new
     * listener is allocated per pass.
     */
    public OnClickListenerImpl9 mViewModelClickListenerJ;
    public OnClickListenerImpl3 mViewModelClickListenerE;
    public OnClickListenerImpl4 mViewModelClickListenerF;
    public OnClickListenerImpl8 mViewModelClickListenerI;
    public OnClickListenerImpl2 mViewModelClickListenerG;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Asks mapBindings for 18 slots, one more than 17, the highest index used in sViewsWithIds.
     */
    public ActivityTrumpetRecoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed up is the number of LiveData slots updateLiveDataRegistration may use, matching
     * ids 0 to 7 in onFieldChange.
     */
    public ActivityTrumpetRecoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags by which mapping located these views, leaving each tag free once its
        // view is held in a field.
        this.firstActionText.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdContainer.setTag(null);
        this.fourthContainer.setTag(null);
        // Slot 0 is the layout's root LinearLayout, which has no field in the parent class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.quaternaryText.setTag(null);
        this.clickableText.setTag(null);
        this.quinaryText.setTag(null);
        this.senaryText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // Schedules the first full pass; until it runs, the views show only what the layout itself
        // set.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than ORing it in, yet every mask tested in executeBindings includes
     * 0x200. The next pass therefore runs every block; for example, 0x200 & 0x304 is 0x200, not
     * zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning executeBindings still has work; this binding has no
     * child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A variable of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 lies in mask 0x300 and in every per-field mask. The next pass therefore rebinds
     * the listeners, rereads all eight LiveData fields from the new view model and moves each
     * observer registration to them. Passing null makes that pass hand null texts and null
     * listeners to the views and drop every LiveData registration.
     */
    @Override
    public void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and slot n maps to dirty bit 1
     * << n; for example, slot 5, recycleAdVisibility, sets 0x20. An unknown slot returns false, so
     * no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLiveDataChanged1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLiveDataChanged2((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onLiveDataChanged3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onLiveDataChanged4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onLiveDataChanged5((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onLiveDataChanged6((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onLiveDataChanged7((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Counts a change only when fieldId is BR._all, the id a LiveData change reports; returning
     * true lets the caller request a rebind. The other seven handlers follow the same pattern,
     * each with its own bit.
     */
    public final boolean onLiveDataChanged0(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCloseServiceContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged2(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCloseServiceVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged3(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGameNameDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged4(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvailableBmb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged5(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRecycleAdVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged6(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrumpetName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveDataChanged7(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRecycleAdContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving while views are being
     * updated sets new bits for the next pass instead of being wiped out.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0, and these defaults are what reach the views when the
        // view model or one of its LiveData fields is null.
        java.lang.String ViewModelTrumpetNameGetValue = null;
        java.lang.String ViewModelErrorMessageGetValue = null;
        com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel viewModel = this.viewModel;
        java.lang.String ViewModelCloseServiceContentGetValue = null;
        java.lang.String ViewModelRecycleAdContentGetValue = null;
        int ViewModelCloseServiceVisibilityGetValue = 0;
        java.lang.String ViewModelAvailableBmbGetValue = null;
        int viewModelErrorMessageViewVISIBLEViewGONE = 0;
        boolean viewModelErrorMessageEmpty = false;
        java.lang.Integer ViewModelRecycleAdVisibilityGetValue = null;
        int ViewModelRecycleAdVisibilityGetValue1 = 0;
        java.lang.String ViewModelGameNameDisplayGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRecycleAdContent = null;
        java.lang.Integer ViewModelCloseServiceVisibilityGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCloseServiceContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTrumpetName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRecycleAdVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvailableBmb = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGameNameDisplay = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCloseServiceVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMessage = null;
        OnClickListenerImpl5 viewModelClickListenerHSetViewModel = null;
        OnClickListenerImpl9 viewModelClickListenerJSetViewModel = null;
        OnClickListenerImpl3 viewModelClickListenerESetViewModel = null;
        OnClickListenerImpl4 viewModelClickListenerFSetViewModel = null;
        OnClickListenerImpl8 viewModelClickListenerISetViewModel = null;
        OnClickListenerImpl2 viewModelClickListenerGSetViewModel = null;

        // 0x3ff covers bits 0x1 through 0x200, every bit set outside this method; if none is set,
        // no field is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Listeners are refreshed only when the view model changed or everything was
            // invalidated; with a null view model, the locals stay null.
            if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModel != null) {
                        // listeners are created once and rebound to the current view model
                        viewModelClickListenerHSetViewModel = (((mViewModelClickListenerH == null) ? (mViewModelClickListenerH = new OnClickListenerImpl5()) : mViewModelClickListenerH).setValue(viewModel));
                        viewModelClickListenerJSetViewModel = (((mViewModelClickListenerJ == null) ? (mViewModelClickListenerJ = new OnClickListenerImpl9()) : mViewModelClickListenerJ).setValue(viewModel));
                        viewModelClickListenerESetViewModel = (((mViewModelClickListenerE == null) ? (mViewModelClickListenerE = new OnClickListenerImpl3()) : mViewModelClickListenerE).setValue(viewModel));
                        viewModelClickListenerFSetViewModel = (((mViewModelClickListenerF == null) ? (mViewModelClickListenerF = new OnClickListenerImpl4()) : mViewModelClickListenerF).setValue(viewModel));
                        viewModelClickListenerISetViewModel = (((mViewModelClickListenerI == null) ? (mViewModelClickListenerI = new OnClickListenerImpl8()) : mViewModelClickListenerI).setValue(viewModel));
                        viewModelClickListenerGSetViewModel = (((mViewModelClickListenerG == null) ? (mViewModelClickListenerG = new OnClickListenerImpl2()) : mViewModelClickListenerG).setValue(viewModel));
                    }
            }
            // Bit 0x100 or 0x200 forces this block too, because a new view model brings a new
            // errorMessage LiveData.
            if ((dirtyFlags & 0x301L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        ViewModelErrorMessage = viewModel.errorMessage;
                    }
                    // Moves the slot 0 observer to the current LiveData, or drops it when the
                    // field or view model is null, so that later errorMessage changes reach
                    // onLiveDataChanged0.
                    updateLiveDataRegistration(0, ViewModelErrorMessage);


                    if (ViewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        ViewModelErrorMessageGetValue = ViewModelErrorMessage.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.errorMessage.getValue())
                    viewModelErrorMessageEmpty = TextUtils.isEmpty(ViewModelErrorMessageGetValue);
                    // An errorMessage of null or "" hides statusText with GONE; any other text,
                    // even a single space, makes it VISIBLE.
                    viewModelErrorMessageViewVISIBLEViewGONE = viewModelErrorMessageEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelErrorMessageEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.closeServiceContent
                        ViewModelCloseServiceContent = viewModel.closeServiceContent;
                    }
                    updateLiveDataRegistration(1, ViewModelCloseServiceContent);


                    if (ViewModelCloseServiceContent != null) {
                        // read viewModel.closeServiceContent.getValue()
                        ViewModelCloseServiceContentGetValue = ViewModelCloseServiceContent.getValue();
                    }
            }
            // safeUnbox turns a null Integer into 0, so a missing closeServiceVisibility value
            // yields 0, which is View.VISIBLE rather than GONE.
            if ((dirtyFlags & 0x304L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.closeServiceVisibility
                        ViewModelCloseServiceVisibility = viewModel.closeServiceVisibility;
                    }
                    updateLiveDataRegistration(2, ViewModelCloseServiceVisibility);


                    if (ViewModelCloseServiceVisibility != null) {
                        // read viewModel.closeServiceVisibility.getValue()
                        ViewModelCloseServiceVisibilityGetValue1 = ViewModelCloseServiceVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.closeServiceVisibility.getValue())
                    ViewModelCloseServiceVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCloseServiceVisibilityGetValue1);
            }
            if ((dirtyFlags & 0x308L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.gameNameDisplay
                        ViewModelGameNameDisplay = viewModel.gameNameDisplay;
                    }
                    updateLiveDataRegistration(3, ViewModelGameNameDisplay);


                    if (ViewModelGameNameDisplay != null) {
                        // read viewModel.gameNameDisplay.getValue()
                        ViewModelGameNameDisplayGetValue = ViewModelGameNameDisplay.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.availableBmb
                        ViewModelAvailableBmb = viewModel.availableBmb;
                    }
                    updateLiveDataRegistration(4, ViewModelAvailableBmb);


                    if (ViewModelAvailableBmb != null) {
                        // read viewModel.availableBmb.getValue()
                        ViewModelAvailableBmbGetValue = ViewModelAvailableBmb.getValue();
                    }
            }
            // Same unboxing as above: a null recycleAdVisibility becomes 0, View.VISIBLE, for
            // fourthContainer.
            if ((dirtyFlags & 0x320L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.recycleAdVisibility
                        ViewModelRecycleAdVisibility = viewModel.recycleAdVisibility;
                    }
                    updateLiveDataRegistration(5, ViewModelRecycleAdVisibility);


                    if (ViewModelRecycleAdVisibility != null) {
                        // read viewModel.recycleAdVisibility.getValue()
                        ViewModelRecycleAdVisibilityGetValue = ViewModelRecycleAdVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recycleAdVisibility.getValue())
                    ViewModelRecycleAdVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelRecycleAdVisibilityGetValue);
            }
            if ((dirtyFlags & 0x340L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.trumpetName
                        ViewModelTrumpetName = viewModel.trumpetName;
                    }
                    updateLiveDataRegistration(6, ViewModelTrumpetName);


                    if (ViewModelTrumpetName != null) {
                        // read viewModel.trumpetName.getValue()
                        ViewModelTrumpetNameGetValue = ViewModelTrumpetName.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.recycleAdContent
                        ViewModelRecycleAdContent = viewModel.recycleAdContent;
                    }
                    updateLiveDataRegistration(7, ViewModelRecycleAdContent);


                    if (ViewModelRecycleAdContent != null) {
                        // read viewModel.recycleAdContent.getValue()
                        ViewModelRecycleAdContentGetValue = ViewModelRecycleAdContent.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // Four views get a debounce argument of 1000L, while thirdContainer and clickableText
            // pass null. The wiring is firstActionText to onSelectGameClick, firstContainer to
            // onCloseServiceAdClick, secondContainer to onAddGameClick, thirdContainer to
            // onSelectTrumpetClick, fourthContainer to onRecycleAdClick and clickableText to
            // onServiceClick.
            BindingAdapters.setDebouncedClick(this.firstActionText, viewModelClickListenerGSetViewModel, 1000L);
            BindingAdapters.setDebouncedClick(this.firstContainer, viewModelClickListenerISetViewModel, 1000L);
            BindingAdapters.setDebouncedClick(this.secondContainer, viewModelClickListenerESetViewModel, 1000L);
            BindingAdapters.setDebouncedClick(this.thirdContainer, viewModelClickListenerFSetViewModel, null);
            BindingAdapters.setDebouncedClick(this.fourthContainer, viewModelClickListenerJSetViewModel, 1000L);
            BindingAdapters.setDebouncedClick(this.clickableText, viewModelClickListenerHSetViewModel, null);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The unboxed value goes straight to setVisibility, so closeServiceVisibility must
            // hold View.VISIBLE, INVISIBLE or GONE.
            this.firstContainer.setVisibility(ViewModelCloseServiceVisibilityGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.fourthContainer.setVisibility(ViewModelRecycleAdVisibilityGetValue1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes do not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, ViewModelTrumpetNameGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, ViewModelAvailableBmbGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quaternaryText, ViewModelCloseServiceContentGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quinaryText, ViewModelGameNameDisplayGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senaryText, ViewModelRecycleAdContentGetValue);
        }
        // Text and visibility come from the same errorMessage read, so statusText is shown exactly
        // when it has non-empty text.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, ViewModelErrorMessageGetValue);
            this.statusText.setVisibility(viewModelErrorMessageViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Holds the view model that onClick forwards to; this one serves firstActionText and calls
         * onSelectGameClick.
         */
        public com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value;
        public OnClickListenerImpl2 setValue(com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value) {
            this.value = value;
            // Returning null for a null view model hands the view no listener, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectGameClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on secondContainer to onAddGameClick of the held view model.
         */
        public com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value;
        public OnClickListenerImpl3 setValue(com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddGameClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on thirdContainer to onSelectTrumpetClick of the held view model.
         */
        public com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value;
        public OnClickListenerImpl4 setValue(com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectTrumpetClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on clickableText to onServiceClick of the held view model.
         */
        public com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value;
        public OnClickListenerImpl5 setValue(com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onServiceClick(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on firstContainer to onCloseServiceAdClick of the held view model.
         */
        public com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value;
        public OnClickListenerImpl8 setValue(com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseServiceAdClick(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on fourthContainer to onRecycleAdClick of the held view model.
         */
        public com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value;
        public OnClickListenerImpl9 setValue(com.torvenix.accounttransaction.viewModel.TrumpetRecoveryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRecycleAdClick(arg0); 
        }
    }
}
