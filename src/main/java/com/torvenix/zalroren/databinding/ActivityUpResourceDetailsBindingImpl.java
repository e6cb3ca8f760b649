/*
 * Connects the activity_up_resource_details view tree to its binding fields and keeps four
 * included sub-layout bindings in step with it. Construction scans the inflated tree once into a
 * 15-slot array, using sIncludes and sViewsWithIds to decide which slot each view or nested
 * binding goes to, then hands the slots to the parent constructor. The four nested bindings are
 * owned by this one: invalidation, pending checks, lifecycle owner and execution are all passed
 * down to them, and the layout has no variables of its own to bind.
 */
package com.torvenix.zalroren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import binding.DataBindingVariables;

public class ActivityUpResourceDetailsBindingImpl extends ActivityUpResourceDetailsBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The root view in slot 0 directly holds the bottom include, whose binding goes in slot 5.
        sIncludes.setIncludes(0, new String[] {"include_up_detail_bottom"}, new int[] {5}, new int[] {com.torvenix.zalroren.R.layout.include_up_detail_bottom});
        // The view in slot 1 holds the user info, game info and resource operate includes, placed
        // in slots 2, 3 and 4 in that order.
        sIncludes.setIncludes(1, new String[] {"include_up_user_info", "include_up_game_info", "include_up_resource_operate"},
            new int[] {2,3,4},
            new int[] {com.torvenix.zalroren.R.layout.include_up_user_info,
                    com.torvenix.zalroren.R.layout.include_up_game_info,
                    com.torvenix.zalroren.R.layout.include_up_resource_operate});
        // Views with ids but no binding expressions get fixed slots 6 to 14. The constructor reads
        // them back by these indexes, so an index here and its cast there must match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.zalroren.R.id.action_bar, 6);
        sViewsWithIds.put(com.torvenix.zalroren.R.id.coordinator, 7);
        sViewsWithIds.put(com.torvenix.zalroren.R.id.app_bar, 8);
        sViewsWithIds.put(com.torvenix.zalroren.R.id.toolbar_layout, 9);
        sViewsWithIds.put(com.torvenix.zalroren.R.id.magic_indicator, 10);
        sViewsWithIds.put(com.torvenix.zalroren.R.id.view_pager, 11);
        sViewsWithIds.put(com.torvenix.zalroren.R.id.linear_seconds, 12);
        sViewsWithIds.put(com.torvenix.zalroren.R.id.tv_prompt_content, 13);
        sViewsWithIds.put(com.torvenix.zalroren.R.id.tv_download_now, 14);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    /**
     * mapBindings walks root and fills a 15-entry array keyed by the slots declared above, and the
     * three-argument constructor consumes it.
     */
    public ActivityUpResourceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityUpResourceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 counts the locally observed fields, one per include, matching localFieldId cases 0
        // to 3 in onFieldChange. The casts take slots from the tables above, for example slot 5
        // for includeDetailBottom and slot 0 for the RelativeLayout root.
        super(bindingComponent, root, 4
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.torvenix.pellanix.basecommons.view.BmCoordinatorLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.torvenix.zalroren.databinding.IncludeUpDetailBottomBinding) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.torvenix.zalroren.databinding.IncludeUpGameInfoBinding) bindings[3]
            , (com.torvenix.zalroren.databinding.IncludeUpResourceOperateBinding) bindings[4]
            , (com.torvenix.zalroren.databinding.IncludeUpUserInfoBinding) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        // The layout marks bound views with tags that mapBindings uses to find them, and they are
        // cleared once mapped. setRootTag then stores this binding on the root so the library can
        // look it up from the view.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Marks each include as owned by this binding, so the library routes the child's rebind
        // requests through this parent instead of scheduling them separately.
        setContainedBinding(this.includeDetailBottom);
        setContainedBinding(this.includeGameInfo);
        setContainedBinding(this.includeResourceOperate);
        setContainedBinding(this.includeUserInfo);
        setRootTag(root);
        // Field initializers ran right after the super call, so mDirtyFlags is all ones at this
        // point. invalidateAll overwrites it with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4, which is tied to no include, is set here. The includes get no bit
                // but are invalidated directly below, so each child keeps its own dirty state.
                mDirtyFlags = 0x10L;
        }
        includeUserInfo.invalidateAll();
        includeGameInfo.invalidateAll();
        includeResourceOperate.invalidateAll();
        includeDetailBottom.invalidateAll();
        // requestRebind schedules executeBindings rather than running it, and with a lifecycle
        // owner set it can wait until the owner is started.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A child with pending work counts as pending for the parent, so the answer covers the
            // whole tree. The checks stop at the first child that reports work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeUserInfo.hasPendingBindings()) {
            return true;
        }
        if (includeGameInfo.hasPendingBindings()) {
            return true;
        }
        if (includeResourceOperate.hasPendingBindings()) {
            return true;
        }
        if (includeDetailBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing; no binding here reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so all four children time their own rebinds against
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeUserInfo.setLifecycleOwner(lifecycleOwner);
        includeGameInfo.setLifecycleOwner(lifecycleOwner);
        includeResourceOperate.setLifecycleOwner(lifecycleOwner);
        includeDetailBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the flag bits, not the constructor order: 0 is user
        // info, 1 resource operate, 2 detail bottom and 3 game info. An unknown id returns false
        // and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((com.torvenix.zalroren.databinding.IncludeUpUserInfoBinding) object, fieldId);
            case 1 :
                return onChangeResourceOperate((com.torvenix.zalroren.databinding.IncludeUpResourceOperateBinding) object, fieldId);
            case 2 :
                return onChangeDetailBottom((com.torvenix.zalroren.databinding.IncludeUpDetailBottomBinding) object, fieldId);
            case 3 :
                return onChangeGameInfo((com.torvenix.zalroren.databinding.IncludeUpGameInfoBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserInfo(com.torvenix.zalroren.databinding.IncludeUpUserInfoBinding UserInfo, int fieldId) {
        // Only a whole-object change (_all) sets the bit and returns true to ask for a rebind. A
        // change to any single field id returns false and is ignored; the three handlers below
        // follow the same rule.
        if (fieldId == DataBindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeResourceOperate(com.torvenix.zalroren.databinding.IncludeUpResourceOperateBinding ResourceOperate, int fieldId) {
        if (fieldId == DataBindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailBottom(com.torvenix.zalroren.databinding.IncludeUpDetailBottomBinding DetailBottom, int fieldId) {
        if (fieldId == DataBindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameInfo(com.torvenix.zalroren.databinding.IncludeUpGameInfoBinding GameInfo, int fieldId) {
        // Example: if user info and then game info report _all, mDirtyFlags goes from 0x1 to 0x9,
        // and hasPendingBindings returns true until executeBindings clears it.
        if (fieldId == DataBindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change that arrives
            // during the child bindings sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings at once, in this fixed order. This
        // binding has no view updates of its own.
        executeBindingsOn(includeUserInfo);
        executeBindingsOn(includeGameInfo);
        executeBindingsOn(includeResourceOperate);
        executeBindingsOn(includeDetailBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeUserInfo
        flag 1 (0x2L): includeResourceOperate
        flag 2 (0x4L): includeDetailBottom
        flag 3 (0x8L): includeGameInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
