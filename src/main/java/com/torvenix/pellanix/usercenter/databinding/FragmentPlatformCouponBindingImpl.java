/*
 * Supplies the coupon screen's binding by locating its root and three id-tagged views. It has no
 * variables or observed fields, so a binding pass only clears the pending flag. invalidateAll sets
 * the single bit that hasPendingBindings reports until executeBindings runs.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

public class FragmentPlatformCouponBindingImpl extends FragmentPlatformCouponBinding  {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These are indexes 1 to 3 of the four-slot bindings array, and slot 0 is the root. The
        // constructor reads the views back at these same indexes.
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.ll_voucher_combination_hint, 1);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.torvenix.pellanix.usercenter.R.id.recycler_view, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public FragmentPlatformCouponBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentPlatformCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: nothing in this layout is registered for change callbacks.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags is declared last but is initialized before this body runs, so the value
        // invalidateAll sets is not overwritten.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            // Clearing the flag makes hasPendingBindings return false; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
