/*
 * Concrete binding for the recharge rebate dialog. It maps the root and eighteen id-tagged views
 * into a nineteen-slot array and passes them to the parent constructor in that constructor's
 * parameter order, not in slot order. No variables exist, so setVariable and onFieldChange do
 * nothing useful, and executeBindings only clears dirty flags. The constructor ends with
 * invalidateAll to request one rebind.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRechargeRebateBindingImpl extends DialogRechargeRebateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the mapped bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_version_title, 1);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.iv_close, 2);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_line, 3);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_rebate_distribution_method, 4);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.apply_for_rebate, 5);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_red_dot, 6);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_rebate_currency, 7);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.ll_rebate_form, 8);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_single_day_recharge, 9);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_single_day_recharge, 10);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_daily_rebate, 11);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_daily_rebate, 12);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_weekend_rebate, 13);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.view_weekend_rebate, 14);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.tv_holiday_rebate, 15);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.rv_rebate, 16);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.scroll_view, 17);
        sViewsWithIds.put(com.torvenix.pellanix.appcenter.R.id.revaluation_rebate_content, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogRechargeRebateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 19 is the root at slot 0 plus the ids numbered 1 to 18. Any new tagged id
        // needs a new number here and a bigger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public DialogRechargeRebateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent signature. For example, bindings[5]
        // (apply_for_rebate) becomes applyForRebateText and is passed first, while bindings[1]
        // (tv_version_title) is passed twelfth as versionTitleText. The casts must match the real
        // view classes in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared before setRootTag links this binding
        // to the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used, because the layout has nothing to bind beyond a
                // single refresh marker.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is done under the same lock used by invalidateAll and executeBindings, so
            // it sees their writes to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only the dirty flags are cleared
        synchronized(this) {
            // Clearing the flags is the whole effect of a rebind here. After it runs,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
