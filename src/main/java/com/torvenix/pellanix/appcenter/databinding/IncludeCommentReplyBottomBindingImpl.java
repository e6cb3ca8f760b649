/*
 * Turns an inflated comment-reply bottom bar into its binding by mapping three views in one pass
 * and handing them to the parent's fields. A single dirty word records whether a rebind is owed.
 * The constructor sets it, invalidateAll narrows it to 1 and requests a rebind, and
 * executeBindings clears it, as nothing else is bound.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class IncludeCommentReplyBottomBindingImpl extends IncludeCommentReplyBottomBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.iv_select_picture, 1);
        sViewsWithIds.put(R.id.tv_post_comments, 2);
    }

    public IncludeCommentReplyBottomBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Size 3 holds the root in slot 0, iv_select_picture in slot 1 and tv_post_comments in
        // slot 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields are registered, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    public IncludeCommentReplyBottomBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 must hold an AppCompatImageView and slot 2 an AppCompatTextView, or the casts
        // throw.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[2]);
        this.mDirtyFlags = -1;
        // Clears the root's tag after mapping; setRootTag then ties this binding to the inflated
        // view.
        this.root.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
