/*
 * Implements the fragment_app_common binding. It collects three view slots (the root, the refresh
 * layout and the list) and passes the two id'd views to the base class. It stores an AppCommonVM
 * set through setVariable. executeBindings only clears the dirty flags, so no view is updated from
 * the model here. invalidateAll and hasPendingBindings only set and test those flags.
 */
package com.torvenix.pellanix.appcenter.databinding;

import com.torvenix.pellanix.appcenter.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.config5.BR2;

public class FragmentAppCommonBindingImpl extends FragmentAppCommonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the refresh layout and slot 2 is the list. With the root in slot 0, that makes
        // the 3 slots requested from mapBindings.
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.app_common_refreshLayout, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.app_common_recyclerview, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentAppCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentAppCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange returning false for every call.
        // Parameter order is list first (slot 2), then refresh layout (slot 1).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used during mapping. setRootTag then attaches this binding to the root,
        // so bind on that view returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with a nonzero flag and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the BR2.vm id is accepted. Any other id leaves the model untouched and returns
        // false, so the caller knows the variable was not set here.
        if (BR2.vm == variableId) {
            setAppCommonVM((com.torvenix.pellanix.appcenter.vm.AppCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppCommonVM(@Nullable com.torvenix.pellanix.appcenter.vm.AppCommonVM VM) {
        this.vm = VM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same monitor that invalidateAll holds when writing them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
