/*
 * Binds the post reply details screen, whose root refresh container holds a coordinator layout
 * that embeds a header layout and a bottom layout, each with its own child binding. The static
 * tables tell mapBindings where each view goes in a five-slot array, and the constructor passes
 * those slots to the parent class and registers the two children. A long of dirty bits records
 * whether the screen or either child changed. Invalidation, pending checks, lifecycle owners and
 * binding execution each act on this binding first and then on both children.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.community.R;

import app.binding.BindingIds;

public class ActivityPostReplyDetailsBindingImpl extends ActivityPostReplyDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the slot count given to mapBindings: slot 0 is the root, 1 the
        // coordinator layout, 2 and 3 the included bindings, 4 the frame layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 1 is the parent of both includes; the tag names, target slots and layout ids are
        // matched by position, so the header lands in slot 2 and the bottom in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_post_details_head", "include_merge_post_details_bottom"},
            new int[] {2, 3},
            new int[] {R.layout.include_post_details_head,
                R.layout.include_merge_post_details_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 4);
    }

    public ActivityPostReplyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityPostReplyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per included binding, matching ids 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.torvenix.community.databinding.IncludeMergePostDetailsBottomBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.torvenix.community.databinding.IncludePostDetailsHeadBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Registering each child as contained routes its rebind requests through this binding
        // instead of letting it schedule them on its own.
        setContainedBinding(this.includeMergePostDetailsBottom);
        setContainedBinding(this.includePostDetailsHead);
        this.postReplyLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for the screen itself; assigning instead of OR-ing drops any
                // child bits, because a full rebind covers them.
                mDirtyFlags = 0x4L;
        }
        includePostDetailsHead.invalidateAll();
        includeMergePostDetailsBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePostDetailsHead.hasPendingBindings()) {
            return true;
        }
        if (includeMergePostDetailsBottom.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the bottom binding and 1 the header binding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((com.torvenix.community.databinding.IncludeMergePostDetailsBottomBinding) object, fieldId);
            case 1 :
                return onChangeHead((com.torvenix.community.databinding.IncludePostDetailsHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottom(com.torvenix.community.databinding.IncludeMergePostDetailsBottomBinding Bottom, int fieldId) {
        // Only a change of the whole child, BindingIds.ALL, sets bit 0x1 and returns true to
        // request a rebind; single-field changes return false.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHead(com.torvenix.community.databinding.IncludePostDetailsHeadBinding Head, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePostDetailsHead.setLifecycleOwner(lifecycleOwner);
        includeMergePostDetailsBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read, so any dirty state leads to the same work:
            // both children run their pending bindings, header first.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includePostDetailsHead);
        executeBindingsOn(includeMergePostDetailsBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bottom
        flag 1 (0x2L): Head
        flag 2 (0x4L): null
    flag mapping end*/
}
