/*
 * Turns an inflated indicator layout into the four fields of the abstract binding. mapBindings
 * fills a 5-slot array, slot 0 holding the root and slots 1 to 4 set by viewIndexById, and the
 * constructor casts each slot into place. There are no variables, so a single dirty flag is set by
 * invalidateAll and cleared by executeBindings without touching views.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityCommonIndicatorBindingImpl extends ActivityCommonIndicatorBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    /**
     * Slot 1 is registered under home_detail_title and is the view cast to the action bar type.
     * Slot 0 is kept for the root, which is why five entries are requested.
     */
    @Nullable
    public static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(R.id.home_detail_title, 1);
        viewIndexById.put(R.id.mi_magicIndicator, 2);
        viewIndexById.put(R.id.line_bottom, 3);
        viewIndexById.put(R.id.vp_fragmentContainer, 4);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityCommonIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexById));
    }

    /**
     * Parameter order differs from slot order: lineBottom reads slot 3 before miMagicIndicator
     * reads slot 2. A wrong index casts the wrong view or throws ClassCastException.
     */
    public ActivityCommonIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SyvimexActionBar) bindings[1]
                , (View) bindings[3]
                , (MagicIndicator) bindings[2]
                , (ViewPager) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used on the root, then setRootTag records this binding on
        // root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it keeps hasPendingBindings true until the scheduled
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock as the writers so a concurrent reset is not
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing, and reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): any
    flag mapping end*/
}
