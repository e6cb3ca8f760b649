/*
 * Implements the user information binding. mapBindings splits the inflated tree into twenty-one
 * slots, the constructor casts them into the parent's fields, and dirty bits record what to push
 * to the views. setClickHandler sets a bit and schedules a rebind. executeBindings snapshots and
 * clears the bits and, when the handler bit or the full-invalidate bit is set, installs one shared
 * listener that forwards clicks from eleven views to the handler. The view model is stored, but
 * nothing here reads it.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

import app.common.BindingAdapters;
import app.config5.BR2;
import app.handler.ClickHandler;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the nine id-only views appear here, in slots 12 to 20. Slot 0 (the ScrollView root)
        // and slots 1 to 11 (the clickable views) get no entry; these are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_userInfo_actionBar, 12);
        sViewsWithIds.put(R.id.id_iv_activity_userInfo_headIcon, 13);
        sViewsWithIds.put(R.id.cv_head_icon_audit, 14);
        sViewsWithIds.put(R.id.iv_head_icon_audit_mask, 15);
        sViewsWithIds.put(R.id.tv_user_phone, 16);
        sViewsWithIds.put(R.id.account_safe_point, 17);
        sViewsWithIds.put(R.id.tv_weChat_status, 18);
        sViewsWithIds.put(R.id.tv_authentication_status, 19);
        sViewsWithIds.put(R.id.tv_contact_account_number, 20);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.ScrollView mboundView0;
    // listeners
    public OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }
    public ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: itemOne comes from slot 5, itemFour from slot 2
        // and rowFour from slot 10. Any index change must follow the layout's slot numbering.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem) bindings[5]
            , (com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem) bindings[3]
            , (com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem) bindings[4]
            , (com.torvenix.pellanix.usercenter.ui.widget.UserInfoItem) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        this.itemRowOne.setTag(null);
        this.itemContainer.setTag(null);
        this.itemOne.setTag(null);
        this.itemTwo.setTag(null);
        this.itemThree.setTag(null);
        this.itemFour.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rowFive.setTag(null);
        this.rowSix.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 set, so the first pass applies the click listeners even if no handler was
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x2, which does not matter because
                // executeBindings tests 0x4 with the same mask.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so the caller can tell the variable was not applied.
        if (BR2.viewModel == variableId) {
            setViewModel((com.torvenix.pellanix.usercenter.vm.UserInfoVM) variable);
        }
        else if (BR2.clickHandler == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torvenix.pellanix.usercenter.vm.UserInfoVM ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // OR-ing keeps bits already pending, such as 0x4 from invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the pass sets a bit
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler clickHandler = mClickHandler;
        // Mask 0x6 covers the handler bit 0x2 and the full bit 0x4. After the constructor the
        // flags are 0x4, 0x4 & 0x6 is 4, and the listeners are applied.
        long clickHandlerDirty = dirtyFlags & 0x6L;
        OnClickListenerImpl clickHandlerOnClick;
        // A null handler yields a null listener, which is then passed to all eleven views.
        if (clickHandlerDirty != 0 && clickHandler != null) {
            // One listener instance is reused across passes; setValue swaps the handler it
            // forwards to.
            OnClickListenerImpl listenerImpl = mClickHandlerOnClickAndroidViewViewOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mClickHandlerOnClickAndroidViewViewOnClickListener = listenerImpl;
            }
            clickHandlerOnClick = listenerImpl.setValue(clickHandler);
        } else {
            clickHandlerOnClick = null;
        }
        if (clickHandlerDirty != 0) {
            // The views share one listener, so the handler must tell them apart by the view passed
            // to onClick.
            BindingAdapters.setOnClick(this.itemRowOne, clickHandlerOnClick, null);
            BindingAdapters.setOnClick(this.itemContainer, clickHandlerOnClick, null);
            BindingAdapters.setOnClick(this.itemOne, clickHandlerOnClick, null);
            BindingAdapters.setOnClick(this.itemTwo, clickHandlerOnClick, null);
            BindingAdapters.setOnClick(this.itemThree, clickHandlerOnClick, null);
            BindingAdapters.setOnClick(this.itemFour, clickHandlerOnClick, null);
            BindingAdapters.setOnClick(this.rowTwo, clickHandlerOnClick, null);
            BindingAdapters.setOnClick(this.rowThree, clickHandlerOnClick, null);
            BindingAdapters.setOnClick(this.rowFour, clickHandlerOnClick, null);
            BindingAdapters.setOnClick(this.rowFive, clickHandlerOnClick, null);
            BindingAdapters.setOnClick(this.rowSix, clickHandlerOnClick, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/

    // Forwards view clicks to the bound click handler
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Set non-null by executeBindings before the listener is handed to any view.
         */
        public ClickHandler value;

        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
