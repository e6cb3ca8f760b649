/*
 * Concrete binding for R.layout.include_game_exchange_code_info. mapBindings fills a 5-slot array
 * through sViewsWithIds. The array constructor passes all five slots, including the root in slot
 * 0, to the superclass fields, so this class holds no view of its own. Its only state is
 * dirtyFlags, which invalidateAll sets to 1 at the end of construction and executeBindings clears.
 */
package com.torvenix.pellanix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

public class IncludeGameExchangeCodeInfoBindingImpl extends IncludeGameExchangeCodeInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Maps view ids to their index in the bindings array
    static {
        // Slot 0 is the ConstraintLayout root, found by its tag. Indices run 0 to 4, hence 5
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_parent_layout, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.tv_tags_show, 3);
        sViewsWithIds.put(R.id.ll_item_app_keywords, 4);
    }
    // Non-zero while a rebind is pending
    public long dirtyFlags = -1L;

    public IncludeGameExchangeCodeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IncludeGameExchangeCodeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] becomes the superclass rootLayout, and the lines below rely on that field
        // having been assigned inside this super call.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (BmRoundCardImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
        );
        // Clears the root's tag that mapBindings used for slot 0, before setRootTag stores this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set: dirtyFlags becomes 1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only dirtyFlags decides.
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flag makes hasPendingBindings return false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
