/*
 * Binds the settings screen layout to a ClickHandler view model and to an included user-info
 * layout. The constructor maps 28 view slots from the inflated tree, registers the include as
 * local field 0 and marks everything dirty. Later, setViewModal or a user-info entity change sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the object lock. When the view model or a full refresh is pending, it hands one shared
 * click listener to thirteen views and to the include's root, and then runs the include's own
 * pending bindings.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.BindingAdapters;

import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.sandbox.BR;
import app.handler.ClickHandler;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout holds 28 slots. Slot 1 (userInfoLayout) contains the view_user_info include,
        // and that include's binding lands in slot 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"view_user_info"},
            new int[] {15},
            new int[] {R.layout.view_user_info});
        // Views referenced only by id, not by expressions, go into slots 16 to 27 so the base
        // constructor can pick them up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_bab_activity_actionBar, 16);
        sViewsWithIds.put(R.id.setting_point, 17);
        sViewsWithIds.put(R.id.id_v_activity_setting_divider, 18);
        sViewsWithIds.put(R.id.tv_weixin_switch, 19);
        sViewsWithIds.put(R.id.tv_installation_method, 20);
        sViewsWithIds.put(R.id.view_line, 21);
        sViewsWithIds.put(R.id.tv_cache_size, 22);
        sViewsWithIds.put(R.id.tv_version_update, 23);
        sViewsWithIds.put(R.id.iv_version_update_redpoint, 24);
        sViewsWithIds.put(R.id.view_developer, 25);
        sViewsWithIds.put(R.id.tv_mod_type, 26);
        sViewsWithIds.put(R.id.version_info, 27);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout userInfoLayout;
    // listeners
    public OnClickListenerImpl mClickHandlerVoidKotlinUnitViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 28-entry array, which the next constructor
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the one observed field is the included userInfo binding,
        // tracked as field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[18]
            , (com.torvenix.pellanix.usercenter.databinding.ViewUserInfoBinding) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (com.torvenix.pellanix.basecommons.view.ToggleButton) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            );
        // Views bound by expressions have their layout tags cleared once mapped, while views known
        // only by id keep theirs.
        this.aboutUs.setTag(null);
        this.syviMexHelp.setTag(null);
        this.exitLogin.setTag(null);
        this.groupChat.setTag(null);
        // Ties the include to this binding. invalidateAll, hasPendingBindings, setLifecycleOwner
        // and executeBindings each forward to it explicitly as well.
        setContainedBinding(this.userInfo);
        this.verAutoSwitch.setTag(null);
        this.versionUpdate.setTag(null);
        this.weixinAttention.setTag(null);
        this.weixinSwitch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userInfoLayout = (android.widget.LinearLayout) bindings[1];
        this.userInfoLayout.setTag(null);
        this.wifiAutoSwitch.setTag(null);
        this.clearCache.setTag(null);
        this.installSetting.setTag(null);
        this.accountSetting.setTag(null);
        this.messageSetting.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. It calls userInfo.invalidateAll and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 is the full-refresh bit, which executeBindings
                // treats like a view model change through its 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        userInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so this returns true when only the user-info
        // layout needs a rebind.
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModal variable id is accepted, and any other id returns false with state
        // untouched. A value that is not a ClickHandler fails the cast.
        if (BR.viewModal == variableId) {
            setViewModal((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModal(@Nullable ClickHandler ViewModal) {
        this.mViewModal = ViewModal;
        synchronized(this) {
            // Sets bit 0x2, one of the two bits executeBindings tests before rebinding click
            // listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModal);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner as this binding.
        userInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.torvenix.pellanix.usercenter.databinding.ViewUserInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserInfo(com.torvenix.pellanix.usercenter.databinding.ViewUserInfoBinding UserInfo, int fieldId) {
        switch (fieldId) {
            // Only a change to the include's mUserInfoEntity is recorded, as bit 0x1, and true
            // tells the caller the change was handled. No listener here depends on it, so the 0x6
            // mask in executeBindings skips the click setup and only the include rebinds.
            case BR.mUserInfoEntity :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a change arriving mid-bind sets
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler viewModal = mViewModal;
        OnClickListenerImpl clickHandlerVoidKotlinUnitViewViewOnClickListener = null;

        // Example: after setViewModal the flags are 0x2, and 0x2 & 0x6 = 0x2, so the listeners are
        // rebuilt. After only a user-info entity change they are 0x1, and 0x1 & 0x6 = 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModal != null) {
                    // One listener instance is created lazily and reused on later passes, and only
                    // its handler is swapped. With a null view model the local stays null, so
                    // every view below receives a null listener.
                    if (mClickHandlerVoidKotlinUnitViewViewOnClickListener == null) {
                        mClickHandlerVoidKotlinUnitViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clickHandlerVoidKotlinUnitViewViewOnClickListener = mClickHandlerVoidKotlinUnitViewViewOnClickListener.setValue(viewModal);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setOnClick(this.aboutUs, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.syviMexHelp, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.exitLogin, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.groupChat, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            // The include's root gets a plain setOnClickListener and not the adapter. The view
            // model is also handed to the include as its click handler.
            this.userInfo.getRoot().setOnClickListener(clickHandlerVoidKotlinUnitViewViewOnClickListener);
            this.userInfo.setClickHandler(viewModal);
            BindingAdapters.setOnClick(this.verAutoSwitch, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.versionUpdate, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.weixinAttention, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.weixinSwitch, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            // wifiAutoSwitch is the one call passing 0L as the third argument; the others pass
            // null.
            BindingAdapters.setOnClick(this.wifiAutoSwitch, clickHandlerVoidKotlinUnitViewViewOnClickListener, 0L);
            BindingAdapters.setOnClick(this.clearCache, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.installSetting, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.accountSetting, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
            BindingAdapters.setOnClick(this.messageSetting, clickHandlerVoidKotlinUnitViewViewOnClickListener, null);
        }
        // Runs the include's pending bindings after this layout's own, on every pass, even when no
        // bit in 0x6 was set.
        executeBindingsOn(userInfo);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ClickHandler value;
        /**
         * Returns this only for a non-null handler, so a null handler yields null and no listener
         * gets set.
         */
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to the handler set last.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo.mUserInfoEntity
        flag 1 (0x2L): viewModal
        flag 2 (0x4L): null
    flag mapping end*/
}
