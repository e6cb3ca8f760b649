/*
 * Concrete binding for the withdrawal records layout. mapBindings fills a five-slot array from the
 * id table. The constructor passes slots 1 to 4 to the superclass as action bar, list, refresh
 * container and summary text, keeps slot 0 as the root, then tags it and schedules a first rebind.
 * With nothing bound, that rebind only clears a dirty bit.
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

public class ActivityWithdrawalRecordsBindingImpl extends ActivityWithdrawalRecordsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slots: action bar 1, refresh layout 2, summary text 3, list 4. Slot 0 holds the root, so
        // mapBindings is asked for 5 entries.
        viewIds.put(R.id.action_bar, 1);
        viewIds.put(R.id.refreshLayout, 2);
        viewIds.put(R.id.tv_withdrawal_summary, 3);
        viewIds.put(R.id.recycle_view, 4);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ActivityWithdrawalRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public ActivityWithdrawalRecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes action bar, list, refresh layout, then summary, so the slots go 1,
        // 4, 2, 3.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the lookup tag on the root before setRootTag ties this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag from all ones to 1 and requests the first rebind.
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
        // Keeps no variable and reports every id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flag under the lock invalidateAll uses, turning hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
