/*
 * Binds the VIP center screen to a VipCenterVM and passes that vm on to the included head layout,
 * vipHead. Views are found through the two static slot tables. Three ClickDispatcher instances,
 * numbered 1 to 3, send taps back into _internalCallbackOnClick, which picks the vm method by that
 * number. Changes are kept as bits in mDirtyFlags under the object lock. executeBindings takes and
 * clears those bits in one step, attaches the listeners, pushes the vm into vipHead and then runs
 * vipHead's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * into vipHead, so the two bindings act as one.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.VipCenterVM;

import app.common.BindingAdapters;

import app.click.ClickDispatcher;

import app.config5.BR2;

public class ActivityNewVipUserCenterBindingImpl extends ActivityNewVipUserCenterBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eighteen slots in all. Slot 0 includes layout_vip_center_head into slot 3, and
        // slots 4 to 17 come from the id table below. Slots 0 to 2 have no id entry; they are the
        // three views whose tags the constructor clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"layout_vip_center_head"},
            new int[] {3},
            new int[] {R.layout.layout_vip_center_head});
        // The slot numbers here must match the casts in the constructor, which reads each view by
        // the same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar_container, 4);
        sViewsWithIds.put(R.id.iv_vip_center_back, 5);
        sViewsWithIds.put(R.id.tv_vip_center_title, 6);
        sViewsWithIds.put(R.id.nested_view, 7);
        sViewsWithIds.put(R.id.rl_vip_day_top, 8);
        sViewsWithIds.put(R.id.tv_tag_name, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.tv_see_activity, 11);
        sViewsWithIds.put(R.id.achievement_rv, 12);
        sViewsWithIds.put(R.id.recycle_vip_privilege_name, 13);
        sViewsWithIds.put(R.id.cl_vip_day, 14);
        sViewsWithIds.put(R.id.tv_vip_tag, 15);
        sViewsWithIds.put(R.id.tv_vip_content, 16);
        sViewsWithIds.put(R.id.button_become_vip, 17);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout layoutTop;
    @NonNull
    public final android.widget.RelativeLayout layoutBottom;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback1;
    @Nullable
    public final android.view.View.OnClickListener clickCallback2;
    @Nullable
    public final android.view.View.OnClickListener clickCallback3;

    public ActivityNewVipUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityNewVipUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is vipHead, whose changes come
        // back through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.Button) bindings[17]
            , (com.torvenix.pellanix.usercenter.databinding.LayoutVipCenterHeadBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        setContainedBinding(this.vipHead);
        this.layoutTop = (android.widget.RelativeLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutBottom = (android.widget.RelativeLayout) bindings[1];
        this.layoutBottom.setTag(null);
        this.tvTopSuffix.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback1 = new ClickDispatcher(this, 1);
        clickCallback2 = new ClickDispatcher(this, 2);
        clickCallback3 = new ClickDispatcher(this, 3);
        // Marks everything dirty so the first executeBindings attaches the listeners and hands vm
        // to vipHead.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing leaves only bit 0x4. The masks in executeBindings read that
        // bit as both "attach listeners" and "push the vm".
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        vipHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR2.vm is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR2.vm == variableId) {
            setVm((VipCenterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable VipCenterVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings push the new vm into vipHead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR2.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.torvenix.pellanix.usercenter.databinding.LayoutVipCenterHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.torvenix.pellanix.usercenter.databinding.LayoutVipCenterHeadBinding Head, int fieldId) {
        // Only a whole-object change (BR2._all) sets bit 0x1; other field ids return false. No
        // branch in executeBindings tests 0x1, but the bit keeps hasPendingBindings true until the
        // next pass.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vipHead.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * mVm is read into a local once per tap, so the null check and the call see the same object.
     * With no vm the tap does nothing. Sources 2 and 3 both end in openVipIntro.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // vm
                VipCenterVM vm = this.mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.closeView(callbackArg_0);
                }
                break;
            }
            case 2: {
                // vm
                VipCenterVM vm = this.mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.openVipIntro(callbackArg_0);
                }
                break;
            }
            case 3: {
                // vm
                VipCenterVM vm = this.mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.openVipIntro(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed inside the lock. Bits set by a setVm during this pass then
        // wait for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvenix.pellanix.usercenter.vm.VipCenterVM vm = this.mVm;

        // Only invalidateAll sets 0x4, so listeners are attached on the first pass and after a
        // full invalidation. After setVm alone the flags are 0x2, 0x2 & 0x4 is 0, and this block
        // is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            vipHead.getRoot().setOnClickListener(clickCallback3);
            BindingAdapters.onClickWithInterval(this.layoutBottom, clickCallback1, 0L);
            BindingAdapters.onClickWithInterval(this.tvTopSuffix, clickCallback2, null);
        }
        // Mask 0x6 covers both a new vm and a full invalidation. For example, flags 0x4 give 0x4 &
        // 0x6 = 0x4, so vipHead receives mVm even before any setVm call.
        if ((dirtyFlags & 0x6L) != 0) {
            vipHead.setVm(vm);
        }
        // This runs on every pass, whatever the flags. Any pending work in vipHead is carried out
        // even when this binding's only bit was 0x1.
        executeBindingsOn(vipHead);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
