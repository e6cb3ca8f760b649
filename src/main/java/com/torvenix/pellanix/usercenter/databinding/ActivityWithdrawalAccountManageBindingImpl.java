/*
 * Concrete binding for the withdrawal account management layout. mapBindings fills a four-slot
 * array using the id table. The constructor hands slots 1 to 3 to the superclass as the action
 * bar, list and refresh container, keeps slot 0 as the root, and schedules a first rebind. With no
 * variables or observed fields, rebinding only clears a dirty bit.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public class ActivityWithdrawalAccountManageBindingImpl extends ActivityWithdrawalAccountManageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slots are action bar 1, refresh layout 2 and list 3. Slot 0 is left for the root, so
        // mapBindings is asked for 4 entries.
        viewIds.put(R.id.action_bar, 1);
        viewIds.put(R.id.refreshLayout, 2);
        viewIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ActivityWithdrawalAccountManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public ActivityWithdrawalAccountManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes action bar, list, then refresh layout, so slot 3 is passed before
        // slot 2 here.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the lookup used to find the root. setRootTag then ties this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers the all-ones initial flag to 1 and requests the first rebind. hasPendingBindings
        // stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Keeps no variable and reports any id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock that invalidateAll uses to set it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
