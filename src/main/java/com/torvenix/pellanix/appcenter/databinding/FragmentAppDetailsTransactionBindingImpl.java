/*
 * Finds the seven views of the transaction layout by id and passes them to the superclass. There
 * are no variables or observed fields, so the dirty-flag cycle only records whether a bind is
 * pending. invalidateAll sets bit 0x1, hasPendingBindings reads it, and executeBindings clears it
 * without writing to any view.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public class FragmentAppDetailsTransactionBindingImpl extends FragmentAppDetailsTransactionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIds;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // There are no includes; each id maps to slots 1 through 7, and slot 0, the root
        // LinearLayout, is found by its binding tag.
        sparseViewIds = new SparseIntArray();

        sparseViewIds.put(R.id.refresh_layout, 1);
        sparseViewIds.put(R.id.rl_anniversary_activity, 2);
        sparseViewIds.put(R.id.linear_adv, 3);
        sparseViewIds.put(R.id.iv_anniversary_bg, 4);
        sparseViewIds.put(R.id.iv_anniversary_two_bg, 5);
        sparseViewIds.put(R.id.tv_anniversary_trans_bean, 6);
        sparseViewIds.put(R.id.recyclerView, 7);
    }

    public FragmentAppDetailsTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
       // The 8 is the slot count: one for the root plus the seven ids above.
       this(bindingComponent,root,mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds));
    }
    public FragmentAppDetailsTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0,          (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.LinearLayout) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.TextView) bindings[6]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Marks the root view with this binding and schedules the first bind, which writes nothing
        // to the views.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


}
