/*
 * Concrete binding for comment_details_app that finds its seven views once and afterwards keeps
 * only a dirty flag. The static block maps each child id to an array slot from 1 to 6. mapBindings
 * fills a seven-slot array with the root in slot 0, and the second constructor picks slots in the
 * superclass's parameter order. invalidateAll requests a rebind, but executeBindings only clears
 * the flag because no variables are ever stored.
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
import com.torvenix.pellanix.download.view.BmProgressButton;

public class CommentDetailsAppBindingImpl extends CommentDetailsAppBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_detail_appIcon, 1);
        sViewsWithIds.put(R.id.comment_detail_appName, 2);
        sViewsWithIds.put(R.id.comment_detail_appLable, 3);
        sViewsWithIds.put(R.id.comment_detail_appPepole, 4);
        sViewsWithIds.put(R.id.comment_detail_appSize, 5);
        // Worked mapping: the app name id gets slot 2 and the label id gets slot 3, so the
        // constructor passes bindings[3] before bindings[2] to fill appLabel and then appName.
        sViewsWithIds.put(R.id.comment_detail_appDown, 6);
    }

    public CommentDetailsAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must equal the root plus the six ids above; a smaller array would have no
        // room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommentDetailsAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (BmProgressButton) bindings[6]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
