/*
 * Supplies the concrete binding for the voucher details layout. A static table maps the fourteen
 * view ids to slots 1 to 14, and mapBindings fills a fifteen-slot array whose slot 0 is the root
 * LinearLayout. The second constructor casts each slot into the parent's fields. The layout has no
 * variables, so the only state is the dirty-flag word: invalidateAll sets it to 0x1 and requests a
 * rebind, hasPendingBindings reports whether it is non-zero, and executeBindings resets it to 0.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvenix.pellanix.usercenter.R;

public class FragmentVoucherUserDetailsBindingImpl extends FragmentVoucherUserDetailsBinding{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        // Slot numbers must stay in step with the bindings indexes read in the constructor; for
        // instance, recycler_view maps to 14, the slot passed as the recyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.linear_voucher, 2);
        sViewsWithIds.put(R.id.voucher_number, 3);
        sViewsWithIds.put(R.id.voucher_number_type, 4);
        sViewsWithIds.put(R.id.tv_trumpet_use, 5);
        sViewsWithIds.put(R.id.bm_cashcoupon_title, 6);
        sViewsWithIds.put(R.id.bm_cashcoupon_time, 7);
        sViewsWithIds.put(R.id.bm_cashcoupon_type, 8);
        sViewsWithIds.put(R.id.bm_cashcoupon_scope, 9);
        sViewsWithIds.put(R.id.voucher_use_type, 10);
        sViewsWithIds.put(R.id.voucher_use_type_content, 11);
        sViewsWithIds.put(R.id.voucher_use_type_more, 12);
        sViewsWithIds.put(R.id.voucher_use_type_card, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentVoucherUserDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is one root slot plus the fourteen mapped ids; no included layouts are declared,
        // so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentVoucherUserDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. For example,
        // bm_cashcoupon_scope sits in slot 9 but is the second view argument, and slot 13
        // (voucher_use_type_card) comes before slot 11. Zero observable local fields are declared.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this constructor body, so the all-ones starting flag word
        // is replaced here by 0x1 and a pass is requested; hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the binding's own lock, the same one hasPendingBindings and executeBindings
        // take.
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
        // Accepts any variable id without storing the value and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reaching here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // no variables to bind, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
