/*
 * Concrete binding for the account and safety screen that locates its twenty-four views, stores
 * the ClickHandler variable and sets that handler as the click listener of ten views.
 * setViewModel, and setVariable through it, sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * Both then call requestRebind. executeBindings later copies and clears the bits under the lock,
 * and if either bit was set it rebinds every listener. One OnClickListenerImpl is kept and
 * repointed at the current handler instead of being reallocated.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;
import app.handler.ClickHandler;

/**
 * 账号与安全页面
 */
public class ActivityAccountAndSafeBindingImpl extends ActivityAccountAndSafeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11–23 are found by id and slot 0 is the root. Slots 1–10 are not listed here and
        // hold the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.id_actionBar, 11);
        sViewsWithIds.put(R.id.linear_user_info, 12);
        sViewsWithIds.put(R.id.tv_user_name, 13);
        sViewsWithIds.put(R.id.tv_user_phone, 14);
        sViewsWithIds.put(R.id.account_safe_point, 15);
        sViewsWithIds.put(R.id.linear_binding_status, 16);
        sViewsWithIds.put(R.id.tv_weChat_status, 17);
        sViewsWithIds.put(R.id.tv_qq_status, 18);
        sViewsWithIds.put(R.id.tv_sina_status, 19);
        sViewsWithIds.put(R.id.tv_network_identity_authentication_status, 20);
        sViewsWithIds.put(R.id.tv_authentication_status, 21);
        sViewsWithIds.put(R.id.rl_sms_verification_for_recall, 22);
        sViewsWithIds.put(R.id.tv_sms_verification_for_recall, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // reused listener wrapping the current view model
    public OnClickListenerImpl mViewModelOnClickListener;

    public ActivityAccountAndSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 24 covers slot 0 plus slots 1–23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityAccountAndSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // The views whose tags are reset are exactly the root and the ten click targets.
        this.idTvCancellationAccount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.qqLayout.setTag(null);
        this.relativeQQ.setTag(null);
        this.relativeSina.setTag(null);
        this.emailLayout.setTag(null);
        this.realNameLayout.setTag(null);
        this.relativeWeChat.setTag(null);
        this.widgetAtSwitch.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings wires every listener even before any handler
        // is set; with no handler, each view gets null.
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
        // Only BR.viewModel is recognized. Any other id returns false so the caller can tell that
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((app.handler.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.handler.ClickHandler ViewModel) {
        // The field is written before the dirty bit, so executeBindings, which reads mViewModel
        // after taking the flags, sees this handler.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a handler change; OR-ing keeps a pending 0x2 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (count 0), so no field change
        // can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setViewModel that arrives during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.handler.ClickHandler viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClick;
        // For example, after setViewModel(h) dirtyFlags is 0x1, 0x1 & 0x3 is nonzero and h is
        // non-null, so the shared listener is pointed at h. After setViewModel(null), the listener
        // is left untouched and null is used instead.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            OnClickListenerImpl listener = mViewModelOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mViewModelOnClickListener = listener;
            }
            viewModelOnClick = listener.setValue(viewModel);
        } else {
            viewModelOnClick = null;
        }
        // Uses the same mask as above, so a null handler still causes a rebind and all ten views
        // receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindOnClickWithInterval(this.idTvCancellationAccount, viewModelOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.passwordLayout, viewModelOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.phoneLayout, viewModelOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.qqLayout, viewModelOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.relativeQQ, viewModelOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.relativeSina, viewModelOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.emailLayout, viewModelOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.realNameLayout, viewModelOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.relativeWeChat, viewModelOnClick, null);
            BindingAdapters.bindOnClickWithInterval(this.widgetAtSwitch, viewModelOnClick, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    // Forwards clicks to the bound handler; setValue yields null when there is no handler.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Replaced on each setValue. The same instance is handed to all ten views, so changing it
         * redirects all of them at once.
         */
        public ClickHandler value;

        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass null instead of a
            // listener whose onClick would call a null handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view along, so the handler learns which of the ten views was
            // tapped.
            value.onClick(view);
        }
    }
}
