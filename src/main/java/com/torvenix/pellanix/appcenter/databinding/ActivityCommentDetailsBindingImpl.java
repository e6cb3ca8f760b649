/*
 * Wires the comment details layout, its embedded reply-bar binding and a CommentDetailsVM
 * variable. Static tables place the included include_comment_reply_bottom layout at slot 1 and the
 * action bar, refresh layout and recycler at slots 2 to 4. The constructor registers the reply bar
 * as a contained binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to the child, and onFieldChange feeds its whole-object changes into this binding's
 * dirty flags. setVariable routes the vm id to setVm, which only stores the reference.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config5.BR2;

public class ActivityCommentDetailsBindingImpl extends ActivityCommentDetailsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5 slots mapBindings fills. Include index 0 sits directly under the root,
        // and its binding takes slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_comment_reply_bottom"},
            new int[] {1},
            new int[] { com.torvenix.pellanix.appcenter.R.layout.include_comment_reply_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.action_bar, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityCommentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCommentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the contained reply bar observed-field id 0, matching case 0
        // in onFieldChange. The casts follow superclass order: slot 2 is the action bar, 4 the
        // recycler, 3 the refresh layout and 1 the include.
        super(bindingComponent, root, 1
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.torvenix.pellanix.appcenter.databinding.IncludeCommentReplyBottomBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Without this registration, changes in the reply bar would never reach onFieldChange.
        setContainedBinding(this.includeCommentReplyBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidate, and 0x1 is kept for reply-bar changes, so each
                // cause sets its own bit.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so the reply bar does not keep stale values after a
        // full refresh.
        includeCommentReplyBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending while the reply bar has work, so waiting callers cover both.
        if (includeCommentReplyBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted. For any other id, variableSet becomes false, which tells the
        // caller this layout has no such variable.
        if (BR2.vm == variableId) {
            setVm((com.torvenix.pellanix.appcenter.vm.appdetails.CommentDetailsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.torvenix.pellanix.appcenter.vm.appdetails.CommentDetailsVM Vm) {
        // Stores the reference for getVm and sets no dirty bit.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The reply bar observes under the same lifecycle owner as the parent.
        this.includeCommentReplyBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCommentReplyBottom((com.torvenix.pellanix.appcenter.databinding.IncludeCommentReplyBottomBinding) object, fieldId);
        }
        return false;
    }
    // Marks this binding dirty when the included reply bar binding changes as a whole
    public final boolean onChangeIncludeCommentReplyBottom(com.torvenix.pellanix.appcenter.databinding.IncludeCommentReplyBottomBinding IncludeCommentReplyBottom, int fieldId) {
        // Only the whole-object id marks the parent dirty: BR2._all ORs in 0x1 and returns true,
        // while single-property ids return false.
        if (fieldId == BR2._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // Flags are reset before the child's pass, so changes raised during it set fresh bits
        // instead of being erased.
        executeBindingsOn(includeCommentReplyBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
