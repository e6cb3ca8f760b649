/*
 * Binds the phone-binding screen to a BindTelVM in both directions. The constructor locates ten
 * views through mapBindings and marks a full rebind. After that, setViewModel or a change in any
 * of seven observed LiveData sets a bit in mDirtyFlags, and the base class then runs
 * executeBindings. That pass takes and clears the bits, re-reads only the affected LiveData,
 * re-registers observers and pushes text, visibility and click listeners into the views. The
 * opposite direction runs through two inverse listeners that copy edits in the phone and code
 * inputs into the view model's phone and smsCaptcha. Every method that touches mDirtyFlags does so
 * under the binding's own lock.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.BindTelVM;

import app.common.BindingAdapters;

import com.torvenix.pellanix.sandbox.BR;

public class ActivityBindTelBindingImpl extends ActivityBindTelBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions are listed here; the views in slots 1-6 are found
     * through the tags the layout gives them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created on the first pass that has a non-null view model and reused later by pointing them
     * at the current model.
     */
    public ViewModelSubmitAndroidViewViewOnClickListenerImpl mViewModelSubmitAndroidViewViewOnClickListener;
    public ViewModelSendCodeAndroidViewViewOnClickListenerImpl mViewModelSendCodeAndroidViewViewOnClickListener;

    // Writes the phone field back into the view model when the user edits it
    public InverseBindingListener phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the current text as a String, so the view model never holds
            // the widget's editable buffer.
            String text = TextViewBindingAdapter.getTextString(phoneEditText);
            BindTelVM viewModel = mViewModel;
            // With no view model yet, the edit stays only in the widget and is not written back.
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    // This fires the phone observers, which lead back to setText on phoneEditText;
                    // setText skips unchanged text, so the loop stops after one round.
                    viewModelPhone.setValue(text);
                }
            }
        }
    };

    // Writes the code field back into the view model when the user edits it
    public InverseBindingListener codeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(codeEditText);
            BindTelVM viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCode = viewModel.smsCaptcha;
                if (viewModelCode != null) {
                    // Same write-back for the code input, into smsCaptcha.
                    viewModelCode.setValue(text);
                }
            }
        }
    };

    // 0x1-0x40: view model LiveData slots, 0x80: view model, 0x100: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slots 7-9 follow the six tagged views in slots 1-6; slot 0 is the root.
        sViewsWithIds.put(R.id.action_bar, 7);
        sViewsWithIds.put(R.id.til_phone, 8);
        sViewsWithIds.put(R.id.til_code, 9);
    }

    public ActivityBindTelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityBindTelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots, matching cases 0-6 in onFieldChange; the casts take
        // slots out of order, for example codeEditText is slot 1 and infoText slot 2.
        super(bindingComponent, root, 7
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.sendCodeButton.setTag(null);
        this.submitButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEditText.setTag(null);
        this.codeEditText.setTag(null);
        this.statusText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with 0x100 before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x100 (0x181, 0x1a0 and so on), so a full
                // rebind re-reads all seven LiveData, rebuilds the listeners and reattaches the
                // text watchers.
                mDirtyFlags = 0x100L;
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
        // Any other id stores nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.torvenix.pellanix.usercenter.vm.BindTelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.pellanix.usercenter.vm.BindTelVM ViewModel) {
        // The field is written before the flag so the rebind requested below reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every mask except the bare 0x100 one. A new model therefore re-reads all
            // LiveData, moves every observer slot to the new model's LiveData and rebuilds both
            // click listeners, but leaves the text watchers as they were.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding's own viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; slot n
        // sets dirty bit 1 << n, so slot 5 (smsCaptcha) sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onPhoneInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onInfoMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTelTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onInfoVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onStatusVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onStatusMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown slots return false, so no rebind is scheduled.
        return false;
    }
    public final boolean onPhoneInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // LiveData reports its changes with BR._all; returning true makes the base class schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInfoMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfoMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 observes the same phone LiveData as slot 0; its bit 0x4 is the one that updates
     * phoneEditText.
     */
    public final boolean onTelTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInfoVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelStatusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change arriving mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass; a later setViewModel sets 0x80 again and is handled on the next
        // pass.
        BindTelVM viewModel = mViewModel;
        String viewModelStatusMessageGetValue = null;
        View.OnClickListener viewModelSendCodeAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelSubmitAndroidViewViewOnClickListener = null;
        // Locals default to null and false, so a null model, null LiveData or null value binds
        // null text and passes false to setVisible.
        boolean viewModelStatusVisibleGetValueSafeUnbox = false;
        String viewModelInfoMessageGetValue = null;
        boolean viewModelInfoVisibleGetValueSafeUnbox = false;
        String viewModelPhoneGetValue = null;
        String viewModelCodeGetValue = null;

        // 0x1ff is the union of all nine bits.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // When viewModel is null the listener locals stay null, and the 0x180 block below then
            // clears both buttons' listeners.
            if (((dirtyFlags & 0x180L) != 0) && viewModel != null) {
                // read viewModel::sendCode
                viewModelSendCodeAndroidViewViewOnClickListener = (((mViewModelSendCodeAndroidViewViewOnClickListener == null) ? (mViewModelSendCodeAndroidViewViewOnClickListener = new ViewModelSendCodeAndroidViewViewOnClickListenerImpl()) : mViewModelSendCodeAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::submit
                viewModelSubmitAndroidViewViewOnClickListener = (((mViewModelSubmitAndroidViewViewOnClickListener == null) ? (mViewModelSubmitAndroidViewViewOnClickListener = new ViewModelSubmitAndroidViewViewOnClickListenerImpl()) : mViewModelSubmitAndroidViewViewOnClickListener).setValue(viewModel));
            }

            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelPhone = (viewModel != null) ? viewModel.phone : null;
                // updateLiveDataRegistration moves the observer in this slot to the given
                // LiveData, or removes it when null.
                updateLiveDataRegistration(0, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> viewModelInfoMessage = (viewModel != null) ? viewModel.phoneTip : null;
                updateLiveDataRegistration(1, viewModelInfoMessage);
                if (viewModelInfoMessage != null) {
                    viewModelInfoMessageGetValue = viewModelInfoMessage.getValue();
                }
            }
            // Typing in phoneEditText sets phone, so slots 0 and 2 report and bits 0x1 and 0x4 are
            // set. This block then reads the new value, and the 0x184 block writes it back to the
            // field, where setText finds it unchanged.
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> viewModelPhone = (viewModel != null) ? viewModel.phone : null;
                updateLiveDataRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> viewModelInfoVisible = (viewModel != null) ? viewModel.phoneTipVisible : null;
                updateLiveDataRegistration(3, viewModelInfoVisible);
                // safeUnbox maps a null Boolean to false.
                viewModelInfoVisibleGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelInfoVisible != null ? viewModelInfoVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> viewModelStatusVisible = (viewModel != null) ? viewModel.captchaTipVisible : null;
                updateLiveDataRegistration(4, viewModelStatusVisible);
                viewModelStatusVisibleGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelStatusVisible != null ? viewModelStatusVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> viewModelCode = (viewModel != null) ? viewModel.smsCaptcha : null;
                updateLiveDataRegistration(5, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            // captchaTip supplies the text for statusText.
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> viewModelStatusMessage = (viewModel != null) ? viewModel.captchaTip : null;
                updateLiveDataRegistration(6, viewModelStatusMessage);
                if (viewModelStatusMessage != null) {
                    viewModelStatusMessageGetValue = viewModelStatusMessage.getValue();
                }
            }
        }
        // sendCodeButton goes through BindingAdapters.setOnClick with a null third argument, while
        // submitButton uses the plain setter.
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.setOnClick(this.sendCodeButton, viewModelSendCodeAndroidViewViewOnClickListener, null);
            this.submitButton.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // setText leaves the field alone when its content already matches, which keeps the
            // cursor in place while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneGetValue);
        }
        // Watchers are attached only on a full rebind, since the inverse listeners read mViewModel
        // at each edit and need no update when the model changes.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Writes smsCaptcha into the code input, with the same unchanged-content check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusMessageGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // captchaTipVisible drives statusText visibility through the project's setVisible.
            BindingAdapters.setVisible(this.statusText, viewModelStatusVisibleGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelInfoMessageGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // phoneTipVisible drives infoText visibility the same way.
            BindingAdapters.setVisible(this.infoText, viewModelInfoVisibleGetValueSafeUnbox);
        }
    }
    // Listener Stub Implementations
    public static class ViewModelSendCodeAndroidViewViewOnClickListenerImpl implements android.view.View.OnClickListener{
        public com.torvenix.pellanix.usercenter.vm.BindTelVM value;
        public ViewModelSendCodeAndroidViewViewOnClickListenerImpl setValue(com.torvenix.pellanix.usercenter.vm.BindTelVM value) {
            this.value = value;
            // Returning null for a null model lets executeBindings hand null straight to the
            // button; the same instance is reused with its value swapped.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSendCodeClick(arg0);
        }
    }
    public static class ViewModelSubmitAndroidViewViewOnClickListenerImpl implements android.view.View.OnClickListener{
        public com.torvenix.pellanix.usercenter.vm.BindTelVM value;
        public ViewModelSubmitAndroidViewViewOnClickListenerImpl setValue(com.torvenix.pellanix.usercenter.vm.BindTelVM value) {
            this.value = value;
            // Same null-to-null contract as the send-code listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBindClick(arg0);
        }
    }
}
