/*
 * Concrete binding for the indicator layout. Four ids map to slots 1 to 4, and mapBindings fills a
 * five-slot array with the root LinearLayout in slot 0. The constructor hands slots 4, 1, 2 and 3
 * to the superclass in its parameter order. With no variables in the layout, the rebind cycle only
 * sets and clears the dirty flag.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class FragmentCommonIndicatorBindingImpl extends FragmentCommonIndicatorBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.mi_magicIndicator, 1);
        viewIdMap.put(R.id.tv_apk_size, 2);
        viewIdMap.put(R.id.view_type_split, 3);
        // framelayout takes slot 4 yet is passed first to the superclass, so slot order and
        // argument order differ.
        viewIdMap.put(R.id.framelayout, 4);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts at -1 so the binding reads as pending until invalidateAll stores 0x1.
     */
    public long dirtyFlags = -1;

    public FragmentCommonIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public FragmentCommonIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag. Then setRootTag links the root view to this binding, and
        // invalidateAll schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every field, because a local field count of 0 means nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is updated.
            dirtyFlags = 0;
        }
    }
}
