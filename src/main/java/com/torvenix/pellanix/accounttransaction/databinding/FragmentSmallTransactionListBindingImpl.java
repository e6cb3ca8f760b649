/*
 * Pushes an AccountTransactionListViewModel into four header views. The game label, tab title and
 * sort label become texts, the sort color tints the price text, the game-search flag shows or
 * hides the image, and four model methods become click targets. Changes arrive as bits in
 * mDirtyFlags, set either by setViewModel or by the five observables registered in slots 0 to 4.
 * executeBindings takes the bits and touches only the views whose masks they hit. The recycler
 * view is only located by id here and has nothing bound to it.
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

import com.torvenix.accounttransaction.viewModel.AccountTransactionListViewModel;
import com.torvenix.pellanix.accounttransaction.R;

public class FragmentSmallTransactionListBindingImpl extends FragmentSmallTransactionListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, in slot 5. Slots 0 to 4 hold the root and the
        // tagged views.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Each listener is created once and reused; only its model reference is replaced on each pass.
     */
    public ViewModelClickZ mViewModelDClickHandler;
    public ViewModelClickP mViewModelPClickHandler;
    public ViewModelClickX mViewModelXClickHandler;
    public ViewModelClickC mViewModelCClickHandler;
    // dirty bits: 0x1 gameLabel, 0x2 sortColor, 0x4 tabTitle, 0x8 gameSearchActive, 0x10 sortLabel, 0x20 view model, 0x40 everything
    public long mDirtyFlags = -1L;

    public FragmentSmallTransactionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the mapped array: the root, four tagged views and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentSmallTransactionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observer slots, matching localFieldId 0 to 4 in onFieldChange. Slot 1 is the subtitle,
        // 2 the image, 3 the title and 4 the price text.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the mapping tags on every view that was found by tag.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first pass runs even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask checked in executeBindings (0x60, 0x61, 0x62,
                // 0x64, 0x68, 0x70), so this single bit forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any dirty bit is set; this binding has no contained binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR2.viewModel returns false and changes nothing.
        if (BR2.viewModel == variableId) {
            setViewModel((AccountTransactionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountTransactionListViewModel ViewModel) {
        // A null model is allowed. On the next pass the texts are cleared, the price color becomes
        // 0, the image is hidden and all click listeners are removed.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every view mask, so a new model refreshes everything.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR2.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration or updateLiveDataRegistration: 0
        // gameLabel, 1 sortColor, 2 tabTitle, 3 gameSearchActive, 4 sortLabel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTabTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImageVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only BR2._all notifications set a bit; any other field id returns false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTextColor(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTextColor, int fieldId) {
        // Bit 0x2 re-applies only the price text color.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTabTitle, int fieldId) {
        // Bit 0x4 refreshes only the subtitle.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelImageVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelImageVisibility, int fieldId) {
        // Bit 0x8 refreshes only the image visibility.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        // Bit 0x10 refreshes only the price text.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets changes that land during this pass set bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false. Those are the values applied when the model or one of
        // its fields is missing.
        int viewModelTextColorJavaLangIntegerGet = 0;
        java.lang.String viewModelTabTitleGet = null;
        LiveData<java.lang.Boolean> viewModelImageVisibility = null;
        ViewModelClickZ ViewModelDClickHandler = null;
        AccountTransactionListViewModel viewModel = this.viewModel;
        LiveData<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        ViewModelClickP ViewModelPClickHandler = null;
        boolean viewModelImageVisibilityGetJavaLangBooleanInt0 = false;
        java.lang.Integer viewModelTextColorJavaLangInteger = null;
        ViewModelClickX ViewModelXClickHandler = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTabTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTextColor = null;
        ViewModelClickC ViewModelCClickHandler = null;
        java.lang.String viewModelPriceGet = null;
        java.lang.Boolean viewModelImageVisibilityGetJavaLangBoolean = null;
        java.lang.String viewModelTitleGet = null;

        // 0x7f covers every bit. Each inner mask includes 0x60, so a new model or a full refresh
        // re-reads everything.
        if ((dirtyFlags & 0x7fL) != 0) {



                // Handlers are built only when a model is present. Otherwise they stay null and
                // the listeners are removed below.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // read viewModel::onGameSearchClick
                    ViewModelDClickHandler = (((mViewModelDClickHandler == null) ? (mViewModelDClickHandler = new ViewModelClickZ()) : mViewModelDClickHandler).setValue(viewModel));
                    // read viewModel::onResetGameClick
                    ViewModelPClickHandler = (((mViewModelPClickHandler == null) ? (mViewModelPClickHandler = new ViewModelClickP()) : mViewModelPClickHandler).setValue(viewModel));
                    // read viewModel::showTabPicker
                    ViewModelXClickHandler = (((mViewModelXClickHandler == null) ? (mViewModelXClickHandler = new ViewModelClickX()) : mViewModelXClickHandler).setValue(viewModel));
                    // read viewModel::onSortClick
                    ViewModelCClickHandler = (((mViewModelCClickHandler == null) ? (mViewModelCClickHandler = new ViewModelClickC()) : mViewModelCClickHandler).setValue(viewModel));
                }
            // Example: a gameLabel change sets 0x1. Since 0x1 & 0x61 is non-zero, the label is
            // re-read and the title text updated; 0x1 & 0x62, 0x64, 0x68 and 0x70 are all zero, so
            // nothing else is touched.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.gameLabel
                        viewModelTitle = viewModel.gameLabel;
                    }
                    // Points slot 0 at the current gameLabel LiveData, or clears it when there is
                    // none, so only the live field triggers rebinds.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.gameLabel.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.sortColor
                        viewModelTextColor = viewModel.sortColor;
                    }
                    // sortColor is an ObservableField, so it uses the plain registration rather
                    // than the LiveData one.
                    updateRegistration(1, viewModelTextColor);


                    // safeUnbox turns a null color into 0, the color int with zero alpha, so the
                    // price text becomes transparent when no color is set.
                    if (viewModelTextColor != null) {
                        // read viewModel.sortColor.get()
                        viewModelTextColorJavaLangInteger = viewModelTextColor.get();
                    }


                    // read safeUnbox(viewModel.sortColor.get())
                    viewModelTextColorJavaLangIntegerGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColorJavaLangInteger);
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.tabTitle
                        viewModelTabTitle = viewModel.tabTitle;
                    }
                    updateRegistration(2, viewModelTabTitle);


                    if (viewModelTabTitle != null) {
                        // read viewModel.tabTitle.get()
                        viewModelTabTitleGet = viewModelTabTitle.get();
                    }
            }
            // The image is hidden unless gameSearchActive holds TRUE. Null and false both unbox to
            // false, and the negation turns that into hidden = true.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.gameSearchActive
                        viewModelImageVisibility = viewModel.gameSearchActive;
                    }
                    updateLiveDataRegistration(3, viewModelImageVisibility);


                    if (viewModelImageVisibility != null) {
                        // read viewModel.gameSearchActive.getValue()
                        viewModelImageVisibilityGetJavaLangBoolean = viewModelImageVisibility.getValue();
                    }


                    // read !safeUnbox(viewModel.gameSearchActive.getValue())
                    viewModelImageVisibilityGetJavaLangBooleanInt0 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelImageVisibilityGetJavaLangBoolean);
            }
            // sortLabel is registered in slot 4 and its value ends up on the price text.
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.sortLabel
                        viewModelPrice = viewModel.sortLabel;
                    }
                    updateRegistration(4, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.sortLabel.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
            }
        }

        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setHidden(this.imageView, viewModelImageVisibilityGetJavaLangBooleanInt0);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The image calls onResetGameClick, the title onGameSearchClick, the subtitle
            // showTabPicker and the price text onSortClick.
            BindingAdapters.setClickListener(this.imageView, ViewModelPClickHandler, null);
            BindingAdapters.setClickListener(this.titleText, ViewModelDClickHandler, null);
            BindingAdapters.setClickListener(this.subtitleText, ViewModelXClickHandler, null);
            BindingAdapters.setClickListener(this.priceText, ViewModelCClickHandler, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null label clears the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTabTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Runs whenever sortColor or the model changes, independent of the price text set
            // above.
            this.priceText.setTextColor(viewModelTextColorJavaLangIntegerGet);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelClickZ implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is swapped in place on each pass, so one
         * listener object serves every pass.
         */
        public AccountTransactionListViewModel value;
        /**
         * Returns null for a null model, so a missing model yields no listener rather than one
         * holding null.
         */
        public ViewModelClickZ setValue(AccountTransactionListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGameSearchClick(arg0); 
        }
    }
    /**
     * Same pattern as ViewModelClickZ, forwarding clicks to onResetGameClick.
     */
    public static class ViewModelClickP implements android.view.View.OnClickListener{
        public AccountTransactionListViewModel value;
        public ViewModelClickP setValue(AccountTransactionListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetGameClick(arg0); 
        }
    }
    /**
     * Same pattern as ViewModelClickZ, forwarding clicks to showTabPicker.
     */
    public static class ViewModelClickX implements android.view.View.OnClickListener{
        public AccountTransactionListViewModel value;
        public ViewModelClickX setValue(AccountTransactionListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showTabPicker(arg0); 
        }
    }
    /**
     * Same pattern as ViewModelClickZ, forwarding clicks to onSortClick.
     */
    public static class ViewModelClickC implements android.view.View.OnClickListener{
        public AccountTransactionListViewModel value;
        public ViewModelClickC setValue(AccountTransactionListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSortClick(arg0); 
        }
    }
}
