/*
 * Keeps the take-treasure list screen in step with a TreasureListViewModel. It reads the title,
 * the new-treasure count, the header model and three click targets from the model, then pushes
 * them into the views and the included header binding. Setting the model, or a whole-object change
 * on a watched observable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose masks they hit. Each pass
 * re-registers observer slots 0 to 2 on whatever observables the current model returns. The header
 * binding's lifecycle owner, invalidation and pending state are tied to this binding.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.BindingAdapters;
import app.config5.BR2;

import com.torvenix.accounttransaction.viewModel.TreasureListViewModel;
import com.torvenix.pellanix.accounttransaction.R;

public class FragmentSmallTakeTreasureListBindingImpl extends FragmentSmallTakeTreasureListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The mapped views array has nine slots. The entry for view 3, the sticky header
        // container, records that the header layout is included there and that its binding lands
        // in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"recycle_item_take_treasure_header"},
            new int[] {5},
            new int[] {R.layout.recycle_item_take_treasure_header});
        // Views that have ids but no binding tag get fixed slots 6 to 8, so the constructor can
        // pick them out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_select, 6);
        sViewsWithIds.put(R.id.loadSir_layout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Each listener object is created on first need and then reused; only its view-model reference
     * changes between passes.
     */
    public ViewModelClickP mViewModelPClickHandler;
    public ViewModelClickU mViewModelUClickHandler;
    public ViewModelClickW mViewModelWClickHandler;
    // dirty bits: 0x1 title, 0x2 newTip, 0x4 headerModel, 0x8 header binding, 0x10 view model, 0x20 everything
    public long mDirtyFlags = -1L;

    public FragmentSmallTakeTreasureListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-entry array by tag and id. The other
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentSmallTakeTreasureListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots, matching localFieldId 0 to 3 in onFieldChange. Slot 1
        // is the title text, 2 the action text and 4 the tip text.
        super(bindingComponent, root, 4
            , (com.torvenix.pellanix.accounttransaction.databinding.RecycleItemTakeTreasureHeaderBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.torvenix.pellanix.basecommons.weight.sticky.StickyHeadContainer) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the header as a binding contained in this one.
        setContainedBinding(this.headerBinding);
        // Clears the tags used while mapping, on every view that was found by tag.
        this.stickyHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.newTreasureTipsText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first pass fills all views even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is part of every mask checked in executeBindings
                // (0x30, 0x31, 0x32, 0x34), so this single bit forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own flags, so it must be invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting only in the header still counts as pending for this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed inside the header uses the same owner as this
        // layout.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR2.viewModel returns false and leaves the binding untouched.
        boolean variableSet = true;
        if (BR2.viewModel == variableId) {
            setViewModel((TreasureListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TreasureListViewModel ViewModel) {
        // A null model is allowed. On the next pass every read falls back to null or 0, so the
        // title is cleared, the tip is hidden, listeners are removed and the header receives a
        // null model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every view mask, so a new model refreshes all bound views.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own viewModel property; this is separate from the
        // rebind request that follows.
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewTreasure((androidx.lifecycle.MutableLiveData<com.torvenix.accounttransaction.bean.NewTreasureBean>) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderModel((com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel) object, fieldId);
            case 3 :
                return onChangeHeader((com.torvenix.pellanix.accounttransaction.databinding.RecycleItemTakeTreasureHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object notification (BR2._all) marks the title dirty. Any other field id
        // returns false and sets no bit.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNewTreasure(androidx.lifecycle.MutableLiveData<com.torvenix.accounttransaction.bean.NewTreasureBean> ViewModelNewTreasure, int fieldId) {
        // Bit 0x2 feeds only the tip's visibility and text.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHeaderModel(com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel ViewModelHeaderModel, int fieldId) {
        // Bit 0x4 causes the header model to be re-read and handed to the header binding again.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeader(com.torvenix.pellanix.accounttransaction.databinding.RecycleItemTakeTreasureHeaderBinding Header, int fieldId) {
        if (fieldId == BR2._all) {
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
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false. Those are the values written to views when the model
        // or an observable is missing.
        String viewModelTitleGet = null;
        java.lang.String viewModelNewTipAndJavaLangStringViewModelNewTipTreasure = null;
        com.torvenix.accounttransaction.ui.databinding.TreasureHeaderModel viewModelHeaderModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        TreasureListViewModel viewModel = this.viewModel;
        int viewModelNewTipGetNewTreasureNum = 0;
        com.torvenix.accounttransaction.bean.NewTreasureBean viewModelNewTipGet = null;
        boolean viewModelNewTipGetNewTreasureNumInt00 = false;
        LiveData<com.torvenix.accounttransaction.bean.NewTreasureBean> viewModelNewTip = null;
        ViewModelClickP ViewModelPClickHandler = null;
        ViewModelClickU ViewModelUClickHandler = null;
        ViewModelClickW ViewModelWClickHandler = null;

        // 0x37 is the union of the masks checked below, so a pass with only 0x8 set skips all
        // reads.
        if ((dirtyFlags & 0x37L) != 0) {

            // Example: a title change sets 0x1. Since 0x1 & 0x31 is non-zero, the title is
            // re-read; since 0x1 & 0x32 and 0x1 & 0x34 are zero, the tip and the header are left
            // alone.
            if ((dirtyFlags & 0x31L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Points observer slot 0 at the current title field, or drops it when null, so
                    // a replaced field stops triggering rebinds.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.newTip
                        viewModelNewTip = viewModel.getTreasureData();
                    }
                    // Uses LiveData registration, which observes through the lifecycle owner set
                    // on this binding.
                    updateLiveDataRegistration(1, viewModelNewTip);


                    if (viewModelNewTip != null) {
                        // read viewModel.newTip.getValue()
                        viewModelNewTipGet = viewModelNewTip.getValue();
                    }


                    // A missing LiveData or value leaves the count at 0. A count of 3 shows the
                    // tip formatted with 3, while 0 or -2 hide it. The string is still formatted
                    // with the count even when the tip is hidden.
                    if (viewModelNewTipGet != null) {
                        // read viewModel.newTip.getValue().getNewTreasureNum()
                        viewModelNewTipGetNewTreasureNum = viewModelNewTipGet.getNewTreasureNum();
                    }


                    // read viewModel.newTip.getValue().getNewTreasureNum() <= 0
                    viewModelNewTipGetNewTreasureNumInt00 = (viewModelNewTipGetNewTreasureNum) <= (0);


                    // read @string/str_new_treasure_tips
                    viewModelNewTipAndJavaLangStringViewModelNewTipTreasure = newTreasureTipsText.getResources().getString(R.string.str_new_treasure_tips, Integer.valueOf(viewModelNewTipGetNewTreasureNum));
            }
            // Click handlers depend only on the model itself, so they refresh only on 0x10 or
            // 0x20.
            if ((dirtyFlags & 0x30L) != 0) {



                    // With a null model this block is skipped and all three handlers stay null,
                    // which removes the listeners below.
                    if (viewModel != null) {
                        // read viewModel::onRefreshClick
                        ViewModelPClickHandler = (((mViewModelPClickHandler == null) ? (mViewModelPClickHandler = new ViewModelClickP()) : mViewModelPClickHandler).setValue(viewModel));
                        // read viewModel::onChoiceClick
                        ViewModelUClickHandler = (((mViewModelUClickHandler == null) ? (mViewModelUClickHandler = new ViewModelClickU()) : mViewModelUClickHandler).setValue(viewModel));
                        // read viewModel::onRuleClick
                        ViewModelWClickHandler = (((mViewModelWClickHandler == null) ? (mViewModelWClickHandler = new ViewModelClickW()) : mViewModelWClickHandler).setValue(viewModel));
                    }
            }
            // The header model is registered in slot 2, so whole-object changes on it set 0x4.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.headerModel
                        viewModelHeaderModel = viewModel.getHeader();
                    }
                    updateRegistration(2, viewModelHeaderModel);
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            // Passed even when null, so the header binds empty values when no model is set.
            this.headerBinding.setTreasureHeaderModel(viewModelHeaderModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null title, from a missing model or field, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Tapping the title calls onChoiceClick, the tip text calls onRefreshClick and the
            // action text calls onRuleClick.
            BindingAdapters.setClickListener(this.titleText, ViewModelUClickHandler, null);
            BindingAdapters.setClickListener(this.newTreasureTipsText, ViewModelPClickHandler, null);
            BindingAdapters.setClickListener(this.actionText, ViewModelWClickHandler, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // setHidden receives true when the count is 0 or less.
            BindingAdapters.setHidden(this.newTreasureTipsText, viewModelNewTipGetNewTreasureNumInt00);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newTreasureTipsText, viewModelNewTipAndJavaLangStringViewModelNewTipTreasure);
        }
        // Runs the header's pending bindings in the same pass, after its model was set above.
        executeBindingsOn(headerBinding);
    }
    // Listener Stub Implementations
    public static class ViewModelClickP implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced in place on each pass, so one
         * listener object serves every pass.
         */
        public TreasureListViewModel value;
        /**
         * Returns null for a null model, so a missing model yields no listener rather than one
         * holding null.
         */
        public ViewModelClickP setValue(TreasureListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefreshClick(arg0); 
        }
    }
    /**
     * Same pattern as ViewModelClickP, forwarding clicks to onChoiceClick.
     */
    public static class ViewModelClickU implements android.view.View.OnClickListener{
        public TreasureListViewModel value;
        public ViewModelClickU setValue(TreasureListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChoiceClick(arg0); 
        }
    }
    /**
     * Same pattern as ViewModelClickP, forwarding clicks to onRuleClick.
     */
    public static class ViewModelClickW implements android.view.View.OnClickListener{
        public TreasureListViewModel value;
        public ViewModelClickW setValue(TreasureListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRuleClick(arg0); 
        }
    }
}
