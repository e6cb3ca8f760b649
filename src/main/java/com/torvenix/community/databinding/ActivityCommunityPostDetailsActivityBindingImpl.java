/*
 * Ties the post-details screen's view tree to two included sub-layouts, a head and a bottom, each
 * with its own binding. The constructor fills a six-slot array of views, hands it to the parent
 * class and registers both includes. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this object and then forward to both includes.
 * The mDirtyFlags bits are guarded by this object's lock: onFieldChange sets them and
 * executeBindings clears them.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.community.R;

import app.config5.BR2;

public class ActivityCommunityPostDetailsActivityBindingImpl extends ActivityCommunityPostDetailsActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the coordinator layout, directly contains two included layouts, whose bindings
        // are stored in slots 2 and 3 of the six-slot array.
        sIncludes.setIncludes(1, 
            new String[] {"include_post_details_head", "include_merge_post_details_bottom"},
            new int[] {2, 3},
            new int[] {com.torvenix.community.R.layout.include_post_details_head,
                com.torvenix.community.R.layout.include_merge_post_details_bottom});
        // Views found by id: the swipe-refresh layout goes into slot 4 and the frame layout into
        // slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
    }

    public ActivityCommunityPostDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills all six slots using the two static tables;
        // slot 0 is the outer frame layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityCommunityPostDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per include; onFieldChange uses ids 0
        // and 1 for them.
        super(bindingComponent, root, 2
            , (com.torvenix.community.databinding.IncludeMergePostDetailsBottomBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (com.torvenix.community.databinding.IncludePostDetailsHeadBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Registering each include routes any rebind that the include requests through this
        // binding.
        setContainedBinding(includeBottom);
        setContainedBinding(includeHead);
        // Clears the tags these views were located by during mapping.
        this.coordinatorLayout.setTag(null);
        this.frameOverlay.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single 0x4 bit and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the full-rebind bit, and any include bits are
                // dropped because both includes are invalidated right after.
                mDirtyFlags = 0x4L;
        }
        includeHead.invalidateAll();
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This object's own bits are read under the lock; the includes are asked outside it,
            // head first, and the first pending one ends the check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHead.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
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
        includeHead.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when an include reports BR2.allFields; any other field id or local id
        // returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottom((com.torvenix.community.databinding.IncludeMergePostDetailsBottomBinding) object, fieldId);
            case 1 :
                return onChangeIncludeHead((com.torvenix.community.databinding.IncludePostDetailsHeadBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeBottom(com.torvenix.community.databinding.IncludeMergePostDetailsBottomBinding IncludeBottom, int fieldId) {
        // Example: with the flags at 0, a bottom report sets them to 0x1, and a later head report
        // raises them to 0x3.
        if (fieldId == BR2.allFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeHead(com.torvenix.community.databinding.IncludePostDetailsHeadBinding IncludeHead, int fieldId) {
        if (fieldId == BR2.allFields) {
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
            // The flags are cleared before the includes run, so a change reported while they bind
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeHead);
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBottom
        flag 1 (0x2L): includeHead
    flag mapping end*/
}
