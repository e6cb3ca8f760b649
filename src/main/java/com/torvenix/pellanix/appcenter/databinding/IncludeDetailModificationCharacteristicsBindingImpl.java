/*
 * Concrete binding for the modification-characteristics include, built from a one-pass map of four
 * ids plus the root. The mapped views become the parent's fields. A dirty word tracks pending
 * rebinds, which do nothing else because the layout binds no variables.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.MyTextView;

public class IncludeDetailModificationCharacteristicsBindingImpl extends IncludeDetailModificationCharacteristicsBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    // View id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.tv_modification_title, 1);
        sViewsWithIds.put(R.id.tv_game_features, 2);
        sViewsWithIds.put(R.id.tv_modification_characteristics, 3);
        sViewsWithIds.put(R.id.tv_reminder, 4);
    }

    public IncludeDetailModificationCharacteristicsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Size 5 holds the root at slot 0 and the ids at slots 1 to 4; each index in sViewsWithIds
        // must stay below it.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, sViewsWithIds));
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // The flag is set under the lock before requestRebind, so hasPendingBindings reports true
        // until the scheduled executeBindings runs.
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

    public IncludeDetailModificationCharacteristicsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Trace by slot: 2 (tv_game_features) goes to gameFeaturesText, 3 to
        // modificationCharacteristicsText, 1 to modificationTitleText and 4 to reminderText.
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[0], (AppCompatTextView) objArr[2], (MyTextView) objArr[3], (TextView) objArr[1], (TextView) objArr[4]);
        // All bits are set here; invalidateAll below then sets the word to exactly 1.
        this.mDirtyFlags = -1;
        this.root.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
