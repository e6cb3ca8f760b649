/*
 * Fills the internal-description binding from a one-pass view map and tracks a single dirty flag;
 * with no bound variables, a rebind only resets that flag. The public two-argument constructor
 * maps the views and delegates to the array constructor, which sets up the fields and tags and
 * does the first invalidation.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class IncludeAppDetailInternalDescriptionBindingImpl extends IncludeAppDetailInternalDescriptionBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.tv_internal_time, 1);
        sViewsWithIds.put(R.id.tv_internal_measurement, 2);
    }

    public IncludeAppDetailInternalDescriptionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Size 3 covers the root at slot 0 and the two mapped ids at slots 1 and 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock makes hasPendingBindings false until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    public IncludeAppDetailInternalDescriptionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 (tv_internal_measurement) becomes measurementText and slot 1 (tv_internal_time)
        // becomes timeText, which matches the parent's parameter order rather than the map's.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[0], (TextView) objArr[2], (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        this.root.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
