/*
 * Binds one reward row by pushing an AwardBean's icon, number and name into an image view and two
 * text views. The constructors look up the six views once. Callers then hand a bean to
 * setAwardBean or setVariable, which set a dirty bit and ask for a rebind. executeBindings later
 * reads and clears the dirty bits under the object's lock and writes the views. mDirtyFlags is the
 * only state shared between the setters and the binding pass.
 */
package com.torvenix.pellanix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.bean.AwardBean;

import app.common.BindingAdapters;

public class ItemVipUpgradeRewardBindingImpl extends ItemVipUpgradeRewardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by binding tag, and the values are their
        // slots in the six-entry bindings array; slots 0 to 3 are filled from the other views'
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.view_bg, 5);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mRootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mIconView;
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full refresh; starting at -1 keeps every
     * bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    
    public ItemVipUpgradeRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the layout's views: 0 root, 1 icon, 2 and 3 the
        // two text views, 4 and 5 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemVipUpgradeRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags were only needed for mapBindings to locate these views, so they are cleared
        // once the references are held.
        this.mRootLayout.setTag(null);
        this.mIconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mIconView.setTag(null);
        this.rewardTitleText.setTag(null);
        this.rewardValueText.setTag(null);
        setRootTag(root);
        // Forces a first binding pass even if no bean is ever set, so the views start with the
        // empty-bean values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending bean bit is dropped, but 0x2 alone still
                // passes the 0x3 test in executeBindings, so every view is rewritten.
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
        // Only variable id 6 is handled; any other id returns false so the caller knows this
        // layout has no such variable, and a non-AwardBean value for id 6 fails at the cast.
        if (6 == variableId) {
            setAwardBean((AwardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAwardBean(@Nullable AwardBean AwardBean) {
        // The field is written before the lock is taken; it is the dirty bit set under the lock
        // that makes the next executeBindings pick the bean up.
        this.mAwardBean = AwardBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no field change ever needs handling
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setter running during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int reward = 0;
        com.torvenix.pellanix.bean.AwardBean awardBean = mAwardBean;        java.lang.String iconViewIconDrawableDefault = null;
        java.lang.String rewardTitleTextAndroidTextValue = null;
        java.lang.String rewardValueTextAndroidTextValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every value keeps its default: reward 0 becomes the title text
                // "0", and the name and icon stay null. With num 50 and name "Gold", the title
                // shows "50" and the value text shows "Gold".
                if (awardBean != null) {
                    // read awardBean.num
                    reward = awardBean.getNum();
                    // read awardBean.name
                    rewardValueTextAndroidTextValue = awardBean.getName();
                    // read awardBean.icon
                    iconViewIconDrawableDefault = awardBean.getIcon();
                }


                // read String.valueOf(reward)
                rewardTitleTextAndroidTextValue = java.lang.String.valueOf(reward);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.mIconView, iconViewIconDrawableDefault, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardTitleText, rewardTitleTextAndroidTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardValueText, rewardValueTextAndroidTextValue);
        }
    }
}
