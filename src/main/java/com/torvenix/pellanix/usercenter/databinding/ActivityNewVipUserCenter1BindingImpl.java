/*
 * Implements the binding for activity_new_vip_user_center1. It wires three click targets to the
 * VipCenterVM and passes the view model down to the included header binding. The constructor
 * builds click wrappers once with source ids 1 to 3, and onClick reads mVm at click time, so the
 * handlers need no rebinding when the model changes. executeBindings installs the handlers on the
 * invalidate bit, forwards the model to headBinding on the vm bit, and then flushes headBinding's
 * pending work on every pass. invalidateAll, hasPendingBindings and setLifecycleOwner also act on
 * headBinding, so the two bindings stay in step.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.VipCenterVM;

import callback.OnClickListener;
import app.common.BindingAdapters;
import com.torvenix.pellanix.sandbox.BR;

public class ActivityNewVipUserCenter1BindingImpl extends ActivityNewVipUserCenter1Binding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include inside the root (index 0): layout_vip_center_head, whose binding
        // fills slot 3 of the 19-slot array.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_vip_center_head"},
            new int[] {3},
            new int[] {R.layout.layout_vip_center_head});
        // Views with ids occupy slots 4 to 18; slots 0 to 2 are the root, mboundView1 and
        // headerText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar_container, 4);
        sViewsWithIds.put(R.id.iv_vip_center_back, 5);
        sViewsWithIds.put(R.id.tv_vip_center_title, 6);
        sViewsWithIds.put(R.id.nested_view, 7);
        sViewsWithIds.put(R.id.rl_vip_day_top, 8);
        sViewsWithIds.put(R.id.tv_tag_name, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.tv_see_activity, 11);
        sViewsWithIds.put(R.id.recycle_vip_privilege, 12);
        sViewsWithIds.put(R.id.recycle_achievement_way, 13);
        sViewsWithIds.put(R.id.recycle_achievement_privilege, 14);
        sViewsWithIds.put(R.id.cl_vip_day, 15);
        sViewsWithIds.put(R.id.tv_vip_tag, 16);
        sViewsWithIds.put(R.id.tv_vip_content, 17);
        sViewsWithIds.put(R.id.button_become_vip, 18);
    }
    /* flag mapping
        flag 0 (0x1L): headBinding
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidateAll
    */
    public long dirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    /**
     * Click wrappers keyed by source id: 2 goes on headerText, 3 on the header root and 1 on
     * mboundView1, and all of them report to onClick below.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityNewVipUserCenter1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Source id 1 calls closeView, and ids 2 and 3 both call openVipIntro; a click that arrives
     * before any model is set does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        VipCenterVM vm = mVm;
        switch(sourceId) {
            case 1: {
                if (vm != null) {
                    vm.closeView(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    vm.openVipIntro(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (vm != null) {
                    vm.openVipIntro(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VipCenterVM vm = mVm;

        // Only the invalidate bit installs the listeners; a new model (bit 0x2) needs no reinstall
        // because the wrappers read mVm when clicked. mCallback1 passes 0L as the interval,
        // mCallback2 passes null, and the header root uses the plain setter.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headBinding.getRoot().setOnClickListener(mCallback3);
            BindingAdapters.bindOnClickWithInterval(this.mboundView1, mCallback1, 0L);
            BindingAdapters.bindOnClickWithInterval(this.headerText, mCallback2, null);
        }
        // Example: after setVm, dirtyFlags is 0x2, so 0x2 & 0x6 forwards the model to the header
        // while 0x2 & 0x4 skips the listener step.
        if ((dirtyFlags & 0x6L) != 0) {
                this.headBinding.setVm(vm);
        }
        // Runs on every pass so the header's pending changes, including a model just set above,
        // are applied in this same pass.
        ViewDataBinding.executeBindingsOn(headBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held only by the included header.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable VipCenterVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Invalidates the header as well, so a full rebind refreshes both bindings.
        headBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is headBinding; only a BR._all change sets bit 0x1 and returns true.
     */
    public final boolean onChangeHeadBinding(LayoutVipCenterHeadBinding HeadBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeadBinding((LayoutVipCenterHeadBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so its LiveData bindings follow this screen's
        // lifecycle.
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((VipCenterVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ActivityNewVipUserCenter1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed field, headBinding; slot 2 is headerText, a bound view
        // with no id entry.
        super(bindingComponent, root, 1
            , (Button) bindings[18]
            , (LayoutVipCenterHeadBinding) bindings[3]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[5]
            , (NestedScrollView) bindings[7]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[12]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            );
        // Registers the header as a child binding in local field 0, so its changes reach
        // onFieldChange.
        setContainedBinding(this.headBinding);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // These are created before invalidateAll so that the first executeBindings pass has
        // non-null wrappers to install.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }
}
