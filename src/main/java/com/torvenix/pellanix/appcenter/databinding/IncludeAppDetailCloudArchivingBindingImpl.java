/*
 * Concrete binding for the cloud-archiving include: it maps the layout's views into an array once
 * and hands them to the abstract parent as fields. It keeps a dirty-flag word even though no
 * variables or expressions are bound. invalidateAll marks the binding dirty and asks for a rebind,
 * executeBindings only clears the flag, and hasPendingBindings reports whether a clear is still
 * owed.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class IncludeAppDetailCloudArchivingBindingImpl extends IncludeAppDetailCloudArchivingBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.tv_cloud_archiving_title, 1);
        sViewsWithIds.put(R.id.tv_cloud_archiving_content, 2);
        sViewsWithIds.put(R.id.tv_cloud_archiving_look, 3);
    }

    public IncludeAppDetailCloudArchivingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 4 is the array size: slot 0 holds the root and slots 1 to 3 come from sViewsWithIds.
        // A new id at index 4 would need this size raised.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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

    public IncludeAppDetailCloudArchivingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are read by index, not by parameter order: slot 2 (tv_cloud_archiving_content)
        // becomes contentText, slot 3 becomes lookText and slot 1 becomes titleText.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        // All bits are set until invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1;
        this.root.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
