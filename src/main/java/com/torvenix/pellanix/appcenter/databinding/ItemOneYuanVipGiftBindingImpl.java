/*
 * Completes the item_one_yuan_vip_gift binding. It gathers the root and nine id-tagged views in
 * one pass over the hierarchy and passes them to the base class, where the root also serves as
 * rootLayout. The layout defines no variables or observed fields, so rebinding only clears
 * mDirtyFlags. invalidateAll sets the flag and asks for a rebind, and hasPendingBindings reports
 * whether that rebind has yet to run.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class ItemOneYuanVipGiftBindingImpl extends ItemOneYuanVipGiftBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_gift_name, 1);
        viewsWithIds.put(R.id.tv_gift_buy, 2);
        viewsWithIds.put(R.id.tv_price, 3);
        viewsWithIds.put(R.id.tv_no_remain, 4);
        viewsWithIds.put(R.id.tv_gift_content, 5);
        viewsWithIds.put(R.id.tv_gift_closing_date, 6);
        viewsWithIds.put(R.id.ll_gift_code, 7);
        viewsWithIds.put(R.id.tv_gift_code, 8);
        viewsWithIds.put(R.id.tv_gift_code_copy, 9);
    }

    public ItemOneYuanVipGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 plus nine ids, so tv_gift_name fills bindings[1] and
        // tv_gift_code_copy fills bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    public ItemOneYuanVipGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes to rootLayout, so no separate root field is kept. The rest follow field
        // order; for example, bindings[7], the ll_gift_code view, comes first.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Uses rootLayout because it is the root view. Its tag is cleared before setRootTag stores
        // this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before requestRebind schedules a rebind.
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
