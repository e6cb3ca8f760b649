/*
 * Concrete binding for the keyboard-show layout: it locates the views once in the root, hands them
 * to the abstract parent, then runs a dirty-flag cycle with no bindings to apply. invalidateAll
 * marks the binding dirty and schedules a rebind, executeBindings only clears the flag, and
 * hasPendingBindings reports whether that flag is still set. The flag is therefore true from
 * construction until the first execution.
 */
package com.torvenix.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.community.R;

public class IncludeKeyboardShowLayoutBindingImpl extends IncludeKeyboardShowLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, which is why numbering starts at 1 and mapBindings is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.post_emoji, 1);
        sViewsWithIds.put(R.id.post_img, 2);
        sViewsWithIds.put(R.id.post_video, 3);
        sViewsWithIds.put(R.id.post_app, 4);
        sViewsWithIds.put(R.id.post_post, 5);
        sViewsWithIds.put(R.id.post_linker, 6);
        sViewsWithIds.put(R.id.post_send_post_layout, 7);
        sViewsWithIds.put(R.id.post_send_post, 8);
    }

    public IncludeKeyboardShowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public IncludeKeyboardShowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: postApp comes
        // first and is read from slot 4 because R.id.post_app was mapped to 4 above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.torvenix.community.widget.CommunitySendPostItemLinerLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // Tagging the root with this binding is what lets a later bind on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variable is tracked; any nonzero value counts as
                // pending.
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
        // No variable is stored; every id and value is accepted, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
