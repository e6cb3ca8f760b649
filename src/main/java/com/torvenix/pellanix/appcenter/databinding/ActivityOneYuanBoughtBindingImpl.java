/*
 * Maps the activity_one_yuan_bought view tree into thirteen slots, two of which hold the bindings
 * of included layouts, and keeps those two nested bindings in step with this one. The constructor
 * registers both as contained bindings. onFieldChange maps local ids 0 and 1 to the fail layout
 * and the gift item and sets their dirty bits. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both nested bindings, so a rebind here
 * also runs the pending work of the included layouts.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

import app.config5.BR2;

public class ActivityOneYuanBoughtBindingImpl extends ActivityOneYuanBoughtBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the count given to mapBindings. setIncludes(1, ...) says the
        // view in slot 1 holds the include layout_one_yuan_bought_fail, whose binding lands in
        // slot 4; setIncludes(2, ...) puts item_one_yuan_vip_gift from the view in slot 2 into
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_one_yuan_bought_fail"},
            new int[] {4},
            new int[] {R.layout.layout_one_yuan_bought_fail});
        sIncludes.setIncludes(2, 
            new String[] {"item_one_yuan_vip_gift"},
            new int[] {3},
            new int[] {R.layout.item_one_yuan_vip_gift});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.ll_parent, 6);
        sViewsWithIds.put(R.id.tv_bought_hint, 7);
        sViewsWithIds.put(R.id.item_app_info, 8);
        sViewsWithIds.put(R.id.id_bpb_item_down, 9);
        sViewsWithIds.put(R.id.iv_one_yuan_column_line, 10);
        sViewsWithIds.put(R.id.tv_use_hint, 11);
        sViewsWithIds.put(R.id.tv_cdk_hint, 12);
    }
    // pending rebind flags: 0x1 fail layout, 0x2 vip gift item, 0x4 everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ActivityOneYuanBoughtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityOneYuanBoughtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per nested binding, matching the ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[5]
            , (com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton) bindings[9]
            , (com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView) bindings[8]
            , (com.torvenix.pellanix.appcenter.databinding.ItemOneYuanVipGiftBinding) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.torvenix.pellanix.appcenter.databinding.LayoutOneYuanBoughtFailBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Links each nested binding to this one, so that a rebind requested by a child is routed
        // through this binding.
        setContainedBinding(this.vipGiftItem);
        setContainedBinding(this.boughtFailLayout);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two containers are not in sViewsWithIds and are found only as include parents; their
        // tags are cleared like the root's.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit, then invalidates the nested bindings directly before
                // scheduling one rebind.
                mDirtyFlags = 0x4L;
        }
        vipGiftItem.invalidateAll();
        boughtFailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so a dirty parent returns early; a child with
        // pending work also makes this return true.
        if (vipGiftItem.hasPendingBindings()) {
            return true;
        }
        if (boughtFailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layouts use the same owner as this binding.
        vipGiftItem.setLifecycleOwner(lifecycleOwner);
        boughtFailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a BR2._all change from the fail layout (id 0) ORs in 0x1; from flags 0 this
        // gives 0x1, so hasPendingBindings is true until executeBindings runs.
        switch (localFieldId) {
            case 0 :
                return onChangeBoughtFailLayout((com.torvenix.pellanix.appcenter.databinding.LayoutOneYuanBoughtFailBinding) object, fieldId);
            case 1 :
                return onChangeVipGiftItem((com.torvenix.pellanix.appcenter.databinding.ItemOneYuanVipGiftBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBoughtFailLayout(com.torvenix.pellanix.appcenter.databinding.LayoutOneYuanBoughtFailBinding BoughtFailLayout, int fieldId) {
        // Only a whole-binding change (_all) marks this binding dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVipGiftItem(com.torvenix.pellanix.appcenter.databinding.ItemOneYuanVipGiftBinding VipGiftItem, int fieldId) {
        if (fieldId == BR2._all) {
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
            mDirtyFlags = 0;
        }
        // Flags are cleared first under the lock, then each child runs its own pending bindings
        // outside it.
        executeBindingsOn(vipGiftItem);
        executeBindingsOn(boughtFailLayout);
    }

}
