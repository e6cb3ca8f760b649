/*
 * Concrete binding for thematic_details_activity: mapBindings gathers nine views into an array,
 * the super constructor assigns eight of them to the base fields, and the FrameLayout root stays
 * in this class. The dirty flag follows the usual cycle, set by invalidateAll and cleared by
 * executeBindings, with no view updates in between. hasPendingBindings therefore reports only
 * whether that pass has run.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ThematicDetailsActivityBindingImpl extends ThematicDetailsActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 2. Slot 0 holds the root, and slot 1 is left for the collapsing
        // toolbar, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.common_toolbar, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.toolbar, 5);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.thematic_details_magic, 6);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.thematic_detail_vp, 7);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.id_special_bottom_comment, 8);
    }

    public long mDirtyFlags = -1L;
    /**
     * The FrameLayout root, taken from slot 0. The base class has no field for it.
     */
    @NonNull
    public final FrameLayout rootLayout;

    public ThematicDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root, 1 for the collapsing toolbar, and 2 to 8 for the seven ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ThematicDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, common_toolbar is slot 4, cast to Toolbar and passed as commonToolbar,
        // while toolbar is slot 5 and becomes the SyvimexActionBar actionBar.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (Toolbar) bindings[4]
            , (CoordinatorLayout) bindings[2]
            , (Button) bindings[8]
            , (ViewPager) bindings[7]
            , (MagicIndicator) bindings[6]
            , (SyvimexActionBar) bindings[5]
            , (CollapsingToolbarLayout) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The collapsing toolbar is found through its binding tag rather than an id, so that tag
        // is cleared here, as the root's is above.
        this.collapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
