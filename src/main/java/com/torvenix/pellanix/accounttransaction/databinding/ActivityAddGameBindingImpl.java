/*
 * Binds the add-game screen to an AddGameViewModel. It pushes the view model's texts, visibility
 * and click handlers into the views, and it pushes typed text back into the view model's
 * inputText. Each change notice from one of the view model's five observables sets a bit in
 * dirtyFlags and requests a rebind, and setViewModel and invalidateAll do the same.
 * executeBindings later takes and clears those bits and updates only the views whose mask matches.
 * Five reusable stub listeners forward clicks from the left layout, the icon and the second, third
 * and fourth text views. The fifth text view routes through a ClickListenerFactory back into this
 * class's onClick.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.accounttransaction.viewModel.AddGameViewModel;
import com.torvenix.pellanix.accounttransaction.R;

import app.common.BindingAdapters;

import com.torvenix.pellanix.sandbox.BR;

import callback.ClickListenerFactory;

public class ActivityAddGameBindingImpl extends ActivityAddGameBinding implements ClickListenerFactory.ClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids put here land in slots 9 to 13 of the 14-slot bindings array that the constructor
     * reads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.actionBar, 9);
        sViewsWithIds.put(R.id.linear_game_list, 10);
        sViewsWithIds.put(R.id.relative_search, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Built with this class as its ClickHandler and source id 1. The handler's onClick reads
     * mViewModel at call time, so this listener never has to be replaced when the view model
     * changes.
     */
    @Nullable
    public final android.view.View.OnClickListener clickFactory;
    /**
     * These stubs are created lazily in executeBindings and reused on later passes. Each one holds
     * the current view model and forwards its click to one view model method.
     */
    public AddGameClickListener1 clickListener1;
    public AddGameClickListener2 clickListener2;
    public AddGameClickListener3 clickListener3;
    public AddGameClickListener4 clickListener4;
    public AddGameClickListener5 clickListener5;
    /**
     * This is the inverse side of the two-way text binding. executeBindings registers it on
     * inputEditText as the text watcher's change callback, and it copies the current text into
     * viewModel.inputText.
     */
    public InverseBindingListener inputEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.inputText
            String inputTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            AddGameViewModel ViewModel = mViewModel;
            // If the view model or its inputText is null, the edit is dropped and only the view
            // keeps the text.
            if (ViewModel != null) {
                // viewModel.inputText
                MutableLiveData<String> inputTextLiveDataPojo = ViewModel.inputText;
                if (inputTextLiveDataPojo != null) {
                    inputTextLiveDataPojo.setValue(inputTextGet);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 thirdText, 0x2 visibility, 0x4 fifthText, 0x8 secondText, 0x10
     * inputText, 0x20 the view model itself, 0x40 a full invalidation. The field is read and
     * written only under synchronized(this), and the constructor's invalidateAll call replaces the
     * -1 start value.
     */
    public long dirtyFlags = -1L;

    /**
     * Collects 14 views from the root into a bindings array, then hands that array to the main
     * constructor.
     */
    public ActivityAddGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityAddGameBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The local field count of 5 matches the observable ids 0 to 4 used in onFieldChange and
        // in the registration calls. Each slot is cast to the view type the base class expects,
        // and a mismatch fails here with ClassCastException.
        super(bindingComponent, root, 5
                , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[9]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.inputEditText.setTag(null);
        this.iconImageView.setTag(null);
        this.leftLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        setRootTag(root);
        // listeners
        clickFactory = new ClickListenerFactory(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set, yet every mask in executeBindings includes it. The next pass
            // therefore refreshes all views and also attaches the text watcher and the fifth
            // view's click, which only this bit triggers.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any change bit is still waiting for executeBindings to clear it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted, and any other id returns false with nothing changed. The
        // cast fails with ClassCastException if the object is not an AddGameViewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torvenix.accounttransaction.viewModel.AddGameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.AddGameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Setting 0x20 reruns every block except the 0x40 one. That rerun re-reads all five
            // observables and moves their registrations to the new view model.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThirdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeFifthText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR.all notices mark the field dirty, and notices naming a single property are ignored.
     * The four handlers below keep the same rule, each with its own bit.
     */
    public final boolean onChangeThirdText(androidx.databinding.ObservableField<java.lang.String> ViewModelThirdText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibility(androidx.databinding.ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFifthText(androidx.databinding.ObservableField<java.lang.String> ViewModelFifthText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondText(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputText(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three stages: it snapshots and clears the bits, reads values for each dirty group,
     * then writes to the views. Example: after setViewModel alone the bits are 0x20. Because 0x20
     * & 0x61 is nonzero, thirdText is read and set. Because 0x20 & 0x40 is zero, the text watcher
     * is not attached again.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock. A change that arrives during the pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelIsSellFirstTextViewAndroidStringStrAddGameHintSellViewModelIsSellFirstTextViewAndroidStringStrAddGameHintRecycle = null;
        java.lang.String ViewModelInputTextGet = null;
        int ViewModelVisibilityGet = 0;
        java.lang.String ViewModelFifthTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
        com.torvenix.accounttransaction.viewModel.AddGameViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelThirdText = null;
        boolean ViewModelIsSell = false;
        java.lang.String ViewModelIsSellSecondTextViewAndroidStringStrAddGameSecondText = null;
        java.lang.String ViewModelIsSellThirdTextViewAndroidStringStrAddGameThirdText = null;
        androidx.databinding.ObservableInt viewModelVisibility = null;
        com.torvenix.pellanix.accounttransaction.databinding.ActivityAddGameBindingImpl.AddGameClickListener2 viewModelIsSellIconImageViewViewModelOnIconClickAndroidViewViewNullViewModel1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFifthText = null;
        com.torvenix.pellanix.accounttransaction.databinding.ActivityAddGameBindingImpl.AddGameClickListener3 viewModelIsSellFourthTextViewViewModelOnFourthClickAndroidViewViewNullViewModel1 = null;
        com.torvenix.pellanix.accounttransaction.databinding.ActivityAddGameBindingImpl.AddGameClickListener4 viewModelIsSellSecondTextViewViewModelOnSecondClickAndroidViewViewNullViewModel1 = null;
        com.torvenix.pellanix.accounttransaction.databinding.ActivityAddGameBindingImpl.AddGameClickListener1 viewModelIsSellLeftLayoutViewModelOnLeftClickAndroidViewViewNullViewModel1 = null;
        com.torvenix.pellanix.accounttransaction.databinding.ActivityAddGameBindingImpl.AddGameClickListener5 viewModelIsSellThirdTextViewViewModelOnThirdClickAndroidViewViewNullViewModel1 = null;
        boolean viewModelInputTextJavaLangObjectJavaLangStringNull = false;

        // 0x7f covers all seven bits. If none is set, no value is read, and each view write below
        // still tests its own mask.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 means thirdText, the view model or a full refresh.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thirdText
                    viewModelThirdText = viewModel.thirdText;
                }
                // The field is re-registered as id 0 on every such pass, so listening follows the
                // current view model. A null field unregisters the slot and leaves the text null.
                updateRegistration(0, viewModelThirdText);

                if (viewModelThirdText != null) {
                    // read viewModel.thirdText.get()
                    ViewModelIsSellThirdTextViewAndroidStringStrAddGameThirdText = viewModelThirdText.get();
                }
            }
            // The stubs are reused and pointed at the current view model. While the view model is
            // null, isSell stays false and every stub variable stays null, so the views get no
            // click listener.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onLeftClick
                    viewModelIsSellLeftLayoutViewModelOnLeftClickAndroidViewViewNullViewModel1 = (((clickListener1 == null) ? (clickListener1 = new AddGameClickListener1()) : clickListener1).setViewModel(viewModel));
                    // read viewModel::onIconClick
                    viewModelIsSellIconImageViewViewModelOnIconClickAndroidViewViewNullViewModel1 = (((clickListener2 == null) ? (clickListener2 = new AddGameClickListener2()) : clickListener2).setViewModel(viewModel));
                    // read viewModel.isSell
                    ViewModelIsSell = viewModel.isSell;
                    // read viewModel::onFourthClick
                    viewModelIsSellFourthTextViewViewModelOnFourthClickAndroidViewViewNullViewModel1 = (((clickListener3 == null) ? (clickListener3 = new AddGameClickListener3()) : clickListener3).setViewModel(viewModel));
                    // read viewModel::onSecondClick
                    viewModelIsSellSecondTextViewViewModelOnSecondClickAndroidViewViewNullViewModel1 = (((clickListener4 == null) ? (clickListener4 = new AddGameClickListener4()) : clickListener4).setViewModel(viewModel));
                    // read viewModel::onThirdClick
                    viewModelIsSellThirdTextViewViewModelOnThirdClickAndroidViewViewNullViewModel1 = (((clickListener5 == null) ? (clickListener5 = new AddGameClickListener5()) : clickListener5).setViewModel(viewModel));
                }

                if((dirtyFlags & 0x60L) != 0) {
                    if(ViewModelIsSell) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.isSell ? @string/str_add_game_hint_sell : @string/str_add_game_hint_recycle
                viewModelIsSellFirstTextViewAndroidStringStrAddGameHintSellViewModelIsSellFirstTextViewAndroidStringStrAddGameHintRecycle = ViewModelIsSell ? firstTextView.getResources().getString(R.string.str_add_game_hint_sell) : firstTextView.getResources().getString(R.string.str_add_game_hint_recycle);
            }
            // With no view model or no field the value stays 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.visibility;
                }
                updateRegistration(1, viewModelVisibility);

                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    ViewModelVisibilityGet = viewModelVisibility.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fifthText
                    viewModelFifthText = viewModel.fifthText;
                }
                updateRegistration(2, viewModelFifthText);

                if (viewModelFifthText != null) {
                    // read viewModel.fifthText.get()
                    ViewModelFifthTextGet = viewModelFifthText.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondText
                    viewModelSecondText = viewModel.secondText;
                }
                updateRegistration(3, viewModelSecondText);

                if (viewModelSecondText != null) {
                    // read viewModel.secondText.get()
                    ViewModelIsSellSecondTextViewAndroidStringStrAddGameSecondText = viewModelSecondText.get();
                }
            }
            // inputText is a LiveData, so it goes through updateLiveDataRegistration, which
            // observes it only while a lifecycle owner is set on the binding. TextUtils.isEmpty
            // treats null and an empty string alike, so null text gives true.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputText
                    viewModelInputText = viewModel.inputText;
                }
                updateLiveDataRegistration(4, viewModelInputText);

                if (viewModelInputText != null) {
                    // read viewModel.inputText.getValue()
                    ViewModelInputTextGet = viewModelInputText.getValue();
                }

                // read TextUtils.isEmpty(viewModel.inputText.getValue())
                viewModelInputTextJavaLangObjectJavaLangStringNull = android.text.TextUtils.isEmpty(ViewModelInputTextGet);
            }
        }

            // The library setText returns without writing when the text is unchanged. This keeps
            // the cursor in place and stops a loop with the inverse listener. The empty flag goes
            // to BindingAdapters.setGone for iconImageView.
            if ((dirtyFlags & 0x70L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, ViewModelInputTextGet);
                BindingAdapters.setGone(this.iconImageView, viewModelInputTextJavaLangObjectJavaLangStringNull);
            }
            // This block runs only on a full invalidation. Attaching these listeners once is
            // enough, because both read mViewModel when they fire rather than at bind time.
            if ((dirtyFlags & 0x40L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEditTextAttrChanged);
                BindingAdapters.setOnClick(this.fifthTextView, clickFactory, null);
            }
            // Only the firstTextView hint and the five stub listeners depend on the view model
            // itself. They are reapplied on 0x20 or 0x40, but not on observable changes.
            if ((dirtyFlags & 0x60L) != 0) {

                BindingAdapters.setOnClick(this.iconImageView, viewModelIsSellIconImageViewViewModelOnIconClickAndroidViewViewNullViewModel1, null);
                BindingAdapters.setOnClick(this.leftLayout, viewModelIsSellLeftLayoutViewModelOnLeftClickAndroidViewViewNullViewModel1, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelIsSellFirstTextViewAndroidStringStrAddGameHintSellViewModelIsSellFirstTextViewAndroidStringStrAddGameHintRecycle);
                BindingAdapters.setOnClick(this.secondTextView, viewModelIsSellSecondTextViewViewModelOnSecondClickAndroidViewViewNullViewModel1, null);
                BindingAdapters.setOnClick(this.thirdTextView, viewModelIsSellThirdTextViewViewModelOnThirdClickAndroidViewViewNullViewModel1, null);
                BindingAdapters.setOnClick(this.fourthTextView, viewModelIsSellFourthTextViewViewModelOnFourthClickAndroidViewViewNullViewModel1, null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, ViewModelIsSellSecondTextViewAndroidStringStrAddGameSecondText);
            }
            // Both views share the one visibility value.
            if ((dirtyFlags & 0x62L) != 0) {

                this.secondTextView.setVisibility(ViewModelVisibilityGet);
                this.thirdTextView.setVisibility(ViewModelVisibilityGet);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, ViewModelIsSellThirdTextViewAndroidStringStrAddGameThirdText);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthTextView, ViewModelFifthTextGet);
            }
    }
    // Listener Stub Implementations
    public static class AddGameClickListener1 implements android.view.View.OnClickListener{
        public AddGameViewModel value;
        /**
         * Returns this only for a non-null view model. executeBindings then passes null to
         * setOnClick instead of a stub that would call onLeftClick on null. Stubs 2 to 5 repeat
         * this pattern for onIconClick, onFourthClick, onSecondClick and onThirdClick.
         */
        public AddGameClickListener1 setViewModel(AddGameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftClick(arg0); 
        }
    }
    public static class AddGameClickListener2 implements android.view.View.OnClickListener{
        public AddGameViewModel value;
        public AddGameClickListener2 setViewModel(AddGameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIconClick(arg0); 
        }
    }
    public static class AddGameClickListener3 implements android.view.View.OnClickListener{
        public AddGameViewModel value;
        public AddGameClickListener3 setViewModel(AddGameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFourthClick(arg0); 
        }
    }
    public static class AddGameClickListener4 implements android.view.View.OnClickListener{
        public AddGameViewModel value;
        public AddGameClickListener4 setViewModel(AddGameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondClick(arg0); 
        }
    }
    public static class AddGameClickListener5 implements android.view.View.OnClickListener{
        public AddGameViewModel value;
        public AddGameClickListener5 setViewModel(AddGameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onThirdClick(arg0); 
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AddGameViewModel ViewModel = mViewModel;

        // The view model is read at click time, so this handler follows setViewModel without a
        // rebind, and a click with no view model is ignored. sourceId is not checked, and
        // onFifthClick always receives false.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            ViewModel.onFifthClick(callbackArg_0, false);
        }
    }
}
