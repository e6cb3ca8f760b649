/*
 * Concrete binding for the free-gift layout. Seven ids map to slots 1 to 7, and mapBindings fills
 * an eight-slot array with the root LinearLayoutCompat in slot 0. The constructor passes the slots
 * to the superclass in its parameter order, so recyclerView comes from slot 6 and refreshLayout
 * from slot 5. The layout has no variables, so the binding cycle only sets and clears the dirty
 * flag.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.appcenter.R;

public class FragmentFreeGiftOneYuanBindingImpl extends FragmentFreeGiftOneYuanBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Slots must match the casts in the second constructor; for example, tv_played is slot 4
        // and becomes playedCheckBox.
        viewIdMap.put(R.id.et_search_content, 1);
        viewIdMap.put(R.id.ib_search_clean, 2);
        viewIdMap.put(R.id.tv_search_gift, 3);
        viewIdMap.put(R.id.tv_played, 4);
        viewIdMap.put(R.id.refresh_layout, 5);
        viewIdMap.put(R.id.recycler_view, 6);
        viewIdMap.put(R.id.tv_immediately_become_vip, 7);
    }

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll stores 0x1.
     */
    public long dirtyFlags = -1;

    public FragmentFreeGiftOneYuanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public FragmentFreeGiftOneYuanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The cast order is 1, 2, 6, 5, 7, 4,
        // 3, following the superclass parameters.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag before setRootTag links the root view to this binding and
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
        // Accepts any variable id, keeps nothing and always reports the variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag so hasPendingBindings turns false; no view changes.
            dirtyFlags = 0;
        }
    }
}
