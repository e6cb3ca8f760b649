/*
 * Concrete binding for the app share-details layout. Static tables place each view in one of 21
 * slots, and they mark slot 1, the bottom bar, as including two sub-layouts whose bindings go in
 * slots 2 and 3. The constructor casts the slots into the superclass fields and registers both
 * included bindings as contained. From then on, invalidation, pending checks, lifecycle owners and
 * executeBindings are all passed through to them. The dirty flags use 0x1 and 0x2 for whole-object
 * changes reported by either include and 0x8 for a full invalidation.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.appdetails.AppDetailVM;

import com.torvenix.pellanix.sandbox.BR;

public class ActivityAppShareDetailsBindingImpl extends ActivityAppShareDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 matches the slot count given to mapBindings. setIncludes says the view in slot 1
        // contains app_detail_recommend and share_come_name, whose bindings land in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1
            , new String[] {"app_detail_recommend", "share_come_name"},
            new int[] {2, 3},
            new int[] {R.layout.app_detail_recommend, R.layout.share_come_name});
        // Views matched by id take slots 4 to 20; slots 0 and 1 are found by layout tags, which is
        // why the constructor clears those tags on rootLayout and bottomLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.detail_appbar, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.head_view, 8);
        sViewsWithIds.put(R.id.home_details_magic, 9);
        sViewsWithIds.put(R.id.home_detail_vp, 10);
        sViewsWithIds.put(R.id.app_detail_hint, 11);
        sViewsWithIds.put(R.id.mod_64_hint, 12);
        sViewsWithIds.put(R.id.relative_reminder, 13);
        sViewsWithIds.put(R.id.app_collection, 14);
        sViewsWithIds.put(R.id.ll_speed_mode, 15);
        sViewsWithIds.put(R.id.btn_download_local, 16);
        sViewsWithIds.put(R.id.btn_download_mod, 17);
        sViewsWithIds.put(R.id.detail_bottom_down, 18);
        sViewsWithIds.put(R.id.detail_bottom_comment, 19);
        sViewsWithIds.put(R.id.app_share, 20);
    }

    public ActivityAppShareDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityAppShareDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots for the two includes used by onFieldChange. Casts are
        // positional; for example mod_64_hint, put at 12, arrives as bindings[12] and becomes
        // modHintText.
        super(bindingComponent, root, 2
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[16]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.Button) bindings[19]
            , (com.torvenix.pellanix.basecommons.weight.AppDetailProgressButton) bindings[18]
            , (com.torvenix.pellanix.appcenter.databinding.AppDetailRecommendBinding) bindings[2]
            , (com.torvenix.pellanix.appcenter.ui.view.AppDetailsHeaderView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.torvenix.pellanix.appcenter.databinding.ShareComeNameBinding) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            );
        // Links the included binding to this one so its rebind requests run as part of this
        // binding's pass.
        setContainedBinding(this.appDetailRecommend);
        this.bottomLayout.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.appShareComeName);
        setRootTag(root);
        // Sets 0x8 and invalidates both includes, so the first pass refreshes all three bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is folded into this
                // single full-invalidation bit.
                mDirtyFlags = 0x8L;
        }
        appDetailRecommend.invalidateAll();
        appShareComeName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each include, so a change pending only inside an
        // include still reports true.
        if (appDetailRecommend.hasPendingBindings()) {
            return true;
        }
        if (appShareComeName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.appDetailVM is accepted; any other id returns false and leaves state as it was.
        // A value that is not an AppDetailVM throws ClassCastException.
        if (BR.appDetailVM == variableId) {
            setAppDetailVM((AppDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetailVM(@Nullable AppDetailVM AppDetailVM) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mAppDetailVM = AppDetailVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both includes the same owner as this binding.
        appDetailRecommend.setLifecycleOwner(lifecycleOwner);
        appShareComeName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the recommend include and slot 1 the share-come-name include, matching the 2
        // passed to the superclass; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAppDetailRecommend((com.torvenix.pellanix.appcenter.databinding.AppDetailRecommendBinding) object, fieldId);
            case 1 :
                return onChangeAppShareComeName((com.torvenix.pellanix.appcenter.databinding.ShareComeNameBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppDetailRecommend(AppDetailRecommendBinding AppDetailRecommend, int fieldId) {
        // Only a whole-object change (BR._all) is recorded, as bit 0x1; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppShareComeName(ShareComeNameBinding AppShareComeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change reported during their pass
            // sets a fresh bit instead of being erased.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings, recommend first and then
        // share-come-name.
        executeBindingsOn(appDetailRecommend);
        executeBindingsOn(appShareComeName);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
