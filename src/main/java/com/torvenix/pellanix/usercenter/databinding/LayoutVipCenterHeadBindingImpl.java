/*
 * Fills the VIP center header from seven LiveData properties of a VipCenterVM. Four of them go to
 * text views, two set the progress bar's maximum and position, and the current level drives three
 * level images. Each property has a slot (0 to 6) and a dirty bit: setting the model raises 0x80,
 * invalidateAll raises 0x100, and a change in an observed LiveData raises its own bit through
 * onFieldChange. executeBindings takes and clears the bits under the instance lock. It then
 * re-reads and re-registers only the properties whose own bit, model bit or invalidate bit is set,
 * and writes the matching views.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.vm.VipCenterVM;

import app.common.BindingAdapters;

import app.config5.BR2;

public class LayoutVipCenterHeadBindingImpl extends LayoutVipCenterHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the background and head icon are found by id, at indexes 9 and 10; the other views
        // are located by binding tags, which the constructor clears. No binding pass writes either
        // of these two images.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.iv_head_icon, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutVipCenterHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root at 0, the eight bound views at 1 to 8 and the two images
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public LayoutVipCenterHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 reserves one LiveData slot per observed property. The array order maps tvTitle to
        // 1, ivLevelA to 2, tvSubtitle to 3, tvLabel to 4, ivLevelB to 5, progress to 6, ivLevelC
        // to 7 and tvDesc to 8.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // The tags that let mapBindings find these views are cleared now that the references are
        // held.
        this.ivLevelA.setTag(null);
        this.ivLevelB.setTag(null);
        this.ivLevelC.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvLabel.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with just the invalidate bit, which every property
        // mask below includes, so the first pass reads all seven properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false and leave the model untouched.
        if (BR2.vm == variableId) {
            setVm((VipCenterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 appears in every property mask, so a new model, or null, makes the next pass
     * re-read and re-register all seven slots.
     */
    @Override
    public void setVm(@Nullable VipCenterVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR2.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so each case must stay
        // aligned with the slot numbers used in executeBindings; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeVmSubtitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeVmLabel((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeVmProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmMax((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> VmTitle, int fieldId) {
        // Only a change reported as BR2.all marks the bit; returning false for any other id means
        // no rebind is requested.
        if (fieldId == BR2.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmSubtitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> VmSubtitle, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLabel(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> VmLabel, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmProgress, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmName(androidx.lifecycle.MutableLiveData<java.lang.String> VmName, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmMax(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMax, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLevel, int fieldId) {
        if (fieldId == BR2.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock, so a change that arrives while the views
        // are being written sets fresh bits, and the next pass handles it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvenix.pellanix.usercenter.vm.VipCenterVM vm = mVm;
        // In any group that runs, these defaults of null or 0 are what the views receive when the
        // model or its LiveData is null.
        int androidxDatabindingViewDataBindingSafeUnboxVmLevelGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmProgressGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmMaxGetValue = 0;
        java.lang.CharSequence vmSubtitleGetValue = null;
        java.lang.CharSequence vmLabelGetValue = null;
        java.lang.String vmNameGetValue = null;
        java.lang.CharSequence vmTitleGetValue = null;
        java.lang.Integer vmProgressGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmLevelGetValueInt1 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmName = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> vmTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> vmSubtitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> vmLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMax = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLevel = null;
        java.lang.Integer vmMaxGetValue = null;
        java.lang.Integer vmLevelGetValue = null;

        // 0x1ff covers all nine bits; each inner group tests its own bit together with 0x80
        // (model) and 0x100 (invalidate).
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Slot 0 reads vm.getVipValueLiveData(); its value is later written to tvLabel.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read Vm.title
                        vmTitle = vm.getVipValueLiveData();
                    }
                    // Registration runs even when vmTitle is null, which drops whatever the slot
                    // was watching before, so a replaced or cleared model stops delivering changes
                    // from its old LiveData.
                    updateLiveDataRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read Vm.title.getValue()
                        vmTitleGetValue = vmTitle.getValue();
                    }
            }
            // Slot 1 reads getUpgradeExplainLiveData(), which is shown in tvDesc.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read Vm.subtitle
                        vmSubtitle = vm.getUpgradeExplainLiveData();
                    }
                    updateLiveDataRegistration(1, vmSubtitle);


                    if (vmSubtitle != null) {
                        // read Vm.subtitle.getValue()
                        vmSubtitleGetValue = vmSubtitle.getValue();
                    }
            }
            // Slot 2 reads getUpgradeLiveData(), which is shown in tvSubtitle.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read Vm.label
                        vmLabel = vm.getUpgradeLiveData();
                    }
                    updateLiveDataRegistration(2, vmLabel);


                    if (vmLabel != null) {
                        // read Vm.label.getValue()
                        vmLabelGetValue = vmLabel.getValue();
                    }
            }
            // Slot 3 reads getProgressLiveData(); safeUnbox turns a null value into 0 for
            // setProgress.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read Vm.progress
                        vmProgress = vm.getProgressLiveData();
                    }
                    updateLiveDataRegistration(3, vmProgress);


                    if (vmProgress != null) {
                        // read Vm.progress.getValue()
                        vmProgressGetValue = vmProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmProgressGetValue);
            }
            // Slot 4 reads getTitleLiveData(), which is shown in tvTitle.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read Vm.name
                        vmName = vm.getTitleLiveData();
                    }
                    updateLiveDataRegistration(4, vmName);


                    if (vmName != null) {
                        // read Vm.name.getValue()
                        vmNameGetValue = vmName.getValue();
                    }
            }
            // Slot 5 reads getNeededAmountLiveData(), unboxes it to 0 when null, and uses it as
            // the progress bar's maximum.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read Vm.max
                        vmMax = vm.getNeededAmountLiveData();
                    }
                    updateLiveDataRegistration(5, vmMax);


                    if (vmMax != null) {
                        // read Vm.max.getValue()
                        vmMaxGetValue = vmMax.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.max.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmMaxGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMaxGetValue);
            }
            // Slot 6 reads getCurrentLevelLiveData(); the boxed value is kept for the first two
            // images, and the unboxed value plus one is computed for the third.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read Vm.level
                        vmLevel = vm.getCurrentLevelLiveData();
                    }
                    updateLiveDataRegistration(6, vmLevel);


                    if (vmLevel != null) {
                        // read Vm.level.getValue()
                        vmLevelGetValue = vmLevel.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.level.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmLevelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLevelGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.level.getValue()) + 1
                    androidxDatabindingViewDataBindingSafeUnboxVmLevelGetValueInt1 = (androidxDatabindingViewDataBindingSafeUnboxVmLevelGetValue) + (1);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // ivLevelA and ivLevelB get the raw level, which may be null, while ivLevelC gets
            // level + 1 in the other argument. For a level of 3 that gives 3, 3 and 4; for a null
            // level it gives null, null and 1. The addition is plain int arithmetic, so
            // Integer.MAX_VALUE would wrap to Integer.MIN_VALUE.
            BindingAdapters.setLevelImage(this.ivLevelA, vmLevelGetValue, null);
            BindingAdapters.setLevelImage(this.ivLevelB, vmLevelGetValue, null);
            BindingAdapters.setLevelImage(this.ivLevelC, null, androidxDatabindingViewDataBindingSafeUnboxVmLevelGetValueInt1);
        }
        // The maximum is applied before the progress, so that when both change in one pass
        // ProgressBar does not clamp the new progress to the old maximum. With an old maximum of
        // 100, a new maximum of 500 and a progress of 300, the reverse order would leave the
        // progress at 100.
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.progress.setMax(androidxDatabindingViewDataBindingSafeUnboxVmMaxGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.progress.setProgress(androidxDatabindingViewDataBindingSafeUnboxVmProgressGetValue);
        }
        // Each text view is written only when its own slot, the model bit or the invalidate bit is
        // dirty, using the value read in the matching group above.
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmNameGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, vmLabelGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, vmTitleGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, vmSubtitleGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.subtitle
        flag 2 (0x4L): vm.label
        flag 3 (0x8L): vm.progress
        flag 4 (0x10L): vm.name
        flag 5 (0x20L): vm.max
        flag 6 (0x40L): vm.level
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
}
