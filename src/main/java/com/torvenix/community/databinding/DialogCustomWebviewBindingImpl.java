/*
 * Concrete binding for dialog_custom_webview. It collects the root ConstraintLayout and three
 * views that have ids into a four-slot array, casts them into the parent's fields, and tags the
 * root with this binding. The dirty flag starts set and is cleared by executeBindings, which
 * touches no view.
 */
package com.torvenix.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public class DialogCustomWebviewBindingImpl extends DialogCustomWebviewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // dialog_close takes slot 1, web_view slot 2 and iv_close slot 3; slot 0 is the root,
        // giving 4 slots.
        sViewsWithIds.put(R.id.dialog_close, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, becomes 1 in the constructor and 0 after each executeBindings.
     */
    public long dirtyFlags = -1;

    public DialogCustomWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings sizes its array from the 4 passed here; an id mapped to slot 4 or more would
        // not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogCustomWebviewBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // closeIcon is read from slot 3 and webView from slot 2, in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root tag left for mapBindings, then setRootTag records this binding so bind
        // on the same root finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the binding's monitor, as are all reads of dirtyFlags.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, -1 included, means a rebind is pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call returns false.
        return false;
    }

}
