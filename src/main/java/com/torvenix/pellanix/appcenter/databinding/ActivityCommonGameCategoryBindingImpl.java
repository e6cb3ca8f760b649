/*
 * Turns an inflated game-category tree into the three fields of the abstract binding. mapBindings
 * fills a 4-slot array in which slot 0 is the root and slots 1 to 3 follow viewIndexById, and the
 * constructor casts each slot. With no variables or expressions, dirty tracking is one flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

public class ActivityCommonGameCategoryBindingImpl extends ActivityCommonGameCategoryBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * action_bar, magic_indicator_details and view_pager get slots 1, 2 and 3; slot 0 stays free
     * for the root, giving the count of 4 used by mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.action_bar, 1);
        viewIndexById.put(R.id.magic_indicator_details, 2);
        viewIndexById.put(R.id.view_pager, 3);
    }

    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ActivityCommonGameCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexById));
    }

    /**
     * Here the slot order matches the parent's parameter order, so slots 1, 2 and 3 go straight to
     * actionBar, magicIndicatorDetails and viewPager.
     */
    public ActivityCommonGameCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SyvimexActionBar) bindings[1]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The tag mapBindings read from the root layout is cleared, and setRootTag stores this
        // binding on root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single "any" flag under the lock, then requestRebind schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change here ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are accepted and dropped, and the call always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this does; no view is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
}
