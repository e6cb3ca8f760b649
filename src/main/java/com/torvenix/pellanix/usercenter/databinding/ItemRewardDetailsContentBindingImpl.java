/*
 * Copies text from the section's reward item into three TextViews. setSection stores the section,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags under the lock. If either bit is set, it reads the reward item's
 * amount string, user-choose text and reward text and writes all three. It also hands
 * BindingAdapters.setGone a flag for whether the user-choose text is empty. No id table is needed
 * because every view sits in a binding-tag slot.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsItem;
import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection;

import app.common.BindingAdapters;

import com.torvenix.pellanix.sandbox.BR;

public class ItemRewardDetailsContentBindingImpl extends ItemRewardDetailsContentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because all four views are found by their binding tags, in slots 0 to 3, which
        // matches the count of 4 below.
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRewardDetailsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRewardDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is tvUserChooseReward and bindings[2] is tvRewardText, following the
        // parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These tags are cleared only after mapBindings has used them to locate the views.
        this.tvAmount.setTag(null);
        this.tvUserChooseReward.setTag(null);
        this.tvRewardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind on its own, apart from the section bit 0x1; both
                // fall under the 0x3 mask in executeBindings.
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
        // Only BR.section is handled; any other id changes nothing and returns false.
        if (BR.section == variableId) {
            setSection((RewardDetailsSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSection(@Nullable RewardDetailsSection Section) {
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change, but the TextViews update only when the requested
        // rebind runs executeBindings.
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a concurrent setSection leaves new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RewardDetailsSection mSection = this.mSection;
        java.lang.String sectionRewardAmountStr = null;
        java.lang.String sectionRewardUserChooseRewardText = null;
        java.lang.String sectionRewardRewardText = null;
        boolean sectionRewardUserChooseRewardTextIsEmpty = false;
        RewardDetailsItem sectionRewardItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mSection != null) {
                    // read section.rewardItem
                    sectionRewardItem = mSection.getRewardItem();
                }


                // A null section or a null reward item leaves all three strings null. The views
                // are then cleared, and the user-choose text counts as empty.
                if (sectionRewardItem != null) {
                    // read section.rewardItem.amountStr
                    sectionRewardAmountStr = sectionRewardItem.getAmountStr();
                    // read section.rewardItem.userChooseRewardText
                    sectionRewardUserChooseRewardText = sectionRewardItem.getUserChooseRewardText();
                    // read section.rewardItem.rewardText
                    sectionRewardRewardText = sectionRewardItem.getRewardText();
                }


                // read TextUtils.isEmpty(section.rewardItem.userChooseRewardText)
                sectionRewardUserChooseRewardTextIsEmpty = android.text.TextUtils.isEmpty(sectionRewardUserChooseRewardText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, sectionRewardAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserChooseReward, sectionRewardUserChooseRewardText);
            // The flag is true when TextUtils.isEmpty holds, meaning null or zero-length text, and
            // false for any other text. Example: a null reward item yields null text and therefore
            // true.
            BindingAdapters.setGone(this.tvUserChooseReward, sectionRewardUserChooseRewardTextIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardText, sectionRewardRewardText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
