/*
 * Concrete binding for fragment_bottom_send_post. It maps the root FrameLayout to slot 0 and the
 * RecyclerView to slot 1, passes the RecyclerView to the parent, and tags the root. Its dirty flag
 * only tracks whether executeBindings, which writes nothing, has run since the last invalidateAll.
 */
package com.torvenix.community.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.community.R;

public class FragmentBottomSendPostBindingImpl extends FragmentBottomSendPostBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 for the only view with an id; with the root in slot 0, the array holds 2.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Starts at -1, is set to 1 by invalidateAll and to 0 by executeBindings.
     */
    public long dirtyFlags = -1;

    public FragmentBottomSendPostBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings returns a 2-slot array for this small layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentBottomSendPostBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Throws ClassCastException if the view under R.id.recycler_view is not a RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag is cleared after mapBindings has read it; setRootTag then stores this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every write of dirtyFlags happens under this lock.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

}
