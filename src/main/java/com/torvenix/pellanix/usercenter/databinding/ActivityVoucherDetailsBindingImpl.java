/*
 * Connects the voucher details screen layout to a binding object. A static table assigns each view
 * with an id a slot, and the constructor takes each slot from the array that
 * ViewDataBinding.mapBindings fills. It casts each one to its widget type, hands it to the
 * superclass, then tags the root and schedules a first rebind. The layout has no variables or
 * observed fields. The rebind cycle therefore only sets and clears one dirty bit and never writes
 * to a view.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public class ActivityVoucherDetailsBindingImpl extends ActivityVoucherDetailsBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        // Maps each view id to its index in the bindings array. For example,
        // R.id.voucher_introduce goes to slot 26, which the constructor casts to a TextView. Slot
        // 0 is not in this table and holds the root view.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.action_bar, 1);
        viewIds.put(R.id.linear_voucher, 2);
        viewIds.put(R.id.voucher_number, 3);
        viewIds.put(R.id.voucher_number_type, 4);
        viewIds.put(R.id.tv_trumpet_use, 5);
        viewIds.put(R.id.bm_cashcoupon_title, 6);
        viewIds.put(R.id.bm_cashcoupon_time, 7);
        viewIds.put(R.id.bm_cashcoupon_scope, 8);
        viewIds.put(R.id.voucher_use_type, 9);
        viewIds.put(R.id.voucher_use_type_content, 10);
        viewIds.put(R.id.voucher_use_type_more, 11);
        viewIds.put(R.id.voucher_use_type_card, 12);
        viewIds.put(R.id.linear_gettime, 13);
        viewIds.put(R.id.voucher_gittime, 14);
        viewIds.put(R.id.linear_termvalidity, 15);
        viewIds.put(R.id.voucher_time, 16);
        viewIds.put(R.id.voucher_expire, 17);
        viewIds.put(R.id.linear_used, 18);
        viewIds.put(R.id.voucher_used, 19);
        viewIds.put(R.id.linear_source, 20);
        viewIds.put(R.id.voucher_source, 21);
        viewIds.put(R.id.linear_leixing, 22);
        viewIds.put(R.id.voucher_leixing, 23);
        viewIds.put(R.id.tv_query_game, 24);
        viewIds.put(R.id.linear_introduce, 25);
        viewIds.put(R.id.voucher_introduce, 26);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityVoucherDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 covers slot 0 for the root plus the 26 ids in viewIds, which fill slots 1
        // to 26. A smaller count would leave no room for the highest index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewIds));
    }
    public ActivityVoucherDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing in this layout is observed. The views follow in the
        // order the superclass constructor takes them, which is not slot order: bindings[1]
        // (action_bar), then bindings[8] (bm_cashcoupon_scope), then bindings[7]
        // (bm_cashcoupon_time).
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which the view lookup read to place it in slot 0. setRootTag then
        // stores this binding on the root so it can be found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have run by this point, so mDirtyFlags starts at all ones and this
        // call lowers it to 1 while requesting the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so setting and clearing
        // the flag cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: 1 after invalidateAll, 0 once executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, since the layout declares no variables, yet reports every variable id as
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag, so hasPendingBindings turns false. No view is written
        // because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
