/*
 * Binds the privacy settings layout to a ClickHandler and gives all three toggle buttons the same
 * click action. setVm stores the handler and sets dirty bit 0x1. executeBindings wraps the handler
 * in one reused PrivacyClickListener and installs it with a zero interval on each toggle. When no
 * handler is set, the toggles receive a null listener instead.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.common.BindingAdapters;

import app.handler.ClickHandler;

import app.config5.BR2;

public class ActivityPrivacySettingBindingImpl extends ActivityPrivacySettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included. Only the action bar is found by id, at slot 4; slots 0 to 3
        // hold the root and the three toggles.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    public PrivacyClickListener handler;

    public ActivityPrivacySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityPrivacySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle. The toggles map in
        // reverse: toggleButton1 is slot 3 and toggleButton3 is slot 1.
        super(bindingComponent, root, 0
            , (SyvimexActionBar) bindings[4]
            , (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[3]
            , (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[2]
            , (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleButton1.setTag(null);
        this.toggleButton2.setTag(null);
        this.toggleButton3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // The variable is matched by BR2.clickHandler, not by a vm id, despite the setter's name.
        // Other ids return false.
        if (BR2.clickHandler == variableId) {
            setVm((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ClickHandler Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR2.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler vm = this.vm;
        PrivacyClickListener vmOnClickWithIntervalAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers a new handler (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // The wrapper is created on first use and then reused. wrap stores the current
                // handler and returns the same instance, so each rebind installs the identical
                // listener object.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickWithIntervalAndroidViewViewOnClickListener = (((handler == null) ? (handler = new PrivacyClickListener()) : handler).wrap(vm));
                }
        }
        // Uses the same mask as the block above, so the listener is rebuilt and reapplied
        // together; a null vm hands null to all three toggles.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.onClickWithInterval(this.toggleButton1, vmOnClickWithIntervalAndroidViewViewOnClickListener, (long) 0);
            BindingAdapters.onClickWithInterval(this.toggleButton2, vmOnClickWithIntervalAndroidViewViewOnClickListener, (long) 0);
            BindingAdapters.onClickWithInterval(this.toggleButton3, vmOnClickWithIntervalAndroidViewViewOnClickListener, (long) 0);
        }
    }
    /**
     * Forwards each tap to the wrapped ClickHandler's onClick. wrap returns null for a null
     * handler, so an instance is handed out only while it holds one.
     */
    public static class PrivacyClickListener implements android.view.View.OnClickListener{
        public ClickHandler value;
        public PrivacyClickListener wrap(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
