/*
 * Concrete binding for the web view layout. It declares no variables or observables, so binding
 * only ever clears one dirty bit. At construction, mapBindings fills a three-slot array from the
 * view tree: the root is in slot 0 and the two inner views are found by id. The constructor then
 * passes them to the base, attaches itself to the root view and requests a first bind.
 */
package com.torvenix.pellanix.accounttransaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.accounttransaction.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Neither view carries a binding expression, so both are found by view id. The content
        // frame goes in slot 1 and the web view in slot 2.
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.tbs_webview, 2);
    }
    /**
     * All bits are set at first, so hasPendingBindings stays true until executeBindings runs once.
     */
    public long mDirtyFlags = -1L;

    public FragmentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.torvenix.pellanix.webmodule.utils.NestedScrollWebView) bindings[2]
            );
        // Only the root needs its mapping tag cleared. The id-mapped views keep theirs, because
        // they were never tagged for binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single rebind bit and asks ViewDataBinding to schedule
                // executeBindings.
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
            // Reports every id as accepted without storing anything.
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
}
