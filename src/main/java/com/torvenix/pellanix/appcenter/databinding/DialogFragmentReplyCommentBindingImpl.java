/*
 * Concrete binding for the reply-comment dialog layout. The one-argument-pair constructor maps the
 * root and four id-tagged views into a five-slot array, then passes slots 1 to 4 to the parent
 * constructor as typed views. The layout declares no variables, so setVariable stores nothing,
 * onFieldChange ignores changes and executeBindings only clears dirty state. Construction ends
 * with invalidateAll, which sets one dirty bit and requests a rebind. hasPendingBindings stays
 * true until executeBindings resets the flags to zero.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogFragmentReplyCommentBindingImpl extends DialogFragmentReplyCommentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the mapped bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.comment_detail_photoPicker, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.et_dialog_reply, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_select_picture, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_post_comments, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public DialogFragmentReplyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root at index 0 plus the ids numbered 1 to 4 above.
        // Adding a tagged view needs both a new map entry and a larger count, or mapBindings has
        // no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogFragmentReplyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.forum.widget.photoSelector.widget.MultiPickResultView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Slot 0 is the root itself, which has no entry in sViewsWithIds. Its tag is cleared
        // before setRootTag attaches this binding to the root view.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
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
        // Returns true for any id although nothing is stored, so callers are told a variable was
        // accepted even for ids this layout does not use.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
