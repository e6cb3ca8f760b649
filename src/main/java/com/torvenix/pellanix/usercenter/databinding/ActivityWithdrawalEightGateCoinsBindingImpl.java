/*
 * Concrete binding for the coins withdrawal layout. A static table gives each of 17 view ids a
 * slot in an 18-entry array filled by mapBindings. The constructor casts the slots to their widget
 * types and passes them to the superclass, keeps slot 0 as the root, then tags it and requests a
 * first rebind. No variables or observed fields exist, so rebinding only clears a dirty bit and
 * leaves every view as inflated.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public class ActivityWithdrawalEightGateCoinsBindingImpl extends ActivityWithdrawalEightGateCoinsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Assigns slots 1 to 17 by id. For example, R.id.btn_apply_for_withdrawal takes slot 15,
        // which the constructor passes as applyButton. Slot 0 is not listed and holds the root.
        viewIds.put(R.id.action_bar, 1);
        viewIds.put(R.id.tv_withdrawal_rules, 2);
        viewIds.put(R.id.tv_withdrawable_bmb, 3);
        viewIds.put(R.id.view_withdrawal_account_bg, 4);
        viewIds.put(R.id.tv_withdrawal_account, 5);
        viewIds.put(R.id.tv_setting_account, 6);
        viewIds.put(R.id.ib_account_management, 7);
        viewIds.put(R.id.view_withdrawal_bmb_bg, 8);
        viewIds.put(R.id.tv_apply_for_withdrawal_bmb, 9);
        viewIds.put(R.id.et_withdrawal_amount, 10);
        viewIds.put(R.id.ib_clear, 11);
        viewIds.put(R.id.tv_full_withdrawal, 12);
        viewIds.put(R.id.tv_available_amount, 13);
        viewIds.put(R.id.tv_commission, 14);
        viewIds.put(R.id.btn_apply_for_withdrawal, 15);
        viewIds.put(R.id.tv_if_issues, 16);
        viewIds.put(R.id.btn_customer_service, 17);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityWithdrawalEightGateCoinsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 equals the root slot plus the 17 mapped ids. The highest index, 17, must fit below
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    public ActivityWithdrawalEightGateCoinsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. After the action bar in slot 1 come slot 15
        // (applyButton), 17 (customerServiceButton) and 10 (withdrawalAmountInput). The two plain
        // Views are slots 4 and 8.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        // The root slot is cast to ConstraintLayout, so the layout's root must be that type or
        // this cast fails.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Lowers mDirtyFlags from its all-ones initial value to 1 and requests the first pass.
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
            // Nonzero means a pass is still due: 1 right after invalidateAll, 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, because there are no bound values to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
