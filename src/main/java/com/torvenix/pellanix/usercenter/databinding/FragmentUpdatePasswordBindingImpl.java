/*
 * Concrete binding for the password update layout that wires one ClickHandler to two views.
 * setViewModel stores the handler, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings reads and clears the flags under the lock. If either bit was set, it
 * wraps the handler in a reused ViewModelClickListener and passes it to
 * BindingAdapters.setClickListener for the submit button and tips text. The constructor maps
 * eleven slots, clears tags on the bound views and calls invalidateAll so the first pass runs.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.usercenter.R;

import app.common.BindingAdapters;
import app.config5.BR2;
import app.handler.ClickHandler;

public class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created on the first pass that has a handler and reused afterwards; only its value changes.
     */
    public FragmentUpdatePasswordBindingImpl.ViewModelClickListener clickListener;
    /**
     * Bit 1 means the handler changed and bit 2 means everything is invalid. -1 keeps a pass
     * pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        // Covers slots 3 to 10. Slot 0 is the root, and slots 1 and 2 (submit button and tips
        // text) are not listed here. The count of 11 covers 0 through 10.
        viewIdMap.put(R.id.id_et_updatePassword_old_textInputLayout, 3);
        viewIdMap.put(R.id.id_et_fragment_updatePassword_inputOldPassword, 4);
        viewIdMap.put(R.id.id_et_updatePassword_old_password_toggle, 5);
        viewIdMap.put(R.id.id_tv_fragment_updatePassword_showOldPasswordErr, 6);
        viewIdMap.put(R.id.id_et_updatePassword_textInputLayout, 7);
        viewIdMap.put(R.id.id_et_updatePassword_inputNewPassword, 8);
        viewIdMap.put(R.id.id_et_updatePassword_password_toggle, 9);
        viewIdMap.put(R.id.id_tv_updatePassword_showNewPasswordErr, 10);
    }

    public FragmentUpdatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing under the lock means a setViewModel arriving during this pass
        // sets a fresh bit and gets another pass, instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ClickHandler viewModelClick = this.viewModel;
        FragmentUpdatePasswordBindingImpl.ViewModelClickListener androidViewViewOnClickListener = null;
        // After setViewModel the flags are 1, and after invalidateAll they are 2. Both 1 & 3 and 2
        // & 3 are nonzero, so either case rebinds, and the wrapper is built only when a handler
        // exists.
        if ((dirtyFlags & 3L) != 0L && viewModelClick != null) {
            if (this.clickListener == null) {
                this.clickListener = new FragmentUpdatePasswordBindingImpl.ViewModelClickListener();
            }

            // The listener's setViewModel returns null for a null handler, but the check above
            // means it only ever receives a non-null one here.
            androidViewViewOnClickListener = this.clickListener.setViewModel(viewModelClick);
        }

        // Runs even when the handler is null, so a null handler still reaches
        // BindingAdapters.setClickListener as a null listener for both views.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setClickListener(this.submitButton, androidViewViewOnClickListener, null);
            BindingAdapters.setClickListener(this.tipsText, androidViewViewOnClickListener, null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new handler.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Observers are notified under BR2.clickHandler, the same id that setVariable accepts.
        this.notifyPropertyChanged(BR2.clickHandler);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so bit 1 is dropped; bit 2 alone still passes the 3L mask
            // in executeBindings.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR2.clickHandler is accepted. The cast throws ClassCastException for a non-null
        // value that is not a ClickHandler.
        if (BR2.clickHandler == variableId) {
            this.setViewModel((ClickHandler)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public FragmentUpdatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button)bindings[1],
                (TextInputEditText)bindings[4],
                (TextInputEditText)bindings[8],
                (CheckBox)bindings[5],
                (TextInputLayout)bindings[3],
                (CheckBox)bindings[9],
                (TextInputLayout)bindings[7],
                (TextView)bindings[6],
                (TextView)bindings[10],
                (TextView)bindings[2]);
        // Tags are cleared on the submit button, root and tips text once the views have been taken
        // from the array.
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tipsText.setTag(null);
        this.setRootTag(root);
        // Sets dirtyFlags to 2 and requests the first pass. That pass attaches the handler if one
        // is already set and otherwise passes a null listener.
        this.invalidateAll();
    }

    /**
     * One instance per binding is reused across passes; rebinding swaps its value instead of
     * creating a new listener.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        public ClickHandler value;

        public FragmentUpdatePasswordBindingImpl.ViewModelClickListener setViewModel(ClickHandler value) {
            this.value = value;
            // Returning null for a null handler gives the caller no listener at all rather than
            // one that forwards to null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Every call from executeBindings stores a non-null handler before this listener is
            // handed out, so clicks on the bound views reach that handler.
            this.value.onClick(arg0);
        }
    }
}
